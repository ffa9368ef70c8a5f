/*
 * Builds a payslip PDF download for the session's employee and hands it to the system
 * DownloadManager. The month name and day are first turned into two-digit strings. The URL,
 * session headers, network limits, notification and destination in the public Downloads folder are
 * then set on one request before it is enqueued.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PayslipDownloader {

    public Context context;
    public UserSession mUserPreferences;

    public int monthNumber = 0;

    public PayslipDownloader(Context context) {
        this.context = context;
        mUserPreferences = UserSession.getInstance(context);
    }

    public void downloadPayslip(String month, String year, String day, String uid) {

        try {
            // English short month names are parsed, so Mar gives month 3 and becomes 03, while Nov
            // gives 11 and stays 11; only the month field of the parsed date is used.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM", Locale.ENGLISH);
            Date date = sdf.parse(month);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            monthNumber = cal.get(Calendar.MONTH) + 1;

            if (monthNumber > 9) {
                month = monthNumber + "";
            } else {
                month = monthNumber + "";
                month = "0" + month;
            }

            // A day of 5 becomes 05. A non-numeric day throws NumberFormatException out of the
            // method, since only ParseException is caught.
            int dayValInt = Integer.parseInt(day);
            if (dayValInt > 9) {
                day = dayValInt + "";
            } else {
                day = dayValInt + "";
                day = "0" + day;
            }

        } catch (ParseException e) {
            // If the month fails to parse, month keeps its original text and day is left unpadded,
            // because the day step is skipped too.
            e.printStackTrace();
        }

        DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        AndroidApplication.getInstance().installCertificateFor(mUserPreferences.getBaseUrl());
        Uri downloadUri = Uri.parse(mUserPreferences.getBaseUrl() + "/embrace/rest/payslipgeneratepdfrestservice/generatepayslip?employeeOid=" + mUserPreferences.getEmployeeOid() + "&year=" + year + "&month=" + month + "&date=" + day + "&loginId=" + mUserPreferences.getLoginId() + "&screenName=" + uid);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        // Downloads may use Wi-Fi or mobile data but not roaming, the notification stays after
        // completion, and the title and file name both follow the payslip label, then _MM_ and the
        // year, then .pdf.
        request.addRequestHeader("corporationCode", mUserPreferences.getCorporationCode())
                .addRequestHeader("companyCode", mUserPreferences.getCompanyCode())
                .addRequestHeader("countryCode", mUserPreferences.getCountryCode())
                .addRequestHeader("", "sampleco")
                .addRequestHeader("locale", mUserPreferences.getLocale())
                .addRequestHeader("Token", mUserPreferences.getToken())
                .addRequestHeader("", mUserPreferences.getLoginId())
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(AndroidApplication.getInstance().getString(R.string.empPaySlip) + "_" + month + "_" + year + ".pdf")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, AndroidApplication.getInstance().getString(R.string.empPaySlip) + "_" + month + "_" + year + ".pdf")
                .setDescription(AndroidApplication.getInstance().getString(R.string.dialog_payslip))
                .setMimeType("application/pdf");

        mgr.enqueue(request);
    }
}
