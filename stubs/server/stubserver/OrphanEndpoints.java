// Stand-in endpoint for the company context (LoginController); not the real service.
// The app sends the tenant codes as headers and no body; the reply is the stored company of that tenant,
// seeded from stubs/data/orphans.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class OrphanEndpoints {
    final HrisState state;
    final Map<String, JsonObject> companies = new HashMap<>();

    public OrphanEndpoints(HrisState state, Path data) {
        this.state = state;
        try {
            JsonObject seed = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("companies")) {
                JsonObject c = e.getAsJsonObject();
                companies.put(HrisState.session(HrisState.str(c, "corporationCode"), HrisState.str(c, "companyCode")), c);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + data, e);
        }
        state.routes.put("/embrace/rest/attendanceservice/attendance", this::company);
    }

    HrisState.Reply company(HrisState.Req r) {
        String tenant = HrisState.session(r.param("corporationCode"), r.param("companyCode"));
        if (!state.sessions.contains(tenant))
            return HrisState.Reply.json(HrisState.status("failure", "Session expired", "authenticationfailure"));
        JsonObject c = companies.get(tenant);
        if (c == null || !c.get("countryCode").getAsString().equalsIgnoreCase(r.param("countryCode")))
            return HrisState.Reply.json(HrisState.status("failure", "Company not found", ""));
        JsonObject o = HrisState.status("success", "", "");
        for (Map.Entry<String, JsonElement> e : c.entrySet()) o.add(e.getKey(), e.getValue());
        return HrisState.Reply.json(o);
    }
}
