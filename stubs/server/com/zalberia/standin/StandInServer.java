package com.zalberia.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalberia.api.ApiPaths;
import com.zalberia.common.net.ApiResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend, which can't be had here: a small working server on the JDK's
 * HTTP server, loopback only, that the tests and the start command run beside the app.
 * <p>
 * It speaks the app's transport: a call to "/api/..." carries Base64 of the RSA blocks (its own
 * key pair lives beside this file) of the URL-encoded JSON request; the reply is Base64 of the
 * flat JSON reply {code, msg, ...} under AES/ECB with the MD5 of that JSON as key. Uploads
 * (multipart "file") come back as {imgUrl} and are served under "/files/"; web pages under
 * "/web/" (seed.json's pages, or /web/ID.html for an attraction, toilet, shop, goods, article or activity),
 * placeholder pictures under "/img/". Its stores are seeded from seed.json and every call works
 * on them from its input; the area classes beside it (AccountCalls, ...) hold the calls.
 */
public class StandInServer {

    /** No valid session: the app asks the user to log in again. */
    private static final int SESSION_EXPIRED = 10002;

    /** One server call: the decoded request in, the reply's own fields out. */
    public interface Call {
        JSONObject answer(Request request) throws Refusal;
    }

    /** A call refused with a code other than success and a message for the user. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Refusal(String msg) {
            this(20001, msg);
        }
    }

    /** A decoded request and the session it came with. */
    public class Request {
        public final JSONObject body;

        Request(JSONObject body) {
            this.body = body;
        }

        public String str(String key) {
            return body.getString(key);
        }

        public int num(String key) {
            return body.getIntValue(key);
        }

        /** The logged-in user, or a refusal with SESSION_EXPIRED. */
        public JSONObject user() throws Refusal {
            String userId = sessions.get(String.valueOf(body.getString("token")));
            if (userId == null || !userId.equals(body.getString("userId"))) {
                throw new Refusal(SESSION_EXPIRED, "Your session has expired, please log in again");
            }
            return store.find("users", "userId", userId);
        }

        /** One page of the list: currentNum (1-based) and pageSize from the request. */
        public JSONObject page(List<?> items) {
            int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 10;
            int current = Math.max(1, body.getIntValue("currentNum"));
            JSONArray data = new JSONArray();
            for (int i = (current - 1) * size; i < Math.min(items.size(), current * size); i++) {
                data.add(items.get(i));
            }
            return new JSONObject()
                    .fluentPut("currentPage", current)
                    .fluentPut("totalPage", (items.size() + size - 1) / size)
                    .fluentPut("pageData", data);
        }
    }

    public final Store store;
    /** token -> userId */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Call> calls = new LinkedHashMap<>();
    private final Map<String, Call> plainCalls = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final PrivateKey privateKey;
    private final HttpServer http;

    public StandInServer(int port) throws Exception {
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                Base64.getMimeDecoder().decode(read("server-private.key"))));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // the seed's addresses of pictures and pages start with "{server}": this server's address
        store = new Store(read("seed.json").replace("{server}", url()));
        http.createContext("/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        Calls.registerAll(this);
        http.start();
    }

    /** Starts a server on a free loopback port. */
    public static StandInServer start() throws Exception {
        return new StandInServer(0);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("zalberia.server=" + server.url());
        System.out.println("zalberia.server.key=" + server.publicKey());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The public key the app encrypts with (the run setting zalberia.server.key). */
    public String publicKey() {
        return read("server-public.key").trim();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an encrypted API call. */
    public void on(String path, Call call) {
        calls.put(path, call);
    }

    /** Registers a call whose request and reply are plain JSON (or a form, parsed to JSON). */
    public void onPlain(String path, Call call) {
        plainCalls.put(path, call);
    }

    /** Opens a session for the user and returns its token. */
    public String openSession(String userId) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, userId);
        return token;
    }

    public void closeSession(String token) {
        sessions.remove(token);
    }

    public static JSONObject ok(String msg) {
        return new JSONObject().fluentPut("msg", msg);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/files/") && files.containsKey(path)) {
                send(exchange, 200, "image/jpeg", files.get(path));
            } else if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", picture(path));
            } else if (path.startsWith("/web/")) {
                String page = page(path.substring(5).replace(".html", ""));
                send(exchange, page == null ? 404 : 200, "text/html; charset=UTF-8",
                        ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(ApiPaths.UPLOAD_FILE_URL)) {
                send(exchange, 200, "application/json", upload(exchange, body).getBytes(StandardCharsets.UTF_8));
            } else if (plainCalls.containsKey(path)) {
                JSONObject request = plainRequest(exchange, body);
                send(exchange, 200, "application/json; charset=UTF-8",
                        answer(plainCalls.get(path), request).toJSONString().getBytes(StandardCharsets.UTF_8));
            } else if (calls.containsKey(path)) {
                String json;
                try {
                    json = decrypt(body);
                } catch (Exception e) {
                    send(exchange, 400, "text/plain", "undecryptable".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String reply = answer(calls.get(path), JSON.parseObject(json)).toJSONString();
                send(exchange, 200, "text/plain", encrypt(reply, json));
            } else {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject answer(Call call, JSONObject body) {
        JSONObject reply;
        synchronized (store) {
            try {
                reply = call.answer(new Request(body == null ? new JSONObject() : body));
                reply.put("code", ApiResponse.SUCCESS);
            } catch (Refusal refusal) {
                reply = new JSONObject().fluentPut("code", refusal.code).fluentPut("msg", refusal.getMessage());
            }
        }
        return reply;
    }

    private JSONObject plainRequest(HttpExchange exchange, byte[] body) throws IOException {
        String text = new String(body, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!type.contains("form-urlencoded") && text.trim().startsWith("{")) {
            return JSON.parseObject(text);
        }
        JSONObject form = new JSONObject();
        String query = exchange.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + text).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** Base64 -> RSA blocks -> URL-decoded JSON text. */
    private String decrypt(byte[] body) throws Exception {
        byte[] cipherText = Base64.getMimeDecoder().decode(body);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < cipherText.length; i += 256) {
            plain.write(rsa.doFinal(cipherText, i, Math.min(256, cipherText.length - i)));
        }
        return URLDecoder.decode(new String(plain.toByteArray(), StandardCharsets.UTF_8), "UTF-8");
    }

    /** AES/ECB/PKCS5 of the reply with the MD5 of the request's JSON as key, in Base64. */
    private static byte[] encrypt(String reply, String requestJson) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(requestJson.getBytes(StandardCharsets.UTF_8));
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.getEncoder().encode(aes.doFinal(reply.getBytes(StandardCharsets.UTF_8)));
    }

    /** A web page of seed.json's "pages", else the name and text of the record with that id. */
    private String page(String name) {
        String page = store.data.getJSONObject("pages").getString(name);
        page = page == null ? null : "<p>" + page + "</p>";
        String[][] articles = {{"attractions", "attractionsId", "attractionsName", "introduction"},
                {"toilets", "toiletId", "toiletName", "toiletPosition"}, {"shops", "shopId", "shopName", "shopSubtitle"},
                {"goods", "commodityId", "commodityName", "subtitle"}, {"notices", "newsId", "newsTitle", "newsIntroduction"},
                {"notices", "brandId", "brandName", "brandIntroduction"},
                {"notices", "restaurantId", "restaurantName", "contactInformation"},
                {"activities", "activityId", "name", "introduction"}};
        for (int i = 0; page == null && i < articles.length; i++) {
            JSONObject record = store.find(articles[i][0], articles[i][1], name);
            if (record != null) {
                page = "<h1>" + record.getString(articles[i][2]) + "</h1><p>" + record.getString(articles[i][3]) + "</p>";
            }
        }
        return page;
    }

    /** A placeholder picture: one solid square whose colour comes from its name. */
    private static byte[] picture(String name) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) {
            image.setRGB(i % 64, i / 64, 0x404040 | name.hashCode() & 0xbfbfbf);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Keeps the multipart part "file" and answers its address. */
    private String upload(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"file\"");
        if (part < 0) {
            return "{}";
        }
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        String path = "/files/" + UUID.randomUUID() + ".jpg";
        files.put(path, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        return new JSONObject().fluentPut("imgUrl", url() + path).toJSONString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String read(String name) {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("missing " + name + " beside the stand-in server", e);
        }
    }
}
