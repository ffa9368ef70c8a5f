// Stand-in HRIS server for tests and the start command; not the real service.
// In-memory state seeded from stubs/data/hris.json, and the endpoint handlers (path -> handler).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

public class HrisState {

    /** One request: headers keep the JDK's case-insensitive lookup; body is {} when absent or not JSON. */
    public record Req(String method, String path, Map<String, String> query,
                      com.sun.net.httpserver.Headers headers, JsonObject body) {
        /** Body value if the body has the key, else the header of that name, else "". */
        String param(String name) {
            if (body.has(name)) return body.get(name).getAsString();
            String h = headers.getFirst(name);
            return h == null ? "" : h;
        }
    }

    public record Reply(int status, String contentType, String body, String location) {
        static Reply json(JsonObject o) { return new Reply(200, "application/json", o.toString(), null); }
    }

    static final String PENDING = "pending";
    static final Set<String> SECRET = Set.of("password", "corpKey");

    /** A user: profile fields as seeded, plus the password state the server can check. */
    static class User {
        JsonObject profile;
        String corpKey;
        String pwSha1;        // SHA-1 of the current plain password
        String loginHash;     // valid login hash, or PENDING after a password change
        Set<String> retired = new HashSet<>();
    }

    private final Path dataFile;
    final Map<String, Function<Req, Reply>> routes = new LinkedHashMap<>();
    final Map<String, User> users = new HashMap<>();       // key: CORP|LOGINID upper case
    final Set<String> sessions = new HashSet<>();          // CORP|COMPANY upper case
    JsonObject menus;
    PayEndpoints pay;
    LeaveEndpoints leave;
    String version;
    ClaimsEndpoints claims;

    public HrisState(Path dataFile) {
        this.dataFile = dataFile;
        routes.put("/ESSMOB/REST/MobileLoginService/MobileVersion/GlobalHRIS", this::version);
        routes.put("/embrace/MobileLoginService/UserAuthentication", this::login);
        routes.put("/embrace/rest/Menuservice/GetMenus", this::menus);
        routes.put("/embrace/MobilePasswordService/ChangePassword", this::changePassword);
        routes.put("/sso/signin", this::ssoPage);
        routes.put("/sso/complete", this::ssoComplete);
        leave = new LeaveEndpoints(dataFile.resolveSibling("leave.json"), routes);
        // after leave: the claim attachment handler hands leave's downloadFile requests on
        (claims = new ClaimsEndpoints(dataFile.resolveSibling("claims.json"))).register(routes);
        reset();
        (pay = new PayEndpoints(this, dataFile.resolveSibling("pay.json"))).register(routes);
    }

    public synchronized void reset() {
        leave.reset();
        try {
            JsonObject seed = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
            users.clear();
            sessions.clear();
            version = seed.get("version").getAsString();
            menus = seed.getAsJsonObject("menus");
            new OrphanEndpoints(this, dataFile.resolveSibling("orphans.json"));
            for (JsonElement e : seed.getAsJsonArray("users")) {
                JsonObject o = e.getAsJsonObject();
                User u = new User();
                u.profile = o;
                u.corpKey = o.get("corpKey").getAsString();
                String pw = o.get("password").getAsString();
                u.pwSha1 = sha1(pw);
                u.loginHash = sha1(u.corpKey + o.get("loginId").getAsString() + pw);
                users.put(key(o.get("corporationCode").getAsString(), o.get("loginId").getAsString()), u);
            }
            if (pay != null) pay.reset();
            new AttendanceEndpoints(this, dataFile.resolveSibling("attendance.json"));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + dataFile, e);
        }
        claims.reset();
    }

    public synchronized Reply handle(Req r) {
        Function<Req, Reply> h = routes.get(r.path());
        for (Map.Entry<String, Function<Req, Reply>> e : routes.entrySet()) if (h == null && e.getKey().endsWith("/") && r.path().startsWith(e.getKey())) h = e.getValue();
        if (h == null) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "failure");
            o.addProperty("message", "not found");
            return new Reply(404, "application/json", o.toString(), null);
        }
        return h.apply(r);
    }

    /** Test hook: expireSessions, reset, setVersion, claims (ClaimsEndpoints.dump). */
    public synchronized String call(String method, String arg) {
        switch (method) {
            case "expireSessions": sessions.clear(); break;
            case "reset": reset(); break;
            case "setVersion": version = arg; break;
            case "claims": return claims.dump(arg);
            case "leave": return leave.call(arg);
            default: throw new IllegalArgumentException(method);
        }
        return "ok";
    }

    Reply version(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("VersionName", version);
        return Reply.json(o);
    }

    Reply login(Req r) {
        User u = users.get(key(r.param("corporationCode"), r.param("loginId")));
        boolean sso = r.body().has("aesencrypted") && r.body().get("aesencrypted").getAsBoolean();
        boolean ok = u != null && (sso || checkLogin(u, r.param("encryptedPwd").toLowerCase()));
        if (!ok) return Reply.json(status("failure", "Invalid login ID or password", "invalidcredentials"));
        u.profile.addProperty("token", UUID.randomUUID().toString());
        JsonObject o = status("success", "", "");
        for (Map.Entry<String, JsonElement> e : u.profile.entrySet())
            if (!SECRET.contains(e.getKey())) o.add(e.getKey(), e.getValue());
        sessions.add(session(str(u.profile, "corporationCode"), str(u.profile, "companyCode")));
        return Reply.json(o);
    }

    /** After a password change the new login hash is unknown: reject old ones, adopt the first new one. */
    private boolean checkLogin(User u, String hash) {
        if (hash.isEmpty() || u.retired.contains(hash)) return false;
        if (PENDING.equals(u.loginHash)) u.loginHash = hash;
        return u.loginHash.equals(hash);
    }

    Reply menus(Req r) {
        boolean open = sessions.contains(session(r.param("corporationCode"), r.param("companyCode")));
        JsonObject o = open ? status("success", "", "") : status("failure", "Session expired", "authenticationfailure");
        if (!open) return Reply.json(o);
        JsonElement m = menus.get(r.param("companyCode").toUpperCase());
        o.add("TabMenuDet", m == null ? new JsonArray() : m.deepCopy());
        return Reply.json(o);
    }

    Reply changePassword(Req r) {
        User u = users.get(key(r.param("corporationCode"), r.param("loginId")));
        if (u == null || !u.pwSha1.equalsIgnoreCase(r.param("oldPassword")))
            return Reply.json(status("failure", "Old password is incorrect", ""));
        if (!r.param("newPassword").equals(r.param("reenterPassword")))
            return Reply.json(status("failure", "Passwords do not match", ""));
        u.pwSha1 = r.param("newPassword").toLowerCase();
        if (!PENDING.equals(u.loginHash)) u.retired.add(u.loginHash);
        u.loginHash = PENDING;
        return Reply.json(status("success", "Password changed successfully", ""));
    }

    Reply ssoPage(Req r) {
        String html = "<!DOCTYPE html><html><head><title>SSO stand-in</title></head><body>"
                + "<h1>Sign in (SSO stand-in)</h1><form method=\"get\" action=\"/sso/complete\">"
                + "<label>Login ID <input name=\"loginId\"></label><br>"
                + "<label>Corporation code <input name=\"corporationCode\"></label><br>"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
        return new Reply(200, "text/html", html, null);
    }

    Reply ssoComplete(Req r) {
        String data = r.query().getOrDefault("loginId", "") + "|" + r.query().getOrDefault("corporationCode", "");
        String loc = "hrisapp://sso?data=" + java.net.URLEncoder.encode(data, StandardCharsets.UTF_8);
        return new Reply(302, "text/plain", "", loc);
    }

    static JsonObject status(String status, String message, String errorCode) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("errorCode", errorCode);
        return o;
    }

    /** A success reply that carries one value under its key. */
    static JsonObject success(String key, JsonElement value) {
        JsonObject o = status("success", "", "");
        o.add(key, value);
        return o;
    }

    static String str(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : ""; }

    static String key(String corp, String loginId) { return (corp + "|" + loginId).toUpperCase(); }

    static String session(String corp, String company) { return (corp + "|" + company).toUpperCase(); }

    public static String sha1(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
