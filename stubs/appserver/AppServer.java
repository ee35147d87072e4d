/*
 * Stand-in for the app's backend server, which can't be had here: a small working replacement on
 * the JDK's HttpServer (loopback). It answers only the endpoints that the app's API interfaces
 * name, as {code, msg, data} with code 200 for success, reading the multipart form parts that
 * every request carries. Users, captchas, sso tokens, orders and feedback live in memory;
 * control info, versions, plans, equities, customer service, config and dict data come from
 * data.json, forbidden words from words.txt, served files from files/ (all beside this file).
 * Captcha codes are printed to this server's log in place of an SMS. WeChat sign-in (/app/auth/*)
 * is a sign-in service: it always refuses. Pay orders are made but never become paid. Speech
 * transcription can't be had: its answer is a plain stand-in computed from the uploaded file.
 *
 * Run: AppServer <port> [dataDir] [publicDir]   (port 0 picks a free one)
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {
    private static final Gson GSON = new Gson();
    private static final Pattern LINK = Pattern.compile("https?://[\\w.:\\-]+(/[\\w\\-./?=&%#~+]*)?");

    private final HttpServer http;
    private final File dataDir;
    private final File publicDir;
    private final SecureRandom random = new SecureRandom();

    /** phone -> user; captcha: phone -> code; sessions: token -> phone */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();

    public AppServer(int port, File dataDir, File publicDir) throws IOException {
        this.dataDir = dataDir;
        this.publicDir = publicDir;
        publicDir.mkdirs();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
        log("listening on " + baseUrl());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File data = new File(args.length > 1 ? args[1] : "stubs/appserver");
        File pub = new File(args.length > 2 ? args[2] : "target/appserver");
        new AppServer(port, data, pub);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private static void log(String line) {
        System.out.println("[appserver] " + line);
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Map<String, Part> form = parseMultipart(ex);
            JsonObject answer = route(path, form, ex);
            byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        }
    }

    private JsonObject route(String path, Map<String, Part> f, HttpExchange ex) throws Exception {
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        String user = sessions.get(text(f, "app_sso_token"));
        switch (path) {
            case "/app/resources/captcha": return captcha(text(f, "phonenumber"));
            case "/app/sso/registered": return register(f);
            case "/app/sso/login": return login(text(f, "phonenumber"), text(f, "password"));
            case "/app/member/forgetPassword": return forgetPassword(f);
            case "/app/sso/loginCheck": return user == null ? fail(401, "登录已失效，请重新登录") : ok("登录有效", null);
            case "/app/sso/logout":
                sessions.remove(text(f, "app_sso_token"));
                return ok("退出成功", null);
            case "/app/member/destroy": return destroy(user);
            case "/app/member/getMemberInfo": return memberInfo(user);
            case "/app/resources/getAppControlInfo": return ok("操作成功", data().get("control"));
            case "/app/resources/getAppVersionInfo": return ok("操作成功", absolute(data().getAsJsonObject("version"), "appDownloadUrl", host));
            case "/app/resources/getSysCustomerService": return ok("操作成功", absolute(data().getAsJsonObject("customerService"), "wxQr", host));
            case "/app/resources/appOpenScreenDataReport":
                log("open-screen report: " + text(f, "advertisingAbbreviation") + " " + text(f, "phonenumber"));
                return ok("上报成功", null);
            case "/app/resources/getConfigData": return entry("config", text(f, "configKey"), host);
            case "/app/resources/getDictData": return entry("dict", text(f, "dictType"), host);
            case "/app/member/getAppMemberPlan": return ok("操作成功", data().get("plans"));
            case "/app/resources/getMemberJurisdiction": return ok("操作成功", data().get("equities"));
            case "/pay/wxPay/appPay": return order(user, text(f, "planId"), "wx");
            case "/pay/aliPay/appPay": return order(user, text(f, "planId"), "ali");
            case "/app/feedback/add": return addFeedback(f, user);
            case "/app/agg/forbidden": return forbidden(text(f, "word"));
            case "/app/extra/forbidden": return oldForbidden(text(f, "forbidden"));
            case "/app/agg/deWatermark": return deWatermark(text(f, "url"));
            case "/app/xfyun/fastSpeechTranscription": return transcription(f);
            default:
                if (path.startsWith("/app/auth/")) {
                    return fail(500, "微信登录暂不可用");
                }
                return fail(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- users

    private JsonObject captcha(String phone) {
        if (!validPhone(phone)) {
            return fail(500, "请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        captchas.put(phone, code);
        log("captcha for " + phone + ": " + code);
        JsonObject d = new JsonObject();
        d.addProperty("phonenumber", phone);
        d.addProperty("expireSeconds", 300);
        return ok("验证码已发送", d);
    }

    /** The captcha the log printed for this phone (null when none is waiting). */
    public String captchaFor(String phone) {
        return captchas.get(phone);
    }

    private JsonObject register(Map<String, Part> f) {
        String phone = text(f, "phonenumber");
        String password = text(f, "password");
        if (!validPhone(phone)) {
            return fail(500, "请输入正确的手机号");
        }
        if (password.isEmpty() || !password.equals(text(f, "repassword"))) {
            return fail(500, "两次输入的密码不一致");
        }
        if (f.containsKey("code") && !text(f, "code").equals(captchas.remove(phone))) {
            return fail(500, "验证码错误");
        }
        if (users.containsKey(phone)) {
            return fail(500, "该手机号已注册");
        }
        JsonObject u = new JsonObject();
        u.addProperty("phonenumber", phone);
        u.addProperty("password", password);
        u.addProperty("userName", phone.substring(0, 3) + "****" + phone.substring(7));
        u.addProperty("appMemberID", users.size() + 1);
        u.addProperty("memberFlag", "0");
        u.addProperty("vipExpirationTime", "未开通");
        users.put(phone, u);
        log("registered " + phone);
        return ok("注册成功", null);
    }

    private JsonObject login(String phone, String password) {
        JsonObject u = users.get(phone);
        if (u == null) {
            return fail(500, "用户不存在，请先注册");
        }
        if (!u.get("password").getAsString().equals(password)) {
            return fail(500, "密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, phone);
        JsonObject d = new JsonObject();
        d.addProperty("app_sso_token", token);
        d.addProperty("userName", u.get("userName").getAsString());
        return ok("登录成功", d);
    }

    private JsonObject forgetPassword(Map<String, Part> f) {
        String phone = text(f, "phonenumber");
        JsonObject u = users.get(phone);
        if (u == null) {
            return fail(500, "用户不存在，请先注册");
        }
        String code = captchas.get(phone);
        if (code == null || !code.equals(text(f, "code"))) {
            return fail(500, "验证码错误");
        }
        if (text(f, "password").isEmpty()) {
            return fail(500, "请输入密码");
        }
        captchas.remove(phone);
        u.addProperty("password", text(f, "password"));
        sessions.values().removeIf(phone::equals);
        return ok("修改成功", null);
    }

    private JsonObject destroy(String phone) {
        if (phone == null) {
            return fail(401, "您未登录");
        }
        users.remove(phone);
        sessions.values().removeIf(phone::equals);
        log("destroyed " + phone);
        return ok("注销成功", null);
    }

    private JsonObject memberInfo(String phone) {
        if (phone == null) {
            return fail(401, "登录已失效，请重新登录");
        }
        JsonObject d = users.get(phone).deepCopy();
        d.remove("password");
        d.addProperty("appCode", "fcp_mosaic");
        return ok("操作成功", d);
    }

    // ---------------------------------------------------------------- member, pay, feedback

    private JsonObject order(String phone, String planId, String way) throws Exception {
        if (phone == null) {
            return fail(401, "您未登录");
        }
        JsonObject plan = null;
        for (JsonElement p : data().getAsJsonArray("plans")) {
            if (planId.equals(p.getAsJsonObject().get("planId").getAsString())) {
                plan = p.getAsJsonObject();
            }
        }
        if (plan == null) {
            return fail(500, "会员方案不存在");
        }
        String orderNo = "FM" + System.currentTimeMillis() + random.nextInt(1000);
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", orderNo);
        o.addProperty("phonenumber", phone);
        o.addProperty("planId", planId);
        o.addProperty("amount", plan.get("actualPrice").getAsString());
        o.addProperty("status", "UNPAID");
        orders.put(orderNo, o);
        log("order " + orderNo + " (" + way + ") for plan " + planId + ": unpaid");
        JsonObject d = new JsonObject();
        if (way.equals("wx")) {
            String nonce = Long.toHexString(random.nextLong());
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            d.addProperty("appid", "wx_app_id");
            d.addProperty("partnerid", "merchant");
            d.addProperty("prepayid", orderNo);
            d.addProperty("package", "Sign=WXPay");
            d.addProperty("noncestr", nonce);
            d.addProperty("timestamp", time);
            // The sign is the uppercased MD5 of only appid, noncestr, prepayid and timestamp, with
            // no merchant key. WeChat Pay's APP call-up sign instead covers all six fields,
            // including partnerid and package, sorted by name, with the merchant API key appended
            // before hashing. The appid and partnerid here are fixed strings.
            d.addProperty("sign", md5("appid=wx_app_id&noncestr=" + nonce + "&prepayid=" + orderNo + "&timestamp=" + time).toUpperCase());
        } else {
            String biz = "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + o.get("amount").getAsString() + "\",\"subject\":\"" + plan.get("planName").getAsString() + "\"}";
            // This order string carries only app_id, method, biz_content and an MD5 of
            // biz_content. Alipay's app-pay order string also needs charset, sign_type, timestamp
            // and version, and is signed with an RSA or RSA2 key over all of its parameters.
            d.addProperty("payBody", "app_id=ali_app_id&method=alipay.trade.app.pay&biz_content=" + java.net.URLEncoder.encode(biz, "UTF-8") + "&sign=" + md5(biz));
        }
        return ok("下单成功", d);
    }

    private synchronized JsonObject addFeedback(Map<String, Part> f, String phone) {
        JsonObject item = new JsonObject();
        item.addProperty("problemDescription", text(f, "problemDescription"));
        item.addProperty("contactEmail", text(f, "contactEmail"));
        item.addProperty("problemScreenshot", text(f, "problemScreenshot"));
        item.addProperty("phonenumber", phone);
        feedback.add(item);
        log("feedback: " + item);
        return ok("提交成功", null);
    }

    /** The feedback stored so far. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The orders made so far; none ever becomes paid. */
    public List<JsonObject> orders() {
        return new ArrayList<>(orders.values());
    }

    // ---------------------------------------------------------------- tools

    /** word -> its type, from words.txt ("type word word ..." per line) */
    private Map<String, String> words() throws IOException {
        Map<String, String> words = new LinkedHashMap<>();
        for (String line : Files.readAllLines(new File(dataDir, "words.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] cols = line.trim().split("\\s+");
            for (int i = 1; i < cols.length; i++) {
                words.put(cols[i], cols[0]);
            }
        }
        return words;
    }

    private JsonObject forbidden(String text) throws IOException {
        List<String> found = new ArrayList<>();
        List<String> types = new ArrayList<>();
        for (Map.Entry<String, String> w : words().entrySet()) {
            if (text.contains(w.getKey())) {
                found.add(w.getKey());
                if (!types.contains(w.getValue())) {
                    types.add(w.getValue());
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("word", text);
        d.addProperty("ifword", !found.isEmpty());
        d.addProperty("bdword", String.join(",", found));
        d.addProperty("type", String.join(",", types));
        return ok("检测完成", d);
    }

    private JsonObject oldForbidden(String text) throws IOException {
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        String highlighted = text;
        for (Map.Entry<String, String> w : words().entrySet()) {
            if (text.contains(w.getKey())) {
                byType.computeIfAbsent(w.getValue(), t -> new JsonArray()).add(w.getKey());
                highlighted = highlighted.replace(w.getKey(), "<font color='#FF8658'>" + w.getKey() + "</font>");
            }
        }
        JsonArray list = new JsonArray();
        byType.forEach((type, found) -> {
            JsonObject o = new JsonObject();
            o.addProperty("forbiddenType", type);
            o.add("forbiddenWords", found);
            list.add(o);
        });
        JsonObject d = new JsonObject();
        d.add("forbiddenWordList", list);
        d.addProperty("highlightForbidden", highlighted);
        return ok("检测完成", d);
    }

    /** Takes the link out of a share text and answers the video found at it. */
    private JsonObject deWatermark(String shareText) throws IOException {
        Matcher m = LINK.matcher(shareText);
        if (!m.find()) {
            return fail(500, "未找到视频链接");
        }
        String link = m.group();
        HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        String video;
        try {
            String type = String.valueOf(c.getContentType());
            if (c.getResponseCode() != 200) {
                return fail(500, "视频解析失败");
            }
            if (type.startsWith("video/")) {
                video = c.getURL().toString();
            } else { // a share page: the video it embeds
                Matcher v = Pattern.compile("https?://[^\"'\\s<>]+\\.mp4").matcher(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
                if (!v.find()) {
                    return fail(500, "视频解析失败");
                }
                video = v.group();
            }
        } catch (IOException e) {
            return fail(500, "视频解析失败");
        } finally {
            c.disconnect();
        }
        JsonObject d = new JsonObject();
        d.addProperty("url", video);
        d.addProperty("video", video);
        d.addProperty("title", shareText.substring(0, m.start()).trim());
        d.addProperty("image", "");
        return ok("解析成功", d);
    }

    /**
     * Speech recognition can't be had: the answer is a plain stand-in computed from the uploaded
     * file (its name, size and duration), not a transcription.
     */
    private JsonObject transcription(Map<String, Part> f) throws Exception {
        Part file = null;
        for (Part p : f.values()) {
            if (p.fileName != null) {
                file = p;
            }
        }
        if (file == null || file.data.length == 0) {
            return fail(500, "请上传视频文件");
        }
        File saved = new File(publicDir, "upload-" + System.currentTimeMillis() + "-" + file.fileName.replaceAll("[^\\w.\\-]", "_"));
        Files.write(saved.toPath(), file.data);
        String duration = "?";
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", saved.getPath())
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (p.waitFor() == 0 && !out.isEmpty()) {
                duration = String.format("%.1f", Double.parseDouble(out));
            }
        } catch (IOException | NumberFormatException e) {
            log("ffprobe: " + e);
        }
        JsonObject d = new JsonObject();
        d.addProperty("taskId", md5(saved.getName()));
        d.addProperty("result", "（语音识别服务不可用，以下为占位结果）文件：" + file.fileName + "，大小：" + file.data.length + " 字节，时长：" + duration + " 秒");
        return ok("转写完成", d);
    }

    // ---------------------------------------------------------------- data

    private JsonObject data() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonObject entry(String table, String key, String host) throws IOException {
        JsonElement value = data().getAsJsonObject(table).get(key);
        if (value == null) {
            return fail(500, "数据不存在");
        }
        return ok("操作成功", value.getAsJsonObject().has("configValue") ? absolute(value.getAsJsonObject(), "configValue", host) : value);
    }

    private static JsonObject absolute(JsonObject o, String field, String host) {
        String v = o.get(field).getAsString();
        if (v.startsWith("/")) {
            o.addProperty(field, host + v);
        }
        return o;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File file = new File(publicDir, name);
        if (!file.isFile()) {
            file = new File(dataDir, "files/" + name);
        }
        if (name.contains("..") || !file.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, file.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static boolean validPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- multipart

    private static final class Part {
        String fileName;
        byte[] data;
    }

    private static String text(Map<String, Part> form, String name) {
        Part p = form.get(name);
        return p == null ? "" : new String(p.data, StandardCharsets.UTF_8).trim();
    }

    private static Map<String, Part> parseMultipart(HttpExchange ex) throws IOException {
        Map<String, Part> parts = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (b < 0) {
            return parts;
        }
        byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2; // skip CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                Part p = new Part();
                p.fileName = file.find() ? file.group(1) : null;
                int dataStart = headersEnd + 4;
                p.data = java.util.Arrays.copyOfRange(body, dataStart, next - 2); // drop CRLF before the delimiter
                parts.put(name.group(1), p);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
