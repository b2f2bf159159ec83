// Stand-in for the app's server (the real one can't be had): a small working replacement on loopback.
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.msgpack.jackson.dataformat.MessagePackFactory;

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
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers {@code GET|POST /api.php?c=<controller>&m=<method>} with the {ret, code, msg, data}
 * envelope, checking sig and decoding the text payload the way ApiHelper writes them, and records
 * every request to {@code /report/}. State is kept in memory per device ("uuid" parameter); the
 * configuration comes from one JSON data file.
 *
 * <p>Tests: {@link #start(int)} / {@link #start(int, String)}, {@link #stop()}, {@link #port()},
 * {@link #reports(String)}, {@link #adReports(String)}, {@link #uid(String)},
 * {@link #failNext(String, int)}.
 */
public class StandInServer {

    public static final int DEFAULT_PORT = 18080;
    /** Relative to the working directory, the project root. */
    public static final String DEFAULT_DATA_FILE = "stubs/standin/standin-data.json";

    static final String DOWNLOADS = "stubs/standin/download";
    /** Same constant ApiHelper.getSig appends. */
    static final String SIG_SECRET = "SIG_SECRET_PLACEHOLDER";

    private final ObjectMapper json = new ObjectMapper();
    private final ObjectMapper msgpack = new ObjectMapper(new MessagePackFactory());
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Account> accountsByUid = new HashMap<>();
    private final Map<String, Account> accountsByThirdId = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, Object> data;
    private HttpServer http;
    private ExecutorService executor;
    private int nextUid = 10001;

    @SuppressWarnings("unchecked")
    StandInServer(String dataFile) throws IOException {
        data = json.readValue(new File(dataFile), Map.class);
        AppCommon.register(this);
        AppMember.register(this);
        ModuleMain.register(this);
        Wallet.register(this);
        AppTurnTable.register(this);
        Welfare.register(this);
        Walk.register(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String dataFile = args.length > 1 ? args[1] : DEFAULT_DATA_FILE;
        StandInServer server = start(port, dataFile);
        System.out.println("stand-in server on http://127.0.0.1:" + server.port() + "/");
    }

    public static StandInServer start(int port) throws IOException {
        return start(port, DEFAULT_DATA_FILE);
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port, see {@link #port()}). */
    public static StandInServer start(int port, String dataFile) throws IOException {
        StandInServer server = new StandInServer(dataFile);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.http.createContext("/api.php", server::handleApi);
        server.http.createContext("/report/", server::handleReport);
        server.http.createContext("/download/", server::handleDownload);
        server.executor = Executors.newFixedThreadPool(4);
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Parameters of every report the device sent to /report/, oldest first (a copy). */
    public synchronized List<Map<String, String>> reports(String uuid) {
        return new ArrayList<>(device(uuid).reports);
    }

    /** Decoded text of every App_Common/lookGrow report of the device, oldest first (a copy). */
    public synchronized List<Map<String, Object>> adReports(String uuid) {
        return new ArrayList<>(device(uuid).adReports);
    }

    /** uid of the account last logged in from the device, or null. */
    public synchronized String uid(String uuid) {
        return device(uuid).uid;
    }

    /**
     * Makes the next answer of the endpoint ("App_Common/newAppVersion", or "App_Card" for the
     * one without m) an error envelope with this ret and code. A 301 carries the version info.
     */
    public synchronized void failNext(String endpoint, int ret) {
        failures.put(endpoint, ret);
    }

    /** An endpoint's answer with another ret than 0 (a newer version: 301), with its data. */
    static class Answer extends RuntimeException {
        final int ret;
        final Object data;

        Answer(int ret, String msg, Object data) {
            super(msg);
            this.ret = ret;
            this.data = data;
        }
    }

    void register(String endpoint, Endpoint handler) {
        endpoints.put(endpoint, handler);
    }

    /** A top-level entry of the data file. */
    Object data(String key) {
        return data.get(key);
    }

    Device device(String uuid) {
        String key = uuid == null ? "" : uuid;
        Device device = devices.get(key);
        if (device == null) {
            device = new Device(key);
            devices.put(key, device);
        }
        return device;
    }

    Account account(String uid) {
        return uid == null ? null : accountsByUid.get(uid);
    }

    /** The account for a third-party id, created with a new uid when first seen. */
    Account accountForThirdId(String thirdId) {
        Account account = accountsByThirdId.get(thirdId);
        if (account == null) {
            account = new Account(String.valueOf(nextUid++), thirdId);
            accountsByThirdId.put(thirdId, account);
            accountsByUid.put(account.uid, account);
        }
        return account;
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        Object answer;
        try {
            answer = answerApi(exchange);
        } catch (Answer e) {
            answer = envelope(e.ret, e.getMessage(), e.data);
        } catch (IllegalStateException | IllegalArgumentException e) {
            // an endpoint refusing the request (already claimed, not enough coins, no such card, ...)
            answer = envelope(1, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            answer = envelope(500, "server error: " + e, null);
        }
        byte[] body = json.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Object answerApi(HttpExchange exchange) throws Exception {
        Map<String, String> params = requestParams(exchange);
        String sig = params.remove("sig");
        if (sig == null || !sig.equals(sig(params))) {
            return envelope(400, "sig mismatch", null);
        }
        String c = params.get("c");
        String m = params.get("m");
        String name = m == null ? c : c + "/" + m;
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null) {
            return envelope(404, "no endpoint " + name, null);
        }
        Integer failure = failures.remove(name);
        if (failure != null) {
            return envelope(failure, "stand-in error " + failure, failure == 301 ? data("newAppVersion") : null);
        }
        Call call = new Call(this, device(params.get("uuid")), params, text(params.get("text")));
        return envelope(0, "", endpoint.answer(call));
    }

    private void handleReport(HttpExchange exchange) throws IOException {
        synchronized (this) {
            Map<String, String> params = requestParams(exchange);
            device(params.get("uuid")).reports.add(params);
        }
        byte[] body = json.writeValueAsBytes(envelope(0, "", null));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Files of stubs/standin/download/, as the app's update download fetches them (no envelope). */
    private void handleDownload(HttpExchange exchange) throws IOException {
        File file = new File(DOWNLOADS, new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static Map<String, Object> envelope(int ret, String msg, Object payload) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("ret", ret);
        envelope.put("code", ret);
        envelope.put("msg", msg);
        envelope.put("data", payload == null ? Collections.emptyMap() : payload);
        return envelope;
    }

    /**
     * First value of each query name, then the form fields of a url-encoded body over them, as
     * CommonInterceptor builds the map it signs.
     */
    private static Map<String, String> requestParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), params, false);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equals(exchange.getRequestMethod()) && contentType != null
                && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params, true);
        }
        return params;
    }

    private static void parseUrlEncoded(String encoded, Map<String, String> into, boolean override)
            throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            // A name without "=" has a null value, which the client signs as "".
            String value = eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (override || !into.containsKey(name)) {
                into.put(name, value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * ApiHelper.getSig: values in String.compareTo order of their keys (null as ""), the secret,
     * the authkey issued to the uid at login or -1, hashed twice.
     */
    String sig(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            sb.append(value != null ? value : "");
        }
        sb.append(SIG_SECRET);
        Account account = account(params.get("uid"));
        sb.append(account == null || account.authkey == null || account.authkey.isEmpty() ? "-1" : account.authkey);
        return md5(md5(sb.toString()));
    }

    static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** ApiHelper.getText reversed: Base64, then a MessagePack map. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> text(String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return Collections.emptyMap();
        }
        return msgpack.readValue(Base64.getMimeDecoder().decode(text), Map.class);
    }
}
