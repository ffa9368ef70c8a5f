/*
 * Unit tests for the parsers and validators behind the pay screens, each built with the
 * Robolectric application context. Each test feeds fixed input, a string for a validator or a JSON
 * document for a parser. It then checks the parsed result or that an exception is thrown. The
 * local assertThrows helper counts any Exception from the call as success and fails the test
 * otherwise.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.BankDetailsParser;
import unnamed.EntryQueue;
import unnamed.LengthValidator;
import unnamed.LengthValidator3;
import unnamed.ParsedResponse;
import unnamed.PayslipJsonParser;
import unnamed.ProfileData;
import unnamed.ResponseParser2;
import unnamed.TaxYearsFragment;

/** The rules the pay jobs rest on: validators, the CTC header, tax-year order, short bank sections. */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void optionalUanMayBeEmptyButNotShort() throws Exception {
        // The boolean argument decides whether an empty value is accepted: with false, empty and
        // exactly 12 characters pass and 5 throws; with true, empty throws.
        LengthValidator3 uan = new LengthValidator3(12, false, context);
        uan.onString("");
        uan.onString("123456789012");
        assertThrows(() -> uan.onString("12345"));
        assertThrows(() -> new LengthValidator3(12, true, context).onString(""));
    }

    @Test
    public void micrCodeOptionalWhenAllowedAndNineDigitsOtherwise() throws Exception {
        // With true, empty, null and exactly nine digits pass while four digits throw; with false
        // an empty value throws.
        new LengthValidator(true, context).onString("");
        new LengthValidator(true, context).onString(null);
        new LengthValidator(true, context).onString("123456789");
        assertThrows(() -> new LengthValidator(true, context).onString("1234"));
        assertThrows(() -> new LengthValidator(false, context).onString(""));
    }

    @Test
    public void ctcHeaderBlockIsTheSummaryNotARow() {
        // Three blocks: a CTC block with headers and one record, a pay block of two records, the
        // second with an empty payEleCode, and a block with an empty title and no records.
        EntryQueue q = new PayslipJsonParser().parse("{\"status\":\"success\",\"blocks\":["
                + "{\"blockTitle\":\"CTC-2024\",\"blockHeaders\":[\"Finance\",\"Analyst\"],\"blockRecords\":[{\"monthlyCTC\":\"1,000\",\"annualCTC\":\"12,000\",\"\":\"12000\"}]},"
                + "{\"blockTitle\":\"Pay-2024\",\"blockRecords\":[{\"payEleCode\":\"B\",\"payComp\":\"Basic\",\"balPayble\":\"5\",\"paidTilDateWitUrl\":{\"amount\":\"7\"},\"MutliRecord\":[]},"
                + "{\"payEleCode\":\"\",\"payComp\":\"blank\",\"paidTilDateWitUrl\":{},\"MutliRecord\":[]}]},"
                + "{\"blockTitle\":\"\",\"blockRecords\":[]}]}");
        // The CTC block supplies the queue's name, start value and first header word instead of
        // becoming an entry.
        assertEquals("CTC-2024", q.getName());
        assertEquals(12000f, q.getStartY(), 0f);
        assertEquals("Finance", q.getFirstWord());
        // The pay block is expected to be the only entry, with one item: the record whose
        // payEleCode is empty is not kept.
        assertEquals(1, q.entries.size());
        assertEquals(1, q.entries.get(0).items.size());
    }

    @Test
    public void taxYearsNewestFirstWithoutRepeats() throws Exception {
        TaxYearsFragment screen = new TaxYearsFragment("Tax", "IR8A");
        screen.yearStrings.addAll(Arrays.asList("2021", "2023", "2022", "2023"));
        // The repeated 2023 appears once and the years come back in descending order.
        assertEquals(Arrays.asList("2023", "2022", "2021"), screen.buildYearList());
    }

    @Test
    public void shortBankSectionKeepsTheOtherSections() {
        ParsedResponse personal = new ResponseParser2(context).parse("{\"status\":\"success\","
                + "\"empDetails\":{\"headerName\":\"P\",\"records\":[{\"dispName\":\"Mobile\",\"value\":\"1\"}],\"recordHeader\":{\"updateId\":\"m\",\"valueEditable\":\"Y\"}},"
                + "\"bankDetails\":{\"headerName\":\"B\",\"bankHeaders\":[{\"bankName\":\"Bank\"}],\"mobileBankRecords\":[{\"bankName\":\"X\"}],\"bankFieldEditable\":[{\"bankName\":\"Y\"}]}}");
        // Both the personal and bank sections are kept, and the first field's key is the
        // recordHeader's updateId, m.
        assertEquals(2, personal.sections.size());
        assertEquals("m", personal.sections.get(0).fields.get(0).key);
        // bank records without the editable flags
        assertEquals(2, new ResponseParser2(context).parse("{\"status\":\"success\",\"empDetails\":{\"headerName\":\"P\",\"records\":[]},"
                + "\"bankDetails\":{\"headerName\":\"B\",\"bankHeaders\":[{\"bankName\":\"Bank\"}],\"mobileBankRecords\":[{\"bankName\":\"X\"}]}}").sections.size());

        // Here the bank headers, records and flags are single objects rather than arrays; the one
        // bank code yields one row with one form item.
        ProfileData details = (ProfileData) new BankDetailsParser(context).parse("{\"status\":\"success\","
                + "\"bankDetails\":{\"headerName\":\"B\",\"micrCodeLength\":\"9\",\"mobileBankHeaders\":{\"salBankCode\":\"Bank\"},"
                + "\"mobileBankRecords\":{\"salBankCode\":\"HB01\"},\"mobileValidationFields\":{\"salBankCode\":\"Y\"}}}");
        assertNotNull(details.rows);
        assertEquals(1, details.rows.get(0).formItems.size());
    }

    @Test
    public void detailsWithoutUpdateIdsKeepTheOtherSections() {
        ParsedResponse personal = new ResponseParser2(context).parse("{\"status\":\"success\","
                + "\"empDetails\":{\"headerName\":\"P\",\"records\":[{\"dispName\":\"Mobile\",\"value\":\"1\"},{\"dispName\":\"Email\",\"value\":\"a@b\"}],"
                + "\"recordHeader\":{\"updateId\":\"m\",\"valueEditable\":\"Y\"}},"
                + "\"bankDetails\":{\"headerName\":\"B\",\"bankHeaders\":[{\"bankName\":\"Bank\"}],\"mobileBankRecords\":[{\"bankName\":\"X\"}],\"bankFieldEditable\":[{\"bankName\":\"Y\"}]}}");
        // Two records but one recordHeader: both sections remain, and the second field, with no
        // header entry of its own, is expected to be marked N.
        assertEquals(2, personal.sections.size());
        assertEquals("N", personal.sections.get(0).fields.get(1).editable);
    }

    interface Call {
        void run() throws Exception;
    }

    static void assertThrows(Call call) {
        try {
            // fail sits outside the try, and its AssertionError is not an Exception, so a call
            // that returns normally always fails the test.
            call.run();
        } catch (Exception expected) {
            return;
        }
        fail("no error");
    }
}
