// Stand-in for the app's backend (no server is part of this project): the me area's endpoints.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Identity: a user with "is_identity" is verified; one who applied ("identity_applied", set by
 * apply_check) waits for review (400006); anyone else has not verified (400005). A user with
 * "call_permit_locked" cannot change the call permit (400007).
 */
class MeRoutes {
    static void register(BackendServer s) {
        s.route("api/user/call_permit", (form, st) -> {
            JsonObject me = st.currentUser();
            String op = form.get("op");
            if (!"0".equals(op) && !"1".equals(op)) throw new ApiError(400001, "参数错误");
            if (flag(me, "call_permit_locked")) throw new ApiError(400007, "接听设置已锁定");
            me.addProperty("call_permit", Integer.parseInt(op));
            return new JsonObject();
        });

        BackendServer.Handler identity = (form, st) -> {
            JsonObject me = st.currentUser();
            if (flag(me, "is_identity")) return new JsonObject();
            if (flag(me, "identity_applied")) throw new ApiError(400006, "身份认证审核中");
            throw new ApiError(400005, "请先完成身份认证");
        };
        s.route("api/identity/is_identity", identity);
        s.route("api/identity/check", identity);

        s.route("api/identity/apply_check", (form, st) -> {
            st.currentUser().addProperty("identity_applied", true);
            return new JsonObject();
        });

        // daily_task: the day's tasks not done yet.
        s.route("api/notice/new", (form, st) -> {
            int open = 0;
            for (JsonElement t : st.list("day_tasks")) {
                if (t.getAsJsonObject().get("status").getAsInt() != 1) open++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("daily_task", open);
            return data;
        });

        s.route("api/task/day", (form, st) -> {
            JsonObject data = new JsonObject();
            data.add("list", st.list("day_tasks").deepCopy());
            return data;
        });
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }
}
