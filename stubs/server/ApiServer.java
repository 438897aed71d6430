// Stand-in for the app's HTTP API server (the real one can't be had here). Run: java stubs/server/ApiServer.java [port] [data]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    /** An error answer: HTTP status and Chinese message. */
    private static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** The data file's lines, split on tabs; the first field is the kind. */
    private List<String[]> data;
    /** Users who logged in, as "user" lines (user, phone or "qq:" + openid, username, is_vip, vip_due_time). */
    private final Map<String, String[]> users = new ConcurrentHashMap<>();
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Map<String, String> pendingCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/api-data.tsv");
        start(port, data);
        System.out.println("API server on http://127.0.0.1:" + port + "/ (data " + data + ")");
    }

    public static ApiServer start(int port, Path dataFile) throws IOException {
        ApiServer api = new ApiServer();
        api.data = Files.readAllLines(dataFile, UTF_8).stream().filter(l -> !l.isBlank() && !l.startsWith("#"))
                .map(l -> l.split("\t", -1)).collect(Collectors.toList());
        api.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api.server.createContext("/", api::handle);
        api.server.start();
        return api;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code made for this phone (what the console printed), or null. */
    public String code(String phone) {
        return lastCodes.get(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        CharSequence body;
        try {
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            q.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
            body = answer(ex.getRequestURI().getPath(), q, "http://" + ex.getRequestHeaders().getFirst("Host"));
        } catch (ApiError e) {
            status = e.status;
            body = obj("msg", e.getMessage());
        } catch (IllegalArgumentException e) { // also NumberFormatException
            status = 400;
            body = obj("msg", "参数错误");
        }
        byte[] bytes = body.toString().getBytes(UTF_8);
        String type = bytes[0] == '<' ? "text/html" : "application/json";
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private CharSequence answer(String path, Map<String, String> q, String host) {
        if (path.startsWith("/page/")) {
            return "<!DOCTYPE html><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + need(find("page", path.substring(6)), 404, "页面不存在")[2];
        }
        switch (path) {
            case "/api/agreement":
                return obj("user_agreement", host + "/page/user_agreement",
                        "privacy_policy", host + "/page/privacy_policy");
            case "/api/customer_service":
                return obj("info", find("setting", "customer_service")[2]);
            case "/api/home_tab":
                return obj("info", arr(rows("tab"), t -> obj("id", num(t[1]), "name", t[2])));
            case "/api/video_list": {
                int page = Integer.parseInt(q.getOrDefault("page", "1"));
                String pid = q.get("pid");
                if (page < 1 || pid == null) {
                    throw new ApiError(400, "参数错误");
                }
                List<String[]> all = rows("video").filter(v -> v[1].equals(pid)).collect(Collectors.toList());
                int from = (int) Math.min(all.size(), (page - 1L) * 10);
                return obj("info", obj("current_page", page, "last_page", Math.max(1, (all.size() + 9) / 10),
                        "data", arr(all.subList(from, Math.min(all.size(), from + 10)).stream(), v -> obj(
                                "id", num(v[2]), "title", v[3], "image", v[4], "class_name", v[5], "class_id", v[6],
                                "url", v[7], "status", num(v[8]), "create_time", num(v[9]), "updatetime", num(v[10]),
                                "no", v[11], "thumb_url", v[12]))));
            }
            case "/api/send_code": {
                String phone = q.getOrDefault("phone", "");
                if (!phone.matches("\\d{11}")) {
                    throw new ApiError(400, "手机号格式错误");
                }
                String code = String.format("%04d", random.nextInt(10000));
                lastCodes.put(phone, code);
                pendingCodes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return obj("msg", "验证码已发送");
            }
            case "/api/login": {
                String openid = q.getOrDefault("openid", "");
                String phone = q.getOrDefault("phone", "");
                // remove(key, value) succeeds only for the pending code, so a code works once
                if (openid.isEmpty() && !pendingCodes.remove(phone, q.getOrDefault("code", ""))) {
                    throw new ApiError(400, "验证码错误");
                }
                String name = openid.isEmpty() ? "用户" + phone.substring(7) : "QQ用户";
                String[] u = users.computeIfAbsent(openid.isEmpty() ? phone : "qq:" + openid, k -> Optional
                        .ofNullable(find("user", k)).orElseGet(() -> new String[] {"user", k, name, "0", "0"}));
                String token = randomHex();
                tokens.put(token, u);
                return obj("token", token, "username", u[2], "is_vip", num(u[3]));
            }
            case "/api/user_info": {
                String[] u = user(q);
                long due = Long.parseLong(u[4]);
                String dueText = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.of("Asia/Shanghai"))
                        .format(Instant.ofEpochSecond(due));
                return obj("username", u[2], "is_vip", num(u[3]), "vip_due_time", due,
                        "vip_due_time_text", u[3].equals("1") ? dueText : "",
                        "customer_service", find("setting", "customer_service")[2],
                        "avatar", find("setting", "avatar")[2]);
            }
            case "/api/pay_config":
                return obj("info", arr(rows("plan"), p -> obj("id", num(p[1]), "name", p[2],
                        "wechat_amount", p[4], "alipay_amount", p[5], "show", Boolean.valueOf(p[6]))));
            case "/api/order": {
                user(q);
                String[] plan = need(find("plan", q.getOrDefault("id", "")), 400, "会员套餐不存在");
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                String tradeNo = time + String.format("%06d", random.nextInt(1000000));
                String alipay = "out_trade_no=" + tradeNo + "&total_amount=" + plan[3] + "&subject=" + plan[2];
                return obj("order_info", "alipay".equals(q.get("pay_type")) ? alipay : "",
                        "appid", "wx0000000000example", "partnerid", "1900000000", "prepayid", "wx" + tradeNo,
                        "package", "Sign=WXPay", "noncestr", randomHex(), "timestamp", time,
                        "sign", randomHex().toUpperCase());
            }
            case "/api/ad": {
                String[] ad = rows("ad").findFirst().get();
                return obj("image", ad[1], "type", num(ad[2]), "url", host + "/page/" + ad[3]);
            }
            default:
                throw new ApiError(404, "接口不存在");
        }
    }

    private Stream<String[]> rows(String kind) {
        return data.stream().filter(f -> f[0].equals(kind));
    }

    /** The line of this kind whose second field is key, or null. */
    private String[] find(String kind, String key) {
        return rows(kind).filter(f -> f[1].equals(key)).findFirst().orElse(null);
    }

    private String[] user(Map<String, String> q) {
        return need(tokens.get(q.getOrDefault("token", "")), 401, "登录已失效");
    }

    private String randomHex() {
        return String.format("%032x", new BigInteger(128, random));
    }

    private static <T> T need(T value, int status, String msg) {
        if (value == null) {
            throw new ApiError(status, msg);
        }
        return value;
    }

    private static Integer num(String s) {
        return Integer.valueOf(s);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return map;
    }

    /** A JSON object of key, value pairs: String values are quoted, others (numbers, booleans, obj, arr) not. */
    private static StringBuilder obj(Object... kv) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            b.append(i == 0 ? "" : ",").append(str(kv[i])).append(':')
                    .append(kv[i + 1] instanceof String ? str(kv[i + 1]) : kv[i + 1]);
        }
        return b.append('}');
    }

    private static StringBuilder arr(Stream<String[]> rows, Function<String[], StringBuilder> item) {
        return new StringBuilder(rows.map(item).collect(Collectors.joining(",", "[", "]")));
    }

    /** A JSON string literal (the data and messages hold no control characters). */
    private static String str(Object s) {
        return "\"" + s.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
