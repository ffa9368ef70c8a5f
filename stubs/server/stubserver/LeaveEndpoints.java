// Stand-in HRIS server for tests and the start command; not the real service.
// Leave endpoints: leave types, balances, applications and their approvals, kept in memory,
// seeded from stubs/data/leave.json and changed by the requests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.util.Map;
import java.util.function.Function;

public class LeaveEndpoints {
    static final String REJECTED_APPROVED = "Leave Application Rejection Operation is done successfully and the applicant will be notified to his/her email address";
    static final Map<String, String> DISPLAY = Map.of("PEN", "Pending", "APP", "Approved", "REJ", "Rejected", "CAN", "Cancelled");

    private final Path dataFile;
    final Map<String, JsonObject> employees = new LinkedHashMap<>();   // oid -> {name, loginId, ao1, ao2, ao3}
    final Map<String, JsonObject> types = new LinkedHashMap<>();       // oid -> leave type with its rules
    final Map<String, Map<String, double[]>> balances = new HashMap<>(); // emp -> type -> BAL fields
    final List<JsonObject> apps = new ArrayList<>();
    final Map<String, String> files = new HashMap<>();                 // fileOid -> base64
    int nextOid;
    static final String[] BAL = {"entitlement", "earned", "bf1", "bf2", "inLieu", "taken", "applied", "purchaseLeave"};

    public LeaveEndpoints(Path dataFile, Map<String, Function<HrisState.Req, HrisState.Reply>> routes) {
        this.dataFile = dataFile;
        String a = "/embrace/rest/applyLeave/", c = "/embrace/rest/cancelleaveapplicationservice/";
        routes.put(a + "leaveTypes", this::leaveTypes);
        routes.put(a + "approvingOfficers", this::approvingOfficers);
        routes.put(a + "leaveTypeParameters", this::typeParameters);
        routes.put(a + "calculateDays", this::calculateDays);
        routes.put(a + "submitLeave", this::submit);
        routes.put(c + "viewleaveapps", this::ownApps);
        routes.put(c + "cancelleaveapps", this::cancel);
        routes.put(c + "downloadFile", this::download);
        routes.put("/embrace/rest/empleaveappsummaryrestservice/empleavesummary", this::summary);
        routes.put("/embrace/rest/apprejectlvApps/viewassocleaveapps", r -> approverApps(r, "PEN"));
        routes.put("/embrace/rest/apprejectlvApps/approveorrejectleaves", this::approveOrReject);
        routes.put("/embrace/rest/rejectapprovedlvapp/viewleaveapps", r -> approverApps(r, "APP"));
        routes.put("/embrace/rest/rejectapprovedlvapp/rejectapprovedleaves", this::rejectApproved);
        routes.put("/embrace/rest/leaveapplicationdetailsservice/viewPopupLeaveapp", this::popup);
        routes.put("/embrace/rest/leaveapplicationdetailsservice/viewpopupapprovedleaveapp", this::popup);
        reset();
    }

    public synchronized void reset() {
        try {
            JsonObject seed = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
            employees.clear(); types.clear(); balances.clear(); apps.clear(); files.clear();
            for (JsonElement e : seed.getAsJsonArray("employees")) employees.put(s(e.getAsJsonObject(), "oid"), e.getAsJsonObject());
            for (JsonElement e : seed.getAsJsonArray("leaveTypes")) types.put(s(e.getAsJsonObject(), "leaveTypeOid"), e.getAsJsonObject());
            for (JsonElement e : seed.getAsJsonArray("balances")) {
                JsonObject o = e.getAsJsonObject();
                double[] v = new double[BAL.length];
                for (int i = 0; i < BAL.length; i++) v[i] = o.has(BAL[i]) ? o.get(BAL[i]).getAsDouble() : 0;
                balances.computeIfAbsent(s(o, "empOid"), k -> new LinkedHashMap<>()).put(s(o, "leaveTypeOid"), v);
            }
            for (JsonElement e : seed.getAsJsonArray("applications")) apps.add(e.getAsJsonObject().deepCopy());
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet()) files.put(e.getKey(), e.getValue().getAsString());
            nextOid = 1000;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + dataFile, e);
        }
    }

    /** Test hook: "OID" gives "STATUS|approver remarks|days", "OID STATUS" sets the status (as if someone else acted). */
    public synchronized String call(String arg) {
        String[] p = arg.split(" ");
        if (p[0].equals("latest")) return latest(p[1]);
        JsonObject a = app(p[0]);
        if (a == null) return "";
        if (p.length > 1) a.addProperty("status", p[1]);
        return s(a, "status") + "|" + s(a, "approverRemarks") + "|" + num(a.get("duration").getAsDouble());
    }

    /** Test hook: the newest application of an employee, as "OID|from|to|STATUS". */
    public synchronized String latest(String emp) {
        for (int i = apps.size() - 1; i >= 0; i--)
            if (s(apps.get(i), "empOid").equals(emp)) return s(apps.get(i), "oid") + "|" + s(apps.get(i), "from") + "|" + s(apps.get(i), "to") + "|" + s(apps.get(i), "status");
        return "";
    }

    // ---- apply leave ----

    synchronized HrisState.Reply leaveTypes(HrisState.Req r) {
        Map<String, double[]> own = balances.getOrDefault(r.param("employeeOid"), Map.of());
        JsonArray list = new JsonArray();
        for (String oid : own.keySet()) {
            JsonObject t = types.get(oid), o = new JsonObject();
            for (String k : new String[]{"leaveTypeOid", "leaveTypeDesc", "leaveTypeDescEng", "leaveGroup"}) o.addProperty(k, s(t, k));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("leaveTypes", list);
        return HrisState.Reply.json(o);
    }

    synchronized HrisState.Reply approvingOfficers(HrisState.Req r) {
        JsonObject emp = employees.get(r.param("employeeOid"));
        if (emp == null) return error422("Unknown employee");
        JsonObject o = new JsonObject();
        for (int i = 1; i <= 3; i++) {
            String ao = s(emp, "ao" + i);
            o.addProperty("approvOff" + i, name(ao));
            o.addProperty("approvOff" + i + "Oid", ao);
        }
        return HrisState.Reply.json(o);
    }

    synchronized HrisState.Reply typeParameters(HrisState.Req r) {
        JsonObject t = types.get(r.param("leaveTypeOid"));
        if (t == null) return error422("Unknown leave type");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"isMandatoryRemarks", "isMandatoryContactNo", "isMandatoryContactAddress",
                "isMandatoryContactPerson", "isMandatoryFileAttach", "isDisplayFileAttachment"}) o.addProperty(k, t.has(k) ? s(t, k) : "N");
        if (t.has("isMandatoryFileAttDays")) o.addProperty("isMandatoryFileAttDays", s(t, "isMandatoryFileAttDays"));
        return HrisState.Reply.json(o);
    }

    synchronized HrisState.Reply calculateDays(HrisState.Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("durationTime", "null Hour null Minute");
        Date from = date(r.param("startDate")), to = date(r.param("endDate"));
        if (from == null || to == null) {
            o.addProperty("durationDays", "0");
            return HrisState.Reply.json(o);
        }
        if (to.before(from)) return error422("End date is before start date");
        String type = r.param("leaveDurationType");
        double days = type.equals("1") || type.equals("2") ? 0.5 : workingDays(from, to);
        o.addProperty("durationDays", num(days));
        return HrisState.Reply.json(o);
    }

    synchronized HrisState.Reply submit(HrisState.Req r) {
        JsonArray list = r.body().has("applyLeaveAppList") ? r.body().getAsJsonArray("applyLeaveAppList") : new JsonArray();
        if (list.size() == 0) return error422("No leave application");
        JsonObject in = list.get(0).getAsJsonObject();
        String emp = s(in, "employeeOid"), type = s(in, "selectedLeaveType");
        List<String> errors = new ArrayList<>();
        double[] bal = balances.getOrDefault(emp, Map.of()).get(type);
        Date from = date(s(in, "startDate")), to = date(s(in, "endDate"));
        double days = 0;
        try { days = Double.parseDouble(s(in, "cDays")); } catch (NumberFormatException e) { errors.add("Invalid leave duration. "); }
        if (bal == null) errors.add("Leave type not entitled. ");
        if (from == null || to == null || to.before(from)) errors.add("Invalid leave dates. ");
        if (bal != null && days > balance(bal)) errors.add("Insufficient leave balance. ");
        JsonObject t = types.get(type);
        if (t != null && "Y".equals(s(t, "isMandatoryRemarks")) && s(in, "remarks").isEmpty()) errors.add("Remarks are mandatory. ");
        if (!errors.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "validation");
            JsonArray v = new JsonArray();
            errors.forEach(v::add);
            o.add("validationErrors", v);
            return new HrisState.Reply(422, "application/json", o.toString(), null);
        }
        JsonObject emp0 = employees.get(emp);
        JsonObject a = new JsonObject();
        a.addProperty("oid", "LA" + (nextOid++));
        a.addProperty("empOid", emp);
        a.addProperty("leaveTypeOid", type);
        a.addProperty("from", s(in, "startDate"));
        a.addProperty("to", s(in, "endDate"));
        a.addProperty("duration", days);
        a.addProperty("durationType", s(in, "leaveDurationType"));
        a.addProperty("remarks", s(in, "remarks"));
        a.addProperty("contactPerson", s(in, "contactPerson1"));
        a.addProperty("contactNumber", s(in, "contactNumber1"));
        a.addProperty("address", s(in, "address1"));
        a.addProperty("appliedDate", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        a.addProperty("status", "PEN");
        a.addProperty("appliedTo", s(in, "empToWhomLeaveIsApplied"));
        if (!s(in, "fileBytedata").isEmpty()) {
            String fileOid = "F" + (nextOid++);
            files.put(fileOid, s(in, "fileBytedata").replaceAll("\\s", ""));
            a.addProperty("binaryFileOid", fileOid);
            a.addProperty("fileName", s(in, "fileName"));
        }
        apps.add(a);
        bal[6] += days;
        JsonObject o = new JsonObject();
        o.addProperty("confirmMessage", "Your " + s(t, "leaveTypeDesc") + " application for " + num(days)
                + " day(s) has been submitted to " + name(s(emp0 == null ? new JsonObject() : emp0, "ao1")) + ".");
        return HrisState.Reply.json(o);
    }

    // ---- own applications, summary, cancel ----

    synchronized HrisState.Reply ownApps(HrisState.Req r) {
        String emp = r.param("employeeOid"), type = r.param("leaveType");
        JsonArray list = new JsonArray();
        for (JsonObject a : apps) {
            if (!s(a, "empOid").equals(emp) || !(type.isEmpty() || type.equals(s(a, "leaveTypeOid")))) continue;
            JsonObject o = new JsonObject();
            String st = s(a, "status"), dur = num(a.get("duration").getAsDouble());
            o.addProperty("_leaveStatusType", st);
            o.addProperty("_empOid", emp);
            o.addProperty("_empLeaveApplicationOid", s(a, "oid"));
            o.addProperty("_leaveTypeOid", s(a, "leaveTypeOid"));
            o.addProperty("leaveFromDate", s(a, "from"));
            o.addProperty("leaveToDate", s(a, "to"));
            o.addProperty("_periodFromDate", s(a, "from"));
            o.addProperty("_periodToDate", s(a, "to"));
            o.addProperty("empName", name(emp));
            o.addProperty("leaveDuration", dur);
            o.addProperty("_duration", dur);
            o.addProperty("displayStatus", DISPLAY.get(st));
            o.addProperty("leaveStatusDesc", DISPLAY.get(st));
            o.addProperty("leaveTypeDesc", s(types.get(s(a, "leaveTypeOid")), "leaveTypeDesc"));
            o.addProperty("rejecterRemarks", s(a, "approverRemarks"));
            o.addProperty("_amount", "0");
            o.addProperty("_approvingOfficer1Oid", s(employees.getOrDefault(emp, new JsonObject()), "ao1"));
            if (a.has("binaryFileOid")) o.addProperty("binaryFileOid", s(a, "binaryFileOid"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("cancelLeaveRecords", list);
        return HrisState.Reply.json(o);
    }

    synchronized HrisState.Reply summary(HrisState.Req r) {
        String emp = r.param("employeeOid");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, double[]> e : balances.getOrDefault(emp, Map.of()).entrySet()) {
            JsonObject t = types.get(e.getKey()), o = new JsonObject();
            double[] v = e.getValue();
            o.addProperty("_empOid", emp);
            o.addProperty("_leaveTypeOid", e.getKey());
            o.addProperty("_leaveTypeDesc", s(t, "leaveTypeDesc"));
            o.addProperty("_leaveGroup", s(t, "leaveGroup"));
            for (int i = 0; i < BAL.length; i++) o.addProperty("_" + BAL[i], num(v[i]));
            o.addProperty("_balance", num(balance(v)));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("leaveSummary", list);
        return HrisState.Reply.json(o);
    }

    /** Only pending applications can be cancelled; any other oid in the list makes the reply "Failure". */
    synchronized HrisState.Reply cancel(HrisState.Req r) {
        JsonArray oids = r.body().has("cancelLeaveOidsVect") ? r.body().getAsJsonArray("cancelLeaveOidsVect") : new JsonArray();
        boolean ok = oids.size() > 0;
        for (JsonElement e : oids) {
            JsonObject a = app(e.getAsString());
            if (a == null || !"PEN".equals(s(a, "status"))) { ok = false; continue; }
            a.addProperty("status", "CAN");
            bal(a)[6] -= a.get("duration").getAsDouble();
        }
        JsonObject o = new JsonObject();
        o.addProperty("aoApproval", "N");
        o.addProperty("status", ok ? "Success" : "Failure");
        return HrisState.Reply.json(o);
    }

    synchronized HrisState.Reply download(HrisState.Req r) {
        String body = files.get(r.query().getOrDefault("fileOID", ""));
        if (body == null) return new HrisState.Reply(404, "text/plain", "", null);
        return new HrisState.Reply(200, "text/plain", body, null);
    }

    // ---- approvals ----

    synchronized HrisState.Reply approverApps(HrisState.Req r, String status) {
        String me = r.param("employeeOid");
        JsonArray list = new JsonArray();
        for (JsonObject a : apps) {
            JsonObject emp = employees.get(s(a, "empOid"));
            if (!status.equals(s(a, "status")) || emp == null || !isApprover(emp, me)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("empOid", s(a, "empOid"));
            o.addProperty("empName", s(emp, "name"));
            o.addProperty("periodFromDate", s(a, "from"));
            o.addProperty("periodToDate", s(a, "to"));
            o.addProperty("leaveTypeOid", s(a, "leaveTypeOid"));
            o.addProperty("empLeaveApplicationOid", s(a, "oid"));
            o.addProperty("leaveStatusType", status);
            o.addProperty("duration", num(a.get("duration").getAsDouble()));
            o.addProperty("leaveTypeDesc", s(types.get(s(a, "leaveTypeOid")), "leaveTypeDesc"));
            for (int i = 1; i <= 3; i++) o.addProperty("approvingOfficer" + i + "Oid", s(emp, "ao" + i));
            if (a.has("binaryFileOid") && status.equals("PEN")) o.addProperty("binaryFileOid", s(a, "binaryFileOid"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("leaveApps", list);
        return HrisState.Reply.json(o);
    }

    synchronized HrisState.Reply approveOrReject(HrisState.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(r, "appOrRejLeaveParamsList")) {
            JsonObject p = e.getAsJsonObject(), res = new JsonObject();
            JsonObject a = app(s(p, "lvAppOid"));
            String to = s(p, "leaveAppStatus"), me = byLogin(s(p, "loginId"));
            if (a == null || !"PEN".equals(s(a, "status")) || !isApprover(employees.get(s(a, "empOid")), me)
                    || !(to.equals("APP") || to.equals("REJ"))) {
                res.addProperty("Message", "The leave application cannot be processed");
                res.addProperty("Status", "Failure");
            } else {
                double d = a.get("duration").getAsDouble();
                double[] b = bal(a);
                b[6] -= d;
                if (to.equals("APP")) b[5] += d;
                a.addProperty("status", to);
                a.addProperty("approverRemarks", s(p, "remarks"));
                res.addProperty("Message", "The leave application has been " + (to.equals("APP") ? "approved" : "rejected"));
                res.addProperty("Status", "Success");
            }
            out.add(res);
        }
        return new HrisState.Reply(200, "application/json", out.toString(), null);
    }

    synchronized HrisState.Reply rejectApproved(HrisState.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(r, "rejApprovedLeaveParamsList")) {
            JsonObject p = e.getAsJsonObject(), res = new JsonObject();
            JsonObject a = app(s(p, "lvAppOid"));
            String me = byLogin(s(p, "loginId"));
            if (a == null || !"APP".equals(s(a, "status")) || !isApprover(employees.get(s(a, "empOid")), me)) {
                res.addProperty("Message", "The leave application cannot be rejected");
            } else {
                bal(a)[5] -= a.get("duration").getAsDouble();
                a.addProperty("status", "REJ");
                a.addProperty("approverRemarks", s(p, "remarks"));
                res.addProperty("Message", REJECTED_APPROVED);
            }
            res.addProperty("LeaveAppOid", s(p, "lvAppOid"));
            out.add(res);
        }
        return new HrisState.Reply(200, "application/json", out.toString(), null);
    }

    synchronized HrisState.Reply popup(HrisState.Req r) {
        JsonObject a = app(r.param("empLeaveApplicationOID")), o = new JsonObject();
        if (a == null) {
            o.add("employeeLeaveApplication", JsonNull.INSTANCE);
            return HrisState.Reply.json(o);
        }
        JsonObject d = new JsonObject(), emp = employees.getOrDefault(s(a, "empOid"), new JsonObject());
        d.addProperty("EMPNAME", s(emp, "name"));
        d.addProperty("LEAVETYPE", s(types.get(s(a, "leaveTypeOid")), "leaveTypeDesc"));
        d.addProperty("PERIODFROM", s(a, "from"));
        d.addProperty("PERIODTO", s(a, "to"));
        d.addProperty("DURATION", num(a.get("duration").getAsDouble()));
        d.addProperty("REMARKS", s(a, "remarks"));
        o.add("employeeLeaveApplication", d);
        for (int i = 1; i <= 3; i++) o.addProperty("ao" + i + "Employee", name(s(emp, "ao" + i)));
        return HrisState.Reply.json(o);
    }

    // ---- helpers ----

    JsonObject app(String oid) {
        for (JsonObject a : apps) if (s(a, "oid").equals(oid)) return a;
        return null;
    }

    double[] bal(JsonObject a) {
        return balances.computeIfAbsent(s(a, "empOid"), k -> new LinkedHashMap<>())
                .computeIfAbsent(s(a, "leaveTypeOid"), k -> new double[BAL.length]);
    }

    /** entitlement + brought forward + in lieu + purchased - taken - applied. */
    static double balance(double[] v) { return v[0] + v[2] + v[3] + v[4] + v[7] - v[5] - v[6]; }

    static boolean isApprover(JsonObject emp, String me) {
        return emp != null && !me.isEmpty() && (me.equals(s(emp, "ao1")) || me.equals(s(emp, "ao2")) || me.equals(s(emp, "ao3")));
    }

    String byLogin(String loginId) {
        for (JsonObject e : employees.values()) if (s(e, "loginId").equalsIgnoreCase(loginId) && !loginId.isEmpty()) return s(e, "oid");
        return "";
    }

    String name(String oid) { return oid.isEmpty() || !employees.containsKey(oid) ? "" : s(employees.get(oid), "name"); }

    static JsonArray array(HrisState.Req r, String key) {
        return r.body().has(key) ? r.body().getAsJsonArray(key) : new JsonArray();
    }

    static Date date(String s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            f.setLenient(false);
            return s.isEmpty() ? null : f.parse(s);
        } catch (Exception e) {
            return null;
        }
    }

    static double workingDays(Date from, Date to) {
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        int n = 0;
        while (!c.getTime().after(to)) {
            int d = c.get(Calendar.DAY_OF_WEEK);
            if (d != Calendar.SATURDAY && d != Calendar.SUNDAY) n++;
            c.add(Calendar.DATE, 1);
        }
        return n;
    }

    static String num(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    static String s(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static HrisState.Reply error422(String description) {
        JsonObject o = new JsonObject();
        o.addProperty("description", description);
        return new HrisState.Reply(422, "application/json", o.toString(), null);
    }
}
