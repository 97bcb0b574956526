// Stand-in for the room service's booking server (the API behind com.aldato.network.api.RoomServiceAPI), which
// cannot be had here. It keeps users, departments, reservation and room types, rooms, prices, reservations,
// waiting rooms, conversations, tickets, support reports and credit recharges in memory, seeded from
// stubs/booking/seed.json, and answers the POSTs that the app makes under <url()> from that state, with the
// JSON field names of the app's request and response classes. A refusal is the HTTP status that the app's
// HttpExceptionHandler maps, with the body {"status":"NOK","message":"<error code>"}.
// user/credit-recharge opens the payment at the payment gateway (setGateway), answers its page's address and keeps the
// recharge pending until the gateway confirms the payment; the page returns the browser to <api>/pay/<id> on this
// server, the address that the app hands to user/credit-recharge-response.
package stubs.booking;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BookingServer {

    /** Receives what the server publishes to a user's notification channel; a PubNub stand-in attaches here. */
    public interface Publisher {
        void publish(String channel, String message);
    }

    /** The payment gateway: opens a payment and answers its page, which returns to returnAddress; paid confirms it. */
    public interface Gateway {
        String open(String returnAddress, Runnable paid);
    }

    /** A booked room on a day. */
    public static final class Reservation {
        public final int id, userId, roomId, reservationTypeId;
        public final LocalDate day;
        public final double price;

        Reservation(int id, int userId, int roomId, int reservationTypeId, LocalDate day, double price) {
            this.id = id;
            this.userId = userId;
            this.roomId = roomId;
            this.reservationTypeId = reservationTypeId;
            this.day = day;
            this.price = price;
        }
    }

    /** A user waiting for a room on a day that another user holds. */
    public static final class WaitingRoom {
        public final int userId, roomId;
        public final LocalDate day;

        WaitingRoom(int userId, int roomId, LocalDate day) {
            this.userId = userId;
            this.roomId = roomId;
            this.day = day;
        }
    }

    /** A chat message of a conversation (stack) between two users. */
    public static final class Message {
        public final int id, authorId, recipientId;
        public final String stackId, text;
        public final long date;
        public final boolean read;

        Message(int id, String stackId, int authorId, int recipientId, String text, long date, boolean read) {
            this.id = id;
            this.stackId = stackId;
            this.authorId = authorId;
            this.recipientId = recipientId;
            this.text = text;
            this.date = date;
            this.read = read;
        }
    }

    /** A ticket with its subject and the name of the reserved room that it names. */
    public static final class Ticket {
        public final int userId;
        public final String subject, text, roomName;

        Ticket(int userId, String subject, String roomName, String text) {
            this.userId = userId;
            this.subject = subject;
            this.roomName = roomName;
            this.text = text;
        }
    }

    /** A problem reported from the sign-in screens (support/admin-support). */
    public static final class SupportReport {
        public final int userId;
        public final String email, text;

        SupportReport(int userId, String email, String text) {
            this.userId = userId;
            this.email = email;
            this.text = text;
        }
    }

    /** A credit top-up: "pending" until the payment is made, "paid", then "credited" once the app confirms it. */
    public static final class Recharge {
        public final int id, userId, amount;
        public final String state;

        Recharge(int id, int userId, int amount, String state) {
            this.id = id;
            this.userId = userId;
            this.amount = amount;
            this.state = state;
        }
    }

    private static final class User {
        int id;
        String mid, nid, pin, token, email, phone, username;
        double credit;
    }

    private static final class Room {
        int id, roomType, department;
        String name, size;
    }

    private static final class Named {
        int id;
        String name;
        final List<Integer> departments = new ArrayList<>();
    }

    private static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String code) {
            super(code);
            this.status = status;
        }
    }

    private interface Endpoint {
        JsonObject handle(JsonObject body);
    }

    /** The status that HttpExceptionHandler maps to "not authorized" (its UNAUTHORIZED). */
    static final int UNAUTHORIZED = 402;
    private static final String API_PATH = "/api/v1/";
    private static final Pattern RECHARGE_ID = Pattern.compile("/pay/(\\d+)");

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, String> departments = new LinkedHashMap<>();
    private final Map<Integer, Named> roomTypes = new LinkedHashMap<>();
    private final Map<Integer, Named> reservationTypes = new LinkedHashMap<>();
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Double> prices = new HashMap<>();
    private final Map<Integer, String> subjects = new LinkedHashMap<>();
    private final List<Reservation> reservations = new ArrayList<>();
    private final List<WaitingRoom> waitingRooms = new ArrayList<>();
    private final Map<String, int[]> stacks = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Ticket> tickets = new ArrayList<>();
    private final List<SupportReport> supportReports = new ArrayList<>();
    private final Map<Integer, Recharge> recharges = new LinkedHashMap<>();
    private final List<String[]> outbox = new ArrayList<>();
    private final List<Object[]> nextAnswers = new ArrayList<>();
    private final Random random = new Random();
    private int maxDaySpan, maxDayOffset, noFeeHours, supportUserId, nextId = 1;
    private double changeFee;
    private Publisher publisher;
    private Gateway gateway;
    private HttpServer http;
    private ExecutorService executor;

    private BookingServer() {
        seed();
        on("user/verification", this::verification);
        on("user/pin-create", this::pinCreate);
        on("user/login", this::login);
        on("user/password-renew", this::passwordRenew);
        on("user/password-change", this::passwordChange);
        on("support/admin-support", this::adminSupport);
        on("user/credit-actual", this::creditActual);
        on("departments", this::departments);
        on("reservations/types", this::reservationTypes);
        on("reservations/room-types", this::roomTypes);
        on("rooms/group-by-department", this::groupByDepartment);
        on("rooms/free/group-by-date", this::freeGroupByDate);
        on("reservation/get-price", this::price);
        on("reservation/new", this::newReservation);
        on("reservations", this::myReservations);
        on("reservation/update", this::updateReservation);
        on("rooms/waiting/my-rooms", this::myWaitingRooms);
        on("reservation/add-to-waiting-rooms", this::addWaitingRooms);
        on("chatzone/chat/initial", this::chatInitial);
        on("chatzone/chat/additional", this::chatAdditional);
        on("chatzone/chat/send-message", this::sendMessage);
        on("chatzone/chat/mark-as-read", this::markAsRead);
        on("support/subjects-list", this::subjects);
        on("support/admin-ticket", this::adminTicket);
        on("user/credit-recharge", this::creditRecharge);
        on("user/credit-recharge-response", this::creditRechargeResponse);
    }

    private void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    // ---- start, stop and the API for tests ----

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static BookingServer start(int port) throws IOException {
        BookingServer server = new BookingServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    /** The base URL of the API, shaped like RoomServiceAPI.BASE_URL. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API_PATH;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public synchronized void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public synchronized void setGateway(Gateway gateway) {
        this.gateway = gateway;
    }

    /**
     * Answers a coming call to the path (as "chatzone/chat/send-message"), one call for each answer given, with the
     * status and the body as they are, as a proxy's error page; status 0 takes the call and then drops the
     * connection unanswered.
     */
    public synchronized void answerNext(String path, int status, String body) {
        nextAnswers.add(new Object[]{API_PATH + path, status, body});
    }

    public synchronized double credit(int userId) {
        return user(userId).credit;
    }

    public synchronized String pin(int userId) {
        return user(userId).pin;
    }

    public synchronized String token(int userId) {
        return user(userId).token;
    }

    public synchronized List<Reservation> reservations(int userId) {
        List<Reservation> list = new ArrayList<>();
        for (Reservation r : reservations) {
            if (r.userId == userId) {
                list.add(r);
            }
        }
        return list;
    }

    public synchronized List<WaitingRoom> waitingRooms(int userId) {
        List<WaitingRoom> list = new ArrayList<>();
        for (WaitingRoom w : waitingRooms) {
            if (w.userId == userId) {
                list.add(w);
            }
        }
        return list;
    }

    public synchronized List<Ticket> tickets(int userId) {
        List<Ticket> list = new ArrayList<>();
        for (Ticket t : tickets) {
            if (t.userId == userId) {
                list.add(t);
            }
        }
        return list;
    }

    /** The messages of all the user's conversations, oldest first. */
    public synchronized List<Message> messages(int userId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.authorId == userId || m.recipientId == userId) {
                list.add(m);
            }
        }
        return list;
    }

    public synchronized List<SupportReport> supportReports() {
        return new ArrayList<>(supportReports);
    }

    public synchronized List<Recharge> recharges(int userId) {
        List<Recharge> list = new ArrayList<>();
        for (Recharge r : recharges.values()) {
            if (r.userId == userId) {
                list.add(r);
            }
        }
        return list;
    }

    /** A reply from the support side into the user's latest conversation with support (a new one if none). */
    public String supportReply(int userId, String text) {
        String stackId;
        synchronized (this) {
            user(userId);
            stackId = null;
            for (Map.Entry<String, int[]> stack : stacks.entrySet()) {
                if (other(stack.getValue(), userId) == supportUserId) {
                    stackId = stack.getKey();
                }
            }
            if (stackId == null) {
                stackId = newStack(supportUserId, userId);
            }
            post(stackId, supportUserId, text);
        }
        flush();
        return stackId;
    }

    /** The payment of the recharge was made (the payment gateway's confirmation). */
    private synchronized void markPaid(int rechargeId) {
        Recharge r = recharges.get(rechargeId);
        if (r == null) {
            throw new IllegalArgumentException("no recharge " + rechargeId);
        }
        if ("pending".equals(r.state)) {
            recharges.put(r.id, new Recharge(r.id, r.userId, r.amount, "paid"));
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        Object[] next = null;
        synchronized (this) {
            for (Object[] answer : nextAnswers) {
                if (next == null && answer[0].equals(exchange.getRequestURI().getPath())) {
                    next = answer;
                }
            }
            nextAnswers.remove(next);
        }
        if (next != null && (int) next[1] > 0) {
            byte[] out = ((String) next[2]).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders((int) next[1], out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
            return;
        }
        int status = 200;
        JsonObject answer;
        try {
            String path = exchange.getRequestURI().getPath();
            Endpoint endpoint = path.startsWith(API_PATH) ? endpoints.get(path.substring(API_PATH.length())) : null;
            if (endpoint == null) {
                throw new Refusal(404, "ERROR_NOT_FOUND");
            }
            JsonObject body = parse(exchange.getRequestBody());
            synchronized (this) {
                answer = endpoint.handle(body);
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            answer = status(refusal.getMessage());
        } catch (JsonParseException | IllegalStateException | ClassCastException | UnsupportedOperationException
                | ArithmeticException | NumberFormatException e) {
            status = 400;
            answer = status("ERROR_INVALID_DATA");
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = status("ERROR_SERVER");
        }
        if (next != null) {
            exchange.close();
            flush();
            return;
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        flush();
    }

    private static JsonObject parse(InputStream in) {
        JsonElement body = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        if (!body.isJsonObject()) {
            throw new Refusal(400, "ERROR_INVALID_DATA");
        }
        return body.getAsJsonObject();
    }

    private void flush() {
        List<String[]> sent;
        Publisher to;
        synchronized (this) {
            sent = new ArrayList<>(outbox);
            outbox.clear();
            to = publisher;
        }
        if (to != null) {
            for (String[] notification : sent) {
                to.publish(notification[0], notification[1]);
            }
        }
    }

    /** Queues a notification for the user's channel, in the shape that MainPresenter and PubnubSubscriber read. */
    private void notify(int userId, String key, int contextId) {
        JsonObject apns = new JsonObject();
        apns.addProperty("key", key);
        apns.addProperty("context_id", contextId);
        JsonObject data = new JsonObject();
        data.addProperty("context_id", contextId);
        JsonObject gcm = new JsonObject();
        gcm.add("data", data);
        JsonObject message = new JsonObject();
        message.add("pn_apns", apns);
        message.add("pn_gcm", gcm);
        outbox.add(new String[]{channel(userId), message.toString()});
    }

    private static String channel(int userId) {
        return "roomservice-user-" + userId;
    }

    // ---- sign-in and the user ----

    private JsonObject verification(JsonObject b) {
        JsonObject u = object(b, "user");
        String mid = string(u, "mID"), nid = string(u, "nID");
        if (empty(mid) || empty(nid)) {
            throw new Refusal(400, "ERROR_INVALID_DATA");
        }
        for (User user : users.values()) {
            if (mid.equals(user.mid) && nid.equals(user.nid)) {
                JsonObject answer = status("OK");
                answer.add("user", sessionUser(user));
                return answer;
            }
        }
        throw new Refusal(406, "ERROR_ACCOUNT_NOT_FOUND");
    }

    private JsonObject pinCreate(JsonObject b) {
        JsonObject u = object(b, "user");
        User user = users.get(integer(u, "id"));
        if (user == null || user.mid == null) {
            throw new Refusal(406, "ERROR_ACCOUNT_NOT_FOUND");
        }
        String pin = string(u, "pin");
        if (pin == null || !pin.matches("\\d{4,}")) {
            throw new Refusal(400, "ERROR_INVALID_DATA");
        }
        user.pin = pin;
        user.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        JsonObject answer = status("OK");
        answer.addProperty("token", user.token);
        return answer;
    }

    private JsonObject login(JsonObject b) {
        JsonObject u = object(b, "user");
        User user = users.get(integer(u, "id"));
        if (user == null || user.mid == null) {
            throw new Refusal(406, "ERROR_ACCOUNT_NOT_FOUND");
        }
        if (user.pin == null) {
            throw new Refusal(406, "ERROR_NOT_PAIRED");
        }
        if (!user.pin.equals(string(u, "pin"))) {
            throw new Refusal(406, "ERROR_WRONG_CREDENTIALS");
        }
        JsonObject answer = status("OK");
        answer.addProperty("token", user.token);
        answer.add("user", sessionUser(user));
        return answer;
    }

    /** Sends a new PIN (no leading zero) to the user's e-mail or phone, whichever of them the request names and matches. */
    private JsonObject passwordRenew(JsonObject b) {
        User user = users.get(integer(object(b, "user"), "id"));
        if (user == null || user.mid == null) {
            throw new Refusal(406, "ERROR_ACCOUNT_NOT_FOUND");
        }
        String email = string(b, "email"), phone = string(b, "phone");
        if (!empty(email)) {
            if (!email.trim().equalsIgnoreCase(user.email)) {
                throw new Refusal(406, "ERROR_EMAIL_INVALID");
            }
        } else if (empty(phone) || user.phone == null || !digits(phone).equals(digits(user.phone))) {
            throw new Refusal(406, "ERROR_INVALID_PHONE");
        }
        String pin;
        do {
            pin = String.valueOf(1000 + random.nextInt(9000));
        } while (pin.equals(user.pin));
        user.pin = pin;
        return status("OK");
    }

    /** The app sends the PINs as numbers; they are compared and kept as their decimal text. */
    private JsonObject passwordChange(JsonObject b) {
        User user = auth(b);
        JsonObject u = object(b, "user");
        Integer original = integer(u, "originalPin"), pin = integer(u, "newPin");
        if (original == null || pin == null) {
            throw new Refusal(400, "ERROR_INVALID_DATA");
        }
        if (!String.valueOf(original).equals(user.pin)) {
            throw new Refusal(406, "ERROR_INVALID_ORIGINAL_PIN");
        }
        user.pin = String.valueOf(pin);
        return status("OK");
    }

    private JsonObject adminSupport(JsonObject b) {
        String text = string(b, "text");
        if (empty(text)) {
            throw new Refusal(400, "ERROR_INVALID_DATA");
        }
        Integer id = integer(object(b, "user"), "id");
        supportReports.add(new SupportReport(id == null ? 0 : id, string(b, "email"), text));
        return status("OK");
    }

    private JsonObject creditActual(JsonObject b) {
        JsonObject answer = withCredit(auth(b));
        answer.add("departments", departmentList());
        return answer;
    }

    private JsonObject departments(JsonObject b) {
        auth(b);
        JsonObject answer = status("OK");
        answer.add("departments", departmentList());
        return answer;
    }

    // ---- types, free rooms and prices ----

    private JsonObject reservationTypes(JsonObject b) {
        auth(b);
        Integer department = integer(object(b, "department"), "id");
        JsonArray types = new JsonArray();
        for (Named type : reservationTypes.values()) {
            if (department == null || type.departments.contains(department)) {
                types.add(named(type));
            }
        }
        JsonObject settings = new JsonObject();
        settings.addProperty("maxReservationDaySpan", maxDaySpan);
        settings.addProperty("maxFutureReservationDayOffset", maxDayOffset);
        JsonObject answer = status("OK");
        answer.add("settings", settings);
        answer.add("types", types);
        return answer;
    }

    /** The room types that have a price for the reservation type. */
    private JsonObject roomTypes(JsonObject b) {
        auth(b);
        Integer typeId = integer(object(b, "reservationType"), "id");
        Named type = typeId == null ? null : reservationType(typeId);
        JsonArray types = new JsonArray();
        for (Named roomType : roomTypes.values()) {
            if (type == null || prices.containsKey(type.id + ":" + roomType.id)) {
                types.add(named(roomType));
            }
        }
        JsonObject answer = status("OK");
        answer.add("types", types);
        return answer;
    }

    /** One day's rooms per department and room type: the free ones, and the ones that other users hold. */
    private JsonObject groupByDepartment(JsonObject b) {
        User user = auth(b);
        LocalDate day = day(b, "date");
        JsonArray free = new JsonArray(), full = new JsonArray();
        for (Named roomType : roomTypes.values()) {
            List<Room> freeRooms = new ArrayList<>(), fullRooms = new ArrayList<>();
            for (Room room : rooms.values()) {
                if (room.roomType == roomType.id) {
                    Reservation holder = holder(room.id, day, 0);
                    if (holder == null) {
                        freeRooms.add(room);
                    } else if (holder.userId != user.id) {
                        fullRooms.add(room);
                    }
                }
            }
            addGroup(free, day, roomType, freeRooms);
            addGroup(full, day, roomType, fullRooms);
        }
        JsonObject groups = new JsonObject();
        groups.add("free", free);
        groups.add("full", full);
        JsonObject answer = status("OK");
        answer.add("groups", groups);
        return answer;
    }

    /** The free rooms of the filter, one group per day and room type. */
    private JsonObject freeGroupByDate(JsonObject b) {
        JsonObject answer = withCredit(auth(b));
        JsonArray groups = new JsonArray();
        Map<LocalDate, List<Room>> free = free(b);
        for (Map.Entry<LocalDate, List<Room>> day : free.entrySet()) {
            for (Named roomType : roomTypes.values()) {
                List<Room> list = new ArrayList<>();
                for (Room room : day.getValue()) {
                    if (room.roomType == roomType.id) {
                        list.add(room);
                    }
                }
                addGroup(groups, day.getKey(), roomType, list);
            }
        }
        answer.add("groups", groups);
        return answer;
    }

    /** The free rooms per day from dateFrom to dateTo (past days left out) of the department, room and reservation type. */
    private Map<LocalDate, List<Room>> free(JsonObject b) {
        Long from = number(b, "dateFrom"), to = number(b, "dateTo");
        if (from == null || to == null) {
            throw new Refusal(400, "ERROR_INVALID_DATA");
        }
        LocalDate first = day(from), last = day(to);
        if (last.isBefore(first)) {
            throw new Refusal(406, "ERROR_INVALID_DATE_RANGE");
        }
        if (first.isBefore(today())) {
            first = today();
        }
        if (last.isAfter(today().plusDays(maxDayOffset))) {
            last = today().plusDays(maxDayOffset);
        }
        Integer department = integer(b, "departmentId"), roomType = integer(b, "roomTypeId");
        Integer typeId = integer(b, "reservationTypeId");
        Named type = typeId == null ? null : reservationType(typeId);
        Map<LocalDate, List<Room>> free = new LinkedHashMap<>();
        for (LocalDate day = first; !day.isAfter(last); day = day.plusDays(1)) {
            List<Room> list = new ArrayList<>();
            for (Room room : rooms.values()) {
                if ((department == null || room.department == department)
                        && (roomType == null || room.roomType == roomType)
                        && (type == null || prices.containsKey(type.id + ":" + room.roomType))
                        && holder(room.id, day, 0) == null) {
                    list.add(room);
                }
            }
            free.put(day, list);
        }
        return free;
    }

    /** The price of new rooms, or for an item that names one of the user's reservations, the cost of changing it. */
    private JsonObject price(JsonObject b) {
        User user = auth(b);
        Named type = reservationType(integer(b, "reservationTypeId"));
        double price = 0;
        for (JsonElement e : array(b, "reservations")) {
            JsonObject item = e.getAsJsonObject();
            Room room = room(integer(item, "roomId"));
            Integer id = integer(item, "id");
            price += id == null ? rate(type, room) : changeCost(own(user, id), type, room);
        }
        JsonObject answer = status("OK");
        answer.addProperty("price", price);
        return answer;
    }

    private double rate(Named type, Room room) {
        Double price = prices.get(type.id + ":" + room.roomType);
        if (price == null) {
            throw new Refusal(406, "rateDoesNotExist");
        }
        return price;
    }

    /** A dearer type or room costs the difference; a change within the no-fee interval before the day adds the fee. */
    private double changeCost(Reservation reservation, Named type, Room room) {
        double cost = Math.max(0, rate(type, room) - reservation.price);
        ZonedDateTime start = reservation.day.atStartOfDay(ZoneId.systemDefault());
        if (Duration.between(ZonedDateTime.now(), start).toHours() < noFeeHours) {
            cost += changeFee;
        }
        return cost;
    }

    // ---- reservations ----

    private JsonObject newReservation(JsonObject b) {
        User user = auth(b);
        Named type = reservationType(integer(b, "reservationTypeId"));
        JsonArray items = array(b, "reservations");
        if (items.size() == 0) {
            throw new Refusal(406, "ERROR_WRONG_COUNT_OF_RESERVATIONS");
        }
        List<Room> wanted = new ArrayList<>();
        List<LocalDate> days = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        double total = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            Room room = room(integer(item, "roomId"));
            LocalDate day = day(item, "date");
            if (day.isBefore(today()) || day.isAfter(today().plusDays(maxDayOffset))) {
                throw new Refusal(406, "ERROR_INVALID_DATE_RANGE");
            }
            if (holder(room.id, day, 0) != null || !seen.add(room.id + "@" + day)) {
                throw new Refusal(406, "roomIsOccupied");
            }
            total += rate(type, room);
            wanted.add(room);
            days.add(day);
        }
        if (total > user.credit + 1e-9) {
            throw new Refusal(406, "lowBalance");
        }
        for (int i = 0; i < wanted.size(); i++) {
            Room room = wanted.get(i);
            reservations.add(new Reservation(nextId++, user.id, room.id, type.id, days.get(i), rate(type, room)));
            stopWaiting(user.id, room.id, days.get(i));
        }
        user.credit -= total;
        return withCredit(user);
    }

    private JsonObject myReservations(JsonObject b) {
        User user = auth(b);
        List<Reservation> list = new ArrayList<>();
        for (Reservation r : reservations) {
            if (r.userId == user.id) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparing((Reservation r) -> r.day).thenComparing(r -> r.id));
        JsonArray array = new JsonArray();
        for (Reservation r : list) {
            Room room = rooms.get(r.roomId);
            Named roomType = roomTypes.get(room.roomType);
            JsonObject item = new JsonObject();
            item.addProperty("id", r.id);
            item.addProperty("reservationId", r.id);
            item.add("room", idName(room.id, room.name));
            item.add("roomType", idName(roomType.id, roomType.name));
            item.addProperty("date", epoch(r.day));
            item.add("reservationType", named(reservationTypes.get(r.reservationTypeId)));
            item.add("department", department(room.department));
            item.addProperty("allowedChanges", r.day.isAfter(today()));
            array.add(item);
        }
        JsonObject answer = withCredit(user);
        answer.add("rooms", array);
        answer.addProperty("lastTimeReservationChangeFee", changeFee);
        answer.addProperty("lastTimeReservationChangeNoFeeInterval", noFeeHours);
        return answer;
    }

    /** Moves a future reservation to a free room on another future day, for the change's cost. */
    private JsonObject updateReservation(JsonObject b) {
        User user = auth(b);
        JsonObject change = object(b, "reservation");
        Reservation old = own(user, integer(change, "id"));
        LocalDate day = day(change, "date");
        if (!old.day.isAfter(today()) || !day.isAfter(today())) {
            throw new Refusal(406, "ERROR_CAN_ONLY_MODIFY_FUTURE_DAYS");
        }
        Room room = room(integer(change, "roomId"));
        Integer typeId = integer(change, "reservationTypeId");
        Named type = reservationType(typeId == null ? old.reservationTypeId : typeId);
        double cost = changeCost(old, type, room);
        if (holder(room.id, day, old.id) != null) {
            throw new Refusal(406, "roomIsOccupied");
        }
        if (cost > user.credit + 1e-9) {
            throw new Refusal(406, "lowBalance");
        }
        user.credit -= cost;
        reservations.set(reservations.indexOf(old),
                new Reservation(old.id, user.id, room.id, type.id, day, rate(type, room)));
        stopWaiting(user.id, room.id, day);
        if (old.roomId != room.id || !old.day.equals(day)) {
            freed(old.roomId, old.day);
        }
        return withCredit(user);
    }

    /** Tells each user who waits for the room on that day that it is free. */
    private void freed(int roomId, LocalDate day) {
        for (WaitingRoom w : waitingRooms) {
            if (w.roomId == roomId && w.day.equals(day)) {
                notify(w.userId, "room", roomId);
            }
        }
    }

    private void stopWaiting(int userId, int roomId, LocalDate day) {
        waitingRooms.removeIf(w -> w.userId == userId && w.roomId == roomId && w.day.equals(day));
    }

    // ---- waiting rooms ----

    /** The user's waiting rooms from today on: "rooms" still held by others, "freerooms" free now. */
    private JsonObject myWaitingRooms(JsonObject b) {
        User user = auth(b);
        List<WaitingRoom> list = new ArrayList<>();
        for (WaitingRoom w : waitingRooms) {
            if (w.userId == user.id && !w.day.isBefore(today())) {
                list.add(w);
            }
        }
        list.sort(Comparator.comparing((WaitingRoom w) -> w.day).thenComparing(w -> w.roomId));
        JsonArray taken = new JsonArray(), free = new JsonArray();
        for (WaitingRoom w : list) {
            (holder(w.roomId, w.day, 0) == null ? free : taken).add(roomJson(rooms.get(w.roomId), w.day));
        }
        JsonObject answer = withCredit(user);
        answer.add("rooms", taken);
        answer.add("freerooms", free);
        return answer;
    }

    private JsonObject addWaitingRooms(JsonObject b) {
        User user = auth(b);
        JsonArray items = array(b, "reservations");
        if (items.size() == 0) {
            throw new Refusal(406, "ERROR_WRONG_COUNT_OF_RESERVATIONS");
        }
        List<WaitingRoom> added = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            Room room = room(integer(item, "roomId"));
            LocalDate day = day(item, "date");
            if (day.isBefore(today())) {
                throw new Refusal(406, "ERROR_INVALID_DATE_RANGE");
            }
            added.add(new WaitingRoom(user.id, room.id, day));
        }
        for (WaitingRoom w : added) {
            stopWaiting(w.userId, w.roomId, w.day);
            waitingRooms.add(w);
        }
        return withCredit(user);
    }

    // ---- messages ----

    /** The user's conversations, newest first, each with its other party and its last message. */
    private JsonObject chatInitial(JsonObject b) {
        User user = auth(b);
        Integer limit = integer(b, "limit");
        List<Message> last = new ArrayList<>();
        for (Map.Entry<String, int[]> stack : stacks.entrySet()) {
            if (other(stack.getValue(), user.id) != null) {
                List<Message> list = stackMessages(stack.getKey());
                if (!list.isEmpty()) {
                    last.add(list.get(list.size() - 1));
                }
            }
        }
        last.sort(Comparator.comparing((Message m) -> -m.id));
        JsonArray array = new JsonArray();
        for (Message m : last.subList(0, limit == null || limit <= 0 ? last.size() : Math.min(limit, last.size()))) {
            boolean unread = false;
            for (Message s : stackMessages(m.stackId)) {
                unread |= s.recipientId == user.id && !s.read;
            }
            array.add(messageJson(other(stacks.get(m.stackId), user.id), m, unread));
        }
        JsonObject answer = status("OK");
        answer.add("messages", array);
        return answer;
    }

    /** The last messages of a conversation, oldest first, each with its author. */
    private JsonObject chatAdditional(JsonObject b) {
        User user = auth(b);
        String stackId = ownStack(user, string(b, "stackId"));
        Integer limit = integer(b, "limit");
        List<Message> list = stackMessages(stackId);
        if (limit != null && limit > 0 && list.size() > limit) {
            list = list.subList(list.size() - limit, list.size());
        }
        JsonArray array = new JsonArray();
        for (Message m : list) {
            array.add(messageJson(m.authorId, m, m.recipientId == user.id && !m.read));
        }
        JsonObject answer = status("OK");
        answer.add("messages", array);
        return answer;
    }

    /** A message into a conversation of the user, or with no stackId, a new conversation with support. */
    private JsonObject sendMessage(JsonObject b) {
        User user = auth(b);
        String text = string(b, "text");
        if (empty(text)) {
            throw new Refusal(400, "ERROR_INVALID_DATA");
        }
        String stackId = string(b, "stackId");
        stackId = empty(stackId) ? newStack(user.id, supportUserId) : ownStack(user, stackId);
        post(stackId, user.id, text);
        return status("OK");
    }

    private JsonObject markAsRead(JsonObject b) {
        User user = auth(b);
        String stackId = ownStack(user, string(b, "stackId"));
        for (int i = 0; i < messages.size(); i++) {
            Message m = messages.get(i);
            if (m.stackId.equals(stackId) && m.recipientId == user.id && !m.read) {
                messages.set(i, new Message(m.id, m.stackId, m.authorId, m.recipientId, m.text, m.date, true));
            }
        }
        return status("OK");
    }

    private String newStack(int a, int b) {
        String stackId = String.valueOf(stacks.size() + 1);
        stacks.put(stackId, new int[]{a, b});
        return stackId;
    }

    private void post(String stackId, int authorId, String text) {
        int recipient = other(stacks.get(stackId), authorId);
        messages.add(new Message(nextId++, stackId, authorId, recipient, text, Instant.now().getEpochSecond(), false));
        notify(recipient, "message", Integer.parseInt(stackId));
    }

    private String ownStack(User user, String stackId) {
        int[] stack = stackId == null ? null : stacks.get(stackId);
        if (stack == null || other(stack, user.id) == null) {
            throw new Refusal(406, "ERROR_UNEXIST_RECEIVER");
        }
        return stackId;
    }

    private static Integer other(int[] stack, int userId) {
        return stack[0] == userId ? Integer.valueOf(stack[1]) : stack[1] == userId ? Integer.valueOf(stack[0]) : null;
    }

    private List<Message> stackMessages(String stackId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.stackId.equals(stackId)) {
                list.add(m);
            }
        }
        return list;
    }

    private JsonObject messageJson(int userId, Message m, boolean unread) {
        User user = users.get(userId);
        JsonObject who = idName(userId, user == null ? "" : user.username);
        who.add("username", who.remove("name"));
        JsonObject message = new JsonObject();
        message.addProperty("stackId", m.stackId);
        message.addProperty("text", m.text);
        message.addProperty("date", String.valueOf(m.date));
        message.addProperty("status", unread ? "unread" : "read");
        message.addProperty("notresponse", false);
        JsonObject item = new JsonObject();
        item.add("user", who);
        item.add("message", message);
        return item;
    }

    // ---- tickets and credit ----

    /** Answers to the token alone, as SimpleRequest carries no user. */
    private JsonObject subjects(JsonObject b) {
        auth(b);
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> subject : subjects.entrySet()) {
            list.add(idName(subject.getKey(), subject.getValue()));
        }
        JsonObject answer = status("OK");
        answer.add("subjects", list);
        return answer;
    }

    /** A ticket with its subject and, if named, the user's reserved room (roomId is the reserved room's id). */
    private JsonObject adminTicket(JsonObject b) {
        User user = auth(b);
        Integer subjectId = integer(b, "subjectId");
        if (subjectId == null || !subjects.containsKey(subjectId)) {
            throw new Refusal(406, "ERROR_SUBJECT_NOT_FOUND");
        }
        String text = string(b, "text");
        if (empty(text)) {
            throw new Refusal(400, "ERROR_INVALID_DATA");
        }
        Integer reservationId = integer(b, "roomId");
        String roomName = reservationId == null ? null : rooms.get(own(user, reservationId).roomId).name;
        tickets.add(new Ticket(user.id, subjects.get(subjectId), roomName, text));
        return status("OK");
    }

    private JsonObject creditRecharge(JsonObject b) {
        User user = auth(b);
        Integer amount = integer(b, "amount");
        if (amount == null || amount <= 0) {
            throw new Refusal(400, "ERROR_INVALID_DATA");
        }
        Recharge recharge = new Recharge(nextId++, user.id, amount, "pending");
        recharges.put(recharge.id, recharge);
        JsonObject answer = status("OK");
        String returnAddress = url().substring(0, url().length() - "v1/".length()) + "pay/" + recharge.id;
        answer.addProperty("paymentUrl", gateway.open(returnAddress, () -> markPaid(recharge.id)));
        return answer;
    }

    /** The payment page's return address names the recharge; its credit is added once, if the payment was made. */
    private JsonObject creditRechargeResponse(JsonObject b) {
        User user = auth(b);
        String address = string(b, "responseUrl");
        Matcher m = RECHARGE_ID.matcher(address == null ? "" : address);
        Recharge r = m.find() ? recharges.get(Integer.valueOf(m.group(1))) : null;
        if (r == null || r.userId != user.id) {
            throw new Refusal(404, "ERROR_NOT_FOUND");
        }
        if ("pending".equals(r.state)) {
            JsonObject answer = status("NOK");
            answer.addProperty("message", "The payment was not made.");
            return answer;
        }
        if ("paid".equals(r.state)) {
            user.credit += r.amount;
            recharges.put(r.id, new Recharge(r.id, r.userId, r.amount, "credited"));
        }
        return status("OK");
    }

    // ---- state lookups ----

    private User auth(JsonObject b) {
        String token = string(b, "token");
        JsonObject u = object(b, "user");
        User user = null;
        if (u != null) {
            user = users.get(integer(u, "id"));
        } else if (token != null) {
            for (User candidate : users.values()) {
                if (token.equals(candidate.token)) {
                    user = candidate;
                }
            }
        }
        if (user == null || token == null || !token.equals(user.token)) {
            throw new Refusal(UNAUTHORIZED, "ERROR_AUTHENTICATION_FAILED");
        }
        return user;
    }

    private User user(int id) {
        User user = users.get(id);
        if (user == null) {
            throw new IllegalArgumentException("no user " + id);
        }
        return user;
    }

    private Named reservationType(Integer id) {
        Named type = id == null ? null : reservationTypes.get(id);
        if (type == null) {
            throw new Refusal(406, "ERROR_RESERVATION_TYPE_NOT_FOUND");
        }
        return type;
    }

    private Room room(Integer id) {
        Room room = id == null ? null : rooms.get(id);
        if (room == null) {
            throw new Refusal(400, "ERROR_INVALID_DATA");
        }
        return room;
    }

    private Reservation own(User user, Integer id) {
        for (Reservation r : reservations) {
            if (id != null && r.id == id && r.userId == user.id) {
                return r;
            }
        }
        throw new Refusal(404, "ERROR_NOT_FOUND");
    }

    /** The reservation that holds the room on the day, other than the one left out. */
    private Reservation holder(int roomId, LocalDate day, int leftOut) {
        for (Reservation r : reservations) {
            if (r.roomId == roomId && r.day.equals(day) && r.id != leftOut) {
                return r;
            }
        }
        return null;
    }

    // ---- JSON ----

    private static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "OK".equals(status) ? "OK" : "NOK");
        if (!"OK".equals(status) && !"NOK".equals(status)) {
            o.addProperty("message", status);
        }
        return o;
    }

    private static JsonObject withCredit(User user) {
        JsonObject credit = new JsonObject();
        credit.addProperty("credit", user.credit);
        JsonObject answer = status("OK");
        answer.add("user", credit);
        return answer;
    }

    private static JsonObject sessionUser(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("username", user.username);
        o.addProperty("notificationChannel", channel(user.id));
        return o;
    }

    private static JsonObject idName(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private JsonObject department(int id) {
        return idName(id, departments.get(id));
    }

    private JsonArray departmentList() {
        JsonArray list = new JsonArray();
        for (Integer id : departments.keySet()) {
            list.add(department(id));
        }
        return list;
    }

    private JsonObject named(Named named) {
        JsonObject o = idName(named.id, named.name);
        JsonArray list = new JsonArray();
        for (Integer id : named.departments) {
            list.add(department(id));
        }
        o.add("departments", list);
        return o;
    }

    private JsonObject roomJson(Room room, LocalDate day) {
        JsonObject o = idName(room.id, room.name);
        o.addProperty("date", epoch(day));
        o.addProperty("size", room.size);
        o.add("department", department(room.department));
        return o;
    }

    private void addGroup(JsonArray groups, LocalDate day, Named roomType, List<Room> list) {
        if (list.isEmpty()) {
            return;
        }
        JsonArray array = new JsonArray();
        for (Room room : list) {
            array.add(roomJson(room, day));
        }
        JsonObject group = new JsonObject();
        group.addProperty("date", epoch(day));
        group.addProperty("count", list.size());
        group.add("department", department(list.get(0).department));
        group.add("roomtype", idName(roomType.id, roomType.name));
        group.addProperty("size", list.get(0).size);
        group.add("room", array);
        groups.add(group);
    }

    private static JsonElement field(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    private static JsonObject object(JsonObject o, String key) {
        JsonElement e = field(o, key);
        return e == null ? null : e.getAsJsonObject();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = field(o, key);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = field(o, key);
        return e == null ? null : e.getAsString();
    }

    private static Long number(JsonObject o, String key) {
        String s = string(o, key);
        return empty(s) ? null : Long.valueOf(new java.math.BigDecimal(s.trim()).longValueExact());
    }

    private static Integer integer(JsonObject o, String key) {
        Long n = number(o, key);
        return n == null ? null : Math.toIntExact(n);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String digits(String s) {
        return s.replaceAll("\\D", "");
    }

    // ---- days: the app sends and reads a day as the epoch seconds of its start (some screens send milliseconds) ----

    private static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    private static LocalDate day(long epoch) {
        long seconds = Math.abs(epoch) >= 100_000_000_000L ? epoch / 1000 : epoch;
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static LocalDate day(JsonObject o, String key) {
        Long date = number(o, key);
        if (date == null) {
            throw new Refusal(400, "ERROR_INVALID_DATA");
        }
        return day(date);
    }

    private static long epoch(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    // ---- seed ----

    private void seed() {
        InputStream in = BookingServer.class.getResourceAsStream("/stubs/booking/seed.json");
        if (in == null) {
            throw new IllegalStateException("stubs/booking/seed.json is missing");
        }
        JsonObject seed = parse(in);
        JsonObject settings = object(seed, "settings");
        maxDaySpan = integer(settings, "maxReservationDaySpan");
        maxDayOffset = integer(settings, "maxFutureReservationDayOffset");
        changeFee = settings.get("lastTimeReservationChangeFee").getAsDouble();
        noFeeHours = integer(settings, "lastTimeReservationChangeNoFeeInterval");
        supportUserId = integer(settings, "supportUserId");
        for (JsonElement e : array(seed, "departments")) {
            departments.put(integer(e.getAsJsonObject(), "id"), string(e.getAsJsonObject(), "name"));
        }
        for (JsonElement e : array(seed, "roomTypes")) {
            Named type = named(e.getAsJsonObject());
            type.departments.add(integer(e.getAsJsonObject(), "department"));
            roomTypes.put(type.id, type);
        }
        for (JsonElement e : array(seed, "reservationTypes")) {
            Named type = named(e.getAsJsonObject());
            for (JsonElement d : array(e.getAsJsonObject(), "departments")) {
                type.departments.add(d.getAsInt());
            }
            reservationTypes.put(type.id, type);
        }
        for (JsonElement e : array(seed, "prices")) {
            JsonObject o = e.getAsJsonObject();
            prices.put(integer(o, "reservationType") + ":" + integer(o, "roomType"), o.get("price").getAsDouble());
        }
        for (JsonElement e : array(seed, "rooms")) {
            JsonObject o = e.getAsJsonObject();
            Room room = new Room();
            room.id = integer(o, "id");
            room.name = string(o, "name");
            room.size = string(o, "size");
            room.roomType = integer(o, "roomType");
            room.department = roomTypes.get(room.roomType).departments.get(0);
            rooms.put(room.id, room);
        }
        for (JsonElement e : array(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            User user = new User();
            user.id = integer(o, "id");
            user.mid = string(o, "mid");
            user.nid = string(o, "nid");
            user.pin = string(o, "pin");
            user.token = string(o, "token");
            user.credit = o.has("credit") ? o.get("credit").getAsDouble() : 0;
            user.email = string(o, "email");
            user.phone = string(o, "phone");
            user.username = string(o, "username");
            users.put(user.id, user);
        }
        for (JsonElement e : array(seed, "subjects")) {
            subjects.put(integer(e.getAsJsonObject(), "id"), string(e.getAsJsonObject(), "name"));
        }
        for (JsonElement e : array(seed, "reservations")) {
            JsonObject o = e.getAsJsonObject();
            Named type = reservationTypes.get(integer(o, "reservationType"));
            Room room = rooms.get(integer(o, "room"));
            reservations.add(new Reservation(nextId++, integer(o, "user"), room.id, type.id,
                    today().plusDays(integer(o, "dayOffset")), rate(type, room)));
        }
        for (JsonElement e : array(seed, "conversations")) {
            JsonArray pair = array(e.getAsJsonObject(), "users");
            String stackId = newStack(pair.get(0).getAsInt(), pair.get(1).getAsInt());
            for (JsonElement me : array(e.getAsJsonObject(), "messages")) {
                JsonObject o = me.getAsJsonObject();
                int author = integer(o, "from");
                messages.add(new Message(nextId++, stackId, author, other(stacks.get(stackId), author), string(o, "text"),
                        Instant.now().getEpochSecond() - 60L * integer(o, "minutesAgo"), o.get("read").getAsBoolean()));
            }
        }
    }

    private static Named named(JsonObject o) {
        Named named = new Named();
        named.id = integer(o, "id");
        named.name = string(o, "name");
        return named;
    }
}
