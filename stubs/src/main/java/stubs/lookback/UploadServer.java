// Stand-in for Lookback's upload server, which cannot be had: a small in-memory HTTP server on
// 127.0.0.1 (the JDK's com.sun.net.httpserver) for the calls that io.lookback.sdk's UploadApi and
// RecordingStarter make. prepare-uploads and resume-uploads hand out PUT addresses on itself, the
// PUTs store the bytes of each file and part, and the group calls mark the group. It can be told to
// fail the next call to a path, so that the SDK's retry path runs.
// Start it with UploadServer.start(port) (0 for any free port).
package stubs.lookback;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class UploadServer implements HttpHandler {

    /** One recording group, as the server knows it. */
    public static class Group {
        public String teamToken;
        public String recordingToken;
        public String startedRecordingAt;
        public boolean submitted;
        public boolean reviewed;
        public boolean discarded;
        final Map<String, TreeMap<Integer, byte[]>> files = new HashMap<>();

        /** The bytes stored for the file, its parts joined in order; null if none was put. */
        public synchronized byte[] file(String name) {
            TreeMap<Integer, byte[]> parts = files.get(name);
            if (parts == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (byte[] part : parts.values()) out.write(part, 0, part.length);
            return out.toByteArray();
        }
    }

    private static final Map<String, String> CONTENT_TYPES = new HashMap<>();

    static {
        CONTENT_TYPES.put("m4v", "video/mp4");
        CONTENT_TYPES.put("json", "application/json");
        CONTENT_TYPES.put("log", "text/plain");
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final List<String> calls = new ArrayList<>();

    private UploadServer(HttpServer server) {
        this.server = server;
    }

    public static UploadServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        UploadServer server = new UploadServer(http);
        http.createContext("/", server);
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The next call to the path (for a PUT, its address less the query) answers with this status. */
    public synchronized void failNext(String path, int status) {
        failures.put(path, status);
    }

    /** The calls so far, as "METHOD path". */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    public synchronized Group group(String groupId) {
        return groups.get(groupId);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            Object answer;
            synchronized (this) {
                calls.add(exchange.getRequestMethod() + " " + path);
                Integer failure = failures.remove(path);
                if (failure != null) {
                    throw new Failure(failure, "failed as told");
                }
                if (exchange.getRequestMethod().equals("PUT")) {
                    answer = put(path, body);
                } else {
                    answer = post(path, gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class));
                }
            }
            send(exchange, 200, gson.toJson(answer));
        } catch (Failure f) {
            JsonObject error = new JsonObject();
            error.addProperty("error", f.getMessage());
            send(exchange, f.status, gson.toJson(error));
        }
    }

    private Object put(String path, byte[] body) {
        // /upload/<group>/<sequence>/<file name>
        String[] parts = path.split("/");
        if (parts.length != 5 || !parts[1].equals("upload")) throw new Failure(404, "no such address");
        Group group = existing(parts[2]);
        synchronized (group) {
            group.files.computeIfAbsent(parts[4], k -> new TreeMap<>()).put(Integer.parseInt(parts[3]), body);
        }
        return new JsonObject();
    }

    private Object post(String path, JsonObject request) {
        if (request == null) throw new Failure(400, "no body");
        String token = string(request, "team_token");
        if (token == null || token.isEmpty()) throw new Failure(400, "team_token is missing");
        JsonObject answer = new JsonObject();
        switch (path) {
            case "/api/2/preflight":
                return answer;
            case "/api/2/recording-started": {
                Group group = groups.computeIfAbsent(required(request, "group_id"), k -> new Group());
                group.teamToken = token;
                group.startedRecordingAt = required(request, "started_recording_at");
                return answer;
            }
            case "/api/2/prepare-uploads": {
                String groupId = required(request, "group_id");
                Group group = groups.computeIfAbsent(groupId, k -> new Group());
                group.teamToken = token;
                group.recordingToken = UUID.randomUUID().toString();
                answer = uploadUrls(groupId, request.get("sequence").getAsInt(), null);
                answer.addProperty("session_url", url() + "/sessions/" + groupId);
                answer.addProperty("recording_token", group.recordingToken);
                return answer;
            }
            case "/api/2/resume-uploads":
                recorded(request);
                return uploadUrls(required(request, "group_id"), request.get("sequence").getAsInt(),
                        request.getAsJsonArray("files_list"));
            case "/api/2/group/part/uploaded":
                recorded(request);
                return answer;
            case "/api/2/group/submit":
                existing(required(request, "group_id")).submitted = true;
                return answer;
            case "/api/2/group/review":
                existing(required(request, "group_id")).reviewed = request.get("publish").getAsBoolean();
                return answer;
            case "/api/2/group/discard": {
                Group group = existing(required(request, "group_id"));
                group.discarded = true;
                group.files.clear();
                return answer;
            }
            default:
                throw new Failure(404, "no such call");
        }
    }

    private JsonObject uploadUrls(String groupId, int sequence, JsonArray names) {
        List<String> fileNames = new ArrayList<>();
        if (names == null) {
            Collections.addAll(fileNames, "screen.m4v", "camera.m4v", "info.json", "touches.log", "views.log",
                    "orientation.log", "events.log", "session-trace.log");
        } else {
            for (JsonElement name : names) fileNames.add(name.getAsString());
        }
        JsonObject urls = new JsonObject();
        for (String name : fileNames) {
            String type = CONTENT_TYPES.get(name.substring(name.lastIndexOf('.') + 1));
            urls.addProperty(name, url() + "/upload/" + groupId + "/" + sequence + "/" + name + "?Content-Type=" + type);
        }
        return urls;
    }

    private Group existing(String groupId) {
        Group group = groups.get(groupId);
        if (group == null) throw new Failure(404, "no such group");
        return group;
    }

    private Group recorded(JsonObject request) {
        Group group = existing(required(request, "group_id"));
        if (!String.valueOf(group.recordingToken).equals(string(request, "recording_token"))) {
            throw new Failure(400, "wrong recording_token");
        }
        return group;
    }

    private static String string(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String required(JsonObject request, String key) {
        String value = string(request, key);
        if (value == null) throw new Failure(400, key + " is missing");
        return value;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
