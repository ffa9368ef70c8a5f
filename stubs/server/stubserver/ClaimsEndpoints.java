// Stand-in HRIS server for tests and the start command; not the real service.
// Claim and eOT endpoints: claims, their statuses and remarks are kept in memory, seeded from stubs/data/claims.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

public class ClaimsEndpoints {

    static final Map<String, String> EOT_STATUS = Map.of("PEN", "Pending", "APP", "Approved", "REJ", "Rejected",
            "CAN", "Cancelled", "PRO", "Processed");
    static final Map<String, String> CLAIM_STATUS = Map.of("P", "Pending", "A", "Approved", "R", "Rejected", "C", "Cancelled");

    private final Path dataFile;
    final Map<String, JsonObject> employees = new LinkedHashMap<>();
    final Map<String, JsonObject> benefitClaims = new LinkedHashMap<>();
    final Map<String, JsonObject> eotClaims = new LinkedHashMap<>();
    final List<JsonObject> expenseClaims = new ArrayList<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    JsonObject seed;
    int nextOt;

    public ClaimsEndpoints(Path dataFile) {
        this.dataFile = dataFile;
        reset();
    }

    public void register(Map<String, Function<HrisState.Req, HrisState.Reply>> routes) {
        routes.put("/embrace/rest/claim/subordinateList/begin", r -> json(subordinateList(r)));
        routes.put("/embrace/rest/claim/singleapproverejectservice/begin", r -> json(singleApprove(r)));
        routes.put("/embrace/rest/claim/massapproverejectservice/begin", this::massApprove);
        routes.put("/embrace/rest/claim/subordinateView/begin", r -> json(subordinateView(r)));
        routes.put("/embrace/rest/eOTservice/view", r -> json(eotPeriods()));
        routes.put("/embrace/rest/eOTservice/ScreenData", r -> json(screenData()));
        routes.put("/embrace/rest/eOTservice/duration", r -> json(duration(r)));
        routes.put("/embrace/rest/eOTservice/addClaim", r -> json(addEotClaim(r)));
        routes.put("/embrace/rest/eOTservice/summary", r -> json(eotSummary(r)));
        routes.put("/embrace/rest/eOTservice/subordinateclaimlist", r -> json(subordinateEot(r)));
        routes.put("/embrace/rest/eOTservice/approverejectclaim", r -> json(approveRejectEot(r)));
        routes.put("/embrace/rest/businessexpense/expensetypes", r -> json(expenseTypes()));
        routes.put("/embrace/rest/businessexpense/fetchclaimdetails", r -> json(expenseForm(r)));
        routes.put("/embrace/rest/businessexpense/submitclaimDetails", r -> json(submitExpense(r)));
        routes.put("/embrace/rest/businessexpense/fetchclaimhistory", r -> json(expenseHistory(r)));
        routes.put("/embrace/rest/businessexpense/filedownload", r -> binary("application/pdf", expenseCertificate(r.query().get("certificatAttachmentOid"))));
        routes.put("/embrace/BenefitClaimService/FetchClaimsType", r -> json(benefitTypes()));
        routes.put("/embrace/BenefitClaimService/FetchClaimDetails", r -> json(benefitForm(r)));
        routes.put("/embrace/BenefitClaimService/SubmitClaim", r -> json(submitBenefit(r)));
        routes.put("/embrace/BenefitClaimService/FetchClaimHistory", r -> json(benefitHistory(r)));
        // shared with leave attachments (type=Leave): answer type=Claim here, hand the rest on
        Function<HrisState.Req, HrisState.Reply> other = routes.get("/embrace/rest/cancelleaveapplicationservice/downloadFile");
        routes.put("/embrace/rest/cancelleaveapplicationservice/downloadFile", r -> "Claim".equals(r.query().get("type")) || other == null
                ? claimAttachment(r.query().get("fileOID")) : other.apply(r));
        routes.put("/embrace/rest/claim/subordinateView/filedownload", r -> binary("image/png", claimCertificate(r.query().get("certificatAttachmentOid"))));
    }

    public synchronized void reset() {
        try {
            seed = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        employees.clear();
        benefitClaims.clear();
        eotClaims.clear();
        for (JsonElement e : seed.getAsJsonArray("employees")) employees.put(s(e.getAsJsonObject(), "empOid"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("benefitClaims")) benefitClaims.put(s(e.getAsJsonObject(), "claimOid"), e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("eotClaims")) eotClaims.put(s(e.getAsJsonObject(), "claimOid"), e.getAsJsonObject().deepCopy());
        nextOt = eotClaims.size() + 1;
        expenseClaims.clear();
        files.clear();
        for (JsonElement e : seed.getAsJsonArray("expenseClaims")) expenseClaims.add(e.getAsJsonObject().deepCopy());
    }

    /** Test hook: the stored claims of one kind ("benefit", "eot", "expense") as JSON. */
    synchronized String dump(String kind) {
        JsonArray out = new JsonArray();
        Iterable<JsonObject> list = kind.equals("benefit") ? benefitClaims.values() : kind.equals("eot") ? eotClaims.values() : expenseClaims;
        for (JsonObject c : list) out.add(c);
        return out.toString();
    }

    static HrisState.Reply json(JsonObject o) { return HrisState.Reply.json(o); }

    static HrisState.Reply binary(String type, byte[] bytes) {
        if (bytes == null) return new HrisState.Reply(404, "application/json", HrisState.status("failure", "not found", "").toString(), null);
        return new HrisState.Reply(200, type, new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1), null);
    }

    static String s(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    String empName(String empOid) { return employees.containsKey(empOid) ? s(employees.get(empOid), "name") : ""; }

    boolean reportsTo(String empOid, String approverOid) {
        return employees.containsKey(empOid) && s(employees.get(empOid), "approverOid").equals(approverOid);
    }

    // ---- benefit claim approval -------------------------------------------------------------

    /** The approver: employeeOid when sent, else the employee whose loginId is sent. */
    String approverOid(HrisState.Req r) {
        if (!r.param("employeeOid").isEmpty()) return r.param("employeeOid");
        for (JsonObject e : employees.values())
            if (s(e, "loginId").equalsIgnoreCase(r.param("loginId"))) return s(e, "empOid");
        return "";
    }

    synchronized JsonObject subordinateList(HrisState.Req r) {
        String filter = r.param("filterType");
        JsonArray list = new JsonArray();
        for (JsonObject c : benefitClaims.values()) {
            if (!reportsTo(s(c, "empOid"), approverOid(r))) continue;
            if (!filter.equalsIgnoreCase("All") && !s(c, "status").equalsIgnoreCase(filter)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("empName", empName(s(c, "empOid")));
            for (String k : new String[]{"claimNo", "dateOfReceipt", "benefits", "claimableAmount", "claimOid", "currencyOid"})
                o.addProperty(k, s(c, k));
            o.addProperty("status", CLAIM_STATUS.get(s(c, "status")));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("ClaimList", list);
        return out;
    }

    /** Approves or rejects one pending claim; the message is the one the screens compare with. */
    synchronized JsonObject singleApprove(HrisState.Req r) {
        JsonObject c = benefitClaims.get(r.param("claimOid"));
        JsonObject out = new JsonObject();
        String action = r.param("appORRejStatus");
        if (c == null || !s(c, "status").equals("P") || !(action.equals("A") || action.equals("R"))) {
            out.addProperty("Message", "Claim cannot be processed");
            return out;
        }
        c.addProperty("status", action);
        c.addProperty("remarks", r.param("remarks"));
        out.addProperty("Message", "Claim No. " + s(c, "claimNo") + " has been " + (action.equals("A") ? "approved" : "rejected"));
        return out;
    }

    /** Approves every listed pending claim; replies with one entry per claim, as an array. */
    synchronized HrisState.Reply massApprove(HrisState.Req r) {
        JsonArray out = new JsonArray();
        JsonObject params = r.body().has("claimParams") ? r.body().getAsJsonObject("claimParams") : new JsonObject();
        for (String oid : params.keySet()) {
            JsonObject c = benefitClaims.get(oid);
            JsonObject o = new JsonObject();
            o.addProperty("claimOid", oid);
            if (c != null && s(c, "status").equals("P")) {
                c.addProperty("status", "A");
                o.addProperty("Message", "Claim No. " + s(c, "claimNo") + " has been approved");
            } else {
                o.addProperty("Message", "Claim cannot be processed");
            }
            out.add(o);
        }
        return new HrisState.Reply(200, "application/json", out.toString(), null);
    }

    synchronized JsonObject subordinateView(HrisState.Req r) {
        JsonObject c = benefitClaims.get(r.param("claimOid"));
        JsonObject o = new JsonObject();
        if (c == null) return o;
        o.addProperty("genericCodeDescription", s(c, "benefits"));
        for (String k : new String[]{"incurredBy", "claimNo", "amount", "claimableAmount", "invoiceDate", "currencyCode", "binaryFileOid"})
            o.addProperty(k, s(c, k));
        o.addProperty("claimStatusDesc", CLAIM_STATUS.get(s(c, "status")));
        o.addProperty("newRemarks", s(c, "remarks"));
        o.addProperty("viewDownload", String.valueOf(!s(c, "binaryFileOid").isEmpty()));
        return o;
    }

    // ---- eOT ---------------------------------------------------------------------------------

    JsonObject eotPeriods() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("eotPeriods")) {
            String[] code = e.getAsString().split(",");
            JsonObject o = new JsonObject();
            o.addProperty("_code", e.getAsString());
            o.addProperty("_description", new DateFormatSymbols(Locale.ENGLISH).getMonths()[Integer.parseInt(code[0]) - 1] + "," + code[1]);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("newEotClaimVector", list);
        return out;
    }

    JsonObject screenData() {
        JsonObject data = new JsonObject();
        JsonArray occasions = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("eotOccasions")) {
            JsonObject o = new JsonObject();
            o.addProperty("_code", s(e.getAsJsonObject(), "_code"));
            o.addProperty("_description", s(e.getAsJsonObject(), "_description"));
            occasions.add(o);
        }
        JsonObject approvers = new JsonObject();
        JsonArray names = seed.getAsJsonArray("eotApprovers");
        for (int i = 0; i < names.size(); i++) approvers.addProperty("aoName_" + i, names.get(i).getAsString());
        JsonArray approverList = new JsonArray();
        approverList.add(approvers);
        data.add("occasion", occasions);
        data.add("approverList", approverList);
        return HrisState.success("screenData", data);
    }

    /** Minutes between start and end on the same day, or -1. */
    static int minutes(String sh, String sm, String eh, String em) {
        try {
            int d = Integer.parseInt(eh.trim()) * 60 + Integer.parseInt(em.trim()) - Integer.parseInt(sh.trim()) * 60 - Integer.parseInt(sm.trim());
            return d > 0 ? d : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String hours(int min) { return String.format(Locale.ROOT, "%d:%02d", min / 60, min % 60); }

    JsonObject duration(HrisState.Req r) {
        int min = minutes(r.param("startHour"), r.param("startMin"), r.param("endHour"), r.param("endMin"));
        if (min < 0 || !r.param("startDate").equals(r.param("endDate"))) {
            JsonObject o = new JsonObject();
            o.addProperty("message", "The out time must be after the in time on the same day");
            return o;
        }
        JsonObject o = HrisState.status("success", "", "");
        o.addProperty("calculatedDuration", hours(min));
        return o;
    }

    synchronized JsonObject addEotClaim(HrisState.Req r) {
        int min = minutes(r.param("startHour"), r.param("startMin"), r.param("endHour"), r.param("endMin"));
        JsonObject out = new JsonObject();
        if (min < 0 || r.param("occasion").isEmpty() || r.param("startDate").isEmpty()) {
            out.addProperty("status", "failure");
            out.addProperty("localizedMessage", "The claim is incomplete");
            return out;
        }
        JsonObject c = new JsonObject();
        String oid = "OT" + (100 + nextOt);
        c.addProperty("claimOid", oid);
        c.addProperty("empOid", r.param("empoid"));
        c.addProperty("otNo", String.format(Locale.ROOT, "OT-%04d", nextOt++));
        c.addProperty("occasion", r.param("occasion"));
        c.addProperty("date", r.param("startDate"));
        for (String k : new String[]{"startHour", "startMin", "endHour", "endMin", "purpose"}) c.addProperty(k, r.param(k));
        c.addProperty("status", "PEN");
        c.addProperty("aoRemarks", "");
        eotClaims.put(oid, c);
        out.addProperty("status", "success");
        out.addProperty("localizedMessage", "Your eOT claim " + s(c, "otNo") + " has been submitted");
        return out;
    }

    /** The row of one eOT claim as the screens read it; hours and allowance are worked out from the times. */
    JsonObject eotRow(JsonObject c) {
        int min = minutes(s(c, "startHour"), s(c, "startMin"), s(c, "endHour"), s(c, "endMin"));
        double rate = 0;
        String occasion = s(c, "occasion");
        for (JsonElement e : seed.getAsJsonArray("eotOccasions"))
            if (s(e.getAsJsonObject(), "_code").equals(occasion)) {
                rate = Double.parseDouble(s(e.getAsJsonObject(), "rate"));
                occasion = s(e.getAsJsonObject(), "_description");
            }
        JsonObject o = new JsonObject();
        o.addProperty("claimOid", s(c, "claimOid"));
        o.addProperty("policyOid", "POL1");
        o.addProperty("claimList", s(c, "claimOid"));
        o.addProperty("otNo", s(c, "otNo"));
        o.addProperty("occasion", occasion);
        o.addProperty("periodOfOT", s(c, "date") + " " + s(c, "startHour") + ":" + s(c, "startMin") + " - " + s(c, "endHour") + ":" + s(c, "endMin"));
        o.addProperty("totalHours", hours(Math.max(min, 0)));
        o.addProperty("allowance", String.format(Locale.ROOT, "SGD %.2f", rate * Math.max(min, 0) / 60.0));
        o.addProperty("claimStatus", EOT_STATUS.get(s(c, "status")));
        o.addProperty("purpose", s(c, "purpose"));
        o.addProperty("empName", empName(s(c, "empOid")));
        o.addProperty("aoRemarks", s(c, "aoRemarks"));
        return o;
    }

    /** date is dd/MM/yyyy */
    static boolean inPeriod(JsonObject c, String month, String year) {
        String[] d = s(c, "date").split("/");
        try {
            return d.length == 3 && Integer.parseInt(d[1]) == Integer.parseInt(month.trim()) && d[2].equals(year.trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    synchronized JsonObject eotSummary(HrisState.Req r) {
        String emp = r.param("empoid");
        Map<String, JsonArray> lists = new LinkedHashMap<>();
        for (String st : new String[]{"Pending", "Approved", "Cancelled", "Rejected", "Processed"}) lists.put(st, new JsonArray());
        for (JsonObject c : eotClaims.values()) {
            if (!s(c, "empOid").equals(emp) || !inPeriod(c, r.param("month"), r.param("year"))) continue;
            lists.get(EOT_STATUS.get(s(c, "status"))).add(eotRow(c));
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("pendingClaim", String.valueOf(lists.get("Pending").size()));
        summary.addProperty("cancelClaim", String.valueOf(lists.get("Cancelled").size()));
        summary.addProperty("approvedClaim", String.valueOf(lists.get("Approved").size()));
        summary.addProperty("rejectedClaim", String.valueOf(lists.get("Rejected").size()));
        summary.addProperty("processedClaim", String.valueOf(lists.get("Processed").size()));
        summary.addProperty("claimDate", "");
        summary.addProperty("claimMonth", r.param("month"));
        summary.addProperty("claimYear", r.param("year").trim());
        JsonObject out = new JsonObject();
        out.add("summary", summary);
        for (Map.Entry<String, JsonArray> e : lists.entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    synchronized JsonObject subordinateEot(HrisState.Req r) {
        JsonArray list = new JsonArray();
        String status = r.param("status");
        for (JsonObject c : eotClaims.values()) {
            if (!reportsTo(s(c, "empOid"), r.param("empoid")) || !s(c, "status").equals(status)) continue;
            if (!r.param("year").isEmpty() && !s(c, "date").endsWith("/" + r.param("year"))) continue;
            list.add(eotRow(c));
        }
        JsonObject out = new JsonObject();
        out.add("eotClaimList", list);
        return out;
    }

    synchronized JsonObject approveRejectEot(HrisState.Req r) {
        List<JsonObject> done = new ArrayList<>();
        JsonArray items = r.body().has("eotlist") ? r.body().getAsJsonArray("eotlist") : new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject c = eotClaims.get(s(item, "claimOid"));
            String st = s(item, "claimStatus");
            if (c == null || !s(c, "status").equals("PEN") || !reportsTo(s(c, "empOid"), r.param("empoid"))
                    || !(st.equals("APP") || st.equals("REJ")) || s(item, "remarks").trim().isEmpty())
                return HrisState.status("failure", "The claim cannot be processed", "");
            done.add(c);
        }
        for (int i = 0; i < done.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            done.get(i).addProperty("status", s(item, "claimStatus"));
            done.get(i).addProperty("aoRemarks", s(item, "remarks"));
        }
        return HrisState.status(done.isEmpty() ? "failure" : "success", done.isEmpty() ? "Nothing to process" : "", "");
    }

    // ---- expense claims ----------------------------------------------------------------------

    JsonObject expenseType(String genericCodeOid) {
        return claimType("expenseTypes", "genericCodeOid", genericCodeOid);
    }

    JsonObject expenseTypes() {
        return claimTypes("expenseTypes", "expenseTypes");
    }

    /** The seed's claim type (of the named list) whose key holds the value. */
    JsonObject claimType(String list, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(list))
            if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** The seed's claim types (of the named list): code, oids and description, under outKey. */
    JsonObject claimTypes(String list, String outKey) {
        JsonArray types = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(list)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"code", "genericCodeOid", "subTypeOid", "description"}) o.addProperty(k, s(e.getAsJsonObject(), k));
            types.add(o);
        }
        return HrisState.success(outKey, types);
    }

    /** The claimed amount as sent; -1 when it is no number. */
    static double amount(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Keeps the claim's attachment (base64 fileString) and returns its file oid, "" when none came. */
    String storeFile(HrisState.Req r) {
        if (r.param("fileString").isEmpty()) return "";
        String fileOid = "F" + (files.size() + 1);
        files.put(fileOid, java.util.Base64.getDecoder().decode(r.param("fileString")));
        return fileOid;
    }

    /** A claim form's common part: the type, currency, dates, amounts and the seed's fields (fieldsKey). */
    JsonObject claimForm(JsonObject type, String emp, double claimed, double pending, String fieldsKey) {
        double limit = Double.parseDouble(s(type, "limit"));
        JsonObject out = HrisState.status("success", "", "");
        out.addProperty("genericCodeOid", s(type, "genericCodeOid"));
        out.addProperty("empOid", emp);
        out.addProperty("defaultCurrencyOid", "CUR1");
        out.addProperty("defaultCurrencyCode", "SGD");
        out.addProperty("showFileAttachment", "Y");
        out.addProperty("noClaimLimit", "N");
        out.add("dateDetails", dateDetails());
        JsonArray det = new JsonArray();
        det.add(amountLine("Limit", limit));
        det.add(amountLine("Claimed", claimed));
        det.add(amountLine("Pending", pending));
        det.add(amountLine("Balance", limit - claimed));
        out.add("claimDet", det);
        JsonArray headers = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(fieldsKey)) headers.add(e.getAsJsonObject().deepCopy());
        out.add("claimHeaders", headers);
        return out;
    }

    /** The history reply: the pending claims and the others. */
    static JsonObject history(JsonArray pending, JsonArray other) {
        JsonObject records = new JsonObject();
        records.add("pendingClaimVector", pending);
        records.add("otherClaimVector", other);
        return HrisState.success("historyRecords", records);
    }

    /** Sums the claimed amounts of one employee and type; pendingOnly counts only the pending ones. */
    double claimed(String empOid, String genericCodeOid, boolean pendingOnly) {
        double sum = 0;
        for (JsonObject c : expenseClaims)
            if (s(c, "empOid").equals(empOid) && s(c, "genericCodeOid").equals(genericCodeOid)
                    && !s(c, "status").equals("Rejected") && (!pendingOnly || s(c, "status").equals("Pending")))
                sum += Double.parseDouble(s(c, "claimableAmount"));
        return sum;
    }

    static JsonObject amountLine(String name, double value) {
        JsonObject o = new JsonObject();
        o.addProperty("dispName", name);
        o.addProperty("value", String.format(Locale.ROOT, "%.2f", value));
        return o;
    }

    /** The claim year's bounds and today, dd/MM/yyyy. */
    static JsonObject dateDetails() {
        JsonObject dates = new JsonObject();
        int year = java.time.LocalDate.now().getYear();
        dates.addProperty("startDate", "01/01/" + year);
        dates.addProperty("endDate", "31/12/" + year);
        dates.addProperty("currentDate", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        return dates;
    }

    synchronized JsonObject expenseForm(HrisState.Req r) {
        JsonObject type = expenseType(r.param("genericCodeOid"));
        if (type == null) return HrisState.status("failure", "Unknown claim type", "");
        String emp = r.param("empOid");
        JsonObject out = claimForm(type, emp, claimed(emp, s(type, "genericCodeOid"), false),
                claimed(emp, s(type, "genericCodeOid"), true), "expenseFields");
        out.addProperty("isMandatoryRemarks", "N");
        out.addProperty("isMandatoryFileAttachment", "Y");
        return out;
    }

    synchronized JsonObject submitExpense(HrisState.Req r) {
        JsonObject type = expenseType(r.param("genericCodeOid"));
        String emp = r.param("empOid");
        double amount = amount(r.param("fullAmountInvoice"));
        if (type == null || amount <= 0 || r.param("invoiceNumber").isEmpty() || r.param("incurredDate").isEmpty())
            return HrisState.status("failure", "The claim is incomplete", "");
        if (amount > Double.parseDouble(s(type, "limit")) - claimed(emp, s(type, "genericCodeOid"), false))
            return HrisState.status("failure", "The amount exceeds the balance", "");
        JsonObject c = new JsonObject();
        c.addProperty("refNo", String.format(Locale.ROOT, "EXP-%04d", expenseClaims.size() + 1));
        c.addProperty("empOid", emp);
        c.addProperty("genericCodeOid", s(type, "genericCodeOid"));
        c.addProperty("claimableAmount", String.format(Locale.ROOT, "%.2f", amount));
        c.addProperty("status", "Pending");
        for (String k : new String[]{"incurredDate", "invoiceNumber", "remarks", "organization"}) c.addProperty(k, r.param(k));
        c.addProperty("fileOid", storeFile(r));
        expenseClaims.add(c);
        return HrisState.status("success", "You have successfully submitted your claim.", "");
    }

    /** The employee is named by the value under the blanked key (the session code), else by empOid. */
    synchronized JsonObject expenseHistory(HrisState.Req r) {
        String who = r.body().has("") ? r.body().get("").getAsString() : r.param("empOid");
        JsonArray pending = new JsonArray(), other = new JsonArray();
        for (JsonObject c : expenseClaims) {
            if (!s(c, "genericCodeOid").equals(r.param("genericCodeOid"))) continue;
            if (!who.isEmpty() && !s(c, "empOid").equals(who) && !who.equals(loginOf(s(c, "empOid")))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("claimRefNo", s(c, "refNo"));
            o.addProperty("claimableAmount", s(c, "claimableAmount"));
            o.addProperty("binaryFileOid", s(c, "refNo"));
            o.addProperty("claimStatus", s(c, "status"));
            (s(c, "status").equals("Pending") ? pending : other).add(o);
        }
        return history(pending, other);
    }

    String loginOf(String empOid) { return employees.containsKey(empOid) ? s(employees.get(empOid), "loginId") : ""; }

    /** A certificate PDF for one expense claim (by reference), built on each request. */
    synchronized byte[] expenseCertificate(String refNo) {
      try {
        for (JsonObject c : expenseClaims) {
            if (!s(c, "refNo").equals(refNo)) continue;
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            com.lowagie.text.Document doc = new com.lowagie.text.Document();
            com.lowagie.text.pdf.PdfWriter.getInstance(doc, out);
            doc.open();
            doc.add(new com.lowagie.text.Paragraph("Expense claim certificate"));
            doc.add(new com.lowagie.text.Paragraph("Claim: " + refNo + "  Employee: " + empName(s(c, "empOid"))));
            doc.add(new com.lowagie.text.Paragraph("Amount: SGD " + s(c, "claimableAmount") + "  Status: " + s(c, "status")));
            doc.close();
            return out.toByteArray();
        }
        return null;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }

    /** A certificate image for one benefit claim (by its file oid), drawn on each request. */
    synchronized byte[] claimCertificate(String fileOid) {
        for (JsonObject c : benefitClaims.values()) {
            if (fileOid == null || fileOid.isEmpty() || !s(c, "binaryFileOid").equals(fileOid)) continue;
            try {
                java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(400, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = img.createGraphics();
                g.setColor(java.awt.Color.WHITE);
                g.fillRect(0, 0, 400, 120);
                g.setColor(java.awt.Color.BLACK);
                g.drawString("Claim certificate - Claim No. " + s(c, "claimNo"), 10, 30);
                g.drawString(empName(s(c, "empOid")) + "  " + s(c, "benefits") + "  " + s(c, "currencyCode") + " " + s(c, "claimableAmount"), 10, 60);
                g.drawString("Status: " + CLAIM_STATUS.get(s(c, "status")), 10, 90);
                g.dispose();
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(img, "png", out);
                return out.toByteArray();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    // ---- benefit claims ----------------------------------------------------------------------

    JsonObject benefitType(String key, String value) {
        return claimType("benefitTypes", key, value);
    }

    JsonObject benefitTypes() {
        return claimTypes("benefitTypes", "claimTypes");
    }

    double benefitClaimed(String empOid, String genericCodeOid) {
        double sum = 0;
        for (JsonObject c : benefitClaims.values())
            if (s(c, "empOid").equals(empOid) && s(c, "genericCodeOid").equals(genericCodeOid) && !s(c, "status").equals("R") && !s(c, "status").equals("C"))
                sum += Double.parseDouble(s(c, "claimableAmount"));
        return sum;
    }

    synchronized JsonObject benefitForm(HrisState.Req r) {
        JsonObject type = benefitType("code", r.param("code"));
        if (type == null || !s(type, "subTypeOid").equals(r.param("subTypeOid"))) return HrisState.status("failure", "Unknown claim type", "");
        JsonObject out = claimForm(type, r.param("empOid"), benefitClaimed(r.param("empOid"), s(type, "genericCodeOid")), 0, "benefitFields");
        out.addProperty("countryCode", r.param("countryCode"));
        return out;
    }

    synchronized JsonObject submitBenefit(HrisState.Req r) {
        JsonObject type = benefitType("genericCodeOid", r.param("genericCodeOid"));
        double amount = amount(r.param("claimableAmount"));
        if (type == null || amount <= 0 || r.param("invoiceNumber").isEmpty() || r.param("invoiceDate").isEmpty())
            return HrisState.status("failure", "The claim is incomplete", "");
        if (amount > Double.parseDouble(s(type, "limit")) - benefitClaimed(r.param("empOid"), s(type, "genericCodeOid")))
            return HrisState.status("failure", "The amount exceeds the balance", "");
        JsonObject c = new JsonObject();
        String oid = "BC" + (benefitClaims.size() + 1);
        c.addProperty("claimOid", oid);
        c.addProperty("claimNo", String.valueOf(1001 + benefitClaims.size()));
        c.addProperty("genericCodeOid", s(type, "genericCodeOid"));
        c.addProperty("empOid", r.param("empOid"));
        c.addProperty("benefits", s(type, "description"));
        c.addProperty("dateOfReceipt", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        c.addProperty("incurredBy", "Self");
        c.addProperty("amount", String.format(Locale.ROOT, "%.2f", amount));
        c.addProperty("claimableAmount", String.format(Locale.ROOT, "%.2f", amount));
        c.addProperty("currencyOid", r.param("defaultCurrencyOid"));
        c.addProperty("currencyCode", r.param("defaultCurrencyCode"));
        c.addProperty("invoiceDate", r.param("invoiceDate"));
        c.addProperty("invoiceNumber", r.param("invoiceNumber"));
        c.addProperty("status", "P");
        c.addProperty("remarks", "");
        c.addProperty("binaryFileOid", storeFile(r));
        benefitClaims.put(oid, c);
        return HrisState.status("success", "Your claim No. " + s(c, "claimNo") + " has been submitted", "");
    }

    synchronized JsonObject benefitHistory(HrisState.Req r) {
        JsonArray pending = new JsonArray(), other = new JsonArray();
        for (JsonObject c : benefitClaims.values()) {
            if (!s(c, "empOid").equals(r.param("empOid")) || !s(c, "genericCodeOid").equals(r.param("genericCodeOid"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("claimRefNo", s(c, "claimNo"));
            o.addProperty("claimableAmount", s(c, "claimableAmount"));
            o.addProperty("binaryFileOid", s(c, "binaryFileOid"));
            o.addProperty("claimStatus", CLAIM_STATUS.get(s(c, "status")));
            (s(c, "status").equals("P") ? pending : other).add(o);
        }
        return history(pending, other);
    }

    /** A claim's attachment as the base64 text of its PDF. */
    synchronized HrisState.Reply claimAttachment(String fileOid) {
        byte[] file = fileOid == null ? null : files.get(fileOid);
        if (file == null) return binary("application/pdf", null);
        return new HrisState.Reply(200, "text/plain", java.util.Base64.getEncoder().encodeToString(file), null);
    }
}
