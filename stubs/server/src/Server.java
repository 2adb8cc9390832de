// The replacement of the app's backend: the HTTP endpoints of CONTRACT.md and the upload socket, state in memory for the run.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class Server {
    /** A group of endpoints; each area registers its paths in its own register method. */
    interface Area {
        void register(Server server);
    }

    /** Answers a POST: the reply object, written as JSON. */
    interface Endpoint {
        Map<String, Object> answer(Request request);
    }

    static final class Request {
        final Map<String, Object> body;
        /** The opaque device token of the query ("oa"), else the caller's address. */
        final String device;

        Request(Map<String, Object> body, String device) {
            this.body = body;
            this.device = device;
        }

        String get(String key) {
            Object value = body.get(key);
            return value == null ? "" : value.toString();
        }
    }

    /** host:port of the HTTP server, the base of every URL handed out. */
    static String address;
    private final Map<String, Endpoint> posts = new HashMap<>();
    private final Set<String> unsigned = new HashSet<>();
    private final Set<String> forms = new HashSet<>();
    private final Map<String, Function<Map<String, String>, String>> gets = new HashMap<>();

    void post(String path, Endpoint endpoint) {
        if (posts.putIfAbsent(path, endpoint) != null) throw new IllegalStateException("two endpoints for " + path);
    }

    /** For the paths the app posts with postJsonUnencrypted or postJsonObjects. */
    void postUnsigned(String path, Endpoint endpoint) {
        post(path, endpoint);
        unsigned.add(path);
    }

    /** For the paths the app posts as an HTML form (PayEco's order service). */
    void postForm(String path, Endpoint endpoint) {
        postUnsigned(path, endpoint);
        forms.add(path);
    }

    /** A GET answering text, such as a page or a test-only look-up. */
    void get(String path, Function<Map<String, String>, String> page) {
        if (gets.putIfAbsent(path, page) != null) throw new IllegalStateException("two pages for " + path);
    }

    static String url(String path) {
        return "http://" + address + "/" + path;
    }

    static Map<String, Object> reply(String rstcode, String rsttext) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("rstcode", rstcode);
        msg.put("rsttext", rsttext);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("msg", msg);
        return reply;
    }

    public static void main(String[] args) throws Exception {
        address = args.length > 0 ? args[0] : System.getProperty("mylove.server", "127.0.0.1:8765");
        String host = address.substring(0, address.lastIndexOf(':'));
        int port = Integer.parseInt(address.substring(address.lastIndexOf(':') + 1));
        Server server = new Server();
        for (Area area : new Area[] {new Settings(), new Accounts(), new Profiles(), new Chat(), new Photos(), new Money(), new Home(), new Matching()}) {
            area.register(server);
        }
        Uploads.listen(host, port + 1);
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 50);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        System.out.println("backend replacement: http://" + address + "/, upload socket on port " + (port + 1));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            if (exchange.getRequestMethod().equals("GET") && path.startsWith("files/")) {
                out = Uploads.get(path.substring("files/".length()));
                type = Uploads.type(out);
            } else if (exchange.getRequestMethod().equals("GET") && gets.containsKey(path)) {
                String text;
                synchronized (this) {
                    text = gets.get(path).apply(query);
                }
                out = String.valueOf(text).getBytes(StandardCharsets.UTF_8);
                type = path.startsWith("pages/") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
            } else if (!exchange.getRequestMethod().equals("POST") || !posts.containsKey(path)) {
                status = 404;
                out = new byte[0];
            } else if (!unsigned.contains(path) && !signed(body, query.get("oh"))) {
                status = 403;
                out = new byte[0];
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                @SuppressWarnings("unchecked")
                Map<String, Object> params = forms.contains(path) ? new HashMap<>(query(text))
                        : text.isEmpty() ? new HashMap<>() : (Map<String, Object>) Json.parse(text);
                String device = query.getOrDefault("oa", exchange.getRemoteAddress().getAddress().getHostAddress());
                Map<String, Object> reply;
                synchronized (this) {
                    reply = posts.get(path).answer(new Request(params, device));
                }
                out = Json.write(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 400;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(exchange.getRequestMethod() + " /" + path + " " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    /** oh = UPPER(md5(body)) _ serverid _ md5(permute(md5(body), serverid))[8..24], as CommonUtils.buildQueryString makes it. */
    static boolean signed(byte[] body, String oh) {
        if (oh == null) return false;
        String[] parts = oh.split("_");
        if (parts.length != 3 || !parts[1].matches("\\d+")) return false;
        String md5 = md5(body);
        List<Character> left = new ArrayList<>();
        for (char c : md5.toCharArray()) left.add(c);
        StringBuilder permuted = new StringBuilder();
        for (char digit : parts[1].toCharArray()) {
            if (digit - '0' >= left.size()) return false;
            permuted.append(left.remove(digit - '0'));
        }
        return parts[0].equals(md5.toUpperCase())
                && parts[2].equals(md5(permuted.toString().getBytes(StandardCharsets.UTF_8)).substring(8, 24));
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
