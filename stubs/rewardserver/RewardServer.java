package rewardserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small working replacement for the app's own reward server, on loopback, state in memory:
 * POST /news_status (email, password) and POST /add_points (email, points, way, locationa, FCM_APP_ID, password).
 * Run: java stubs/rewardserver/RewardServer.java PORT EMAIL:PASSWORD...
 */
public class RewardServer {
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, BigDecimal> balances = new HashMap<>();
    private final Set<String> claimed = new HashSet<>();
    /** One line for each credit, as printed. */
    public final List<String> credits = new ArrayList<>();
    private final HttpServer http;

    public RewardServer(int port, String... accounts) throws IOException {
        for (String account : accounts) {
            int colon = account.indexOf(':');
            passwords.put(account.substring(0, colon), account.substring(colon + 1));
            balances.put(account.substring(0, colon), BigDecimal.ZERO);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/news_status", exchange -> answer(exchange, newsStatus(form(exchange))));
        http.createContext("/add_points", exchange -> answer(exchange, addPoints(form(exchange))));
        http.start();
    }

    public static void main(String[] args) throws IOException {
        RewardServer server = new RewardServer(Integer.parseInt(args[0]), java.util.Arrays.copyOfRange(args, 1, args.length));
        System.out.println("Reward server on http://localhost:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized String newsStatus(Map<String, String> form) {
        if (!signedIn(form)) {
            return "{\"error\":true,\"message\":\"Unknown account or wrong password\"}";
        }
        return "{\"error\":false,\"news\":\"" + (claimed.contains(form.get("email")) ? "Claimed" : "Claim") + "\"}";
    }

    private synchronized String addPoints(Map<String, String> form) {
        if (!signedIn(form)) {
            return "{\"error\":true,\"message\":\"Unknown account or wrong password\"}";
        }
        BigDecimal points;
        try {
            points = new BigDecimal(form.get("points"));
        } catch (RuntimeException e) {
            return "{\"error\":true,\"message\":\"Bad points\"}";
        }
        String email = form.get("email");
        String way = form.get("way");
        BigDecimal balance = balances.get(email).add(points);
        balances.put(email, balance);
        if ("newsplayc".equals(way)) {
            claimed.add(email);
        }
        String line = "credited " + points + " to " + email + " for " + way + ", balance " + balance;
        credits.add(line);
        System.out.println(line);
        return "{\"error\":false,\"message\":\"Points added\",\"balance\":\"" + balance + "\"}";
    }

    private boolean signedIn(Map<String, String> form) {
        String password = passwords.get(form.get("email"));
        return password != null && password.equals(form.get("password"));
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
