/*
 * Opens the income-tax computation screen and checks the figures filled in for the year it selects
 * first. The same screen is then reused for a year with no sheet, and finally for a load that
 * completes after the screen has been removed. Each stage waits on the screen's own views or
 * progress dialog. The last stage asserts nothing and only has to finish without error.
 */
package pay;

import com.norvenex.norvenexHRIS.R;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import unnamed.AppUtils;
import unnamed.ItcFragment;

/** The IT computation sheet of the newest year from the fixed hr.portal host. */
@RunWith(RobolectricTestRunner.class)
public class ItcTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    @Test
    public void sheetOfTheNewestYear() {
        HomeActivity home = AppTestSupport.loginToHome();
        ItcFragment screen = (ItcFragment) ItcFragment.newInstance("ITC");
        home.replaceFragment(R.id.content_frame, screen);
        // The gross view is filled only once the sheet has loaded, so its text doubles as the load
        // signal.
        AppTestSupport.idleUntil(() -> screen.grossValueView != null && screen.grossValueView.getText().length() > 0);

        assertEquals("2023-24", screen.selectedYear);
        // 900000 - 50000 - 2500 - 20000 + 10000 - 150000 = 687500 taxable: 25000 + 37500 tax, 4 % cess.
        assertEquals(AppUtils.formatAmount(900000f), screen.grossValueView.getText().toString());
        assertEquals(AppUtils.formatAmount(687500f), screen.taxableRoundedView.getText().toString());
        // Tax payable is 25000 + 37500 = 62500; the 2500 cess is 4 % of it, and with zero
        // surcharge the total is 62500 + 2500 = 65000.
        assertEquals(AppUtils.formatAmount(62500f), screen.taxPayableView.getText().toString());
        assertEquals(AppUtils.formatAmount(0f), screen.surchargeValueView.getText().toString());
        assertEquals(AppUtils.formatAmount(2500f), screen.cessValueView.getText().toString());
        assertEquals(AppUtils.formatAmount(65000f), screen.totalTaxView.getText().toString());
        assertEquals(" remaining 3 months ", screen.monthsRemainingView.getText().toString());

        // a year without a sheet clears the figures shown
        AppTestSupport.settle(500);
        screen.selectedYear = "2019-20";
        screen.loadItcDetails();
        AppTestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        assertEquals(View.INVISIBLE, screen.detailsLayout.getVisibility());

        // a sheet that comes after the screen is gone is dropped (its dialog goes with it)
        screen.loadItcDetails();
        // The progress dialog is closed by hand before the screen is popped, so the load finishes
        // with no screen left to fill.
        screen.progressDialog.dismiss();
        home.getSupportFragmentManager().popBackStackImmediate();
        AppTestSupport.settle(1000);
    }
}
