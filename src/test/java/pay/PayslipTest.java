/*
 * Walks through the payslip screen. It loads the newest year and month, switches to the older
 * month through its link and changes tab to check the second list. It then requests a PDF download
 * and inspects the DownloadManager request. Finally it saves and restores the home activity to see
 * the screen come back.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import unnamed.PaySlipFragment;

/** Payslip years, months and the payslip of the picked month from the payroll host. */
@RunWith(RobolectricTestRunner.class)
public class PayslipTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    @Test
    public void payslipOfTheNewestMonthThenTheOlderOne() {
        HomeActivity home = AppTestSupport.loginToHome();
        PaySlipFragment screen = (PaySlipFragment) PaySlipFragment.newInstance("Payslip");
        home.replaceFragment(R.id.content_frame, screen);
        AppTestSupport.idleUntil(() -> screen.amountOneView != null && screen.amountOneView.getText().length() > 0);
        // Extra settling after the first amount appears, so the rest of the screen fills in before
        // the checks.
        AppTestSupport.settle(500);

        // 2024 is the newest year; February (first link) earns 5800 and deducts 1300.
        assertEquals("2024", screen.spinner.getSelectedItem());
        // amountOneView holds the net and amountTwoView the gross: 5800 earned minus 1300 deducted
        // is 4500.
        assertEquals("SGD 4500.00", screen.amountOneView.getText().toString());
        assertEquals("SGD 5800.00", screen.amountTwoView.getText().toString());
        RecyclerView list = screen.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());

        LinearLayout links = screen.rootView.findViewById(R.id.tab_pay_links);
        // Link 0 is the newest month, and child 1 is January.
        assertEquals("January", ((TextView) links.getChildAt(1).findViewById(R.id.tab_link_text)).getText().toString());
        links.getChildAt(1).performClick();
        // Once January has loaded, amountOneView reads 5800, and that text change is the only
        // signal that the load ended.
        AppTestSupport.idleUntil(() -> screen.amountOneView.getText().toString().equals("SGD 5800.00"));

        screen.tabTwo.performClick();
        // The second tab's list has a single row for January.
        assertEquals(1, list.getAdapter().getItemCount());
        // month is kept as a two-digit string, here "01", which is the value the download headers
        // carry.
        assertEquals("01", screen.month);
        assertEquals("2024", screen.year);

        // The menu's download hands the PDF of that month to the system download service; it needs
        // storage access only, not the camera.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.startDownload();
        DownloadManager dm = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // Reads the last request enqueued, so any earlier requests do not matter.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(shadowOf(dm).getRequestCount() - 1));
        // The URL has no query part, because month and year travel as request headers.
        assertEquals("https://ess.payroll.example/ESSMOB/REST/PaySlipPdf/generatePS?", request.getUri().toString());
        assertTrue(request.getRequestHeaders().contains(Pair.create("monthNo", "01")));
        assertTrue(request.getRequestHeaders().contains(Pair.create("year", "2024")));
        // The file name is built from the month, then the year.
        assertTrue(request.getDestination().toString().endsWith("payslip_01_2024.pdf"));

        // a restart restores the activity and the screen on it from the saved state
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(home, state);
        // setup(state) hands the saved bundle to the new activity's creation, so the fragment
        // manager restores the screen without the test adding it again.
        HomeActivity again = org.robolectric.Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup(state).get();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PaySlipFragment);
    }
}
