// Stand-in for the app's backend, which is not available: JDK only, users kept in memory, seeded
// from data.properties beside this file. Start: java stubs/server/ApiServer.java [port] [data file]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Collectors;

public class ApiServer {
    static class User {
        String name, status, nik, gender;
        int coupons, invitees;
        /** Done: identity, personal info, contact, employment. */
        final boolean[] parts = new boolean[4];
        final List<String> files = new ArrayList<>();
    }

    /** An HTTP error with a JSON message. */
    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Properties data = new Properties();
    // The server's one dispatcher thread handles every request, so plain maps do.
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port, args.length > 1 ? args[1] : "stubs/server/data.properties");
        System.out.println("listening on port " + port);
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        ApiServer api = new ApiServer();
        try (Reader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            api.data.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        try {
            body = answer(exchange);
        } catch (Failure failure) {
            code = failure.code;
            body = obj("message", q(failure.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", StandardCharsets.UTF_8));
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        if (path.equals("/login")) {
            return login(query.get("account"));
        } else if (path.equals("/hotline")) {
            return obj("customerMobile", q(data.getProperty("hotline")));
        } else if (path.equals("/me")) {
            return me(token == null ? null : user(token));
        }
        User user = user(token);
        return switch (path) {
            case "/progress" -> obj("filePart", "" + user.parts[0], "personalInfoPart", "" + user.parts[1],
                    "contactPart", "" + user.parts[2], "employmentPart", "" + user.parts[3]);
            case "/loan/latest" -> obj("status", q(user.status));
            case "/loan/apply" -> obj("status", q(user.status = "SUBMITTED"));
            case "/record/files" -> obj("files", "[" + user.files.stream().map(ApiServer::q).collect(Collectors.joining(",")) + "]");
            case "/personal/info" -> obj("name", q(user.name), "nik", q(user.nik), "gender", q(user.gender));
            case "/ocr" -> ocr(user, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            default -> throw new Failure(404, "no such path: " + path);
        };
    }

    /** Issues a new token for the account; an account the data file does not name starts empty. */
    private String login(String account) {
        User user = users.computeIfAbsent(account, key -> {
            String[] fields = data.getProperty("user." + key, key + "|0|0|false,false,false,false|NOLOANAPP|||")
                    .split("\\|", -1);
            User seeded = new User();
            seeded.name = fields[0];
            seeded.coupons = Integer.parseInt(fields[1]);
            seeded.invitees = Integer.parseInt(fields[2]);
            String[] parts = fields[3].split(",");
            for (int i = 0; i < parts.length; i++) {
                seeded.parts[i] = Boolean.parseBoolean(parts[i]);
            }
            seeded.status = fields[4];
            seeded.nik = fields[5];
            seeded.gender = fields[6];
            if (!fields[7].isEmpty()) {
                seeded.files.addAll(List.of(fields[7].split(",")));
            }
            return seeded;
        });
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return q(token);
    }

    private User user(String token) {
        User user = token == null ? null : tokens.get(token);
        if (user == null) {
            throw new Failure(401, "please log in again");
        }
        return user;
    }

    /** Banners for everyone; the user's own fields only with a token. */
    private String me(User user) {
        StringJoiner banners = new StringJoiner(",", "[", "]");
        for (int i = 1; data.containsKey("banner." + i); i++) {
            String[] banner = data.getProperty("banner." + i).split(" ");
            banners.add(obj("url", q(banner[0]), "detailUrl", q(banner[1])));
        }
        if (user == null) {
            return obj("banner", banners.toString());
        }
        return obj("name", q(user.name), "availableCouponCount", "" + user.coupons,
                "inviteeCount", "" + user.invitees, "banner", banners.toString());
    }

    /**
     * OCR stand-in: reads "name", "nik" and "gender" lines (key=value or key: value) from the one
     * uploaded file. Any of them found records the file, marks the identity part done and keeps
     * what was read as the personal info.
     */
    private String ocr(User user, String multipart) throws IOException {
        int start = multipart.indexOf("\r\n\r\n") + 4;
        int end = multipart.lastIndexOf("\r\n--");
        if (start < 4 || end < start) {
            throw new Failure(400, "no file in the upload");
        } else if (end == start) {
            throw new Failure(400, "the uploaded file is empty");
        }
        Properties text = new Properties();
        try {
            text.load(new StringReader(multipart.substring(start, end)));
        } catch (IllegalArgumentException notText) {
            text.clear();
        }
        String name = text.getProperty("name"), nik = text.getProperty("nik"), gender = text.getProperty("gender");
        if (name == null && nik == null && gender == null) {
            return obj("code", q("OCR_FAILED"), "message", q("no identity text found in the photo"));
        }
        Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(multipart.substring(0, start));
        user.files.add(fileName.find() ? fileName.group(1) : "photo");
        user.parts[0] = true;
        user.name = Objects.requireNonNullElse(name, user.name);
        user.nik = Objects.requireNonNullElse(nik, user.nik);
        user.gender = Objects.requireNonNullElse(gender, user.gender);
        String result = obj("name", q(name), "nik", q(nik), "gender", q(gender));
        return obj("code", q("SUCCESS"), "message", q(""), "data", q(result));
    }

    /** A JSON string, or null. */
    static String q(String text) {
        if (text == null) {
            return "null";
        }
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            json.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : "" + c);
        }
        return json.append('"').toString();
    }

    /** A JSON object from keys and their values, the values already JSON. */
    static String obj(String... keysAndValues) {
        StringJoiner json = new StringJoiner(",", "{", "}");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.add(q(keysAndValues[i]) + ":" + keysAndValues[i + 1]);
        }
        return json.toString();
    }
}
