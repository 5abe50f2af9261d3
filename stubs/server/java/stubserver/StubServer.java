package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's two backends on 127.0.0.1: the teacher API (/api/..., see UserService)
 * and the marking service (/MarkService/... and the login base /cloudSoo/..., see the marking
 * module's APIInterface), plus the page images they name (/images/...). Data is seeded from
 * stubserver/seed.json and kept in memory; every answer is computed from it and from the request.
 */
public final class StubServer {

    private static StubServer shared;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private Data data;
    private final TeacherApi teacherApi = new TeacherApi(this);
    private final MarkApi markApi = new MarkApi(this);

    private StubServer(int port) throws IOException {
        data = Data.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on the port (0 = a free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** For tests: one server per JVM on a free port; System property server.url points at it. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            shared = start(0);
        }
        System.setProperty("server.url", shared.url());
        return shared;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Forgets everything posted so far: data back to the seed, all logins ended. */
    public synchronized void reset() {
        data = Data.load();
    }

    /** The last code sent to the phone by sendPhoneCode (what the user would read in the SMS). */
    public synchronized String phoneCode(String phone) {
        String[] code = data.phoneCodes.get(phone);
        return code == null ? null : code[0];
    }

    synchronized Data data() {
        return data;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(System.getProperty("server.port", "8090"));
        StubServer server = start(port);
        System.out.println("Stub server (stand-in for the teacher and marking servers) at " + server.url());
        System.out.println("Teacher app users 13800000001 / 13800000002 / 13800000003 / 13800000004, password 123456;"
                + " marking teachers t1001, t1002 (123456), t1003 (654321, must change it)");
        new CountDownLatch(1).await();
    }

    // --- HTTP ---

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // "http://host//MarkService/" bases give doubled slashes, which URI would read as a host
            String target = exchange.getRequestURI().toString();
            int q = target.indexOf('?');
            String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
            String query = q < 0 ? null : target.substring(q + 1);
            String method = exchange.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("/images/")) {
                serveImage(exchange, path.substring("/images/".length()), query);
                return;
            }
            if (!"POST".equals(method)) {
                send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject in = readBody(exchange);
            Map<String, Object> out;
            synchronized (this) {
                if (path.startsWith("/api/")) {
                    out = teacherApi.handle(path.substring("/api/".length()), in,
                            exchange.getRequestHeaders().getFirst("token"));
                } else if (path.startsWith("/MarkService/") || path.startsWith("/cloudSoo/")) {
                    out = markApi.handle(path.substring(path.lastIndexOf('/') + 1), in);
                } else {
                    out = null;
                }
            }
            if (out == null) {
                send(exchange, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            Map<String, Object> out = map("flag", "0", "msg", "服务器错误: " + e);
            send(exchange, 500, "application/json;charset=UTF-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** JSON bodies as they are; form bodies as their fields, or the JSON in the field jsonstr. */
    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject in = new JsonObject();
        if (body.trim().isEmpty()) {
            return in;
        }
        if (type != null && type.contains("json")) {
            JsonElement json = JsonParser.parseString(body);
            return json.isJsonObject() ? json.getAsJsonObject() : in;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            in.addProperty(key, value);
        }
        if (in.has("jsonstr")) {
            JsonElement json = JsonParser.parseString(in.get("jsonstr").getAsString());
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
        return in;
    }

    /**
     * /images/NAME serves the seeded PNG; a query cut=P,x_X,y_Y,w_W,h_H (a page-cut entry of an
     * item) serves that rectangle of it.
     */
    private void serveImage(HttpExchange exchange, String name, String query) throws IOException {
        byte[] png = name.matches("[A-Za-z0-9_.-]+\\.png") ? image(name) : null;
        if (png != null && query != null && query.startsWith("cut=")) {
            String cut = URLDecoder.decode(query.substring(4), "UTF-8");
            byte[] whole = png;
            png = images.computeIfAbsent(name + "?" + cut, key -> crop(whole, cut));
        }
        if (png == null) {
            send(exchange, 404, "text/plain", ("no image " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "image/png", png);
        }
    }

    private byte[] image(String name) {
        return images.computeIfAbsent(name, key -> {
            try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubserver/images/" + key)) {
                return in == null ? null : readAll(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private static byte[] crop(byte[] png, String cut) {
        Map<String, Integer> box = new LinkedHashMap<>();
        for (String part : cut.split(",")) {
            String[] kv = part.split("_");
            if (kv.length == 2 && kv[1].matches("\\d+")) {
                box.put(kv[0], Integer.parseInt(kv[1]));
            }
        }
        try {
            BufferedImage page = ImageIO.read(new ByteArrayInputStream(png));
            int x = Math.min(box.getOrDefault("x", 0), page.getWidth() - 1);
            int y = Math.min(box.getOrDefault("y", 0), page.getHeight() - 1);
            int w = Math.max(1, Math.min(box.getOrDefault("w", page.getWidth()), page.getWidth() - x));
            int h = Math.max(1, Math.min(box.getOrDefault("h", page.getHeight()), page.getHeight() - y));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(page.getSubimage(x, y, w, h), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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

    /** An ordered JSON object from key, value pairs; null values are left out. */
    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    /** The request's value as text, "" when absent or null. */
    static String str(JsonObject in, String key) {
        JsonElement value = in.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
