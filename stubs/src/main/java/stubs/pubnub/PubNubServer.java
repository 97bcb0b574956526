// Stand-in for PubNub's network (the servers behind the com.pubnub:pubnub 4.0.14 client), which cannot be had here.
// It answers on 127.0.0.1 the GETs that the client makes while it subscribes to channels, stays subscribed and
// unsubscribes: the subscribe long-poll, heartbeat and leave. Messages come in through publish(channel, json)
// (BookingServer.setPublisher(pubNubServer::publish)); each gets a timetoken (PubNub's tenths of a microsecond since
// the epoch, unique and rising) and is kept with its channel. A subscribe with timetoken 0 is answered at
// once with the current timetoken; one with a later timetoken gets the messages of its channels published after it,
// or is held until one is published, a newer subscribe or a leave of the same client (uuid) replaces it, or HOLD_MILLIS
// pass. One key set: the subscribe key is not checked. Point the client here with PNConfiguration.setOrigin(origin())
// and setSecure(false).
package stubs.pubnub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PubNubServer {

    /** How long a subscribe is held without news: below the client's subscribe read timeout (310 s). */
    private static final long HOLD_MILLIS = 280_000;

    private static final class Message {
        final long timetoken;
        final String channel;
        final JsonElement payload;

        Message(long timetoken, String channel, JsonElement payload) {
            this.timetoken = timetoken;
            this.channel = channel;
            this.payload = payload;
        }
    }

    private final Map<String, List<Message>> messages = new HashMap<>();
    /** The channels of the subscribe call that each client (uuid) holds open now. */
    private final Map<String, List<String>> polls = new HashMap<>();
    private long lastTimetoken;
    private boolean stopped;
    private HttpServer http;
    private ExecutorService executor;

    private PubNubServer() {
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static PubNubServer start(int port) throws IOException {
        PubNubServer server = new PubNubServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    /** The host and port for PNConfiguration.setOrigin, used with setSecure(false). */
    public String origin() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        synchronized (this) {
            stopped = true;
            notifyAll();
        }
        http.stop(0);
        executor.shutdownNow();
    }

    /** Publishes a JSON message to a channel: its subscribers get it on their next or held subscribe. */
    public void publish(String channel, String json) {
        JsonElement payload = new JsonParser().parse(json);
        synchronized (this) {
            messages.computeIfAbsent(channel, c -> new ArrayList<>())
                    .add(new Message(nextTimetoken(), channel, payload));
            notifyAll();
        }
    }

    /** True while a client holds a subscribe on the channel, so that what is published there reaches it. */
    public synchronized boolean listening(String channel) {
        for (List<String> channels : polls.values()) {
            if (channels.contains(channel)) {
                return true;
            }
        }
        return false;
    }

    private long nextTimetoken() {
        lastTimetoken = Math.max(System.currentTimeMillis() * 10_000, lastTimetoken + 1);
        return lastTimetoken;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.length == 5 && path[0].equals("v2") && path[1].equals("subscribe") && path[4].equals("0")) {
                answer = subscribe(Arrays.asList(path[3].split(",")), Long.parseLong(query.getOrDefault("tt", "0")),
                        query.get("uuid"));
            } else if (path.length == 7 && path[0].equals("v2") && path[1].equals("presence")
                    && path[2].equals("sub-key") && path[4].equals("channel")
                    && (path[6].equals("heartbeat") || path[6].equals("leave"))) {
                if (path[6].equals("leave")) {
                    leave(query.get("uuid"));
                }
                answer = presence(path[6]);
            } else {
                status = 404;
                answer = error(status, "Not Found");
            }
        } catch (InterruptedException e) {
            exchange.close();
            return;
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/javascript; charset=\"UTF-8\"");
        try {
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (IOException gone) {
            // the client cancelled the call (a subscribe that it replaced or left)
        }
    }

    /** The subscribe long-poll: the messages of the channels after the timetoken, as {"t":{"t":..},"m":[..]}. */
    private synchronized JsonObject subscribe(List<String> channels, long timetoken, String uuid)
            throws InterruptedException {
        if (timetoken == 0) {
            return envelope(nextTimetoken(), new ArrayList<>());
        }
        polls.put(uuid, channels);
        notifyAll();
        long deadline = System.currentTimeMillis() + HOLD_MILLIS, left;
        List<Message> found = after(channels, timetoken);
        while (found.isEmpty() && !stopped && polls.get(uuid) == channels
                && (left = deadline - System.currentTimeMillis()) > 0) {
            wait(left);
            found = after(channels, timetoken);
        }
        if (polls.get(uuid) == channels) {
            polls.remove(uuid);
        }
        return envelope(found.isEmpty() ? timetoken : found.get(found.size() - 1).timetoken, found);
    }

    private List<Message> after(List<String> channels, long timetoken) {
        List<Message> found = new ArrayList<>();
        for (String channel : channels) {
            for (Message message : messages.getOrDefault(channel, new ArrayList<>())) {
                if (message.timetoken > timetoken) {
                    found.add(message);
                }
            }
        }
        found.sort(Comparator.comparingLong(m -> m.timetoken));
        return found;
    }

    private static JsonObject envelope(long timetoken, List<Message> found) {
        JsonArray m = new JsonArray();
        for (Message message : found) {
            JsonObject item = new JsonObject();
            item.addProperty("c", message.channel);
            item.add("d", message.payload);
            JsonObject published = new JsonObject();
            published.addProperty("t", String.valueOf(message.timetoken));
            item.add("p", published);
            m.add(item);
        }
        JsonObject t = new JsonObject();
        t.addProperty("t", String.valueOf(timetoken));
        JsonObject envelope = new JsonObject();
        envelope.add("t", t);
        envelope.add("m", m);
        return envelope;
    }

    /** A client that leaves gives up its held subscribe. */
    private synchronized void leave(String uuid) {
        if (polls.remove(uuid) != null) {
            notifyAll();
        }
    }

    private static JsonObject presence(String action) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("message", "OK");
        if (action.equals("leave")) {
            answer.addProperty("action", action);
        }
        answer.addProperty("service", "Presence");
        return answer;
    }

    private static JsonObject error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("error", true);
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }
}
