// Stand-in for the shop's servers (php host /mobile.php/User/..., payments host /xiaomi_platform/..., image host
// /images/...), written from the app's callers (model/api/*, the beans). Test code only: one HTTP server per JVM on
// 127.0.0.1:80; the host names reach it through -Djdk.net.hosts.file=src/test/hosts.
package org.garrorio.app.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One endpoint: answers the envelope's data, or throws Fail for any other code. */
    interface Route {
        JsonElement handle(Shop shop, Req req);
    }

    /** A request's form parameters (query + urlencoded or multipart body) and the signed-in user, if any. */
    static class Req {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        String user;
        String message = "成功";
        String fileName;
        byte[] file;

        Req(String path) {
            this.path = path;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null || "null".equals(v) ? "" : v.trim();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        float money(String key) {
            try {
                return Float.parseFloat(str(key));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }

    /** A non-200 answer: code and message go into the envelope. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Map<String, Route> routes = new HashMap<>();
    private static final Set<String> needUser = new HashSet<>();
    // account entry points: a stale token must not stop a sign-in
    private static final Set<String> open = new HashSet<>();
    private static HttpServer server;
    private static ExecutorService executor;
    private static Shop shop;

    static void php(String name, boolean user, Route r) {
        add("/mobile.php/User/" + name, user, r);
    }

    static void pay(String path, boolean user, Route r) {
        add("/xiaomi_platform" + path, user, r);
    }

    private static void add(String path, boolean user, Route r) {
        routes.put(path, r);
        if (user) needUser.add(path);
    }

    static {
        AccountRoutes.register();
        CatalogRoutes.register();
        OrderRoutes.register();
        for (String n : Arrays.asList("checkCode", "userRegisterV2", "userLoginV2", "userRestPasswordV2")) {
            open.add("/mobile.php/User/" + n);
        }
        open.add("/xiaomi_platform/account/v1/loginThird.json");
        open.add("/xiaomi_platform/account/v1/registerThird.json");
    }

    /**
     * Starts the server on 127.0.0.1:80 once per JVM; later calls do nothing. A copy of this class in another
     * Robolectric sandbox that holds the port is asked to hand it over (/standin/handover) and stops.
     */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        if (shop == null) shop = new Shop(root());
        HttpServer s = null;
        for (int attempt = 0; s == null; attempt++) {
            try {
                s = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
            } catch (java.net.BindException e) {
                if (attempt == 20) throw e;
                try {
                    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1/standin/handover").openConnection();
                    c.getResponseCode();
                    c.disconnect();
                } catch (IOException ignored) {
                    // the holder is already going
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    throw new IOException(ie);
                }
            }
        }
        s.createContext("/", StandInServer::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.start();
        server = s;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** Reseeds every piece of state from stubs/data/seed.json (tokens, orders, uploads, logs all dropped). */
    public static synchronized void reset() {
        if (shop == null) shop = new Shop(root());
        synchronized (shop) {
            shop.load();
        }
    }

    /** The server's state and the test hooks. */
    public static synchronized Shop shop() {
        if (shop == null) shop = new Shop(root());
        return shop;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on 127.0.0.1:80");
        Thread.currentThread().join();
    }

    /** The project folder: the first of the working directory and its parents that holds stubs/data. */
    private static File root() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !new File(dir, "stubs/data/seed.json").isFile()) {
            dir = dir.getParentFile();
        }
        if (dir == null) throw new IllegalStateException("stubs/data/seed.json not found");
        return dir;
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/standin/handover")) {
                send(ex, 200, "text/plain", new byte[0]);
                new Thread(StandInServer::stop).start();
                return;
            }
            if (path.startsWith("/images/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                byte[] bytes;
                synchronized (shop) {
                    bytes = shop.image(name);
                }
                send(ex, bytes == null ? 404 : 200, contentType(name), bytes == null ? new byte[0] : bytes);
                return;
            }
            if (path.startsWith("/download/")) {
                byte[] bytes;
                synchronized (shop) {
                    bytes = shop.download(path.substring("/download/".length()));
                }
                send(ex, bytes == null ? 404 : 200, "application/vnd.android.package-archive", bytes == null ? new byte[0] : bytes);
                return;
            }
            if (path.startsWith("/ad/")) {
                String page = "<html><body><p>ad " + path.substring(4).replaceAll("[^A-Za-z0-9._-]", "") + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(path);
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, req);
            } else {
                parseForm(new String(body, StandardCharsets.ISO_8859_1), req.params);
            }
            JsonObject envelope = new JsonObject();
            synchronized (shop) {
                shop.log(path, req.params);
                try {
                    String uid = req.params.get("userId"), token = req.params.get("appToken");
                    boolean live = uid != null && token != null && uid.equals(shop.tokens.get(token));
                    if (token != null && !live && !open.contains(path)) throw new Fail(302, "登录已失效, 请重新登录");
                    req.user = live ? uid : null;
                    if (needUser.contains(path) && req.user == null) throw new Fail(302, "请先登录");
                    JsonElement data = route.handle(shop, req);
                    envelope.addProperty("code", 200);
                    envelope.addProperty("message", req.message);
                    if (data == null) envelope.addProperty("data", "");
                    else envelope.add("data", data);
                } catch (Fail f) {
                    envelope.addProperty("code", f.code);
                    envelope.addProperty("message", f.getMessage());
                    envelope.addProperty("data", "");
                }
            }
            send(ex, 200, "application/json; charset=utf-8", Shop.gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        return "application/octet-stream";
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts become parameters, the first part with a file name is the upload. */
    private static void parseMultipart(byte[] body, String type, Req req) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(headers, "name"), fileName = attr(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                if (req.file == null) {
                    req.fileName = fileName;
                    req.file = bytes;
                }
            } else if (name != null) {
                req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }
}
