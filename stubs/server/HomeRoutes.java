// Stand-in for the app's backend (no server is part of this project): the home area's endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

class HomeRoutes {
    static final int PAGE_SIZE = 10;

    static void register(BackendServer s) {
        s.route("api/home/banner", (form, st) -> listOf(st.list("banners")));

        // Entries of one rank_type and stat_type, highest value first, named after their user.
        s.route("api/rank/list", (form, st) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : st.list("ranks")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("rank_type").getAsString().equals(form.get("rank_type"))
                        && r.get("stat_type").getAsString().equals(form.get("stat_type"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("nickname", host(st, r.get("user_id").getAsInt()).get("nickname").getAsString());
                    row.addProperty("value", r.get("value").getAsInt());
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> b.get("value").getAsInt() - a.get("value").getAsInt());
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return listOf(list);
        });

        // Hosts of the asked type, PAGE_SIZE a page from page 1; a page past the end is empty.
        s.route("api/home/host_list", (form, st) -> {
            JsonArray ofType = new JsonArray();
            for (JsonElement e : st.list("hosts")) {
                if (e.getAsJsonObject().getAsJsonArray("types").contains(new JsonPrimitive(String.valueOf(form.get("type"))))) {
                    ofType.add(e);
                }
            }
            int page = Integer.parseInt(form.get("page"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < ofType.size() && i < page * PAGE_SIZE; i++) {
                list.add(ofType.get(i));
            }
            return listOf(list);
        });

        // What the home screen offers the current user now.
        s.route("api/index/pop_detail", (form, st) -> {
            JsonObject me = st.currentUser();
            JsonObject data = new JsonObject();
            data.add("new_gift", show(!claimed(st)));
            data.add("apply_host", show(me.get("gender").getAsInt() == 0 && me.get("role").getAsInt() != 2));
            data.add("fix_profile", show(!me.get("has_photo").getAsBoolean() || !me.get("has_voice").getAsBoolean()));
            return data;
        });

        // Online hosts other than the current user.
        s.route("api/home/rec_list", (form, st) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : st.list("hosts")) {
                JsonObject h = e.getAsJsonObject();
                if (h.get("online").getAsBoolean() && h.get("user_id").getAsInt() != st.currentUserId()) {
                    list.add(h);
                }
            }
            return listOf(list);
        });

        // Claims the new-user gift once: its coins go to the current user's balance.
        s.route("api/home/welfare", (form, st) -> {
            JsonObject welfare = st.obj("welfare");
            if (claimed(st)) throw new ApiError(40101, "新人礼包已领取");
            welfare.getAsJsonArray("claimed").add(st.currentUserId());
            JsonObject me = st.currentUser();
            me.addProperty("coins", me.get("coins").getAsInt() + welfare.get("coin").getAsInt());
            JsonObject data = new JsonObject();
            data.add("title", welfare.get("title"));
            data.add("coin", welfare.get("coin"));
            return data;
        });
    }

    private static boolean claimed(ServerState st) {
        return st.obj("welfare").getAsJsonArray("claimed").contains(new JsonPrimitive(st.currentUserId()));
    }

    private static JsonObject host(ServerState st, int id) {
        for (JsonElement e : st.list("hosts")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no host " + id);
    }

    private static JsonObject show(boolean show) {
        JsonObject o = new JsonObject();
        o.addProperty("show", show ? 1 : 0);
        return o;
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }
}
