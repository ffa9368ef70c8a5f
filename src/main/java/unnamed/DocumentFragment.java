/*
 * Downloads a PDF as Base64 text, saves it in the app's external pdfFile directory and renders
 * every page as a bitmap in a vertical list. claimType picks the URL: null requests a payslip
 * built from year, month and date, "claim" uses fileName itself as the URL, and any other value
 * requests a tax report. onCreateView builds the progress dialog and starts PdfDownloadTask; its
 * background step fetches the document and writes pdfFile, and its completion step renders the
 * pages and closes the dialog. The attachment menu item and the click handler later copy pdfFile
 * into the app's Downloads directory and register it with DownloadManager.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DocumentFragment extends BaseFragment implements View.OnClickListener{

    public String year;
    public String month;
    public String date;
    public View rootView;
    public RecyclerView pageList;
    public UserSession session;
    public Dialog progressDialog;
    public float renderScale = 12;
    /**
     * The page being rendered; each page is opened and closed within one pass of the loop in
     * renderPdfPages.
     */
    public PdfRenderer.Page currentPage;
    public int pageCount;
    public String title;
    /**
     * Set by writePdfFile to the saved document's path. It stays null until the download task
     * reaches that point, and both save handlers check for that.
     */
    public File pdfFile;
    /**
     * Null means a payslip. This field chooses the URL, the saved file name and whether the
     * options menu is replaced.
     */
    public String claimType = null;
    public String fileName;
    public String loginId;


    /**
     * Payslip form, so claimType stays null. Values go into the fields and also into the arguments
     * bundle, so they survive recreation through the no-argument constructor.
     */
    public DocumentFragment(String year, String month, String date, String loginId, String title) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.title = title;
        this.loginId = loginId;
        Bundle args = new Bundle();
        args.putString("year", year);
        args.putString("month", month);
        args.putString("date", date);
        args.putString("loginId", loginId);
        args.putString("title", title);
        setArguments(args);
    }

    /**
     * Report form: the second argument is stored as claimType, not month, so the tax report URL is
     * used unless it equals "claim".
     */
    public DocumentFragment(String year, String month, String title) {
        this.year = year;
        this.claimType = month;
        this.title = title;
        Bundle args = new Bundle();
        args.putString("year", year);
        args.putString("claimType", month);
        args.putString("title", title);
        setArguments(args);
    }

    /**
     * Attachment form: the first argument becomes fileName and the second claimType. With
     * claimType "claim" the download goes straight to fileName, and the title is always
     * "Attachment".
     */
    public DocumentFragment(String title, String year) {
        this.fileName = title;
        this.claimType = year;
        this.title = "Attachment";
        Bundle args = new Bundle();
        args.putString("fileName", title);
        args.putString("claimType", year);
        args.putString("title", "Attachment");
        setArguments(args);
    }

    /**
     * The framework uses this to recreate the fragment; onCreateView then restores the fields from
     * the arguments.
     */
    public DocumentFragment() {
    }


    /**
     * Forwards the first five arguments, and from becomes the screen title.
     */
    public static Fragment newPayslipInstance(String year, String month, String date, String loginId, String  from, int dateTime) {

        return new DocumentFragment(year, month, date, loginId, from);
    }



    /**
     * Maps onto the three-argument constructor by position: webUrl becomes year, breadcrumbTitle
     * becomes claimType and year becomes the title.
     */
    public static Fragment newReportInstance(String webUrl, String breadcrumbTitle, String year, int dateTime) {

        return new DocumentFragment (webUrl, breadcrumbTitle, year);
    }

    /**
     * webUrl becomes fileName and breadcrumbTitle becomes claimType; passing "claim" makes the
     * task download from webUrl.
     */
    public static DocumentFragment newAttachmentInstance(String webUrl, String breadcrumbTitle) {

        return new DocumentFragment (webUrl, breadcrumbTitle);
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A title that is already set means a constructor with parameters ran on this instance.
        // Otherwise the fields are reloaded from the arguments bundle, as happens after the system
        // recreates the fragment.
        if (title == null && getArguments() != null) {
            year = getArguments().getString("year");
            month = getArguments().getString("month");
            date = getArguments().getString("date");
            loginId = getArguments().getString("loginId");
            title = getArguments().getString("title");
            claimType = getArguments().getString("claimType");
            fileName = getArguments().getString("fileName");
        }
        rootView= inflater.inflate(R.layout.pdf_fragment, null);
        // The dialog must exist before the task starts, because onPreExecute shows it.
        createProgressDialog();
        session = UserSession.getInstance(requireActivity());
        pageList = rootView.findViewById(R.id.pageList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pageList.setLayoutManager(linearLayoutManager);
        pageList.setHasFixedSize(true);
        PdfDownloadTask pdfDownloadTask = new PdfDownloadTask();
        // The task ignores its parameters; the single empty string only fills the varargs.
        String[] array = new String[1];
        array[0]="";
        pdfDownloadTask.execute(array);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only payslips replace the host's menu; report and attachment screens keep whatever the
        // host inflated.
        if (claimType==null) {
            menu.clear();
            inflater.inflate(R.menu.flight_search , menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    /*************************************
     * Async task for downloading the pdf and rendering its pages
     */

    public class PdfDownloadTask extends AsyncTask<String, String, File> {

        /**
         * Runs on the main thread before doInBackground, so the blocking dialog stays up for the
         * whole download.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }
        /**
         * Runs off the main thread and returns pdfFile, which stays null if the request fails
         * before writePdfFile runs.
         */
        @Override
        public File doInBackground(String... params) {
            String base64 = null;
            String screenUrl = "";
            if (claimType==null) {
                screenUrl = session.getBaseUrl() + "/embrace/rest/payslipgeneratepdfrestservice/generatepayslipbase64?employeeOid="+session.getEmployeeOid()+"&year="+year+"&month="+month+"&date="+date+"&loginId=null&screenName="+loginId;
            } else if (claimType.equalsIgnoreCase("claim")){
                screenUrl = fileName;
            } else {
                screenUrl = session.getBaseUrl() + "/embrace/rest/ir8egeneratepdfrestservice/generateTaxreport?employeeOid=" + session.getEmployeeId() + "&screenName=" + claimType + "&year=" + year;
            }
            OkHttpClient client = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(screenUrl);
            builder.get();
            builder.header("Content-Type","application/json");
            builder.header("countryCode", session.getCountryCode());
            builder.header("companyCode", session.getCompanyCode());
            builder.header("corporationCode", session.getCorporationCode());
            builder.header("locale", session.getLocale());
            builder.header("nameOfdb", "acme");
            Request request = builder.build();
            try {
                // execute blocks until the response arrives, and body.string reads the whole body,
                // which is expected to be the PDF as Base64 text. Either call can throw
                // IOException, and then writePdfFile is skipped.
                Response response = client.newCall(request).execute();
                ResponseBody body = response.body();
                base64= body.string();
                writePdfFile(base64, "");
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            }
            return pdfFile;


        }
        /**
         * Runs on the main thread after the download, whether it succeeded or not. renderPdfPages
         * catches its own exceptions, so the dialog is always dismissed.
         */
        @Override
        public void onPostExecute(File file) {
            renderPdfPages();
            dismissProgress();
        }


        /**
         * Picks the file name from claimType: payslips are named date-month-year.pdf with hyphens,
         * and other documents are named claimType.pdf.
         */
        public final void writePdfFile(String filebase64, String fileName ){
            // Stores the file in the app specific external file directory
            String generatedPath="";
            if(claimType==null){
                generatedPath = requireActivity().getExternalFilesDir("pdfFile")+ "/" + date+"-"
                        +month+"-" + year + ".pdf";
            }else if (claimType.equalsIgnoreCase("claim")){
                generatedPath = requireActivity().getExternalFilesDir("pdfFile") + "/" +claimType +".pdf";
            }else {
                generatedPath = requireActivity().getExternalFilesDir("pdfFile") +  "/"  +
                        claimType +".pdf";
            }
            // Every file already in the directory is deleted first, so only the document just
            // downloaded stays on disk.
            File file = requireActivity().getExternalFilesDir("pdfFile");
            File[] files = file.listFiles();
            for (File file1 : files)
                file1.delete();
            // pdfFile is assigned before the null check, so it names a path even when no content
            // gets written.
            pdfFile = new File(generatedPath);

            if(filebase64==null) return;
            try {
                // Base64.DEFAULT accepts line breaks in the text. Malformed Base64 throws
                // IllegalArgumentException, and the general catch then deletes any file left at
                // the path.
                byte[] fileAsBytes = Base64.decode(filebase64, Base64.DEFAULT);
                // false makes the stream overwrite the file instead of appending to it.
                FileOutputStream fos = new FileOutputStream(pdfFile.getAbsolutePath
                        (),false);
                fos.write(fileAsBytes);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                if(pdfFile.exists())pdfFile.delete();
            }

        }




    }

    // Local Methods
    /**************************************************
     * Load pdf from file sdcard and render page by page to imageview
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void renderPdfPages() {
        // Every page becomes a full-width ARGB_8888 bitmap, and all of them stay in memory at
        // once, so memory use grows with page count. On a screen 1080 pixels wide, a 612x792 page
        // takes about 6 MB.
        PdfRenderer pdfRenderer;
        try {
            // PdfRenderer needs a seekable descriptor, which a file-backed ParcelFileDescriptor
            // provides.
            ParcelFileDescriptor fileDescriptor =
                    ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_WRITE);

            pdfRenderer = new PdfRenderer(fileDescriptor);
            int index;
            index = 0;
            //this is the number of pages available in our pdf document
            pageCount = pdfRenderer.getPageCount();
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            //start showing each page individually
            for (int i = index; i < pageCount; i++) {
                Bitmap bitmap;

                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next one is opened.
                currentPage = pdfRenderer.openPage(i);
                // The bitmap is as wide as the screen, and its height keeps the page aspect ratio.
                int bitmapWidth = getResources().getDisplayMetrics().widthPixels;
                // Height is the width times page height over page width, multiplied as a long so
                // the product cannot overflow int before the division. Width 1080 with a 612x792
                // page gives 855360 / 612 = 1397 after truncation.
                bitmap = Bitmap.createBitmap(bitmapWidth,
                        (int) ((long) bitmapWidth * currentPage.getHeight() / currentPage.getWidth()),
                        Bitmap.Config.ARGB_8888);
                Matrix matrix = new Matrix();
                float s = renderScale * 160.0F / getResources().getDisplayMetrics().densityDpi;
                matrix.setScale(s, s);
                // With a null clip and a null transform, the whole page is scaled to fill the
                // bitmap.
                currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                bitmaps.add(bitmap);
                currentPage.close();
            }
            //display page
           PageAdapter pdfUrlAdapter = new PageAdapter(bitmaps);
            // A new adapter is set on every call, so it replaces whatever the list showed before.
            pageList.setAdapter(pdfUrlAdapter);
            pdfUrlAdapter.notifyDataSetChanged();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e){
        }
    }

    /**
     * Recycler View adapter for page images
     */
    public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageHolder> {

        /**
         * Holds every rendered page bitmap; the adapter only displays them.
         */
        public ArrayList<Bitmap> pages;
        /**********************************
         *  create recyclerview adapter for page data
         * @param data  : Page Bitmap  array
         */
        public PageAdapter(ArrayList<Bitmap> data) {
            pages = data;
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            holder.pageView.setImageBitmap(pages.get(position));
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_page_item, null);
            //here we are using PhotoView library for showing the page images
            return new PageHolder(view);
        }

        /**
         * Recyclerview Item Holder
         */
        public class PageHolder extends RecyclerView.ViewHolder {
            /**
             * A PhotoView, so each page image can be zoomed.
             */
            public PhotoView pageView;
            public PageHolder(View inflate) {
                super(inflate);
                pageView = inflate.findViewById(R.id.page);
            }
        }

    }

    /********************
     * Start Loading Dialog
     */
    public void showProgress() {
        // Requires createProgressDialog to have run. Cancelling is turned off so the user cannot
        // close the dialog while the download runs.
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /********************************
     *  Close loading dialog
     */
    public void dismissProgress() {
        progressDialog.dismiss();
    }

    /******************************
     *  Create Loading dialog
     */
    public void createProgressDialog() {
        // Uses the activity as its context, so this must run while the fragment is attached.
        progressDialog = new Dialog(requireActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog);
        // A transparent window background leaves only the progress_dialog layout visible.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    // save the pdf as a completed download when the attachment menu item is selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Acts only once a document has been saved. The file is copied into the app-specific
        // Downloads directory, then DownloadManager records it as a finished download and shows a
        // notification.
        if (item.getItemId() == R.id.attachment && pdfFile != null) {
            String ROOT_DIR = Environment.DIRECTORY_DOWNLOADS;
            File destinationFile = new File(requireActivity().getExternalFilesDir(ROOT_DIR), pdfFile.getName());
            try {
                // A failed copy is only logged, and the download is still registered with the
                // source file's length.
                FileUtils.copy(new FileInputStream(pdfFile), new FileOutputStream(destinationFile));
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((DownloadManager) requireActivity().getSystemService(Context.DOWNLOAD_SERVICE)).addCompletedDownload(pdfFile.getName(), pdfFile.getName(), true, "application/pdf", destinationFile.getAbsolutePath(), pdfFile.length(), true);
        }

        return super.onOptionsItemSelected(item);
    }
    // download pdf on downliad icon click button
    @Override
    public void onClick(View v) {
        // Does the same copy and registration as the attachment menu item, but swallows copy
        // failures without logging them.
        if (pdfFile == null) return;

        String ROOT_DIR = Environment.DIRECTORY_DOWNLOADS;
        File destinationFile = new File(requireActivity().getExternalFilesDir(ROOT_DIR), pdfFile.getName());
        try {
            FileUtils.copy(new FileInputStream(pdfFile), new FileOutputStream(destinationFile));
        } catch (Exception e) { }
        ((DownloadManager) requireActivity().getSystemService(Context.DOWNLOAD_SERVICE)).addCompletedDownload(pdfFile.getName(), pdfFile.getName(), true, "application/pdf", destinationFile.getAbsolutePath(), pdfFile.length(), true);
    }

    /**
     * The title comes from the constructor or from the restored arguments.
     */
    @Override public String getScreenTitle(){ return title; }

    @Override
    public boolean allowsBack() {
        return true;
    }

    @Override public boolean showsToolbar(){
        return super.showsToolbar();
    }

    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(true);
    }

}
