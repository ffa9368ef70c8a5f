// Stand-in HRIS server for tests and the start command; not the real service.
// Payslip, pay breakdown (CTC), tax (IR8A / Appendix 8A), IT computation, personal-info, bank and
// employee-details endpoints. State in memory, seeded from stubs/data/pay.json; the PDFs it serves
// are built with OpenPDF from that state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;

import stubserver.HrisState.Reply;
import stubserver.HrisState.Req;

public class PayEndpoints {
    static final String ESS = "/ESSMOB/REST";
    static final String HRIS = "/embrace/rest";

    final HrisState state;
    final Path dataFile;
    JsonObject seed;

    public PayEndpoints(HrisState state, Path dataFile) {
        this.state = state;
        this.dataFile = dataFile;
        reset();
    }

    public void reset() {
        try {
            seed = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
            // The login reply carries the module schedules that gate editing the employee details.
            for (HrisState.User u : state.users.values())
                if (employees().has(HrisState.str(u.profile, "empOid"))) u.profile.addProperty("moduleSchedules", seed.get("moduleSchedules").toString());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + dataFile, e);
        }
    }

    /** Paths ending in "/" take path parameters after them. */
    public void register(Map<String, Function<Req, Reply>> routes) {
        routes.put(ESS + "/PaySlipMonths/GetYear/", this::essYears);
        routes.put(ESS + "/PaySlipMonths/GetMonths/", this::essMonths);
        routes.put(ESS + "/PaySlipData/Getdata", this::essPayslip);
        routes.put(ESS + "/PaySlipPdf/generatePS", this::essPayslipPdf);
        routes.put(ESS + "/CTCBreakUp/Service/", this::ctc);
        routes.put(ESS + "/MobEmpDet/GetEmpDet/", this::empDetails);
        routes.put(HRIS + "/payslipmonthsrestservice/getyear", this::hrisYears);
        routes.put(HRIS + "/payslipmonthsrestservice/getmonths", this::hrisMonths);
        routes.put(HRIS + "/payslipmonthsrestservice/getdates", this::hrisDates);
        routes.put(HRIS + "/payslipdatarestservice/getData", this::hrisPayslip);
        routes.put(HRIS + "/payslipgeneratepdfrestservice/generatepayslipbase64", this::payslipBase64);
        routes.put(HRIS + "/payslipgeneratepdfrestservice/generatepayslip", this::payslipPdf);
        routes.put(HRIS + "/ir8etaxyearsrestservice/getyears", r -> taxYears(r, "taxYears"));
        routes.put(HRIS + "/ir8etaxyearsrestservice/getAppendix8AYears", r -> taxYears(r, "appendix8AYears"));
        routes.put(HRIS + "/ir8egeneratepdfrestservice/generateIR8E", this::ir8e);
        routes.put(HRIS + "/ir8egeneratepdfrestservice/generateTaxreport", this::taxReport);
        routes.put("/ESSMOB/ITCompSheet/GetYears/", this::itcYears);
        routes.put(ESS + "/ITCompServices/ITC/", this::itc);
        routes.put(ESS + "/ITCompPdf/generateITC", this::itcPdf);
        routes.put(HRIS + "/MobilePersonalInfoservice/FetchEmpPersonalInfo", this::personalInfo);
        routes.put(HRIS + "/MobilePersonalInfoservice/UpdatePersonalInfo", r -> savePersonal(r, "personal"));
        routes.put(HRIS + "/MobilePersonalInfoservice/UpdateBankInfo", this::saveBank);
        routes.put(ESS + "/UpdateMobilePersonalDetails/Personalinformation", r -> saveEss(r, "personal"));
        routes.put(ESS + "/PanService/UPDATEMOBILEPAN", r -> saveEss(r, "other"));
        routes.put(ESS + "/PanService/UpdateBankDet", r -> saveEss(r, "bank"));
        routes.put("/embrace/ImgUploadService/getImage", this::getImage);
        routes.put("/embrace/ImgUploadService/upload", this::uploadImage);
    }

    // ---- who is asking

    JsonObject employees() { return seed.getAsJsonObject("employees"); }

    /** The logged-in user whose token is the given one, or null. */
    JsonObject profileByToken(String token) {
        for (HrisState.User u : state.users.values()) {
            if (!token.isEmpty() && token.equals(HrisState.str(u.profile, "token"))) return u.profile;
        }
        return null;
    }

    JsonObject byToken(String token) {
        JsonObject p = profileByToken(token);
        return p == null ? null : employees().getAsJsonObject(HrisState.str(p, "empOid"));
    }

    JsonObject byOid(String oid) { return employees().getAsJsonObject(oid); }

    JsonObject byLogin(String loginId) {
        for (HrisState.User u : state.users.values()) {
            if (loginId.equalsIgnoreCase(HrisState.str(u.profile, "loginId"))) return byOid(HrisState.str(u.profile, "empOid"));
        }
        return null;
    }

    /** Path parameters after a registered prefix. */
    static String[] params(Req r, String prefix) {
        return r.path().substring(prefix.length()).split("/", -1);
    }

    static Reply expired() { return Reply.json(HrisState.status("failure", "Session expired", "authenticationfailure")); }

    static Reply unknown() { return Reply.json(HrisState.status("failure", "Unknown employee", "")); }

    static JsonObject ok() { return HrisState.status("success", "", ""); }

    static float num(String s) { return s == null || s.isEmpty() ? 0f : Float.parseFloat(s.replace(",", "")); }

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    // ---- payslips

    List<JsonObject> slips(JsonObject emp, String year, String month) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : emp.getAsJsonArray("payslips")) {
            JsonObject s = e.getAsJsonObject();
            if ((year == null || year.isEmpty() || year.equals(HrisState.str(s, "year")))
                    && (month == null || month.isEmpty() || month.equals(HrisState.str(s, "monthNo")))) out.add(s);
        }
        return out;
    }

    static JsonArray years(List<JsonObject> slips) {
        JsonArray a = new JsonArray();
        for (String y : new TreeSet<>(slips.stream().map(s -> HrisState.str(s, "year")).toList()).descendingSet()) a.add(y);
        return a;
    }

    static double total(JsonArray rows) {
        double t = 0;
        for (JsonElement e : rows) t += num(HrisState.str(e.getAsJsonObject(), "amount"));
        return t;
    }

    JsonObject misc(JsonObject emp, JsonObject slip) {
        double earn = total(slip.getAsJsonArray("earnings")), ded = total(slip.getAsJsonArray("deductions"));
        JsonObject m = new JsonObject();
        m.addProperty("totalEarnings", money(earn));
        m.addProperty("totalDeductions", money(ded));
        m.addProperty("netPay", money(earn - ded));
        m.addProperty("employerCPF", HrisState.str(slip, "employerCPF"));
        m.addProperty("currency", HrisState.str(emp, "currency"));
        return m;
    }

    Reply essYears(Req r) {
        String[] p = params(r, ESS + "/PaySlipMonths/GetYear/");
        JsonObject emp = byToken(p.length > 1 ? p[1] : "");
        if (emp == null) return expired();
        return Reply.json(HrisState.success("yearList", years(slips(emp, null, null))));
    }

    Reply essMonths(Req r) {
        String[] p = params(r, ESS + "/PaySlipMonths/GetMonths/");
        JsonObject emp = byToken(p.length > 1 ? p[1] : "");
        if (emp == null) return expired();
        JsonArray months = new JsonArray();
        for (JsonObject s : slips(emp, p.length > 2 ? p[2] : "", null)) {
            JsonObject m = new JsonObject();
            m.addProperty("monthNo", HrisState.str(s, "monthNo"));
            m.addProperty("monthName", HrisState.str(s, "monthName"));
            m.addProperty("year", HrisState.str(s, "year"));
            months.add(m);
        }
        return Reply.json(HrisState.success("monthList", months));
    }

    Reply essPayslip(Req r) {
        JsonObject emp = byToken(r.query().getOrDefault("token", ""));
        if (emp == null) return expired();
        List<JsonObject> found = slips(emp, r.query().get("year"), r.query().get("monthNo"));
        if (found.isEmpty()) return Reply.json(HrisState.status("failure", "No payslip for this month", ""));
        JsonObject slip = found.get(0);
        JsonObject job = new JsonObject();
        job.addProperty("", HrisState.str(slip, "payDays"));
        job.addProperty("Department", HrisState.str(emp, "department"));
        job.addProperty("Date of Birth", HrisState.str(emp, "dateOfBirth"));
        job.addProperty("Date of Joining", HrisState.str(emp, "dateOfJoining"));
        JsonObject o = ok();
        o.add("empJobBean", job);
        o.add("miscData", misc(emp, slip));
        o.add("earningdata", slip.getAsJsonArray("earnings"));
        o.add("deductiondata", slip.getAsJsonArray("deductions"));
        return Reply.json(o);
    }

    Reply essPayslipPdf(Req r) {
        JsonObject emp = byToken(r.param("token"));
        if (emp == null) return expired();
        List<JsonObject> found = slips(emp, r.param("year"), r.param("monthNo"));
        if (found.isEmpty()) return new Reply(404, "text/plain", "no payslip", null);
        return pdf(slipLines(emp, found.get(0)));
    }

    List<String> slipLines(JsonObject emp, JsonObject slip) {
        List<String> lines = new ArrayList<>();
        lines.add("Payslip " + HrisState.str(slip, "monthName") + " " + HrisState.str(slip, "year"));
        for (JsonElement e : slip.getAsJsonArray("earnings")) lines.add(HrisState.str(e.getAsJsonObject(), "earning") + ": " + HrisState.str(e.getAsJsonObject(), "amount"));
        for (JsonElement e : slip.getAsJsonArray("deductions")) lines.add(HrisState.str(e.getAsJsonObject(), "earning") + ": -" + HrisState.str(e.getAsJsonObject(), "amount"));
        lines.add("Net pay: " + HrisState.str(emp, "currency") + HrisState.str(misc(emp, slip), "netPay"));
        return lines;
    }

    /** The employee named in the body, else the logged-in user of the company in the headers. */
    JsonObject hrisEmp(Req r) {
        String oid = r.param("employeeOid").isEmpty() ? r.param("empOid") : r.param("employeeOid");
        if (oid.isEmpty()) {
            for (HrisState.User u : state.users.values()) {
                if (!HrisState.str(u.profile, "token").isEmpty() && r.param("companyCode").equalsIgnoreCase(HrisState.str(u.profile, "companyCode"))
                        && r.param("corporationCode").equalsIgnoreCase(HrisState.str(u.profile, "corporationCode"))) oid = HrisState.str(u.profile, "empOid");
            }
        }
        return byOid(oid);
    }

    Reply hrisYears(Req r) {
        JsonObject emp = hrisEmp(r);
        if (emp == null) return unknown();
        return Reply.json(HrisState.success("yearList", years(slips(emp, null, null))));
    }

    Reply hrisMonths(Req r) {
        JsonObject emp = hrisEmp(r);
        if (emp == null) return unknown();
        JsonArray months = new JsonArray();
        TreeSet<String> seen = new TreeSet<>();
        for (JsonObject s : slips(emp, r.param("year"), null)) {
            if (!seen.add(HrisState.str(s, "monthNo"))) continue;
            JsonObject m = new JsonObject();
            m.addProperty("monthNo", HrisState.str(s, "monthNo"));
            m.addProperty("monthName", HrisState.str(s, "monthName"));
            months.add(m);
        }
        return Reply.json(HrisState.success("monthList", months));
    }

    Reply hrisDates(Req r) {
        JsonObject emp = hrisEmp(r);
        if (emp == null) return unknown();
        JsonArray dates = new JsonArray();
        for (JsonObject s : slips(emp, r.param("year"), r.param("month"))) {
            JsonObject d = new JsonObject();
            d.addProperty("date", HrisState.str(s, "date"));
            d.addProperty("label", HrisState.str(s, "date") + " " + HrisState.str(s, "monthName"));
            dates.add(d);
        }
        return Reply.json(HrisState.success("dateList", dates));
    }

    Reply hrisPayslip(Req r) {
        JsonObject emp = hrisEmp(r);
        if (emp == null) return unknown();
        List<JsonObject> found = slips(emp, r.param("year"), r.param("month"));
        found.removeIf(s -> !r.param("date").isEmpty() && !r.param("date").equals(HrisState.str(s, "date")));
        if (found.isEmpty()) return Reply.json(HrisState.status("failure", "No payslip for this date", ""));
        JsonObject slip = found.get(0);
        JsonObject job = new JsonObject();
        job.addProperty("", HrisState.str(slip, "payDays"));
        for (String k : new String[]{"department", "dateOfBirth", "dateOfJoining", "designation", "bankName", "bankAcctNo"}) job.addProperty(k, HrisState.str(emp, k));
        JsonObject o = ok();
        o.add("empJobBean", job);
        o.add("miscData", misc(emp, slip));
        o.add("earningData", slip.getAsJsonArray("earnings"));
        o.add("deductionData", slip.getAsJsonArray("deductions"));
        return Reply.json(o);
    }

    Reply payslipBase64(Req r) {
        JsonObject emp = hrisEmp(r);
        if (emp == null) return unknown();
        List<JsonObject> found = slips(emp, r.query().get("year"), r.query().get("month"));
        if (found.isEmpty()) return new Reply(404, "text/plain", "", null);
        return new Reply(200, "text/plain", Base64.getEncoder().encodeToString(pdfBytes(slipLines(emp, found.get(0)))), null);
    }

    Reply payslipPdf(Req r) {
        JsonObject emp = byOid(r.query().getOrDefault("employeeOid", ""));
        if (emp == null) return unknown();
        List<JsonObject> found = slips(emp, r.query().get("year"), r.query().get("month"));
        if (found.isEmpty()) return new Reply(404, "text/plain", "", null);
        return pdf(slipLines(emp, found.get(0)));
    }

    // ---- pay breakdown (CTC)

    Reply ctc(Req r) {
        String[] p = params(r, ESS + "/CTCBreakUp/Service/");
        JsonObject emp = byToken(p.length > 1 ? p[1] : "");
        if (emp == null) return expired();
        JsonObject ctc = emp.getAsJsonObject("ctc");
        double annual = 0;
        JsonArray records = new JsonArray();
        for (JsonElement e : ctc.getAsJsonArray("components")) {
            JsonObject c = e.getAsJsonObject();
            double paid = 0;
            JsonArray months = new JsonArray();
            for (JsonElement m : c.getAsJsonArray("months")) {
                JsonObject point = new JsonObject();
                point.addProperty("", HrisState.str(m.getAsJsonObject(), "paid"));
                months.add(point);
                paid += num(HrisState.str(m.getAsJsonObject(), "paid"));
            }
            annual += num(HrisState.str(c, "annual"));
            JsonObject rec = new JsonObject();
            rec.addProperty("payEleCode", HrisState.str(c, "code"));
            rec.addProperty("payEleType", HrisState.str(c, "type"));
            rec.addProperty("payComp", HrisState.str(c, "name"));
            rec.addProperty("balPayble", money(num(HrisState.str(c, "annual")) - paid));
            JsonObject amount = new JsonObject();
            amount.addProperty("amount", money(paid));
            rec.add("paidTilDateWitUrl", amount);
            rec.add("MutliRecord", months);
            records.add(rec);
        }
        JsonObject head = new JsonObject();
        head.addProperty("monthlyCTC", money(annual / 12));
        head.addProperty("annualCTC", money(annual));
        head.addProperty("", money(annual));
        JsonArray headRecords = new JsonArray();
        headRecords.add(head);
        JsonArray headers = new JsonArray();
        headers.add(HrisState.str(emp, "department"));
        headers.add(HrisState.str(emp, "designation"));
        JsonObject block0 = new JsonObject();
        block0.addProperty("blockTitle", "CTC-" + HrisState.str(ctc, "year"));
        block0.add("blockHeaders", headers);
        block0.add("blockRecords", headRecords);
        JsonObject block1 = new JsonObject();
        block1.addProperty("blockTitle", "Earnings-" + HrisState.str(ctc, "year"));
        block1.add("blockHeaders", new JsonArray());
        block1.add("blockRecords", records);
        JsonArray blocks = new JsonArray();
        blocks.add(block0);
        blocks.add(block1);
        JsonObject o = ok();
        o.addProperty("pin", p[0]);
        o.addProperty("token", p[1]);
        o.add("blocks", blocks);
        return Reply.json(o);
    }

    // ---- tax

    Reply taxYears(Req r, String which) {
        JsonObject emp = hrisEmp(r);
        if (emp == null) return unknown();
        return Reply.json(HrisState.success("years", emp.getAsJsonArray(which)));
    }

    Reply ir8e(Req r) {
        JsonObject emp = byOid(r.query().getOrDefault("employeeOid", ""));
        String year = r.query().getOrDefault("year", "");
        // The Appendix 8A screen (its name holds "8A", unlike IR8A's) gets the benefits-in-kind document.
        String screen = r.query().getOrDefault("screenName", "").toUpperCase();
        boolean appendix = screen.contains("8A") && !screen.contains("IR8A");
        String form = appendix ? "Appendix 8A" : "Form IR8E";
        JsonObject figures = emp == null ? null : emp.getAsJsonObject(appendix ? "appendix8A" : "taxIncome");
        if (figures == null || !figures.has(year)) return new Reply(404, "text/html", "<html><body>No " + form + " for " + year + "</body></html>", null);
        StringBuilder html = new StringBuilder("<html><body><h3>" + form + " " + year + "</h3><table>");
        for (String line : appendix ? benefitLines(figures.getAsJsonObject(year)) : taxLines(emp, year))
            html.append("<tr><td>").append(line).append("</td></tr>");
        return new Reply(200, "text/html", html.append("</table></body></html>").toString(), null);
    }

    Reply taxReport(Req r) {
        JsonObject emp = null;
        for (Map.Entry<String, JsonElement> e : employees().entrySet()) {
            JsonObject p = null;
            for (HrisState.User u : state.users.values()) if (e.getKey().equals(HrisState.str(u.profile, "empOid"))) p = u.profile;
            String id = r.query().getOrDefault("employeeOid", "");
            if (id.equals(e.getKey()) || (p != null && id.equals(HrisState.str(p, "employeeId")))) emp = e.getValue().getAsJsonObject();
        }
        String year = r.query().getOrDefault("year", "");
        if (emp == null || !emp.getAsJsonObject("taxIncome").has(year)) return new Reply(404, "text/plain", "", null);
        return new Reply(200, "text/plain", Base64.getEncoder().encodeToString(pdfBytes(taxLines(emp, year))), null);
    }

    /** Appendix 8A: each benefit-in-kind with its value, then their total. */
    static List<String> benefitLines(JsonObject benefits) {
        List<String> lines = new ArrayList<>();
        double total = 0;
        for (Map.Entry<String, JsonElement> e : benefits.entrySet()) {
            double value = num(e.getValue().getAsString());
            total += value;
            lines.add(e.getKey() + ": " + money(value));
        }
        lines.add("Total value of benefits-in-kind: " + money(total));
        return lines;
    }

    List<String> taxLines(JsonObject emp, String year) {
        JsonObject in = emp.getAsJsonObject("taxIncome").getAsJsonObject(year);
        double salary = num(HrisState.str(in, "salary")), bonus = num(HrisState.str(in, "bonus")), cpf = num(HrisState.str(in, "cpf"));
        return List.of("Year of assessment " + year, "Salary: " + money(salary), "Bonus: " + money(bonus),
                "Gross income: " + money(salary + bonus), "CPF: " + money(cpf), "Assessable income: " + money(salary + bonus - cpf));
    }

    // ---- IT computation

    Reply itcYears(Req r) {
        String[] p = params(r, "/ESSMOB/ITCompSheet/GetYears/");
        JsonObject emp = byToken(p.length > 1 ? p[1] : "");
        if (emp == null) return expired();
        JsonArray years = new JsonArray();
        for (String y : new TreeSet<>(emp.getAsJsonObject("itc").keySet()).descendingSet()) years.add(y);
        JsonObject o = ok();
        o.addProperty("pwd_encryption", "N");
        o.add("yearList", years);
        return Reply.json(o);
    }

    /** The sheet of one year, worked out from the seeded income (slabs 0/10/20/30 %, cess 4 %). */
    static JsonObject sheet(JsonObject in) {
        double salary = num(HrisState.str(in, "salary")), remaining = num(HrisState.str(in, "remainingMonths"));
        double actual = salary * (12 - remaining) / 12, exemption = num(HrisState.str(in, "exemption"));
        double empTax = num(HrisState.str(in, "employmentTax")), house = num(HrisState.str(in, "houseIncome"));
        double other = num(HrisState.str(in, "otherIncome")), via = num(HrisState.str(in, "deductionVIA"));
        double taxable = salary - exemption - empTax + house + other - via;
        double rounded = Math.round(taxable / 10) * 10.0;
        double tax = Math.max(0, Math.min(rounded, 500000) - 250000) * 0.1 + Math.max(0, Math.min(rounded, 1000000) - 500000) * 0.2
                + Math.max(0, rounded - 1000000) * 0.3;
        double surcharge = rounded > 5000000 ? tax * 0.1 : 0, cess = (tax + surcharge) * 0.04, total = tax + surcharge + cess;
        double paid = num(HrisState.str(in, "paid")), balance = total - paid;
        JsonObject d = new JsonObject();
        d.addProperty("Gross Salary", money(salary));
        d.addProperty("Gross Actual", money(actual));
        d.addProperty("Gross Projected", money(salary - actual));
        d.addProperty("Less Exemption U/s 10", money(exemption));
        d.addProperty("Tax on Employment", money(empTax));
        d.addProperty("Income/(Loss) from House Property", money(house));
        d.addProperty("Income from Other Sources", money(other));
        d.addProperty("Less Deduction U/s VI A", money(via));
        d.addProperty("Taxable Income", money(taxable));
        d.addProperty("Taxable Income(Rounded Off)", money(rounded));
        d.addProperty("Tax Payable", money(tax));
        d.addProperty("Add Surcharge", money(surcharge));
        d.addProperty("Add Cess", money(cess));
        d.addProperty("Total Tax Payable", money(total));
        d.addProperty("Total Tax Deducted", money(paid));
        d.addProperty("Balance Tax Payable for the remaining " + (int) remaining + " months ", money(balance));
        d.addProperty("Monthly tax (Balance tax/ Remaining Months", money(remaining > 0 ? balance / remaining : 0));
        return d;
    }

    Reply itc(Req r) {
        String[] p = params(r, ESS + "/ITCompServices/ITC/");
        JsonObject emp = byToken(p.length > 1 ? p[1] : "");
        if (emp == null) {
            JsonObject o = new JsonObject();
            o.addProperty("Status", "authenticationfailure");
            return Reply.json(o);
        }
        JsonObject in = p.length > 3 ? emp.getAsJsonObject("itc").getAsJsonObject(p[3]) : null;
        if (in == null) return Reply.json(HrisState.status("failure", "No IT computation for this year", ""));
        return Reply.json(HrisState.success("ITCDetails", sheet(in)));
    }

    Reply itcPdf(Req r) {
        JsonObject emp = byToken(r.param("token"));
        if (emp == null) return expired();
        JsonObject in = emp.getAsJsonObject("itc").getAsJsonObject(r.param("year"));
        if (in == null) return new Reply(404, "text/plain", "no sheet", null);
        List<String> lines = new ArrayList<>(List.of("IT computation " + r.param("year")));
        for (Map.Entry<String, JsonElement> e : sheet(in).entrySet()) lines.add(e.getKey() + ": " + e.getValue().getAsString());
        return pdf(lines);
    }

    // ---- personal info and bank (HRIS)

    static JsonObject fieldSection(String header, JsonArray fields, boolean headerAsArray) {
        JsonArray records = new JsonArray();
        StringBuilder keys = new StringBuilder(), flags = new StringBuilder();
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            JsonObject rec = new JsonObject();
            rec.addProperty("dispName", HrisState.str(f, "label"));
            rec.addProperty("value", HrisState.str(f, "value"));
            records.add(rec);
            // The app splits these two strings with a blanked separator (""), i.e. into single
            // characters, so each key is sent as one character and the strings are joined with "".
            keys.append(HrisState.str(f, "key"));
            flags.append(HrisState.str(f, "editable"));
        }
        JsonObject rh = new JsonObject();
        rh.addProperty("updateId", keys.toString());
        rh.addProperty("valueEditable", flags.toString());
        JsonObject s = new JsonObject();
        s.addProperty("headerName", header);
        s.add("records", records);
        if (headerAsArray) {
            JsonArray a = new JsonArray();
            a.add(rh);
            s.add("recordHeader", a);
        } else {
            s.add("recordHeader", rh);
        }
        return s;
    }

    Reply personalInfo(Req r) {
        JsonObject emp = hrisEmp(r);
        if (emp == null) return unknown();
        JsonObject headers = new JsonObject(), values = new JsonObject(), editable = new JsonObject();
        for (JsonElement e : emp.getAsJsonArray("bank")) {
            JsonObject f = e.getAsJsonObject();
            headers.addProperty(HrisState.str(f, "key"), HrisState.str(f, "label"));
            // This screen shows and picks the remittance bank by name.
            values.addProperty(HrisState.str(f, "key"), HrisState.str(f, "key").equals("remBankCode") ? bankName(HrisState.str(f, "value")) : HrisState.str(f, "value"));
            editable.addProperty(HrisState.str(f, "key"), "Y");
        }
        JsonArray banks = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            JsonObject b = new JsonObject();
            for (String k : new String[]{"bankCode", "bankName", "bankCodeOID"}) b.addProperty(k, HrisState.str(e.getAsJsonObject(), k));
            banks.add(b);
        }
        JsonObject bank = new JsonObject();
        bank.addProperty("headerName", "Bank details");
        bank.addProperty("bankAccountNoLength", "9");
        bank.addProperty("bankDetailsEditEnable", HrisState.str(emp, "bankEditable"));
        bank.add("bankList", banks);
        bank.add("bankHeaders", one(headers));
        bank.add("mobileBankRecords", one(values));
        bank.add("bankFieldEditable", one(editable));
        JsonObject o = ok();
        o.add("empDetails", fieldSection("Personal details", emp.getAsJsonArray("personal"), false));
        o.add("bankDetails", bank);
        return Reply.json(o);
    }

    String bankName(String code) { return bankField("bankCode", code, "bankName"); }

    String bankCode(String name) { return bankField("bankName", name, "bankCode"); }

    /** The seeded bank whose `key` is `value` answers its `answer` field; an unknown value comes back as it is. */
    String bankField(String key, String value, String answer) {
        for (JsonElement e : seed.getAsJsonArray("banks"))
            if (value.equals(HrisState.str(e.getAsJsonObject(), key))) return HrisState.str(e.getAsJsonObject(), answer);
        return value;
    }

    static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** Stores every posted key that names one of the employee's fields of that group. */
    static int store(JsonArray fields, JsonObject body) {
        int n = 0;
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            String k = HrisState.str(f, "key");
            if (body.has(k) && !"N".equals(HrisState.str(f, "editable"))) {
                // A picked option arrives as its code; the fetch answers its label.
                JsonObject options = f.getAsJsonObject("options");
                String value = body.get(k).getAsString();
                f.addProperty("value", options != null && options.has(value) ? options.get(value).getAsString() : value);
                n++;
            }
        }
        return n;
    }

    Reply savePersonal(Req r, String group) {
        JsonObject emp = hrisEmp(r);
        if (emp == null) return unknown();
        int n = store(emp.getAsJsonArray(group), r.body());
        JsonObject o = ok();
        o.addProperty("message", n + " field(s) updated");
        o.addProperty("exception", "");
        return Reply.json(o);
    }

    Reply saveBank(Req r) {
        JsonObject emp = hrisEmp(r);
        if (emp == null) return unknown();
        JsonObject body = r.body();
        if (body.has("bankCode") && body.get("bankCode").getAsString().isEmpty()) {
            JsonObject o = HrisState.status("failure", "Unknown bank", "");
            return Reply.json(o);
        }
        int n = store(emp.getAsJsonArray("bank"), body);
        JsonObject o = ok();
        o.addProperty("message", n + " field(s) updated");
        o.addProperty("exception", "");
        return Reply.json(o);
    }

    // ---- employee details (ESS) and the saves posted to the HRIS host

    Reply empDetails(Req r) {
        String[] p = params(r, ESS + "/MobEmpDet/GetEmpDet/");
        JsonObject profile = profileByToken(p.length > 1 ? p[1] : "");
        JsonObject emp = profile == null ? null : byOid(HrisState.str(profile, "empOid"));
        if (emp == null) return expired();
        JsonObject headers = new JsonObject(), values = new JsonObject(), validation = new JsonObject();
        for (JsonElement e : emp.getAsJsonArray("bank")) {
            JsonObject f = e.getAsJsonObject();
            String k = HrisState.str(f, "key");
            if (k.equals("bankName")) continue;
            String key = k.equals("bankCode") ? "salBankCode" : k;
            headers.addProperty(key, HrisState.str(f, "label"));
            values.addProperty(key, HrisState.str(f, "value"));
            validation.addProperty(key, "Y");
        }
        JsonObject bank = new JsonObject();
        bank.addProperty("headerName", "Bank details");
        bank.addProperty("micrCodeLength", HrisState.str(seed, "micrCodeLength"));
        bank.add("bankValidationDet", seed.getAsJsonArray("banks"));
        bank.add("mobileBankHeaders", headers);
        bank.add("mobileBankRecords", values);
        bank.add("mobileValidationFields", validation);
        JsonObject o = ok();
        o.addProperty("reqToken", HrisState.str(profile, "token"));
        o.add("empDetails", fieldSection("Personal details", emp.getAsJsonArray("personal"), true));
        o.add("otherDetails", fieldSection("Other details", emp.getAsJsonArray("other"), true));
        o.add("bankDetails", bank);
        return Reply.json(o);
    }

    Reply saveEss(Req r, String group) {
        JsonObject emp = byToken(r.param("token"));
        if (emp == null) return expired();
        JsonObject body = r.body().deepCopy();
        if (group.equals("bank")) {
            // The app sends the picked banks by name; the fetch answers their codes.
            for (String k : new String[]{"salBankCode", "remBankCode"})
                if (body.has(k)) body.addProperty(k, bankCode(body.get(k).getAsString()));
            if (body.has("salBankCode")) {
                body.add("bankCode", body.get("salBankCode"));
                body.addProperty("bankName", bankName(body.get("salBankCode").getAsString()));
            }
        }
        int n = store(emp.getAsJsonArray(group), body);
        JsonObject o = ok();
        o.addProperty("message", n + " field(s) updated");
        return Reply.json(o);
    }

    // ---- profile photo

    Reply getImage(Req r) {
        JsonObject emp = byLogin(r.param("loginId"));
        JsonObject o = new JsonObject();
        o.addProperty("entity", emp == null ? "" : HrisState.str(emp, "photo"));
        return Reply.json(o);
    }

    Reply uploadImage(Req r) {
        JsonObject emp = byLogin(r.param("loginId"));
        if (emp == null) return unknown();
        emp.addProperty("photo", r.param("fileString"));
        JsonObject o = ok();
        o.addProperty("message", "Photo uploaded");
        return Reply.json(o);
    }

    // ---- PDFs

    static byte[] pdfBytes(List<String> lines) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Document doc = new Document();
            PdfWriter.getInstance(doc, out);
            doc.open();
            for (String line : lines) doc.add(new Paragraph(line));
            doc.close();
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A binary body travels as ISO-8859-1 text, one char per byte. */
    static Reply pdf(List<String> lines) {
        return new Reply(200, "application/pdf", new String(pdfBytes(lines), StandardCharsets.ISO_8859_1), null);
    }
}
