/*
 * Stand-in for the app's back end: an HTTP server on loopback that serves every URL of InitAPI.
 * It keeps users, tokens, balances, credits and transfer requests in memory, and reads the app
 * settings, tasks, notifications and a seeded user from backend-data.json beside it. The request
 * parameters whose names native-lib hides are read by position ("0", "1", ...).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    private static class User {
        String id, name, mobile, password, email, referralCode, referredBy = "";
        BigDecimal balance, income = BigDecimal.ZERO, expense = BigDecimal.ZERO;
        String day = "";
        int clicks, impressions;
        final List<JSONObject> transfers = new ArrayList<>();

        /** Today's counters, started afresh when the date changed. */
        void today() {
            String now = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
            if (!now.equals(day)) {
                day = now;
                clicks = 0;
                impressions = 0;
            }
        }
    }

    private final JSONObject settings;
    private final JSONObject wallets;
    private final JSONArray tasks;
    private final JSONArray notifications;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private HttpServer server;

    /** The data file beside this class. */
    public static String defaultData() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("backend-data.json")) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    public BackendServer(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        settings = json.getJSONObject("settings");
        wallets = json.getJSONObject("wallets");
        tasks = json.getJSONArray("tasks");
        notifications = json.getJSONArray("notifications");
        JSONArray seeded = json.getJSONArray("users");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject u = seeded.getJSONObject(i);
            User user = new User();
            user.id = u.getString("id");
            user.name = u.getString("user");
            user.mobile = u.getString("mobile");
            user.password = u.getString("password");
            user.referralCode = u.getString("referral_code");
            user.balance = new BigDecimal(u.getString("balance"));
            user.income = user.balance;
            users.add(user);
        }
    }

    /** Binds to loopback on the given port (0: a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath().substring("/api/".length());
                Map<String, String> params = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                JSONObject answer;
                try {
                    answer = answer(path, auth, params);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
                byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Used only by tests: marks the user's transfer request at index (oldest first) completed. */
    public synchronized void completeTransfer(String mobile, int index) throws JSONException {
        find(mobile).transfers.get(index).put("status", "1");
    }

    /** A snapshot of the user's record, or null when no user has that mobile. */
    public synchronized JSONObject user(String mobile) throws JSONException {
        User user = find(mobile);
        if (user == null) {
            return null;
        }
        user.today();
        return new JSONObject()
                .put("id", user.id).put("user", user.name).put("email", user.email)
                .put("referral_code", user.referralCode).put("referred_by", user.referredBy)
                .put("balance", user.balance.toPlainString()).put("income", user.income.toPlainString())
                .put("expense", user.expense.toPlainString())
                .put("clicks", user.clicks).put("impressions", user.impressions)
                .put("transfers", new JSONArray(user.transfers));
    }

    private synchronized JSONObject answer(String path, String auth, Map<String, String> p) throws JSONException {
        switch (path) {
            case "login":
                return login(p);
            case "register":
                return register(p);
            case "getAds":
                return ok("Success", appSettings("version_code", "isHardUpdate", "url", "ad_ids"));
        }
        User user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        if (user == null) {
            return refuse("Unauthorized, please login again");
        }
        user.today();
        switch (path) {
            case "getBalance":
                return ok("Success", appSettings("version_code", "isHardUpdate", "url", "ad_ids", "g_max_click",
                        "f_max_click", "impression_sec", "ad_type", "telegram_url", "google_app_id", "youtube_url",
                        "search_keyword", "category").put("balance", user.balance.toPlainString()));
            case "notification":
                return list(notifications, "No notifications");
            case "gettask":
                return list(tasks, "No tasks");
            case "realClickReport":
                return ok("Success", report(user));
            case "earningReport":
                return ok("Success", new JSONObject().put("income", user.income.toPlainString())
                        .put("expense", user.expense.toPlainString()).put("balance", user.balance.toPlainString()));
            case "credit":
                return credit(user, p);
            case "walletCreate":
                return walletCreate(user, p);
            case "getAllWallet":
                JSONArray history = new JSONArray();
                for (int i = user.transfers.size() - 1; i >= 0; i--) {
                    history.put(user.transfers.get(i));
                }
                return list(history, "No transfer requests yet");
            case "verifyReferral":
                return verifyReferral(user, p.get("referral_code"));
        }
        return refuse("Not found");
    }

    // Login: 0 mobile, 1 password, 2 and 3 device ids, 4 messaging token.
    private JSONObject login(Map<String, String> p) throws JSONException {
        User user = find(p.get("0"));
        if (user == null) {
            return refuse("Mobile number is not registered");
        }
        if (!user.password.equals(p.get("1"))) {
            return refuse("Wrong password");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JSONObject detail = new JSONObject().put("id", user.id).put("user", user.name).put("mobile", user.mobile)
                .put("balance", user.balance.toPlainString()).put("referral_code", user.referralCode);
        return ok("Login successful", new JSONObject().put("token", token).put("detail", detail));
    }

    // Register: 0 name, 1 password, 2 confirmation, 3 and 4 device ids, 5 mobile, 6 referral code,
    // 7 email, 8 messaging token.
    private JSONObject register(Map<String, String> p) throws JSONException {
        if (find(p.get("5")) != null) {
            return refuse("Mobile number is already registered");
        }
        if (!String.valueOf(p.get("1")).equals(p.get("2"))) {
            return refuse("Password and confirm password do not match");
        }
        if (findByCode(p.get("6")) == null) {
            return refuse("Invalid referral code");
        }
        User user = new User();
        user.id = String.valueOf(users.size() + 1);
        user.name = p.get("0");
        user.password = p.get("1");
        user.mobile = p.get("5");
        user.email = p.get("7");
        user.referralCode = "REF" + (1000 + users.size() + 1);
        user.referredBy = p.get("6");
        user.balance = BigDecimal.ZERO;
        users.add(user);
        return ok("Registration successful, please login", null);
    }

    // Credit: type "1" a click, "2" an impression; each adds its amount from the settings.
    private JSONObject credit(User user, Map<String, String> p) throws JSONException {
        String type = String.valueOf(p.get("type"));
        BigDecimal amount;
        if (type.equals("1")) {
            user.clicks++;
            amount = new BigDecimal(settings.getString("click_amount"));
        } else if (type.equals("2")) {
            user.impressions++;
            amount = new BigDecimal(settings.getString("impression_amount"));
        } else {
            return refuse("Unknown credit type");
        }
        user.balance = user.balance.add(amount);
        user.income = user.income.add(amount);
        return ok("Credited", new JSONObject().put("balance", user.balance.toPlainString()));
    }

    // Transfer request: 0 wallet, 1 mobile, 2 amount.
    private JSONObject walletCreate(User user, Map<String, String> p) throws JSONException {
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(p.get("2")));
        } catch (NumberFormatException e) {
            return refuse("Please enter a valid amount");
        }
        if (amount.signum() <= 0) {
            return refuse("Please enter a valid amount");
        }
        if (amount.compareTo(user.balance) > 0) {
            return refuse("Insufficient balance");
        }
        user.balance = user.balance.subtract(amount);
        user.expense = user.expense.add(amount);
        String wallet = String.valueOf(p.get("0"));
        user.transfers.add(new JSONObject().put("wallet_name", wallets.optString(wallet, wallet))
                .put("mobile_no", p.get("1")).put("amount", amount.toPlainString()).put("status", "0")
                .put("date", new SimpleDateFormat("dd-MM-yyyy").format(new Date())));
        return ok("Transfer request sent", null);
    }

    private JSONObject verifyReferral(User user, String code) throws JSONException {
        User owner = findByCode(code);
        if (owner == null) {
            return refuse("Invalid referral code").put("code", "404");
        }
        if (owner == user) {
            return refuse("You cannot use your own referral code").put("code", "400");
        }
        user.referredBy = code;
        return ok("Referral code verified", null).put("code", "200");
    }

    // Totals are the day's targets; what remains is the target less today's count.
    private JSONObject report(User user) throws JSONException {
        int imp = settings.getInt("daily_impressions");
        int click = settings.getInt("g_max_click");
        int download = settings.getInt("daily_downloads");
        return new JSONObject().put("imp_sec", settings.getString("impression_sec"))
                .put("imp", String.valueOf(imp)).put("remaining_imp", String.valueOf(imp - user.impressions))
                .put("click", String.valueOf(click)).put("remaining_click", String.valueOf(click - user.clicks))
                .put("download", String.valueOf(download)).put("remaining_download", String.valueOf(download));
    }

    private JSONObject appSettings(String... keys) throws JSONException {
        JSONObject data = new JSONObject();
        for (String key : keys) {
            data.put(key, settings.get(key));
        }
        return data;
    }

    private User find(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private User findByCode(String code) {
        for (User user : users) {
            if (user.referralCode.equals(code)) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject list(JSONArray items, String whenEmpty) throws JSONException {
        return items.length() == 0 ? refuse(whenEmpty) : ok("Success", null).put("data", items);
    }

    private static JSONObject ok(String message, JSONObject data) throws JSONException {
        JSONObject answer = new JSONObject().put("flag", "true").put("message", message);
        return data == null ? answer : answer.put("data", data);
    }

    private static JSONObject refuse(String message) throws JSONException {
        return new JSONObject().put("flag", "false").put("message", message);
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
