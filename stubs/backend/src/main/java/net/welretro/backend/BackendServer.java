/*
 * Serves every app call, share page, payment page and media file from one local handler on the
 * loopback address. Payment and share paths get HTML that Store builds, not pages from any payment
 * or sharing service. All app state lives in one in-memory Store and is shared by the eight worker
 * threads.
 */
package net.welretro.backend;

/*
 * Stand-in for the app's REST backend, which can't be had on this machine: a small local HTTP server.
 * It answers the endpoints of WelretroApiService and the legacy webservice.Api in the envelope the
 * app's struct classes read ({done, error:{message, code}, result}), 406 bodies for user-access errors
 * and 500 for server faults, keeps its state in memory (Store, seeded from seed.json) and generates the
 * media the app fetches (tone WAVs, one-shape PNG placeholders). Own code written from the app's callers.
 *
 * Usage: BackendServer PORT   (binds 127.0.0.1:PORT)
 * The endpoint is matched on the LAST path segment, so the server works under whatever prefix the
 * app puts between its base address and the endpoint.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Pattern SHARE_PAGE = Pattern.compile(".*/(t|r|uc|c|a|mp)/([A-Za-z0-9_-]+)/?$");
    static final Pattern PAY_PAGE = Pattern.compile(".*/pay/(\\d+)/?$");

    final Store store;
    final Routes routes;

    BackendServer(Store store) {
        this.store = store;
        this.routes = new Routes(store);
    }

    public static void main(String[] args) throws IOException {
        // With no argument the server listens on port 8080; a non-numeric argument stops start-up
        // with NumberFormatException.
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        Store store = Store.load();
        BackendServer backend = new BackendServer(store);
        // Only the loopback interface is bound, so a device or emulator reaches this server only
        // through a forwarded or loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        log("backend listening on http://127.0.0.1:" + port + "/ (" + backend.routes.size() + " endpoints)");
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
        System.out.flush();
    }

    /** An application-level refusal: HTTP 200 with done=false and error {message, code}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    /** A user-access error: HTTP 406 whose error.message holds a UserAccessErrorResponse JSON. */
    static final class AccessError extends RuntimeException {
        final String type;

        AccessError(String type, String text) {
            super(text);
            this.type = type;
        }
    }

    /** One uploaded multipart file. */
    static final class Upload {
        final String field, fileName, contentType;
        final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A parsed request: query, form and multipart text fields share one parameter map. */
    static final class Req {
        final String method, path, endpoint, host;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();
        final HttpExchange ex;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            endpoint = p.substring(p.lastIndexOf('/') + 1);
            String h = ex.getRequestHeaders().getFirst("Host");
            host = "http://" + (h != null ? h : "127.0.0.1");
            parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0 && (type == null || type.contains("x-www-form-urlencoded"))) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        void add(String key, String value) {
            if (key.endsWith("[]")) key = key.substring(0, key.length() - 2);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                add(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, headersEnd);
                if (headersEnd < 0 || next < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                String name = headerParam(headers, "name"), fileName = headerParam(headers, "filename");
                Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                if (fileName != null) {
                    files.add(new Upload(name, fileName, ct.find() ? ct.group(1).trim() : "application/octet-stream", content));
                } else if (name != null) {
                    add(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        static String headerParam(String headers, String key) {
            Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        static int indexOf(byte[] data, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String s(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** A required text parameter; a missing or blank one is refused. */
        String need(String key) {
            String v = s(key);
            if (v == null || v.trim().isEmpty()) throw new ApiError("The field " + key + " is required.", 422);
            return v.trim();
        }

        int i(String key, int def) {
            String v = s(key);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError("The field " + key + " must be a number.", 422);
            }
        }

        long l(String key, long def) {
            String v = s(key);
            try {
                return v == null || v.isEmpty() ? def : Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> list(String key) {
            return params.getOrDefault(key, new ArrayList<>());
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req(ex, body);
            Matcher m;
            if ((m = PAY_PAGE.matcher(r.path)).matches()) {
                page(ex, 200, store.paymentPage(Integer.parseInt(m.group(1))));
            } else if ((m = SHARE_PAGE.matcher(r.path)).matches() && !routes.has(r.endpoint)) {
                page(ex, 200, store.sharePage(m.group(1), m.group(2)));
            } else if (Media.matches(r.endpoint)) {
                serveMedia(r);
            } else if (routes.has(r.endpoint)) {
                api(r);
            } else {
                log(r.method + " " + r.path + " -> 404");
                send(ex, 404, "application/json", GSON.toJson(envelope(false, null, "Unknown endpoint " + r.endpoint, 404)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    void api(Req r) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            out = routes.call(r);
        } catch (ApiError e) {
            out = envelope(false, null, e.getMessage(), e.code);
        } catch (AccessError e) {
            status = 406;
            out = accessError(e);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = envelope(false, null, "Server error: " + e, 500);
        }
        log(r.method + " " + r.path + " " + r.params.keySet() + " -> " + status);
        // Every API reply carries this header with the fixed value "0", whatever the request.
        r.ex.getResponseHeaders().add("range-ip-alert", "0");
        send(r.ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject envelope(boolean done, JsonElement result, String message, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("done", done);
        if (message != null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            error.addProperty("code", code);
            o.add("error", error);
        }
        o.add("result", result);
        return o;
    }

    /** The 406 body: ApiCallback reads it as an Error whose message is a UserAccessErrorResponse. */
    static JsonObject accessError(AccessError e) {
        JsonObject access = new JsonObject();
        access.addProperty("is_show", true);
        access.addProperty("type", e.type);
        access.addProperty("text", e.getMessage());
        access.addProperty("btn_1_text", "OK");
        JsonObject logout = new JsonObject();
        logout.addProperty("target_type", "logout");
        logout.addProperty("logout_text", e.getMessage());
        access.add("logout_action", logout);
        // The inactive-session screen's buttons: OK signs out, Close leaves the app.
        access.add("btn_1_action", logout);
        access.addProperty("btn_2_text", "Close");
        JsonObject exit = new JsonObject();
        exit.addProperty("target_type", "exit");
        access.add("btn_2_action", exit);
        JsonObject o = envelope(false, null, GSON.toJson(access), 406);
        o.addProperty("message", GSON.toJson(access));
        o.addProperty("code", 406);
        return o;
    }

    void serveMedia(Req r) throws IOException {
        if ("download".equals(r.s("type"))) {
            int refused;
            try {
                refused = routes.downloadRefusal(r);
            } catch (AccessError e) {
                // A download request with no valid session is refused with a bare 401 here, not
                // with the 406 access-error body the API endpoints send.
                refused = 401;
            }
            if (refused != 0) {
                log(r.method + " " + r.path + " (download) -> " + refused);
                send(r.ex, refused, "text/plain", "download refused".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        byte[] data = store.mediaBytes(r.endpoint);
        if (data == null) {
            send(r.ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Media.contentType(r.endpoint);
        String range = r.header("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        r.ex.getResponseHeaders().add("Accept-Ranges", "bytes");
        if (m != null && m.matches() && !m.group(1).isEmpty()) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(m.group(2)), data.length - 1);
            if (from >= data.length) {
                r.ex.getResponseHeaders().add("Content-Range", "bytes */" + data.length);
                send(r.ex, 416, type, new byte[0]);
                return;
            }
            r.ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            send(r.ex, 206, type, java.util.Arrays.copyOfRange(data, from, to + 1));
        } else {
            send(r.ex, 200, type, data);
        }
    }

    static void page(HttpExchange ex, int status, String html) throws IOException {
        send(ex, status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

}
