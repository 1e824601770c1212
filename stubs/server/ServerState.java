// Stand-in for the app's backend (no server is part of this project): its data, loaded from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsalio.moyuapp.base.api.ApiEndpoints;

import java.io.InputStream;
import java.util.Scanner;

/**
 * One JSON tree: top-level keys "currentUserId", "users" and whatever each area keeps. Requests
 * are answered while holding this object's lock; other threads lock it too (all methods do).
 * "${HOST}" in the seed text stands for the host setting.
 */
public class ServerState {
    private JsonObject root;

    ServerState() {
        reset();
    }

    public synchronized void reset() {
        try (InputStream in = ServerState.class.getResourceAsStream("seed.json")) {
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            root = JsonParser.parseString(text.replace("${HOST}", ApiEndpoints.HOST)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the backend seed", e);
        }
    }

    public synchronized JsonObject root() {
        return root;
    }

    public synchronized int currentUserId() {
        return root.get("currentUserId").getAsInt();
    }

    /** The user with this "user_id", or null. */
    public synchronized JsonObject user(int id) {
        for (JsonElement u : list("users")) {
            if (u.getAsJsonObject().get("user_id").getAsInt() == id) return u.getAsJsonObject();
        }
        return null;
    }

    public synchronized JsonObject currentUser() {
        return user(currentUserId());
    }

    /** The top-level array under key, made empty if missing. */
    public synchronized JsonArray list(String key) {
        if (!root.has(key)) root.add(key, new JsonArray());
        return root.getAsJsonArray(key);
    }

    /** The top-level object under key, made empty if missing. */
    public synchronized JsonObject obj(String key) {
        if (!root.has(key)) root.add(key, new JsonObject());
        return root.getAsJsonObject(key);
    }
}
