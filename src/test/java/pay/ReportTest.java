package pay;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import unnamed.ReportFragment;
import unnamed.ReportPresenter;

/**
 * The payslip on the HRIS service (and the report screen): years, months, dates, then the payslip.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    @Test
    public void payslipOfTheFirstDate() {
        HomeActivity home = AppTestSupport.loginToHome();
        ReportFragment screen = (ReportFragment) ReportFragment.newInstance("Payslip", "PAY01");
        home.replaceFragment(R.id.content_frame, screen);
        AppTestSupport.idleUntil(() -> screen.getView() != null
                && ((TextView) screen.getView().findViewById(R.id.summary_net)).getText().length() > 0);
        View root = screen.getView();

        assertEquals("2024", ((Spinner) root.findViewById(R.id.month_spinner)).getSelectedItem());
        // the dates of the month shown, February 2024: one payslip
        LinearLayout dates = root.findViewById(R.id.month_container);
        assertEquals(1, dates.getChildCount());
        assertEquals("28 February", ((TextView) dates.getChildAt(0).findViewById(R.id.month_name)).getText().toString());
        assertEquals("SGD 5800.00", ((TextView) root.findViewById(R.id.summary_base)).getText().toString());
        assertEquals("SGD 1300.00", ((TextView) root.findViewById(R.id.summary_total)).getText().toString());
        assertEquals("SGD 850.00", ((TextView) root.findViewById(R.id.summary_tax)).getText().toString());
        assertEquals("SGD 4500.00", ((TextView) root.findViewById(R.id.summary_net)).getText().toString());

        // an empty month list that follows leaves no stale month in the spinner to pick
        screen.showCategories(new java.util.ArrayList<>());
        assertEquals(0, ((Spinner) root.findViewById(R.id.year_spinner)).getCount());

        // a date without a payslip shows the server's message
        new ReportPresenter(screen).onMonthSelected("31", "02", "2024");
        AppTestSupport.idleUntil(() -> "No payslip for this date".equals(ShadowToast.getTextOfLatestToast()));
    }
}
