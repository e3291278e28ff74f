// 后台替身（stand-in of the app's backend, the market's server, which can't be had）：一个小 HTTP 服务，
// /api/<path> 按各领域类（AccountApi、HomeApi、StallApi、PropertyApi、ContractApi、WalletApi）在 Store 上处理请求，
// /uploads/<name> 给出上传的文件，/files/<name> 给出 backend/ 下的文件（合同 PDF、纯色占位图片、安装包），
// 网页（page）：/api/article/details?id=<id> 文章详情、/api/index/businessInt 市场商城、/activity/<名> 横幅活动、
// /api/contract/index?user_id=..&house_id=.. 待签合同；/sns/oauth2/access_token 是微信授权的替身（WechatOAuth）。
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToLongFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StandInServer {

    static final int PAGE_SIZE = 10;

    /** 一次 /api 请求：合并后的参数、上传的文件、当前用户 */
    public static class Req {
        public final Map<String, Object> params = new LinkedHashMap<>();
        public final List<Part> files = new ArrayList<>();
        public Store store;
        public Store.User user;
        public String token;
        public String base;             // http://host:port
        public String msg = "操作成功";  // 成功时的 msg

        public String str(String key) {
            return StandInServer.str(params.get(key));
        }

        public int integer(String key) {
            return (int) num(key);
        }

        public double num(String key) {
            return StandInServer.num(params.get(key));
        }

        @SuppressWarnings("unchecked")
        public Map<String, Object> map(String key) {
            Object v = params.get(key);
            return v instanceof Map ? (Map<String, Object>) v : null;
        }

        /** 站内路径（/files/..、/uploads/..）转成完整 URL */
        public String url(String path) {
            return path == null || !path.startsWith("/") ? path : base + path;
        }

        /** 第 page 页（从 1 开始，每页 10 条） */
        public <T> List<T> page(List<T> all) {
            int from = (Math.max(1, integer("page")) - 1) * PAGE_SIZE;
            return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        }
    }

    public static class Part {
        public String name, filename;
        public byte[] bytes;
    }

    /** 失败应答：code + 中文 msg */
    public static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Api {
        Object call(Req q);
    }

    /** 网页（或 JSON）：按路径与查询参数给出全文，null 为不存在 */
    interface Page {
        String call(Store store, String path, Map<String, Object> query);
    }

    static Fail fail(String msg) {
        return new Fail("400", msg);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** 参数值转字符串（JSON 数字 3.0 → "3"） */
    static String str(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? null : String.valueOf(v);
    }

    static double num(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(str(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 新的在前（同一时刻的，后加入的在前） */
    static <T> List<T> newest(Stream<T> items, ToLongFunction<T> time) {
        List<T> list = items.collect(Collectors.toList());
        Collections.reverse(list);
        list.sort(Comparator.comparingLong(time).reversed());
        return list;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** 校验并用掉验证码 */
    static void useCode(Req q, String phone, int type, String code) {
        String key = phone + "#" + type;
        if (code == null || !code.equals(q.store.codes.get(key))) throw fail("验证码错误");
        q.store.codes.remove(key);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private final HttpServer http;
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, Boolean> needUser = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private Store store = Store.load();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        AccountApi.routes(this);
        HomeApi.routes(this);
        StallApi.routes(this);
        PropertyApi.routes(this);
        ContractApi.routes(this);
        WalletApi.routes(this);
        WechatOAuth.routes(this);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void reset() {
        store = Store.load();
    }

    public synchronized String code(String phone, int typeId) {
        String code = null;
        for (Store.Sms s : store.sms) if (s.phone.equals(phone) && s.type_id == typeId) code = s.code;
        return code;
    }

    public synchronized Store store() {
        return store;
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in backend: http://127.0.0.1:" + s.port() + "/api/");
    }

    /** 注册接口；user 为 true 时须带已知的 token 头 */
    void route(String path, boolean user, Api api) {
        routes.put(path, api);
        needUser.put(path, user);
    }

    /** 注册网页：path 以 / 结尾时给出其下所有路径 */
    void page(String path, Page page) {
        pages.put(path, page);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Page page = pages.containsKey(path) ? pages.get(path) : pages.get(path.substring(0, path.lastIndexOf('/') + 1));
            if (page != null) {
                Map<String, Object> query = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), query);
                String text;
                synchronized (this) {
                    text = page.call(store, path, query);
                }
                int status = text == null ? 404 : 200;
                if (text == null) text = "<html><head><meta charset=\"utf-8\"></head><body>页面不存在</body></html>";
                send(ex, status, text.getBytes(StandardCharsets.UTF_8), text.startsWith("{") ? "answer.json" : "page.html");
            } else if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/uploads/")) {
                byte[] bytes = null;
                synchronized (this) {
                    for (Store.Upload u : store.uploads) if (path.equals("/uploads/" + u.name)) bytes = u.bytes;
                }
                send(ex, bytes, path);
            } else if (path.startsWith("/files/")) {
                String name = path.substring(7);
                send(ex, Store.resource(name.endsWith(".pdf") ? "contract.pdf" : name), path);
            } else {
                send(ex, null, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, byte[] bytes, String path) throws IOException {
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        send(ex, 200, bytes, path);
    }

    private void send(HttpExchange ex, int status, byte[] bytes, String path) throws IOException {
        String type = path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".png") ? "image/png"
                : path.endsWith(".html") ? "text/html;charset=UTF-8" : path.endsWith(".json") ? "application/json;charset=UTF-8"
                : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Req q = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), q.params);
        Map<String, Object> query = new HashMap<>(q.params);
        byte[] body = Store.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), q);
        } else if (text.startsWith("{")) {
            Map<String, Object> json = gson.fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
            q.params.putAll(json);
        } else {
            parseForm(text, q.params);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        q.token = ex.getRequestHeaders().getFirst("token");
        Map<String, Object> out;
        synchronized (this) {
            q.store = store;
            q.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            try {
                String sign = md5("" + query.get("appid") + query.get("nonce") + query.get("timestamp") + query.get("version") + "YOUR_APP_SECRET");
                if (!sign.equalsIgnoreCase(String.valueOf(query.get("sign")))) throw new Fail("401", "签名错误");
                Api api = routes.get(path);
                if (api == null) throw new Fail("404", "接口不存在");
                Integer id = q.token == null ? null : store.tokens.get(q.token);
                q.user = id == null ? null : store.user(id);
                if (needUser.get(path) && q.user == null) throw new Fail("310", "请先登录");
                Object data = api.call(q);
                out = map("code", "200", "msg", q.msg, "data", data);
            } catch (Fail f) {
                out = map("code", f.code, "msg", f.getMessage(), "data", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = map("code", "500", "msg", "服务器错误", "data", null);
            }
        }
        Map<String, Object> logged = new LinkedHashMap<>(q.params);
        for (String k : Arrays.asList("appid", "nonce", "timestamp", "version", "sign")) {
            if (String.valueOf(query.get(k)).equals(String.valueOf(logged.get(k)))) logged.remove(k);
        }
        System.out.println("[api] " + ex.getRequestMethod() + " " + path + " " + gson.toJson(logged)
                + (q.files.isEmpty() ? "" : " +" + q.files.size() + " file(s)") + " -> " + out.get("code") + " " + out.get("msg"));
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(String s, Map<String, Object> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String boundary, Req q) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(body, sep, 0);
        while (i >= 0) {
            int start = i + sep.length + 2;     // 跳过 \r\n
            int next = indexOf(body, sep, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head), filename = FILENAME.matcher(head);
            Part p = new Part();
            p.name = name.find() ? name.group(1) : "";
            if (filename.find() || head.toLowerCase().contains("content-type")) {
                p.filename = filename.find(0) ? filename.group(1) : "";
                p.bytes = content;
                q.files.add(p);
            } else {
                q.params.put(p.name, new String(content, StandardCharsets.UTF_8));
            }
            i = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
