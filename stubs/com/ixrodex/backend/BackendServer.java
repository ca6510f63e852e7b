// Stand-in for the app's backend (the ConstanValue.BASE_URL server, .../v1/), which is not served: a small HTTPS
// server on 127.0.0.1 answering every path the app calls, with state (users, SMS codes, sessions, favourites,
// follow-ups, identity submissions) and seed data from stubs/backend/data.json. /stub/* are test-only admin paths.
package com.ixrodex.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.auth0.jwt.JWTVerifier;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    static final String JWT_SECRET = "YOUR_JWT_SECRET";                  // RequestParam.getToken()
    static final char[] KEYSTORE_PASSWORD = "ixrodex-backend".toCharArray();
    static final long CODE_TTL = 5 * 60 * 1000L;                         // SMS codes are valid 5 minutes
    static final String[] USER_KEYS = {"uid", "customerId", "mobile", "realName", "idcardAuthStatus", "idcardAuthTimes"};
    static final String[] IDCARD_IMAGES = {"idcardFrontImg", "idcardBackendImg", "idcardLivenessImg", "idcardLogoImg"};
    static final String[] IDCARD_TEXTS = {"idcardNo", "idcardName", "idcardLivenessId", "nation", "birthday", "address", "signAddress", "validDate"};
    // a plain grey-blue 32x18 PNG, served for the seed's pictures
    static final byte[] PICTURE_PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAACAAAAASCAIAAAC1qksFAAAAH0lEQVR42mOYsGQdTRHDqAWjFoxaMGrBqAWjFtDDAgDsgDy9FJN+egAAAABJRU5ErkJggg==");

    private static HttpsServer server;
    private static String base;                                 // https://localhost:<port>, replaces ${base} in the seed
    private static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();

    // state, reset to the seed by reset()
    private static JSONObject seed;
    private static int pageSize;
    private static Map<String, JSONObject> users;               // uid -> user (with password)
    private static Map<String, String> sessions;                // uid -> clientUuid of the device that logged in last
    private static Map<String, JSONObject> codes;               // mobile + "/" + type -> {verifyCode, time}
    private static Map<String, JSONObject> lastCodes;           // mobile -> last code sent (for /stub/sms)
    private static Map<String, LinkedHashSet<String>> favorites; // uid -> modelIds in the order added
    private static List<JSONObject> followups;
    private static Map<String, JSONObject> idcards;             // uid -> identity submission
    private static Map<String, byte[]> images;                  // uid + "/" + field -> submitted image
    private static int nextUid, nextCustomerId, nextFollowupId;

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("ixrodex.backend.port", 8443);
        start(port);
        System.out.println("BackendServer listening on https://localhost:" + port + "/v1/");
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM; if the port is taken (e.g. by a copy from another classloader) that one serves. */
    public static synchronized void start(int port) {
        if (server != null) return;
        try {
            HttpsServer s;
            try {
                s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            } catch (BindException e) {
                return;
            }
            base = "https://localhost:" + port;
            reset();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = open("backend.p12")) {
                ks.load(in, KEYSTORE_PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, KEYSTORE_PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", BackendServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** data.json from -Dixrodex.backend.data (default stubs/backend/data.json), backend.p12 beside it; else the classpath. */
    static InputStream open(String name) throws IOException {
        File data = new File(System.getProperty("ixrodex.backend.data", "stubs/backend/data.json"));
        File f = name.equals("data.json") ? data : new File(data.getAbsoluteFile().getParentFile(), name);
        if (f.isFile()) return new FileInputStream(f);
        InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("backend/" + name);
        if (in == null) throw new FileNotFoundException(f.getAbsolutePath());
        return in;
    }

    static void reset() throws IOException {
        synchronized (LOCK) {
            String text;
            try (InputStream in = open("data.json")) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            seed = JSON.parseObject(text.replace("${base}", base), Feature.OrderedField);
            pageSize = seed.getIntValue("pageSize");
            users = new HashMap<>();
            nextUid = 1000;
            nextCustomerId = 2000;
            for (JSONObject u : list("users")) {
                users.put(u.getString("uid"), u);
                nextUid = Math.max(nextUid, u.getIntValue("uid"));
                nextCustomerId = Math.max(nextCustomerId, u.getIntValue("customerId"));
            }
            sessions = new HashMap<>();
            codes = new HashMap<>();
            lastCodes = new HashMap<>();
            favorites = new HashMap<>();
            followups = new ArrayList<>();
            idcards = new HashMap<>();
            images = new HashMap<>();
            nextFollowupId = 1;
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getRawPath();
            List<String> seg = new ArrayList<>();
            for (String s : path.split("/", -1)) seg.add(URLDecoder.decode(s, "UTF-8"));
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JSONObject in = body.startsWith("{") ? JSON.parseObject(body) : new JSONObject();
            synchronized (LOCK) {
                if (path.startsWith("/img/")) {
                    byte[] img = seg.size() == 5 && seg.get(2).equals("idcard") ? images.get(seg.get(3) + "/" + seg.get(4)) : PICTURE_PNG;
                    if (img == null) throw new Fail(404, "图片不存在");
                    type = img.length > 1 && img[0] == (byte) 0x89 && img[1] == 'P' ? "image/png" : "image/jpeg";
                    out = img;
                } else if (path.startsWith("/stub/") && seg.size() > 2) {
                    out = envelope(200, "success", admin(seg.get(2), seg.subList(3, seg.size())));
                } else if (path.startsWith("/v1/") && seg.size() > 3) {
                    String uid = claimUid(ex.getRequestHeaders().getFirst("access-token"));
                    out = envelope(200, "success", api(seg.get(2) + "/" + seg.get(3), seg.subList(4, seg.size()), in, uid));
                } else {
                    throw new Fail(404, "接口不存在");
                }
            }
        } catch (Fail f) {
            if (f.code == 401 || f.code == 404) status = f.code;
            out = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            out = envelope(500, String.valueOf(e), null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static byte[] envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    /** The uid claim of the app's access-token (HS256, JWTSigner("YOUR_JWT_SECRET")); "" when it holds none. */
    static String claimUid(String token) {
        try {
            Object uid = new JWTVerifier(JWT_SECRET).verify(token).get("uid");
            return uid == null ? "" : String.valueOf(uid);
        } catch (Exception e) {
            throw new Fail(401, "access-token无效");
        }
    }

    static Object api(String route, List<String> args, JSONObject in, String tokenUid) {
        switch (route) {
            // ---- config
            case "configGb/getConfigAll":
                return seed.getJSONObject("config");
            case "config/currentTime":
                return obj("currentTime", System.currentTimeMillis());
            case "config/getLastVersionGb": {
                JSONObject v = seed.getJSONObject("versions").getJSONObject(arg(args, 0));
                if (v == null) throw new Fail(404, "没有该平台的版本");
                return obj("version", v);
            }
            // ---- accounts
            case "user/verifyCodeGb": {
                String mobile = mobile(arg(args, 0)), kind = arg(args, 1);
                if (!kind.equals("1") && !kind.equals("2")) throw new Fail(404, "验证码类型不存在");
                JSONObject u = byMobile(mobile);
                if (kind.equals("2") && u == null) throw new Fail(3001, "用户未注册");
                JSONObject c = obj("mobile", mobile);
                c.put("type", Integer.parseInt(kind));
                c.put("verifyCode", String.format("%06d", RANDOM.nextInt(1000000)));
                c.put("time", System.currentTimeMillis());
                codes.put(mobile + "/" + kind, c);
                lastCodes.put(mobile, c);
                return obj("result", 0);
            }
            case "user/registerGb": {
                String mobile = mobile(in.getString("mobile"));
                if (byMobile(mobile) != null) throw new Fail(3014, "该账号已存在，请直接登录");
                checkCode(mobile, "1", in.getString("verifyCode"), true);
                JSONObject u = new JSONObject(true);
                u.put("uid", String.valueOf(++nextUid));
                u.put("customerId", String.valueOf(++nextCustomerId));
                u.put("mobile", mobile);
                u.put("password", null);
                u.put("realName", "");
                u.put("idcardAuthStatus", 1);
                u.put("idcardAuthTimes", 0);
                users.put(u.getString("uid"), u);
                sessions.put(u.getString("uid"), device(in));
                return userData(u);
            }
            case "user/setpwdGb": {
                String mobile = mobile(in.getString("mobile")), password = password(in.getString("password"));
                JSONObject u = byMobile(mobile);
                if (u == null) throw new Fail(3001, "用户未注册");
                auth(u.getString("uid"), in, tokenUid).put("password", password);
                return obj("result", 0);
            }
            case "user/loginGb": {
                String mobile = mobile(in.getString("mobile")), password = password(in.getString("password"));
                JSONObject u = byMobile(mobile);
                if (u == null) throw new Fail(3001, "用户未注册");
                if (!password.equals(u.getString("password"))) throw new Fail(3002, "账号或密码错误，请重新填写");
                sessions.put(u.getString("uid"), device(in));
                return userData(u);
            }
            case "user/checkVerifyCodeGb":
                checkCode(mobile(in.getString("mobile")), "2", in.getString("verifyCode"), false);
                return obj("result", 0);
            case "user/resetpwdGb": {
                String mobile = mobile(in.getString("mobile")), password = password(in.getString("password"));
                JSONObject u = byMobile(mobile);
                if (u == null) throw new Fail(3001, "用户未注册");
                checkCode(mobile, "2", in.getString("verifyCode"), true);
                u.put("password", password);
                return obj("result", 0);
            }
            case "user/changepwdGb": {
                JSONObject u = auth(in.getString("uid"), in, tokenUid);
                String newPassword = password(in.getString("passwordNew"));
                if (!String.valueOf(in.getString("password")).equals(u.getString("password")))
                    throw new Fail(3002, "账号或密码错误，请重新填写");
                u.put("password", newPassword);
                return obj("result", 0);
            }
            case "user/logoutGb": {
                String uid = String.valueOf(in.getString("uid"));
                // only the device holding the session ends it
                if (uid.equals(tokenUid) && device(in).equals(sessions.get(uid)))
                    sessions.remove(uid);
                return obj("result", 0);
            }
            case "user/statusGb": {
                String uid = String.valueOf(in.getString("uid")), device = sessions.get(uid);
                boolean here = uid.equals(tokenUid) && device(in).equals(device);
                JSONObject r = obj("result", here ? 1 : 0);
                r.put("resultCode", here ? 1 : 0);
                return r;
            }
            case "user/getGb":
                return userData(auth(arg(args, 0), in, tokenUid));
            // ---- identity
            case "userGb/newIdentityAuth": {
                JSONObject u = auth(in.getString("uid"), in, tokenUid);
                String uid = u.getString("uid"), no = in.getString("idcardNo");
                if (u.getIntValue("idcardAuthStatus") == 6) throw new Fail(3016, "用户已经实名认证");
                if (isEmpty(in.getString("idcardName"))) throw new Fail(3023, "用户名为空");
                for (Map.Entry<String, JSONObject> e : idcards.entrySet())
                    if (!e.getKey().equals(uid) && e.getValue().getString("idcardNo").equals(no))
                        throw new Fail(3017, "该身份证信息已被使用");
                long now = System.currentTimeMillis();
                JSONObject info = obj("uid", uid);
                for (String k : IDCARD_TEXTS) info.put(k, in.getString(k));
                info.put("gender", toInt(in.getString("gender")));
                info.put("createAt", date(now));
                for (String k : IDCARD_IMAGES) {
                    if (isEmpty(in.getString(k))) continue;
                    try {
                        images.put(uid + "/" + k, Base64.getMimeDecoder().decode(in.getString(k)));
                    } catch (IllegalArgumentException e) {
                        throw new Fail(9999, "认证失败，请返回上一步重新操作");
                    }
                    info.put(k, base + "/img/idcard/" + uid + "/" + k + "?t=" + now);
                }
                idcards.put(uid, info);
                u.put("idcardAuthStatus", 2);
                return obj("result", 0);
            }
            case "userGb/idcardInfo": {
                JSONObject info = idcards.get(auth(in.getString("uid"), in, tokenUid).getString("uid"));
                if (info == null) throw new Fail(3018, "用户未进行实名认证");
                return obj("info", info);
            }
            case "userGb/idcardCountIncrease": {
                JSONObject u = auth(in.getString("uid"), in, tokenUid);
                u.put("idcardAuthTimes", u.getIntValue("idcardAuthTimes") + 1);
                return obj("result", 0);
            }
            // ---- cars, brands, stores
            case "carBrand/getCarBrandListGb":
                return obj("carBrandVoList", seed.getJSONArray("brands"));
            case "car/getHotCarListGb": {
                List<JSONObject> hot = new ArrayList<>();
                for (JSONObject c : list("cars")) if (c.getBooleanValue("hot")) hot.add(carView(c));
                return obj("hotCar", hot);
            }
            case "car/getCarListGb": {
                String brand = arg(args, 0);
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject c : list("cars"))
                    if (brand.equals("-1") || brand.isEmpty() || brand.equals(c.getString("brandId"))) found.add(carView(c));
                return obj("carList", page(found, args, 1));
            }
            case "car/searchCarGb": {
                String key = arg(args, 0).trim().toLowerCase();
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject c : list("cars"))
                    if ((c.getString("brandName") + " " + c.getString("modelName")).toLowerCase().contains(key)) found.add(carView(c));
                return obj("carList", page(found, args, 1));
            }
            case "car/getCarByIdGb": {
                JSONObject c = car(arg(args, 0), arg(args, 1));
                if (c == null) throw new Fail(404, "车型不存在");
                return obj("carModel", carView(c));
            }
            case "car/getParameterById": {
                JSONObject c = car(arg(args, 0), null);
                if (c == null) throw new Fail(404, "车型不存在");
                JSONObject p = new JSONObject(true);
                for (String k : new String[]{"modelId", "brandName", "seriesName", "modelName", "modelPrice", "liter", "gearType", "dischargeStandard"})
                    p.put(k, c.get(k));
                p.putAll(c.getJSONObject("parameter"));
                return obj("carDetailParameter", p);
            }
            case "pos/getPosList": {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject s : list("stores"))
                    if (s.getString("provinceId").equals(arg(args, 0)) && s.getJSONArray("productIds").contains(toInt(arg(args, 1))))
                        found.add(s);
                return obj("posVoList", found);
            }
            // ---- favourites
            case "favorites/favoritesAddGb":
            case "favorites/favoritesRemoveGb": {
                String uid = auth(in.getString("uid"), in, tokenUid).getString("uid"), modelId = in.getString("modelId");
                if (car(modelId, null) == null) throw new Fail(404, "车型不存在");
                LinkedHashSet<String> set = favorites.computeIfAbsent(uid, k -> new LinkedHashSet<>());
                if (route.endsWith("AddGb")) set.add(modelId);
                else set.remove(modelId);
                return obj("result", 0);
            }
            case "favorites/judgeFavoritesGb": {
                String uid = arg(args, 0);
                if (uid.isEmpty()) return obj("result", "0");       // not logged in: nothing is a favourite
                LinkedHashSet<String> set = favorites.get(auth(uid, in, tokenUid).getString("uid"));
                return obj("result", set != null && set.contains(arg(args, 1)) ? "1" : "0");
            }
            case "favorites/getFavoritesGbList": {
                LinkedHashSet<String> set = favorites.get(auth(arg(args, 0), in, tokenUid).getString("uid"));
                List<JSONObject> found = new ArrayList<>();
                if (set != null) for (String m : set) found.add(0, carView(car(m, null)));   // newest first
                return obj("favoritesVoList", page(found, args, 1));
            }
            // ---- follow-ups (buy-car applications)
            case "followup/saveFollowupGb": {
                JSONObject u = byCustomer(in.getString("customerId"));
                auth(u == null ? "" : u.getString("uid"), in, tokenUid);
                if (car(in.getString("modelId"), in.getString("productId")) == null || store(in.getString("posId")) == null)
                    return obj("resultCode", 0);
                long now = System.currentTimeMillis();
                JSONObject f = new JSONObject(true);
                f.put("id", nextFollowupId++);
                f.put("customerId", u.getIntValue("customerId"));
                for (String k : new String[]{"posId", "modelId", "productId"}) f.put(k, toInt(in.getString(k)));
                for (String k : new String[]{"downPayment", "finalPayment", "monthlyPayment", "finalMonthlyPayment"}) f.put(k, in.getString(k));
                f.put("unitCount", toInt(in.getString("unitCount")));
                f.put("finalUnitCount", toInt(in.getString("finalUnitCount")));
                f.put("sellStep", 1);
                f.put("createAt", date(now));
                JSONObject step = obj("followupStep", 1);
                step.put("createAt", date(now));
                JSONArray steps = new JSONArray();
                steps.add(step);
                f.put("followupStepList", steps);
                followups.add(0, f);
                return obj("resultCode", 1);
            }
            case "followup/getFollowupListGb": {
                JSONObject u = byCustomer(arg(args, 0));
                auth(u == null ? "" : u.getString("uid"), in, tokenUid);
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject f : followups) if (f.getString("customerId").equals(u.getString("customerId"))) found.add(followView(f));
                return obj("cars", page(found, args, 1));
            }
            case "followup/getFollowupByCarIdGb": {
                JSONObject f = followup(arg(args, 0));
                auth(byCustomer(f.getString("customerId")).getString("uid"), in, tokenUid);
                return obj("car", followView(f));
            }
            // ---- messages and loans
            case "message/messageList": {
                String uid = auth(arg(args, 0), in, tokenUid).getString("uid");
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject m : list("messages")) if (uid.equals(m.getString("uid"))) found.add(m);
                return obj("messageList", page(found, args, 1));
            }
            case "loan/getLoanV2": {
                JSONObject u = byCustomer(arg(args, 0));
                auth(u == null ? "" : u.getString("uid"), in, tokenUid);
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject l : list("loans")) if (l.getString("customerId").equals(u.getString("customerId"))) found.add(l);
                return obj("loan", page(found, args, 1));
            }
        }
        throw new Fail(404, "接口不存在");
    }

    /** Test-only paths standing for the phone and the back office. */
    static Object admin(String what, List<String> args) throws IOException {
        switch (what) {
            case "sms": {           // /stub/sms/{mobile}: the last SMS code sent to that phone
                JSONObject c = lastCodes.get(arg(args, 0));
                if (c == null) throw new Fail(404, "没有发给该手机的验证码");
                return c;
            }
            case "identity": {      // /stub/identity/{uid}/{status}: review result, 6 pass, 3 fail, others as the app reads them
                JSONObject u = users.get(arg(args, 0));
                if (u == null) throw new Fail(3001, "用户未注册");
                int status = toInt(arg(args, 1));
                u.put("idcardAuthStatus", status);
                if (status == 6 && idcards.containsKey(u.getString("uid")))
                    u.put("realName", idcards.get(u.getString("uid")).getString("idcardName"));
                return userData(u);
            }
            case "version": {       // /stub/version/{platform}/{version}/{needToUpdate}: a new release published
                JSONObject v = seed.getJSONObject("versions").getJSONObject(arg(args, 0));
                if (v == null) throw new Fail(404, "没有该平台的版本");
                v.put("version", arg(args, 1));
                v.put("needToUpdate", toInt(arg(args, 2)));
                return obj("version", v);
            }
            case "followup": {      // /stub/followup/{id}/{sellStep}: the back office moves an application on a step
                JSONObject f = followup(arg(args, 0)), step = obj("followupStep", toInt(arg(args, 1)));
                step.put("createAt", date(System.currentTimeMillis()));
                f.getJSONArray("followupStepList").add(step);
                f.put("sellStep", toInt(arg(args, 1)));
                return followView(f);
            }
            case "config":          // /stub/config/{key}: the back office takes that ad down
                seed.getJSONObject("config").remove(arg(args, 0));
                return obj("result", 0);
            case "reset":           // /stub/reset: back to the seed
                reset();
                return obj("result", 0);
        }
        throw new Fail(404, "接口不存在");
    }

    // ---- helpers

    /** The user of uid, when the token is his and he holds a session (from this device, when the request names one). */
    static JSONObject auth(String uid, JSONObject in, String tokenUid) {
        JSONObject u = uid == null ? null : users.get(uid);
        String device = u == null ? null : sessions.get(uid);
        if (device == null || !uid.equals(tokenUid) || (in.containsKey("clientUuid") && !device.equals(device(in))))
            throw new Fail(3015, "用户未登录");
        return u;
    }

    static String device(JSONObject in) {
        return String.valueOf(in.getString("clientUuid"));
    }

    static void checkCode(String mobile, String kind, String code, boolean use) {
        if (isEmpty(code)) throw new Fail(3003, "请输入正确的短信验证码");
        JSONObject c = codes.get(mobile + "/" + kind);
        if (c == null || System.currentTimeMillis() - c.getLongValue("time") > CODE_TTL)
            throw new Fail(4014, "验证码超时或验证码与手机不匹配");
        if (!c.getString("verifyCode").equals(code)) throw new Fail(3003, "请输入正确的短信验证码");
        if (use) codes.remove(mobile + "/" + kind);
    }

    static String mobile(String mobile) {
        if (isEmpty(mobile) || !mobile.matches("1\\d{10}")) throw new Fail(3006, "请填写手机号");
        return mobile;
    }

    static String password(String password) {
        if (isEmpty(password)) throw new Fail(3005, "请填写密码");
        return password;
    }

    static JSONObject userData(JSONObject u) {
        JSONObject v = new JSONObject(true);
        for (String k : USER_KEYS) v.put(k, u.get(k));
        return obj("user", v);
    }

    static JSONObject byMobile(String mobile) {
        for (JSONObject u : users.values()) if (u.getString("mobile").equals(mobile)) return u;
        return null;
    }

    static JSONObject byCustomer(String customerId) {
        for (JSONObject u : users.values()) if (u.getString("customerId").equals(customerId)) return u;
        return null;
    }

    static JSONObject car(String modelId, String productId) {
        for (JSONObject c : list("cars"))
            if (c.getString("modelId").equals(modelId) && (productId == null || c.getString("productId").equals(productId))) return c;
        return null;
    }

    /** The follow-up of that id; 404 when there is none. */
    static JSONObject followup(String id) {
        for (JSONObject f : followups) if (f.getString("id").equals(id)) return f;
        throw new Fail(404, "跟进不存在");
    }

    static JSONObject store(String posId) {
        for (JSONObject s : list("stores")) if (s.getString("posId").equals(posId)) return s;
        return null;
    }

    static JSONObject carView(JSONObject c) {
        JSONObject v = new JSONObject(true);
        v.putAll(c);
        v.remove("parameter");
        v.remove("hot");
        return v;
    }

    static JSONObject followView(JSONObject f) {
        JSONObject c = car(f.getString("modelId"), f.getString("productId")), s = store(f.getString("posId"));
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"modelName", "modelPrice", "firstPayment", "picUrl", "liter", "gearType", "dischargeStandard"}) v.put(k, c.get(k));
        for (String k : new String[]{"enterpriseFullname", "posPhone"}) v.put(k, s.get(k));
        v.putAll(f);
        return v;
    }

    /** One page (number in args[i], from 1) in the app's paging shape. */
    static JSONObject page(List<JSONObject> all, List<String> args, int i) {
        int p = Math.max(1, toInt(arg(args, i))), total = all.size(), pages = (total + pageSize - 1) / pageSize;
        int from = Math.min(total, (p - 1) * pageSize);
        JSONObject o = new JSONObject(true);
        o.put("index", p);
        o.put("pageNow", p);
        o.put("pageSize", pageSize);
        o.put("prev", p - 1);
        o.put("next", p < pages ? p + 1 : p);
        o.put("total", total);
        o.put("totalpageNow", pages);
        o.put("isHasPrev", p > 1);
        o.put("isHasNext", p < pages);
        o.put("list", new ArrayList<>(all.subList(from, Math.min(total, from + pageSize))));
        return o;
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> list(String key) {
        return (List<JSONObject>) (List<?>) seed.getJSONArray(key);
    }

    static JSONObject obj(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    static String arg(List<String> args, int i) {
        return i < args.size() ? args.get(i) : "";
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
