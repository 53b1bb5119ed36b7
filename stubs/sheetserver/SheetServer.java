/*
 * SheetServer: a stand-in for the Google Apps Script web app behind
 * Controller_RutYenileme.WAURL (and the five sheet URLs of JSONParser_umumiMusteri built on it).
 * It is no part of the app; it uses the JDK alone (com.sun.net.httpserver).
 *
 * Run:   java stubs/sheetserver/SheetServer.java PORT DATAFILE
 *        e.g. java stubs/sheetserver/SheetServer.java 8765 /tmp/sheets.json
 * then point the app at it with -Drootmanager.waurl=http://127.0.0.1:8765/?
 * It binds to 127.0.0.1 only; PORT 0 picks a free port. Once bound it prints exactly one line,
 * "SheetServer listening on PORT" (the bound port), to stdout, and nothing else afterwards.
 *
 * DATAFILE is a JSON object holding five sheet documents (sample: stubs/sheetserver/sheets.json):
 *   {"umumi":{"Sheet1":[...]}, "tapsiriq":{"Sheet1":[...]}, "reklam":{"Sheet1":[...]},
 *    "merc":{"Sheet3":[...]}, "satis":{"Sheet2":[...]}}
 * The file is the only state: it is read on every request and rewritten by an update.
 *
 * Requests (GET, any path, query values URL-encoded, '+' is a space):
 *   ?action=sheet&name=umumi|tapsiriq|reklam|merc|satis
 *       -> 200, that document as JSON (application/json; charset=utf-8)
 *   ?action=update&cad=..&rutadi=..&gun2=..&gun3=..&gun4=..&gun5=..&gun6=..&bazar=..
 *       -> sets the given fields on every row of reklam's "Sheet1" whose "cad" equals cad
 *          (the parameter names are the row field names the app reads), rewrites DATAFILE,
 *          200 {"result":"Ugurlu"}; no row matched -> 200 {"result":"Tapilmadi"}, nothing changed
 *   anything else -> 400 {"result":"error","message":...}; a broken DATAFILE -> 500 likewise.
 * Requests are handled one at a time (one dispatcher thread, synchronized handler).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * main parses the data file once before binding, so a missing or broken file stops it before it
 * listens. After that, handle serves each request from a fresh read through data(). update edits
 * the parsed rows in place and writes them back through a temporary file that is then moved over
 * the original. Json keeps numbers as their original text, so numbers the update does not touch
 * are written back unchanged.
 */
public class SheetServer {
    static final List<String> SHEETS = List.of("umumi", "tapsiriq", "reklam", "merc", "satis");
    /** Update query parameter -> reklam row field (the names the app reads in GetDataTask for getDataFromWeb3). */
    static final String[][] UPDATE_FIELDS = {
            {"rutadi", "rutadi"}, {"gun2", "gun2"}, {"gun3", "gun3"}, {"gun4", "gun4"},
            {"gun5", "gun5"}, {"gun6", "gun6"}, {"bazar", "bazar"}};

    static Path dataFile;

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: java SheetServer.java PORT DATAFILE");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        dataFile = Paths.get(args[1]).toAbsolutePath();
        Object data = Json.parse(readData()); // fail fast on a missing or broken file
        if (!(data instanceof Map)) throw new IllegalArgumentException(dataFile + ": top level is not a JSON object");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", SheetServer::handle);
        server.setExecutor(null); // the single dispatcher thread
        server.start();
        System.out.println("SheetServer listening on " + server.getAddress().getPort());
        System.out.flush();
    }

    static String readData() throws IOException {
        String s = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        return s.startsWith("\uFEFF") ? s.substring(1) : s;
    }

    static void writeData(Object data) throws IOException {
        Path tmp = dataFile.resolveSibling(dataFile.getFileName() + ".tmp");
        Files.write(tmp, (Json.write(data, true) + "\n").getBytes(StandardCharsets.UTF_8));
        try {
            Files.move(tmp, dataFile, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (AtomicMoveNotSupportedException e) {
            Files.move(tmp, dataFile, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        Map<String, String> q;
        try {
            q = query(ex.getRequestURI().getRawQuery());
        } catch (IllegalArgumentException e) {
            q = null;
        }
        try {
            String action = q == null ? null : q.get("action");
            if (q == null) {
                status = 400;
                body = error("malformed query");
            } else if (!"GET".equals(ex.getRequestMethod()) && !"POST".equals(ex.getRequestMethod())) {
                status = 405;
                body = error("method not allowed: " + ex.getRequestMethod());
            } else if ("sheet".equals(action)) {
                String name = q.get("name");
                Object doc = SHEETS.contains(name) ? data().get(name) : null;
                if (doc == null) {
                    status = 400;
                    body = error("unknown sheet: " + name);
                } else {
                    body = Json.write(doc, false);
                }
            } else if ("update".equals(action)) {
                String cad = q.get("cad");
                if (cad == null) {
                    status = 400;
                    body = error("missing parameter: cad");
                } else {
                    body = update(cad, q);
                }
            } else {
                status = 400;
                body = error("unknown action: " + action);
            }
        } catch (Exception e) {
            status = 500;
            body = error(String.valueOf(e.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> data() throws IOException {
        Object data = Json.parse(readData());
        if (!(data instanceof Map)) throw new IllegalStateException("data file is not a JSON object");
        return (Map<String, Object>) data;
    }

    @SuppressWarnings("unchecked")
    static String update(String cad, Map<String, String> q) throws IOException {
        Map<String, Object> data = data();
        Object doc = data.get("reklam");
        Object rows = doc instanceof Map ? ((Map<String, Object>) doc).get("Sheet1") : null;
        int matched = 0;
        if (rows instanceof List) {
            for (Object row : (List<Object>) rows) {
                if (!(row instanceof Map)) continue;
                Map<String, Object> r = (Map<String, Object>) row;
                Object v = r.get("cad");
                if (v == null || !cad.equals(v.toString())) continue;
                matched++;
                for (String[] f : UPDATE_FIELDS) {
                    if (q.containsKey(f[0])) r.put(f[1], q.get(f[0]));
                }
            }
        }
        if (matched == 0) return "{\"result\":\"Tapilmadi\"}";
        writeData(data);
        return "{\"result\":\"Ugurlu\"}";
    }

    static String error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "error");
        m.put("message", message);
        return Json.write(m, false);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /**
     * Minimal JSON: objects -> LinkedHashMap, arrays -> ArrayList, strings -> String,
     * numbers -> Num (keeps the original text), true/false -> Boolean, null -> null.
     */
    static final class Json {
        static final class Num {
            final String text;
            Num(String text) { this.text = text; }
            @Override public String toString() { return text; }
        }

        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        static Object parse(String s) {
            Json p = new Json(s);
            Object v = p.value();
            p.ws();
            if (p.i != s.length()) throw p.fail("trailing characters");
            return v;
        }

        private IllegalArgumentException fail(String what) {
            return new IllegalArgumentException("JSON: " + what + " at offset " + i);
        }

        private void ws() {
            while (i < s.length() && " \t\r\n".indexOf(s.charAt(i)) >= 0) i++;
        }

        private char peek() {
            if (i >= s.length()) throw fail("unexpected end");
            return s.charAt(i);
        }

        private void expect(char c) {
            if (peek() != c) throw fail("expected '" + c + "'");
            i++;
        }

        private Object value() {
            ws();
            char c = peek();
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                ws();
                if (peek() == '}') { i++; return m; }
                while (true) {
                    ws();
                    if (peek() != '"') throw fail("expected a key");
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                    if (peek() == ',') { i++; continue; }
                    expect('}');
                    return m;
                }
            }
            if (c == '[') {
                i++;
                List<Object> a = new ArrayList<>();
                ws();
                if (peek() == ']') { i++; return a; }
                while (true) {
                    a.add(value());
                    ws();
                    if (peek() == ',') { i++; continue; }
                    expect(']');
                    return a;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            if (c == '-' || (c >= '0' && c <= '9')) {
                int start = i;
                if (c == '-') i++;
                int d = digits();
                if (d == 0) throw fail("bad number");
                if (i < s.length() && s.charAt(i) == '.') { i++; if (digits() == 0) throw fail("bad number"); }
                if (i < s.length() && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
                    i++;
                    if (i < s.length() && (s.charAt(i) == '+' || s.charAt(i) == '-')) i++;
                    if (digits() == 0) throw fail("bad number");
                }
                return new Num(s.substring(start, i));
            }
            throw fail("unexpected character '" + c + "'");
        }

        private int digits() {
            int start = i;
            while (i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '9') i++;
            return i - start;
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = peek();
                i++;
                if (c == '"') return b.toString();
                if (c < 0x20) throw fail("control character in string");
                if (c != '\\') { b.append(c); continue; }
                char e = peek();
                i++;
                switch (e) {
                    case '"': case '\\': case '/': b.append(e); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'n': b.append('\n'); break;
                    case 'r': b.append('\r'); break;
                    case 't': b.append('\t'); break;
                    case 'u':
                        if (i + 4 > s.length()) throw fail("bad \\u escape");
                        try {
                            b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        } catch (NumberFormatException x) {
                            throw fail("bad \\u escape");
                        }
                        i += 4;
                        break;
                    default: throw fail("bad escape");
                }
            }
        }

        /** Serializes; pretty puts each container that holds containers over several lines. */
        static String write(Object v, boolean pretty) {
            StringBuilder b = new StringBuilder();
            write(b, v, pretty, "");
            return b.toString();
        }

        private static boolean flat(Iterable<?> values) {
            for (Object o : values) if (o instanceof Map || o instanceof List) return false;
            return true;
        }

        @SuppressWarnings("unchecked")
        private static void write(StringBuilder b, Object v, boolean pretty, String indent) {
            if (v instanceof Map) {
                Map<String, Object> m = (Map<String, Object>) v;
                boolean multi = pretty && !m.isEmpty() && !flat(m.values());
                String in = indent + "  ";
                b.append('{');
                boolean first = true;
                for (Map.Entry<String, Object> e : m.entrySet()) {
                    if (!first) b.append(',');
                    if (multi) b.append('\n').append(in);
                    else if (pretty && !first) b.append(' ');
                    first = false;
                    str(b, e.getKey());
                    b.append(pretty ? ": " : ":");
                    write(b, e.getValue(), pretty, in);
                }
                if (multi) b.append('\n').append(indent);
                b.append('}');
            } else if (v instanceof List) {
                List<Object> a = (List<Object>) v;
                boolean multi = pretty && !a.isEmpty() && !flat(a);
                String in = indent + "  ";
                b.append('[');
                for (int k = 0; k < a.size(); k++) {
                    if (k > 0) b.append(',');
                    if (multi) b.append('\n').append(in);
                    else if (pretty && k > 0) b.append(' ');
                    write(b, a.get(k), pretty, in);
                }
                if (multi) b.append('\n').append(indent);
                b.append(']');
            } else if (v instanceof String) {
                str(b, (String) v);
            } else {
                b.append(v); // Num, Boolean or null
            }
        }

        private static void str(StringBuilder b, String s) {
            b.append('"');
            for (int k = 0; k < s.length(); k++) {
                char c = s.charAt(k);
                switch (c) {
                    case '"': b.append("\\\""); break;
                    case '\\': b.append("\\\\"); break;
                    case '\n': b.append("\\n"); break;
                    case '\r': b.append("\\r"); break;
                    case '\t': b.append("\\t"); break;
                    default:
                        if (c < 0x20 || c == '\u2028' || c == '\u2029') b.append(String.format("\\u%04x", (int) c));
                        else b.append(c);
                }
            }
            b.append('"');
        }
    }
}
