/*
 * Stand-in for the app's REST backend, which is not in this repository: a small working server on
 * loopback that serves the endpoints of com.nordenor.network.ApiService with the app's JSON keys
 * and keeps its state in memory. start(port) (0 takes a free port) or main() runs it and sets the
 * system property nordenor.api.baseUrl that di/NetworkModule reads. Rule errors answer 400
 * {success:false, message}; a missing, unknown or expired access token answers 401.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    public static final String BASE_URL_PROPERTY = "nordenor.api.baseUrl";
    /** Events farther than this from the asked location are not "near". */
    static final double NEAR_KM = 50;
    static final int ACTIVE = 3, ENDED = 4, DELETED = 5;

    /** Lifetime of an access token; a test may shorten it to see the app refresh. */
    public long accessTokenMillis = 60 * 60 * 1000;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final JsonArray categories;
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<Integer, EventRecord> events = new LinkedHashMap<>();
    private final Map<String, Integer> accessTokens = new HashMap<>();
    private final Map<String, Long> accessExpiry = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<String, Integer> resetTokens = new HashMap<>();
    private int nextAccountId = 1, nextEventId = 1;

    static class Account {
        int id, age, gender;
        String email, password, firstname, lastname, description, avatar, facebookToken, deviceToken;
        boolean profileCompleted;
        List<Integer> categories = new ArrayList<>();
    }

    static class EventRecord {
        int id;
        Account host;
        String name, description, phone, address;
        double lat, lng;
        List<Integer> categories = new ArrayList<>();
        long startTime, endTime;
        boolean deleted;
        /** Participant account id → status: 0 pending, 1 approved, 2 declined. */
        Map<Integer, Integer> participants = new LinkedHashMap<>();

        int status() {
            if (deleted) return DELETED;
            return endTime * 1000 < System.currentTimeMillis() ? ENDED : ACTIVE;
        }
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        System.setProperty(BASE_URL_PROPERTY, backend.baseUrl());
        return backend;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + backend.baseUrl());
    }

    BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("categories.json")) {
            categories = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The reset link that reset_password "sends" by mail; the app opens it with its VIEW filter. */
    public String lastResetLink;

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonElement body;
        try {
            body = route(exchange);
        } catch (ApiError e) {
            code = e.code;
            body = success(false, e.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            body = success(false, "Bad request");
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(HttpExchange exchange) throws IOException {
        // /api/v1/{locale}/rest
        String[] parts = exchange.getRequestURI().getPath().split("/", 5);
        String path = parts.length > 4 ? parts[4] : "";
        String route = exchange.getRequestMethod() + " " + path.replaceAll("/\\d+$", "/{id}");
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        switch (route) {
            case "POST login": return login(json(text));
            case "POST refresh_access_token": return refresh(json(text));
            case "POST social_auth": return socialAuth(json(text));
            case "POST registration": return register(json(text));
            case "POST reset_password": return resetPassword(form(text).get("email"));
            case "POST change_password": return changePassword(exchange, form(text).get("new_password"));
        }
        Account me = authorise(exchange);
        switch (route) {
            case "POST event/join": return join(me, Integer.parseInt(form(text).get("event_id")));
            case "POST event/create": return createEvent(me, json(text));
            case "POST device_token":
                me.deviceToken = str(json(text), "token");
                return success(true, "Device registered");
            case "PUT user": return updateUser(me, json(text));
            case "GET events": return nearbyEvents(me, query(exchange));
            case "POST request": return decide(me, new JsonParser().parse(text).getAsJsonArray());
            case "GET user": return user(me);
            case "GET event/{id}": return eventDetails(me, event(lastId(path)));
            case "GET categories": return categories(me.categories);
            case "GET user/{id}": return userInfo(account(lastId(path)));
            case "GET host/event": return hostEvent(me);
            case "GET events/list": return userEvents(me);
            case "DELETE event":
                hosted(me).deleted = true;
                return success(true, "Event deleted");
        }
        throw new ApiError(404, "Not found");
    }

    // --- auth ---

    private JsonObject login(JsonObject request) {
        String email = str(request, "email");
        for (Account account : accounts.values()) {
            if (email.equalsIgnoreCase(account.email) && str(request, "password").equals(account.password)) {
                return auth(account);
            }
        }
        throw new ApiError(400, "Wrong email or password");
    }

    private JsonObject refresh(JsonObject request) {
        Integer id = refreshTokens.remove(str(request, "refresh_token"));
        if (id == null) throw new ApiError(401, "Unknown refresh token");
        return auth(accounts.get(id));
    }

    private JsonObject socialAuth(JsonObject request) {
        String token = str(request, "facebook_token");
        if (!token.startsWith("fb-")) throw new ApiError(400, "Invalid Facebook token");
        for (Account account : accounts.values()) {
            if (token.equals(account.facebookToken)) return auth(account);
        }
        Account account = newAccount(token + "@facebook.invalid", null);
        account.facebookToken = token;
        account.firstname = "Facebook";
        account.lastname = "User";
        return auth(account);
    }

    private JsonObject register(JsonObject request) {
        String email = str(request, "email");
        for (Account account : accounts.values()) {
            if (email.equalsIgnoreCase(account.email)) throw new ApiError(400, "This email is already taken");
        }
        Account account = newAccount(email, str(request, "password"));
        account.firstname = str(request, "firstname");
        account.lastname = str(request, "lastname");
        return auth(account);
    }

    private JsonObject resetPassword(String email) {
        for (Account account : accounts.values()) {
            if (account.email.equalsIgnoreCase(email)) {
                String token = UUID.randomUUID().toString();
                resetTokens.put(token, account.id);
                lastResetLink = "https://app.events-api.example/reset?token=" + token;
                System.out.println("Password reset link for " + email + ": " + lastResetLink);
                return success(true, "We sent you a link to reset your password");
            }
        }
        throw new ApiError(400, "No user with this email");
    }

    private JsonObject changePassword(HttpExchange exchange, String newPassword) {
        Integer id = resetTokens.remove(bearer(exchange));
        if (id == null) throw new ApiError(400, "The reset link is invalid or used");
        accounts.get(id).password = newPassword;
        return success(true, "Your password was changed");
    }

    private Account newAccount(String email, String password) {
        Account account = new Account();
        account.id = nextAccountId++;
        account.email = email;
        account.password = password;
        accounts.put(account.id, account);
        return account;
    }

    private JsonObject auth(Account account) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, account.id);
        accessExpiry.put(access, System.currentTimeMillis() + accessTokenMillis);
        refreshTokens.put(refresh, account.id);
        JsonObject json = new JsonObject();
        json.addProperty("access_token", access);
        json.addProperty("refresh_token", refresh);
        json.addProperty("id", account.id);
        json.addProperty("email", account.email);
        json.addProperty("firstname", account.firstname);
        json.addProperty("lastname", account.lastname);
        json.addProperty("is_profile_completed", account.profileCompleted);
        return json;
    }

    private Account authorise(HttpExchange exchange) {
        String token = bearer(exchange);
        Long expiry = accessExpiry.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) throw new ApiError(401, "Unauthorized");
        return accounts.get(accessTokens.get(token));
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    // --- users ---

    private JsonObject updateUser(Account me, JsonObject request) {
        me.email = str(request, "email");
        me.firstname = str(request, "firstname");
        me.lastname = str(request, "lastname");
        me.age = request.get("age").getAsInt();
        me.description = str(request, "description");
        me.gender = request.get("gender").getAsInt();
        me.categories = ids(request.getAsJsonArray("categories"));
        me.profileCompleted = true;
        return user(me);
    }

    private JsonObject user(Account me) {
        JsonObject json = userInfo(me);
        json.addProperty("email", me.email);
        json.addProperty("is_profile_completed", me.profileCompleted);
        return json;
    }

    private JsonObject userInfo(Account account) {
        JsonObject json = person(account);
        json.addProperty("age", account.age);
        json.addProperty("gender", account.gender);
        json.addProperty("description", account.description);
        JsonArray selected = new JsonArray();
        for (JsonElement category : categories(account.categories)) {
            if (category.getAsJsonObject().get("selected").getAsBoolean()) selected.add(category);
        }
        json.add("categories", selected);
        return json;
    }

    private static JsonObject person(Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("id", account.id);
        json.addProperty("firstname", account.firstname);
        json.addProperty("lastname", account.lastname);
        json.addProperty("avatar", account.avatar);
        return json;
    }

    private Account account(int id) {
        Account account = accounts.get(id);
        if (account == null) throw new ApiError(400, "No such user");
        return account;
    }

    /** The seeded categories, those in selected marked "selected". */
    private JsonArray categories(List<Integer> selected) {
        JsonArray result = new JsonArray();
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            category.addProperty("selected", selected.contains(category.get("id").getAsInt()));
            result.add(category);
        }
        return result;
    }

    // --- events ---

    private JsonObject createEvent(Account me, JsonObject request) {
        EventRecord current = hostedOrNull(me);
        if (current != null) throw new ApiError(400, "You already host an active event");
        EventRecord event = new EventRecord();
        event.id = nextEventId++;
        event.host = me;
        event.name = str(request, "name");
        event.description = str(request, "description");
        event.phone = str(request, "phone");
        event.address = str(request, "address");
        event.categories = ids(request.getAsJsonArray("categories"));
        event.startTime = request.get("start_time").getAsLong();
        event.endTime = request.get("end_time").getAsLong();
        JsonObject location = request.getAsJsonObject("location");
        event.lat = location.get("lat").getAsDouble();
        event.lng = location.get("lng").getAsDouble();
        events.put(event.id, event);
        JsonObject json = eventFields(event);
        json.addProperty("phone", event.phone);
        json.add("userLocation", location);
        return json;
    }

    private JsonArray nearbyEvents(Account me, Map<String, String> query) {
        String[] at = query.get("location").split(",");
        double lat = Double.parseDouble(at[0]), lng = Double.parseDouble(at[1]);
        List<Integer> wanted = query.containsKey("categories") ? ids(query.get("categories")) : null;
        JsonArray result = new JsonArray();
        for (EventRecord event : events.values()) {
            if (event.status() != ACTIVE || distanceKm(lat, lng, event.lat, event.lng) > NEAR_KM) continue;
            if (wanted != null && event.categories.stream().noneMatch(wanted::contains)) continue;
            JsonObject json = eventFields(event);
            json.add("host", person(event.host));
            JsonObject location = new JsonObject();
            location.addProperty("lat", event.lat);
            location.addProperty("lng", event.lng);
            json.add("location", location);
            json.add("participants", participants(event, 1));
            result.add(json);
        }
        return result;
    }

    private JsonObject join(Account me, int eventId) {
        EventRecord event = event(eventId);
        if (event.status() != ACTIVE) throw new ApiError(400, "This event is over");
        if (event.host == me) throw new ApiError(400, "You host this event");
        if (event.participants.containsKey(me.id)) throw new ApiError(400, "You already asked to join");
        event.participants.put(me.id, 0);
        return success(true, "Your request was sent to the host");
    }

    private JsonObject eventDetails(Account me, EventRecord event) {
        JsonObject json = eventFields(event);
        json.addProperty("phone", event.phone);
        json.add("host", person(event.host));
        json.addProperty("event_status", event.status());
        Integer mine = event.participants.get(me.id);
        json.addProperty("user_status", mine != null ? mine : event.status());
        json.add("participants", participants(event, 1));
        return json;
    }

    private JsonObject hostEvent(Account me) {
        EventRecord event = hostedOrNull(me);
        if (event == null) {
            JsonObject none = new JsonObject();
            none.addProperty("exists", false);
            return none;
        }
        JsonObject json = eventFields(event);
        json.addProperty("exists", true);
        json.add("participants", participants(event, -1));
        return json;
    }

    private JsonObject decide(Account me, JsonArray decisions) {
        EventRecord event = hosted(me);
        Map<Integer, Integer> updated = new LinkedHashMap<>(event.participants);
        for (JsonElement element : decisions) {
            JsonObject decision = element.getAsJsonObject();
            int user = decision.get("user").getAsInt(), status = decision.get("status").getAsInt();
            if (!event.participants.containsKey(user) || status < 0 || status > 2) {
                throw new ApiError(400, "Unknown participant or status");
            }
            updated.put(user, status);
        }
        event.participants = updated;
        return success(true, "Participants updated");
    }

    private JsonArray userEvents(Account me) {
        JsonArray result = new JsonArray();
        for (EventRecord event : events.values()) {
            Integer mine = event.participants.get(me.id);
            if (mine == null && event.host != me) continue;
            JsonObject json = new JsonObject();
            json.addProperty("id", event.id);
            json.addProperty("name", event.name);
            json.add("host", person(event.host));
            json.addProperty("user_status", mine != null ? mine : event.status());
            json.addProperty("event_status", event.status());
            json.addProperty("date", event.startTime);
            result.add(json);
        }
        return result;
    }

    private JsonObject eventFields(EventRecord event) {
        JsonObject json = new JsonObject();
        json.addProperty("id", event.id);
        json.addProperty("name", event.name);
        json.addProperty("address", event.address);
        json.addProperty("description", event.description);
        JsonArray chosen = new JsonArray();
        for (JsonElement category : categories(event.categories)) {
            if (category.getAsJsonObject().get("selected").getAsBoolean()) chosen.add(category);
        }
        json.add("categories", chosen);
        json.addProperty("start_time", event.startTime);
        json.addProperty("end_time", event.endTime);
        return json;
    }

    /** The event's participants with the given status, or all of them for -1. */
    private JsonArray participants(EventRecord event, int status) {
        JsonArray result = new JsonArray();
        event.participants.forEach((id, state) -> {
            if (status != -1 && state != status) return;
            JsonObject json = person(accounts.get(id));
            json.addProperty("status", state);
            result.add(json);
        });
        return result;
    }

    private EventRecord event(int id) {
        EventRecord event = events.get(id);
        if (event == null) throw new ApiError(400, "No such event");
        return event;
    }

    private EventRecord hostedOrNull(Account me) {
        for (EventRecord event : events.values()) {
            if (event.host == me && event.status() == ACTIVE) return event;
        }
        return null;
    }

    private EventRecord hosted(Account me) {
        EventRecord event = hostedOrNull(me);
        if (event == null) throw new ApiError(400, "You have no active event");
        return event;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // --- parsing ---

    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private static String str(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        String raw = exchange.getRequestURI().getRawQuery();
        return form(raw == null ? "" : raw);
    }

    private static int lastId(String path) {
        return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
    }

    private static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) ids.add(Integer.parseInt(id.trim()));
        }
        return ids;
    }

    private static List<Integer> ids(JsonArray array) {
        List<Integer> ids = new ArrayList<>();
        if (array != null) array.forEach(id -> ids.add(id.getAsInt()));
        return ids;
    }

    private static JsonObject success(boolean success, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        json.addProperty("message", message);
        return json;
    }
}
