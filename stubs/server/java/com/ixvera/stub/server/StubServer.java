// Part of the backend stand-in (no real server can be had): HTTP, routing, params, envelope, token look-up.
package com.ixvera.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Run it alone, from the project root (port defaults to 8080; it prints its URL and runs until killed):
 *   G=~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar
 *   javac -source 8 -target 8 -cp $G -d /tmp/srv $(find stubs/server/java -name '*.java')
 *   java -cp /tmp/srv:$G com.ixvera.stub.server.StubServer 8080
 * Seed data: stubs/server/data.json (system property stub.data overrides), media: media/ beside it.
 * SMS codes are printed as "[stub-server] sms code for PHONE: 1234".
 * From a test: StubServer s = StubServer.start(0); ... s.url() ...; s.stop();
 *
 * Every answer is {code, msg, time, data}: 1 success, 0 error (msg is shown), -201 not logged in,
 * -202 the token was ended by a login on another device.
 * The login token comes in the request header "user-token". Requests are handled one at a time
 * on the server's own thread, so the Store needs no locks.
 */
public class StubServer {

    /** One endpoint: takes the request, answers the envelope. */
    interface Route {
        Map<String, Object> handle(Req req) throws IOException;
    }

    /** A file part of a multipart request. */
    static class Part {
        String name;
        String filename;
        byte[] bytes;
    }

    /** The parsed request: query, form and multipart text fields in one map; the caller from its token. */
    static class Req {
        String path;
        final Map<String, String> params = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        Store.User user;
        String token;
        /** The token was ended by a later login of the same user (another device). */
        boolean replaced;

        /** The param, or "" when absent (the app sends a null value as "null"). */
        String param(String name) {
            String v = params.get(name);
            return v == null || "null".equals(v) ? "" : v.trim();
        }

        int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double doubleParam(String name) {
            try {
                return Double.parseDouble(param(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Store store;
    private final File mediaDir;
    final File uploadDir;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        File data = new File(System.getProperty("stub.data", "stubs/server/data.json"));
        store = new Store(data);
        mediaDir = new File(data.getAbsoluteFile().getParentFile(), "media");
        uploadDir = Files.createTempDirectory("stub-server-uploads").toFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        StartApi.register(this);
        LoginApi.register(this);
        FeedApi.register(this);
        MineApi.register(this);
        WalletApi.register(this);
        SettingsApi.register(this);
        VideoApi.register(this);
    }

    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The last SMS code made for the mobile, as the user would read it on the phone; null if none. */
    public String smsCode(String mobile) {
        return store.lastSmsCodes.get(mobile);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] listening on " + server.url());
        Thread.currentThread().join();
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    // ---- envelope ----

    static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return answer(1, msg, data);
    }

    static Map<String, Object> fail(String msg) {
        return answer(0, msg, null);
    }

    static Map<String, Object> needLogin() {
        return answer(-201, "请先登录", null);
    }

    /** A JSON object built from alternating keys and values. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** An absolute URL for a stored media path ("" stays ""). */
    String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return url() + path;
    }

    /**
     * A user as base.bean.UserInfo reads it. The token goes only into login answers; the mobile
     * only to its owner; is_attention says whether the viewer follows the user; others count only
     * the works that passed review.
     */
    Map<String, Object> userInfo(Store.User u, Store.User viewer, String token) {
        Store.Level level = store.levelOf(u.total_consumption_virtual_money);
        Store.Level next = store.nextLevel(level);
        int praise = 0;
        List<Store.Video> works = store.worksSeenBy(u, viewer);
        for (Store.Video v : works) {
            praise += store.heartCount(v);
        }
        String mobile = u.mobile == null ? "" : u.mobile;
        String masked = mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
        boolean self = viewer != null && viewer.id == u.id;
        return obj(
                "id", String.valueOf(u.id),
                "user_nickname", u.user_nickname,
                "user_token", token,
                "user_type", u.user_type,
                "client_id", "android",
                "user_virtual_money", String.valueOf(u.user_virtual_money),
                "total_consumption_virtual_money", String.valueOf(u.total_consumption_virtual_money),
                "user_level", level.level,
                "level_name", level.name,
                "level_icon", abs(level.icon),
                "user_level_rule", store.config.user_level_rule,
                "below_user_level", next == null ? 0 : next.level,
                "below_user_level_name", next == null ? "" : next.name,
                "below_user_level_icon", next == null ? "" : abs(next.icon),
                "below_level_score", next == null ? 0 : next.score - u.total_consumption_virtual_money,
                "upgrade_score", u.total_consumption_virtual_money - level.score,
                "head_img", abs(u.head_img),
                "background", abs(u.background == null || u.background.isEmpty() ? store.config.no_background : u.background),
                "introduction", u.introduction == null ? "" : u.introduction,
                "invite_code", u.invite_code,
                "mobile", self ? mobile : "",
                "_mobile", masked,
                "age", u.age,
                "birthday", u.birthday,
                "certified", u.certified,
                "is_attention", store.isFollowing(viewer, u) ? 1 : 0,
                "video_count", works.size(),
                "video_number", String.valueOf(works.size()),
                "attention_number", String.valueOf(Store.set(store.follows, u.id).size()),
                "collection_number", String.valueOf(store.collectedBy(u).size()),
                "praise_number", String.valueOf(praise));
    }

    /** One page of a list: page (from 1, 0 counts as 1) and list_rows (or the app's pagesize), default 10. */
    static <T> List<T> page(List<T> all, Req req) {
        int page = Math.max(1, req.intParam("page", 1));
        int rows = req.intParam("list_rows", req.intParam("pagesize", 10));
        int from = Math.min(all.size(), (page - 1) * rows);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                sendFile(ex, new File(mediaDir, path.substring("/media/".length())));
                return;
            }
            if (path.startsWith("/uploads/")) {
                sendFile(ex, new File(uploadDir, path.substring("/uploads/".length())));
                return;
            }
            Req req = parse(ex);
            Route route = routes.get(path);
            Map<String, Object> body;
            if (route == null) {
                System.out.println("[stub-server] unknown path: " + ex.getRequestMethod() + " " + path + " " + req.params);
                body = fail("unknown path");
            } else {
                body = route.handle(req);
            }
            if (req.replaced && Integer.valueOf(-201).equals(body.get("code"))) {
                body = answer(-202, "您的账号已在其它设备登录", null);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.path = ex.getRequestURI().getPath();
        form(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", ""), req);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        }
        String token = ex.getRequestHeaders().getFirst("user-token");
        if (token != null && !token.trim().isEmpty()) {
            req.token = token.trim();
            req.user = store.userByToken(token.trim());
            req.replaced = req.user == null && store.replacedTokens.contains(token.trim());
        }
        return req;
    }

    private static void form(String text, Map<String, String> params) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = indexOf(body, next, headEnd + 4);
            if (headEnd < 0 || end < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, end);
            String name = headerValue(head, "name");
            String filename = headerValue(head, "filename");
            if (filename == null) {
                req.params.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Part part = new Part();
                part.name = name;
                part.filename = filename;
                part.bytes = data;
                req.files.add(part);
            }
            pos = end + 2;
        }
    }

    /** name="x" out of a part's Content-Disposition line. */
    private static String headerValue(String head, String key) {
        String marker = " " + key + "=\"";
        int i = head.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = head.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int from = i + marker.length();
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendFile(HttpExchange ex, File file) throws IOException {
        if (!file.isFile() || file.getName().startsWith(".")) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName().toLowerCase();
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
