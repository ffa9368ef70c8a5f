// Stand-in endpoints for attendance, change of attendance (COA) and overtime (OT) requests; not the real service.
// State (employees, shifts, requests) is kept in memory, seeded from stubs/data/attendance.json.
// The app strips the tenant codes into headers and may send no body at all: the caller is then the
// last user who logged in for that tenant, and the attendance range is the current month.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The constructor loads rest days, employees and seed requests from the data file, throwing
 * IllegalStateException on any failure, and registers handlers in state.routes, wrapping login to
 * record the employee of each successful sign-in per corporation and company. Attendance lists
 * each day: rest days match on dd/MM, other days run 0900 to 1800 (1630 on the employee's short
 * days) unless an approved COA for that date sets the times, with hours wrapping past midnight.
 * create validates and stores a Pending request numbered from the list size plus one; list filters
 * by approver or requester and status prefix. approve acts only on requests the caller approves.
 */
public class AttendanceEndpoints {
    static final String BASE = "/embrace/rest/";
    final HrisState state;
    final Map<String, JsonObject> employees = new LinkedHashMap<>();
    final List<String> restDays = new ArrayList<>();
    public final List<JsonObject> requests = new ArrayList<>();
    final Map<String, String> lastLogin = new HashMap<>();

    public AttendanceEndpoints(HrisState state, Path data) {
        this.state = state;
        try {
            JsonObject seed = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("restDays")) restDays.add(e.getAsString());
            for (JsonElement e : seed.getAsJsonArray("employees"))
                employees.put(e.getAsJsonObject().get("empOid").getAsString(), e.getAsJsonObject());
            for (JsonElement e : seed.getAsJsonArray("requests")) store(e.getAsJsonObject().deepCopy());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + data, e);
        }
        state.routes.put("/embrace/MobileLoginService/UserAuthentication", r -> remember(r, state.login(r)));
        state.routes.put(BASE + "attendanceservice/attendancelist", this::attendance);
        state.routes.put(BASE + "attendanceservice/myselfattendance", this::attendance);
        for (String kind : new String[] {"OT", "COA"}) {
            String k = kind.toLowerCase();
            state.routes.put(BASE + k + "service/operations/create", r -> create(r, kind));
            state.routes.put(BASE + k + "service/operations/view", r -> view(r, kind));
            state.routes.put(BASE + k + "processservice/" + k + "list", r -> list(r, kind));
            state.routes.put(BASE + k + "processservice/approveOrReject", r -> approve(r, kind));
        }
    }

    HrisState.Reply remember(HrisState.Req r, HrisState.Reply reply) {
        JsonObject o = JsonParser.parseString(reply.body()).getAsJsonObject();
        if ("success".equals(HrisState.str(o, "status")))
            lastLogin.put(HrisState.session(HrisState.str(o, "corporationCode"), HrisState.str(o, "companyCode")), HrisState.str(o, "empOid"));
        return reply;
    }

    String caller(HrisState.Req r) {
        String oid = r.param("employeeOid");
        if (!oid.isEmpty()) return oid;
        String last = lastLogin.get(HrisState.session(r.param("corporationCode"), r.param("companyCode")));
        return last == null ? "" : last;
    }

    static Date parse(String s) {
        try {
            if (s.matches("\\d{9,}")) return new Date(Long.parseLong(s));
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            f.setLenient(false);
            return f.parse(s);
        } catch (Exception e) {
            return null;
        }
    }

    static String day(Date d) { return new SimpleDateFormat("dd/MM/yyyy").format(d); }

    HrisState.Reply attendance(HrisState.Req r) {
        JsonObject emp = employees.get(caller(r));
        if (emp == null) return HrisState.Reply.json(HrisState.status("failure", "Unknown employee", ""));
        Date from = parse(r.param("startDate")), to = parse(r.param("endDate"));
        Calendar c = Calendar.getInstance();
        if (from == null || to == null) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            from = c.getTime();
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            to = c.getTime();
        }
        JsonArray days = new JsonArray();
        SimpleDateFormat label = new SimpleDateFormat("dd/MM/yyyy EEE", Locale.getDefault());
        for (c.setTime(from); !c.getTime().after(to); c.add(Calendar.DATE, 1)) {
            String date = day(c.getTime());
            JsonObject d = new JsonObject();
            d.addProperty("workDate", label.format(c.getTime()));
            d.addProperty("shift", HrisState.str(emp, "shift"));
            if (restDays.contains(date.substring(0, 5))) {
                d.addProperty("dayType", "Rest Day");
                d.addProperty("timeInOut", "");
                d.addProperty("calculatedTime", "0");
            } else {
                boolean shortDay = emp.getAsJsonArray("shortDays").contains(new com.google.gson.JsonPrimitive(c.get(Calendar.DAY_OF_MONTH)));
                String in = "0900", out = shortDay ? "1630" : "1800";
                for (JsonObject q : requests)
                    if (q.get("kind").getAsString().equals("COA") && q.get("status").getAsString().equals("Approved")
                            && q.get("empOid").getAsString().equals(HrisState.str(emp, "empOid")) && q.get("startDate").getAsString().equals(date)) {
                        in = q.get("startTime").getAsString();
                        out = q.get("endTime").getAsString();
                    }
                int minutes = (Integer.parseInt(out.substring(0, 2)) * 60 + Integer.parseInt(out.substring(2)))
                        - (Integer.parseInt(in.substring(0, 2)) * 60 + Integer.parseInt(in.substring(2)));
                if (minutes < 0) minutes += 24 * 60;
                d.addProperty("dayType", "Working Day");
                d.addProperty("timeInOut", in.substring(0, 2) + ":" + in.substring(2) + " - " + out.substring(0, 2) + ":" + out.substring(2));
                d.addProperty("calculatedTime", String.valueOf(minutes / 60.0));
            }
            days.add(d);
        }
        JsonObject times = new JsonObject();
        times.addProperty("", "0900");
        JsonArray timeList = new JsonArray();
        timeList.add(times);
        JsonObject entry = new JsonObject();
        entry.addProperty("empOid", HrisState.str(emp, "empOid"));
        entry.add("empAttendance", days);
        entry.add("", timeList);
        JsonArray all = new JsonArray();
        all.add(entry);
        JsonObject o = HrisState.status("success", "", "");
        o.add("empAssociateAttendance", all);
        return HrisState.Reply.json(o);
    }

    void store(JsonObject q) {
        String kind = q.get("kind").getAsString();
        int n = requests.size() + 1;
        JsonObject emp = employees.get(q.get("empOid").getAsString());
        q.addProperty("id", kind + "-" + String.format("%04d", n));
        q.addProperty("refNo", kind + "/" + String.format("%05d", n));
        q.addProperty("empName", HrisState.str(emp, "empName"));
        q.addProperty("approverOid", HrisState.str(emp, "approverOid"));
        if (!q.has("comment")) q.addProperty("comment", "");
        requests.add(q);
    }

    static String hhmm(HrisState.Req r, String prefix) {
        String h = r.param(prefix + "Hour"), m = r.param(prefix + "Minute");
        if (!h.matches("\\d{1,2}") || !m.matches("\\d{1,2}")) return null;
        return String.format("%02d%02d", Integer.parseInt(h), Integer.parseInt(m));
    }

    HrisState.Reply create(HrisState.Req r, String kind) {
        String emp = caller(r);
        String start = hhmm(r, "startTime"), end = hhmm(r, "endTime");
        Date date = parse(r.param("startDate"));
        String problem = !employees.containsKey(emp) ? "Unknown employee"
                : date == null ? "Please give the date of the request"
                : start == null || end == null ? "Please give the start and end time"
                : r.param("remarks").isEmpty() ? "Please give the remarks" : null;
        if (problem != null) {
            JsonObject o = HrisState.status("failure", problem, "");
            o.addProperty("localizedMessage", problem);
            return HrisState.Reply.json(o);
        }
        JsonObject q = new JsonObject();
        q.addProperty("kind", kind);
        q.addProperty("empOid", emp);
        q.addProperty("dateFiled", day(new Date()));
        q.addProperty("startDate", day(date));
        q.addProperty("startTime", start);
        q.addProperty("endDate", day(date));
        q.addProperty("endTime", end);
        q.addProperty("status", "Pending");
        q.addProperty("remarks", r.param("remarks"));
        q.addProperty("beforeAfterShift", r.param("beforeAfterShift"));
        q.addProperty("shiftTypeOid", r.param("shiftTypeOid"));
        store(q);
        JsonObject o = HrisState.status("success", "Request submitted", "");
        o.addProperty("localizedMessage", "Request " + q.get("refNo").getAsString() + " has been submitted");
        o.addProperty("data", q.get("refNo").getAsString());
        return HrisState.Reply.json(o);
    }

    JsonObject find(String kind, String key) {
        for (JsonObject q : requests)
            if (q.get("kind").getAsString().equals(kind) && (q.get("id").getAsString().equals(key) || q.get("refNo").getAsString().equals(key)))
                return q;
        return null;
    }

    HrisState.Reply list(HrisState.Req r, String kind) {
        String me = caller(r);
        boolean associate = !"false".equals(r.param("associate"));
        String wanted = r.param(kind.equals("OT") ? "otStatus" : "coaStatus");
        JsonArray out = new JsonArray();
        for (JsonObject q : requests) {
            if (!q.get("kind").getAsString().equals(kind)) continue;
            if (!(associate ? q.get("approverOid") : q.get("empOid")).getAsString().equals(me)) continue;
            if (!wanted.isEmpty() && !wanted.equalsIgnoreCase("ALL") && !q.get("status").getAsString().regionMatches(true, 0, wanted, 0, 3)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("", q.get("id").getAsString());
            for (String k : new String[] {"dateFiled", "empOid", "empName", "startDate", "startTime", "endDate", "endTime", "status", "refNo"})
                o.add(k, q.get(k));
            o.add("empoid", q.get("empOid"));
            o.add("statusDescription", q.get("status"));
            o.addProperty("currentPendingAO", q.get("status").getAsString().equals("Pending") ? q.get("approverOid").getAsString() : "");
            out.add(o);
        }
        return new HrisState.Reply(200, "application/json", out.toString(), null);
    }

    HrisState.Reply approve(HrisState.Req r, String kind) {
        JsonArray items = r.body().has(kind.equals("OT") ? "oTs" : "cOAs") ? r.body().getAsJsonArray(kind.equals("OT") ? "oTs" : "cOAs")
                : r.body().has("") && r.body().get("").isJsonArray() ? r.body().getAsJsonArray("") : new JsonArray();
        String me = caller(r);
        JsonArray approved = new JsonArray(), rejected = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject q = find(kind, HrisState.str(item, "refNo"));
            String action = HrisState.str(item, "status");
            if (q == null || !q.get("approverOid").getAsString().equals(me) || !(action.equals("A") || action.equals("R"))) continue;
            q.addProperty("status", action.equals("A") ? "Approved" : "Rejected");
            (action.equals("A") ? approved : rejected).add(q.get("refNo").getAsString());
        }
        if (approved.size() + rejected.size() == 0) {
            JsonObject o = HrisState.status("failure", "No request could be processed", "");
            o.addProperty("description", "No request could be processed");
            return HrisState.Reply.json(o);
        }
        String msg = approved.size() + " request(s) approved, " + rejected.size() + " request(s) rejected";
        JsonObject o = HrisState.status("success", msg, "");
        o.addProperty("localizedMessage", msg);
        o.addProperty("description", msg);
        o.add(kind.equals("OT") ? "approvedOTNumbers" : "approvedCOANumbers", approved);
        o.add(kind.equals("OT") ? "rejectedOTNumbers" : "rejectedCOANumbers", rejected);
        return HrisState.Reply.json(o);
    }

    HrisState.Reply view(HrisState.Req r, String kind) {
        JsonObject q = find(kind, r.param(""));
        if (q == null) return HrisState.Reply.json(HrisState.status("failure", "Request not found", ""));
        JsonObject o = HrisState.status("success", "", "");
        o.addProperty("", q.get("id").getAsString());
        o.add("empNumber", q.get("empOid"));
        for (String k : new String[] {"dateFiled", "startDate", "endDate", "endTime", "refNo", "remarks", "comment"}) o.add(k, q.get(k));
        o.addProperty("startTimeHour", q.get("startTime").getAsString().substring(0, 2));
        o.addProperty("startTimeMinute", q.get("startTime").getAsString().substring(2));
        int minutes = (Integer.parseInt(q.get("endTime").getAsString().substring(0, 2)) * 60 + Integer.parseInt(q.get("endTime").getAsString().substring(2)))
                - (Integer.parseInt(q.get("startTime").getAsString().substring(0, 2)) * 60 + Integer.parseInt(q.get("startTime").getAsString().substring(2)));
        o.addProperty("approvedOTHours", String.format("%02d:%02d", ((minutes + 1440) % 1440) / 60, ((minutes + 1440) % 1440) % 60));
        o.addProperty("beforeAfterShift", HrisState.str(q, "beforeAfterShift"));
        o.addProperty("purpose", "purpose");
        return HrisState.Reply.json(o);
    }
}
