// Stand-in for the app's backend (no server is part of this project): a loopback HTTP server that
// answers the app's form POSTs in its {"code","msg","data"} envelope from the state in ServerState.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.pelsalio.moyuapp.base.api.ApiEndpoints;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {
    /** One endpoint: returns the envelope's data, or throws ApiError for an error envelope. */
    public interface Handler {
        Object handle(Map<String, String> form, ServerState state) throws ApiError;
    }

    // Key under which the running server's closer is kept JVM-wide: Robolectric loads this class
    // once per sandbox, and only one of them can hold the port.
    private static final String RUNNING = "server.BackendServer.running";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final ServerState STATE = new ServerState();
    private static BackendServer instance;
    private static final AtomicInteger inFlight = new AtomicInteger();
    private static volatile long lastAnswer;

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final String basePath = URI.create(ApiEndpoints.HOST).getPath();

    public static synchronized BackendServer start() {
        if (instance == null) {
            instance = new BackendServer();
            register();
        }
        if (instance.closer == null || System.getProperties().get(RUNNING) != instance.closer) instance.listen();
        return instance;
    }

    private AutoCloseable closer;

    private void listen() {
        try {
            Object other = System.getProperties().get(RUNNING);
            if (other instanceof AutoCloseable) ((AutoCloseable) other).close();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(ApiEndpoints.HOST).getPort()), 0);
            http.createContext("/", this::serve);
            http.start();
            closer = () -> http.stop(0);
            System.getProperties().put(RUNNING, closer);
        } catch (Exception e) {
            throw new IllegalStateException("backend cannot listen at " + ApiEndpoints.HOST, e);
        }
    }

    public static ServerState state() {
        return STATE;
    }

    /** Puts the state and the routes back to the seed's. */
    public static void reset() {
        STATE.reset();
        if (instance != null) register();
    }

    private static void register() {
        HomeRoutes.register(instance);
        PayRoutes.register(instance);
        MeRoutes.register(instance);
    }

    /** Requests being answered now. */
    public static int inFlight() {
        return inFlight.get();
    }

    /** When the last answer went out (System.currentTimeMillis), 0 before any. */
    public static long lastAnswer() {
        return lastAnswer;
    }

    /** path: the endpoint's path after the host setting ("api/home/banner"). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            Map<String, String> form = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), form);
            Scanner body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
            parse(body.hasNext() ? body.next() : null, form);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(basePath)) path = path.substring(basePath.length());
            Handler h = routes.get(path.replaceFirst("^/", ""));
            int status = 200;
            JsonObject env = new JsonObject();
            try {
                if (h == null) throw new ApiError(404, "no such endpoint: " + path);
                Object data;
                synchronized (STATE) {
                    data = h.handle(form, STATE);
                }
                env.addProperty("code", 0);
                env.addProperty("msg", "ok");
                env.add("data", GSON.toJsonTree(data));
            } catch (ApiError e) {
                if (h == null) status = 404;
                env.addProperty("code", e.code);
                env.addProperty("msg", e.getMessage());
                env.add("data", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                env.addProperty("code", 500);
                env.addProperty("msg", String.valueOf(e));
                env.add("data", null);
            }
            byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            lastAnswer = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private static void parse(String s, Map<String, String> form) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            form.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }
}
