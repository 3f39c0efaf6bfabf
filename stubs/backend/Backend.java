package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
import java.util.UUID;

/**
 * Stand-in for the app's backend server, which can't be had here: it serves every path of the app's
 * HttpService on 127.0.0.1, keeps its state (accounts, codes, orders, uploads) for the run, and answers as
 * the app reads it: {"code":0,"result":...} on success, {"code":1|2,"msg":...} where a request is refused.
 * Start it with {@code java backend.Backend PORT} (or -Dbackend.port), or in-process with {@link #start(int)}.
 */
public class Backend {
    /** One request: its form, query and multipart fields, and the files it uploaded. */
    public static class Call {
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final Map<String, List<String>> files = new LinkedHashMap<>();

        /** The field's value, or null when the request has no such field. */
        public String get(String name) {
            List<String> values = fields.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public boolean has(String name) {
            return fields.containsKey(name) || files.containsKey(name);
        }

        /** The field's value; refuses the request when it is missing or empty. */
        public String need(String name) throws Refused {
            String value = get(name);
            if (value == null || value.isEmpty()) {
                throw new Refused(1, "缺少参数" + name);
            }
            return value;
        }

        /** The page number the app sends (0 when absent or not a number). */
        public int page() {
            try {
                return Integer.parseInt(get("page"));
            } catch (RuntimeException e) {
                return 0;
            }
        }

        /** The stored names of the files uploaded under this part name (parts named name or name[]). */
        public List<String> files(String name) {
            List<String> out = new ArrayList<>();
            if (files.containsKey(name)) {
                out.addAll(files.get(name));
            }
            if (files.containsKey(name + "[]")) {
                out.addAll(files.get(name + "[]"));
            }
            return out;
        }
    }

    /** A refused request: the app shows msg; code 2 also makes its presenter call onFail. */
    public static class Refused extends Exception {
        final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The work behind one path; returns the result the app reads. */
    public interface Api {
        JsonElement call(Call call) throws Refused;
    }

    private static class Route {
        final List<String> needs;
        final Api api;

        Route(List<String> needs, Api api) {
            this.needs = needs;
            this.api = api;
        }
    }

    private final Map<String, List<Route>> routes = new HashMap<>();
    final Store store;
    private final File uploads;
    private HttpServer server;

    public Backend() throws IOException {
        uploads = Files.createTempDirectory("backend-uploads").toFile();
        store = new Store();
        AccountApi.register(this);
        InfoApi.register(this);
        ProfileApi.register(this);
        BusinessApi.register(this);
        OrderApi.register(this);
        MakerApi.register(this);
        WorkApi.register(this);
        ServiceApi.register(this);
        MaterialApi.register(this);
    }

    /**
     * Serves path (as HttpService names it, e.g. "App/Login/namelogin.html") with api. Where several calls
     * share a path, each names the fields that tell it apart; the first route whose fields are all present
     * answers.
     */
    void on(String path, Api api, String... needs) {
        routes.computeIfAbsent(path, p -> new ArrayList<>()).add(new Route(Arrays.asList(needs), api));
        routes.get(path).sort((a, b) -> b.needs.size() - a.needs.size());
    }

    /** Starts a backend on 127.0.0.1 at port (0 picks a free one). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give HttpConfig.BaseUrl and RetrofitUtils.InitRetrofit. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/index.php/";
    }

    /** The ids of the orders held, oldest first (for tests that seed orders through the calls). */
    public Iterable<String> orderIds() {
        synchronized (store) {
            return new ArrayList<>(store.orders.keySet());
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8086"));
        Backend backend = start(port);
        System.out.println("backend listening at " + backend.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String path = exchange.getRequestURI().getPath();
            int app = path.indexOf("App/");
            path = app < 0 ? path : path.substring(app);
            Call call = parse(exchange);
            List<Route> candidates = routes.get(path);
            Route route = null;
            for (Route r : candidates == null ? new ArrayList<Route>() : candidates) {
                if (r.needs.stream().allMatch(call::has)) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                throw new Refused(1, "未知的请求 " + path);
            }
            JsonElement result;
            synchronized (store) {
                result = route.api.call(call);
            }
            reply.addProperty("code", 0);
            reply.add("result", result);
        } catch (Refused refused) {
            reply.addProperty("code", refused.code);
            reply.addProperty("msg", refused.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.addProperty("code", 1);
            reply.addProperty("msg", "服务器错误");
        }
        byte[] body = new GsonBuilder().serializeNulls().create().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Call parse(HttpExchange exchange) throws IOException {
        Call call = new Call();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, call);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), call);
        }
        return call;
    }

    private static void parseForm(String form, Call call) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            call.fields.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Splits a multipart body on its boundary; parts with a filename are stored under uploads/. */
    private void parseMultipart(byte[] body, String boundary, Call call) throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                String stored = UUID.randomUUID() + "-" + new File(filename).getName();
                Files.write(new File(uploads, stored).toPath(), content);
                call.files.computeIfAbsent(name, n -> new ArrayList<>()).add("/uploads/" + stored);
            } else {
                call.fields.computeIfAbsent(name, n -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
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
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
