/*
 * Covers two tax document screens: the IR8A year list, sorted newest first, and the Appendix 8A
 * list with a single year. Picking a year and pressing the screen's button replaces it with a PDF
 * screen. Its WebView loads a URL naming the employee, year, login and screen name, and the IR8A
 * load also sends the country code as a header.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import unnamed.IncomeTaxPdfFragment;
import unnamed.TaxYearFragment;
import unnamed.TaxYearsFragment;

/** Tax years (IR8A, Appendix 8A) newest first, then the document of the picked year. */
@RunWith(RobolectricTestRunner.class)
public class TaxTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    @Test
    public void yearsThenIr8eOfTheYear() {
        HomeActivity home = AppTestSupport.loginToHome();
        TaxYearsFragment screen = (TaxYearsFragment) TaxYearsFragment.newInstance("Tax", "IR8A");
        home.replaceFragment(R.id.content_frame, screen);
        // The submit button becomes visible once the years are loaded, which marks the list as
        // ready.
        AppTestSupport.idleUntil(() -> screen.submitButton != null && screen.submitButton.getVisibility() == View.VISIBLE);

        // Three distinct years, newest first: 2023 at position 0, 2022 at 1 and 2021 at 2.
        assertEquals(3, screen.yearSpinner.getAdapter().getCount());
        assertEquals("2023", screen.yearSpinner.getAdapter().getItem(0));
        assertEquals("2021", screen.yearSpinner.getAdapter().getItem(2));

        // Position 1 is 2022, and selectedYear changes only after the spinner reacts, hence the
        // wait.
        screen.yearSpinner.setSelection(1);
        AppTestSupport.idleUntil(() -> "2022".equals(screen.selectedYear));
        screen.submitButton.performClick();
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof IncomeTaxPdfFragment);
        IncomeTaxPdfFragment pdf = (IncomeTaxPdfFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        AppTestSupport.idleUntil(() -> pdf.rootView != null);
        WebView web = pdf.rootView.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // url is also the assertion message, so a mismatch prints the URL loaded. The year comes
        // from the selection and screenName from the "IR8A" given to newInstance.
        assertTrue(url, url.endsWith("/embrace/rest/ir8egeneratepdfrestservice/generateIR8E?employeeOid=E1001&year=2022&loginId=jdoe&screenName=IR8A"));
        // SG is sent as the countryCode header along with the load.
        assertEquals("SG", shadowOf(web).getLastAdditionalHttpHeaders().get("countryCode"));
    }

    @Test
    public void appendix8AYearsThenItsDocument() {
        HomeActivity home = AppTestSupport.loginToHome();
        TaxYearFragment screen = (TaxYearFragment) TaxYearFragment.newInstance("Appendix 8A", "A8A");
        home.replaceFragment(R.id.content_frame, screen);
        AppTestSupport.idleUntil(() -> screen.loadButton != null && screen.loadButton.getVisibility() == View.VISIBLE);
        // Only one year is offered, so it is selected without user input.
        assertEquals(1, screen.yearSpinner.getAdapter().getCount());
        AppTestSupport.idleUntil(() -> "2023".equals(screen.selectedYear));

        screen.loadButton.performClick();
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof IncomeTaxPdfFragment);
        IncomeTaxPdfFragment pdf = (IncomeTaxPdfFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        AppTestSupport.idleUntil(() -> pdf.rootView != null);
        String url = shadowOf((WebView) pdf.rootView.findViewById(R.id.webView)).getLastLoadedUrl();
        // Only the year and the trailing screen name, taken from newInstance's second argument,
        // are checked.
        assertTrue(url, url.contains("year=2023") && url.endsWith("screenName=A8A"));
    }
}
