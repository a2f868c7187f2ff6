/*
 * Stand-in for the AIR web service (AIR_web_service.asmx) that the app's online mode asks; the real
 * service can't be had. It keeps one retailer's stock in memory: Stock answers it, Recharge takes a
 * recharge's amount off it. Both check the retailer's id, user name and password.
 * Run: java stubs/airwebservice/AirWebService.java PORT RID UID PWD STOCK
 */
package airwebservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AirWebService {
    private final HttpServer server;
    private final String rid, uid, pwd;
    private long stock;

    public AirWebService(int port, String rid, String uid, String pwd, long stock) throws IOException {
        this.rid = rid;
        this.uid = uid;
        this.pwd = pwd;
        this.stock = stock;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/AIR_web_service.asmx/", this::handle);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String answer(String method, Map<String, String> query) {
        if (!rid.equals(query.get("rid")) || !uid.equals(query.get("uid")) || !pwd.equals(query.get("pwd"))) {
            return "Invalid login";
        }
        if (method.equals("Stock")) {
            return "Stock: " + stock;
        }
        if (!method.equals("Recharge")) {
            return "Unknown method " + method;
        }
        long amount;
        try {
            amount = Long.parseLong(query.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            return "Invalid amount";
        }
        String mobile = query.getOrDefault("mobile", "");
        if (amount <= 0 || mobile.isEmpty()) {
            return "Invalid recharge";
        }
        if (amount > stock) {
            return "Insufficient stock: " + stock;
        }
        stock -= amount;
        return "Recharge of " + amount + " to " + mobile + " done, stock: " + stock;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring("/AIR_web_service.asmx/".length());
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] body = answer(method, query).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        AirWebService service = new AirWebService(Integer.parseInt(args[0]), args[1], args[2], args[3], Long.parseLong(args[4]));
        System.out.println("AIR web service stand-in at " + service.address());
    }
}
