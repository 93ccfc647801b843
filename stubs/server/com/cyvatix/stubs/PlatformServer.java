/*
 * 替身（stand-in）：平台的账号与支付服务器在这里拿不到，也不重建；这是一个只在内存里工作的小替身，
 * 让SDK的代码能跑起来。只用JDK（com.sun.net.httpserver），没有依赖。
 *
 * 启动：java stubs/server/com/cyvatix/stubs/PlatformServer.java <端口>
 * 然后让SDK指向它：-Dcyvatix.server=http://127.0.0.1:<端口>
 *
 * POST /：HttpUtility.request发来的表单 &service=..&appid=..&data=<JSON>&sign=..，
 * 回答 {"state":{"code":..,"msg":..},"data":{..}}，code为1表示成功：
 *   sdk.game.initsdk  成功
 *   sdk.user.reg      记下账号和密码摘要；账号已存在时失败
 *   sdk.user.login    核对账号密码，成功时 data {sid, uid, nick_name}，并设置会话cookie
 *   sdk.pay.fororder  已登录的sid得到 data {order_id, pay_url}，每次新的order_id
 * /pay?order_id=..：支付页面，说明该订单未支付。其他GET路径：悬浮菜单的简单网页。
 */
package com.cyvatix.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DeflaterOutputStream;

public class PlatformServer {

    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\":\"([^\"\\\\]*(?:\\\\.[^\"\\\\]*)*)\"");

    private final HttpServer http;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    /** 收到的每个请求的service，按顺序 */
    public final List<String> services = Collections.synchronizedList(new ArrayList<>());
    /** 最近一个请求带来的Cookie头 */
    public volatile String lastCookie;
    /** 为true时回答用deflate压缩（SDK的请求声明接受gzip,deflate） */
    public volatile boolean deflate;

    public PlatformServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getPath();
        if (path.equals("/pay")) {
            String query = ex.getRequestURI().getQuery();
            reply(ex, "text/html", "<html><body>订单 " + (query == null ? "" : query.replace("order_id=", ""))
                    + " 未支付。" + body + "</body></html>");
        } else if (!ex.getRequestMethod().equals("POST")) {
            reply(ex, "text/html", "<html><body><h1>" + path.substring(1) + "</h1></body></html>");
        } else {
            reply(ex, "application/json", answer(form(body, "service"), fields(form(body, "data")), ex));
        }
    }

    private String answer(String service, Map<String, String> data, HttpExchange ex) {
        services.add(service);
        lastCookie = ex.getRequestHeaders().getFirst("Cookie");
        String name = data.get("username");
        switch (service) {
            case "sdk.game.initsdk":
                return state(1, "ok", null);
            case "sdk.user.reg":
                if (name == null || passwords.putIfAbsent(name, data.get("passwd")) != null) {
                    return state(2, "账号已存在", null);
                }
                return state(1, "注册成功", null);
            case "sdk.user.login":
                if (name == null || !passwords.containsKey(name)) {
                    return state(3, "账号不存在", null);
                }
                if (!passwords.get(name).equals(data.get("passwd"))) {
                    return state(4, "密码错误", null);
                }
                String sid = "sid" + counter.incrementAndGet();
                sessions.put(sid, name);
                ex.getResponseHeaders().add("Set-Cookie", "session=" + sid + "; Path=/");
                return state(1, "登录成功", "{\"sid\":\"" + sid + "\",\"uid\":\"" + Math.abs(name.hashCode())
                        + "\",\"nick_name\":\"" + name + "\"}");
            case "sdk.pay.fororder":
                if (data.get("sid") == null || !sessions.containsKey(data.get("sid"))) {
                    return state(5, "未登录", null);
                }
                String orderId = "order" + System.currentTimeMillis() + "_" + counter.incrementAndGet();
                String payUrl = "http://" + ex.getRequestHeaders().getFirst("Host") + "/pay?order_id=" + orderId;
                return state(1, "ok", "{\"order_id\":\"" + orderId + "\",\"pay_url\":\"" + payUrl + "\"}");
            default:
                return state(6, "未知服务", null);
        }
    }

    private static String state(int code, String msg, String data) {
        return "{\"state\":{\"code\":" + code + ",\"msg\":\"" + msg + "\"},\"data\":" + (data == null ? "{}" : data) + "}";
    }

    /** 表单字段；data是未编码的JSON，取到&sign=之前 */
    private static String form(String body, String key) {
        int start = body.indexOf("&" + key + "=");
        if (start < 0) {
            return "";
        }
        start += key.length() + 2;
        int end = key.equals("data") ? body.lastIndexOf("&sign=") : body.indexOf('&', start);
        return body.substring(start, end < start ? body.length() : end);
    }

    /** 平铺的JSON对象里的字符串字段 */
    private static Map<String, String> fields(String json) {
        Map<String, String> result = new HashMap<>();
        Matcher m = FIELD.matcher(json);
        while (m.find()) {
            result.put(m.group(1), m.group(2).replaceAll("\\\\(.)", "$1"));
        }
        return result;
    }

    private void reply(HttpExchange ex, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (deflate) {
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(packed)) {
                out.write(bytes);
            }
            bytes = packed.toByteArray();
            ex.getResponseHeaders().set("Content-Encoding", "deflate");
        }
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        PlatformServer server = new PlatformServer(Integer.parseInt(args[0]));
        System.out.println("stand-in platform server at " + server.url());
    }
}
