/*
 * Shows one expense claim to an approver, lets them approve or reject it with remarks, and
 * downloads its attachment as a PNG. The claim list, employee id and status come in through the
 * constructor, and also through the arguments bundle so they survive recreation. onCreateView
 * binds the views, copies claimOid and currencyOid out of the list, then posts them to the
 * subordinateView service, whose reply fills the screen and sets claimNo, attachmentOid and the
 * download menu's visibility. Approve or reject records actionType and reveals the remarks panel;
 * submit posts the decision, and showResultDialog matches the server's message against claimNo to
 * localise it and return to the approval list.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.norvenex.norvenexHRIS.R;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClaimApprovalFragment2 extends BaseFragment {
    /**
     * Static, so it is shared by every instance; downloadCertificate sets it to "Certificate" +
     * employeeName + ".png" and deletes any existing file of that name in imageFolderName.
     */
    public static String certificateFileName;
    public View rootView;
    public UserSession sessionManager;
    /**
     * Each map is read by bindViews under the keys empName, benefits, currencyOid and claimOid;
     * when the list has several entries, the last one's values are the ones kept.
     */
    public ArrayList<HashMap<String, String>> claimList = new ArrayList<>();
    /**
     * actionType holds "Approve" or "Reject" between the button tap and submit, and the submit
     * methods reset it to ""; status decides which action buttons show; claimNo is filled from the
     * detail response and is later matched against the server's result message.
     */
    public String status, employeeId, attachmentOid, employeeName, currencyOid, claimOid, claimNo, actionType;
    public TextView employeeNameText, benefitsText, descriptionText, incurredByText, claimNoText, amountText, claimableAmountText,
    claimStatusText, invoiceDateText, currencyText, remarksText, cancelButton;
    public EditText remarksInput;
    public ImageView rejectButton, approveButton;
    public LinearLayout actionLayout;
    public TextView submitButton, remarksLabel;
    /**
     * imageFolderName names a top-level public external-storage folder used only to delete an
     * older certificate; viewDownloadFlag mirrors the detail response's "viewDownload" value and
     * becomes "false" when that key is absent.
     */
    public String imageFolderName = "ImageFolder", viewDownloadFlag = "";
    public MenuItem downloadMenuItem;
    public Dialog progressDialog;
    public DownloadManager downloadManager;

    /**
     * Values go both into fields and into the arguments bundle, so a fragment recreated by the
     * framework through the no-argument constructor can restore them in onCreateView; ArrayList
     * and HashMap are Serializable, so the list fits in the bundle.
     */
    public ClaimApprovalFragment2(ArrayList<HashMap<String, String>> listId1, String emp_Id, String val) {
        this.claimList = listId1;
        this.employeeId = emp_Id;
        this.status = val;
        Bundle args = new Bundle();
        args.putSerializable("claimList", listId1);
        args.putString("employeeId", emp_Id);
        args.putString("status", val);
        setArguments(args);
    }

    /**
     * The framework recreates the fragment through this constructor, which leaves status null;
     * that null is the signal onCreateView uses to reload the fields from the arguments.
     */
    public ClaimApprovalFragment2() {
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.gbo7_ApproverReview);
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only status is tested, so a fragment built by the three-argument constructor keeps its
        // fields and skips the bundle read.
        if (status == null && getArguments() != null) {
            claimList = (ArrayList<HashMap<String, String>>) getArguments().getSerializable("claimList");
            employeeId = getArguments().getString("employeeId");
            status = getArguments().getString("status");
        }
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied against the container.
        rootView = inflater.inflate(R.layout.fragment_claim_approval_detail, null);
        // Without this, onCreateOptionsMenu is not called and downloadMenuItem is never created,
        // but the detail response handler calls setVisible on it.
        setHasOptionsMenu(true);
        sessionManager = UserSession.getInstance(requireActivity());
        // The order matters: bindViews copies claimOid and currencyOid, which loadClaimDetails
        // sends, and it binds the text views that the response handler writes into. It also needs
        // sessionManager, which is set just above.
        bindViews();
        initProgressDialog();
        loadClaimDetails();
        return rootView;
    }

    public void bindViews() {
        benefitsText = rootView.findViewById(R.id.benefits_text);
        employeeNameText = rootView.findViewById(R.id.employee_name_text);
        descriptionText = rootView.findViewById(R.id.description_text);
        incurredByText = rootView.findViewById(R.id.incurred_by_text);
        claimNoText = rootView.findViewById(R.id.claim_no_text);
        amountText = rootView.findViewById(R.id.amount_text);
        claimableAmountText = rootView.findViewById(R.id.claimable_amount_text);
        claimStatusText = rootView.findViewById(R.id.claim_status_text);
        invoiceDateText = rootView.findViewById(R.id.invoice_date_text);
        currencyText = rootView.findViewById(R.id.currency_text);
        remarksText = rootView.findViewById(R.id.remarks_text);
        rejectButton = rootView.findViewById(R.id.reject_button);
        approveButton = rootView.findViewById(R.id.approve_button);
        actionLayout = rootView.findViewById(R.id.action_layout);
        remarksInput = rootView.findViewById(R.id.remarks_input);
        submitButton = rootView.findViewById(R.id.submit_button);
        remarksLabel = rootView.findViewById(R.id.remarks_label);
        cancelButton = rootView.findViewById(R.id.cancel_button);

        remarksLabel.setTextColor(Color.BLACK);

        // All five clickable views share one listener, which branches on the view id.
        rejectButton.setOnClickListener(clickListener);
        approveButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        remarksLabel.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        // Each pass overwrites the same fields, so only the last entry's values remain; an empty
        // list leaves the texts unchanged and claimOid and currencyOid null.
        for (int i = 0; i < claimList.size(); i++) {
            employeeNameText.setText(getString(R.string.gbo7_BenefitedEmployee)+" "+claimList.get(i).get("empName"));
            benefitsText.setText(getString(R.string.gbo7_Benefit)+" "+claimList.get(i).get("benefits"));
            currencyOid = ((claimList.get(i).get("currencyOid")));
            claimOid = ((claimList.get(i).get("claimOid")));
            employeeName = ((claimList.get(i).get("empName")));
            String statusTest = ((claimList.get(i).get("status")));
        }
        // Approve/reject actions are only offered for pending claims
        if (status.equalsIgnoreCase("P")) {
            rejectButton.setVisibility(View.VISIBLE);
            approveButton.setVisibility(View.VISIBLE);
        } else if (status.equalsIgnoreCase("A")) {
            rejectButton.setVisibility(View.GONE);
            approveButton.setVisibility(View.GONE);
        } else if (status.equalsIgnoreCase("C")) {
            rejectButton.setVisibility(View.GONE);
            approveButton.setVisibility(View.GONE);
        } else {
            rejectButton.setVisibility(View.GONE);
            approveButton.setVisibility(View.GONE);
        }

    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.approve_button:
                    // Approve and reject send nothing themselves; they only record the chosen
                    // action and open the remarks panel, and submit does the work.
                    actionType = "Approve";
                    actionLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.reject_button:
                    actionType = "Reject";
                    actionLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.submit_button:
                    // The order of checks is network first, then remarks. Remarks are compared to
                    // "" without trimming, so a remark of three spaces counts as filled in.
                    if (!AppUtils.isNetworkAvailable(requireActivity())) {
                        showMessageDialog(ResourceStrings.titleDefault);
                    } else {
                        ((BaseActivity)getActivity()).hideKeyboard();
                        if (remarksInput.getText().toString().equalsIgnoreCase("")) {
                            showMessageDialog(getString(R.string.gbo7_RemarksReq));
                        } else {
                            // The panel is hidden before the request goes out, so a second submit
                            // first needs approve or reject again, which sets actionType afresh.
                            actionLayout.setVisibility(View.GONE);
                            // Any value other than "Approve", in any letter case, sends a
                            // rejection.
                            if (actionType.equalsIgnoreCase("Approve")) {
                                submitApproval();
                            } else {
                                submitRejection();
                            }
                        }
                    }
                    break;
                case R.id.cancel_button:
                    actionLayout.setVisibility(View.GONE);
                    break;
                case R.id.remarks_label:
                    InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Tapping the remarks label forces the soft keyboard to toggle with
                    // SHOW_FORCED.
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    break;
            }
        }
    };

    /**
     * actionType is cleared before the network check, so it is reset even when offline. The JSON
     * body is built from the session ids, claimOid, currencyOid and the remarks text, then POSTed;
     * the reply's "Message" goes to showResultDialog.
     */
    public void submitApproval() {
        actionType = "";
        if (!AppUtils.isNetworkAvailable(requireActivity())) {
            showMessageDialog(ResourceStrings.titleDefault);
        } else {
            showProgressDialog();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("loginId", sessionManager.getLoginId());
                // With org.json, putting a null value removes the key, so an unset claimOid or
                // currencyOid is left out of the body rather than sent as null.
                jsonObject.put("claimOid", claimOid);
                jsonObject.put("remarks", remarksInput.getText().toString());
                jsonObject.put("employeeOid", sessionManager.getEmployeeOid());
                // "A" marks an approval; submitRejection sends "R" to the same endpoint.
                jsonObject.put("appORRejStatus", "A");
                jsonObject.put("currencyOid", currencyOid);
                jsonObject.put("companyOid", sessionManager.getCompanyOid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The body is frozen here and captured by getBody, so editing the remarks after this
            // point does not change what is sent.
            final String requestBody = jsonObject.toString();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, sessionManager.getBaseUrl()+"/embrace/rest/claim/singleapproverejectservice/begin", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    try {
                        // A reply that is not JSON, or has no "Message", falls into the catch and
                        // shows the not-approved text. The progress dialog is dismissed again
                        // after the catch on both paths, and a second dismiss of a closed dialog
                        // has no effect.
                        JSONObject obj = new JSONObject(s);
                        String message = obj.getString("Message");
                        showResultDialog(message);
                        hideProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessageDialog(getString(R.string.gbo7_ClaimNotApproved));
                    }
                    hideProgressDialog();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Every Volley failure, whether a timeout, no connection or an HTTP error
                    // status, is shown as the same internal-server-error text.
                    showMessageDialog(getResources().getString(R.string.common_InternalServerError));
                    hideProgressDialog();
                }
            }) {
                @Override
                public Response<String> parseNetworkResponse(NetworkResponse response) {
                    // Delegates unchanged to StringRequest's own decoding.
                    return super.parseNetworkResponse(response);
                }

                @Override
                public byte[] getBody() {
                    try {
                        // The text is encoded as UTF-8 to match the charset in getBodyContentType;
                        // Java must support UTF-8, so the catch branch is not reached in practice.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public Map<String, String> getHeaders() {
                    // The same four tenant headers (corporation code, company code, the fixed
                    // database name "sampledb" and locale) go on every request this fragment
                    // makes, including the attachment download.
                    Map<String, String> params = new HashMap<>();
                    params.put("corporationCode", sessionManager.getCorporationCode());
                    params.put("companyCode", sessionManager.getCompanyCode());
                    params.put("nameOfdb", "sampledb");
                    params.put("locale", sessionManager.getLocale());
                    return params;
                }
            };
            // Goes through the application-wide queue, whereas requestClaimDetails builds a new
            // queue.
            AndroidApplication.getInstance().addToRequestQueue(stringRequest);
        }
    }

    /**
     * Same flow as submitApproval, with "R" as the decision and a not-rejected message when the
     * reply can't be read.
     */
    public void submitRejection() {
        actionType = "";
        if (!AppUtils.isNetworkAvailable(requireActivity())) {
            showMessageDialog(ResourceStrings.titleDefault);
        } else {
            showProgressDialog();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("loginId", sessionManager.getLoginId());
                jsonObject.put("claimOid", claimOid);
                jsonObject.put("remarks", remarksInput.getText().toString());
                jsonObject.put("employeeOid", sessionManager.getEmployeeOid());
                jsonObject.put("appORRejStatus", "R");
                jsonObject.put("currencyOid", currencyOid);
                jsonObject.put("companyOid", sessionManager.getCompanyOid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String requestBody = jsonObject.toString();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, sessionManager.getBaseUrl()+"/embrace/rest/claim/singleapproverejectservice/begin", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    try {
                        JSONObject obj = new JSONObject(s);
                        String message = obj.getString("Message");
                        showResultDialog(message);
                        hideProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reached when the reply is not JSON or lacks "Message"; the dialog shown
                        // is separate from the progress dialog, which is dismissed just below.
                        showMessageDialog(getString(R.string.gbo7_ClaimNotRejected));
                    }
                    hideProgressDialog();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    showMessageDialog(getResources().getString(R.string.common_InternalServerError));
                    hideProgressDialog();
                }
            }) {
                @Override
                public Response<String> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public byte[] getBody() {
                    try {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<>();
                    params.put("corporationCode", sessionManager.getCorporationCode());
                    params.put("companyCode", sessionManager.getCompanyCode());
                    params.put("nameOfdb", "sampledb");
                    params.put("locale", sessionManager.getLocale());
                    return params;
                }
            };
            // Like the approval call, this is queued on the application-wide queue rather than a
            // new one.
            AndroidApplication.getInstance().addToRequestQueue(stringRequest);
        }
    }

    /**
     * Offline, the dialog shows here and requestClaimDetails is not called, so its own identical
     * check only matters for other callers.
     */
    public void loadClaimDetails() {
        if (!AppUtils.isNetworkAvailable(requireActivity())) {
            showMessageDialog(ResourceStrings.titleDefault);
        } else {
            requestClaimDetails();
        }
    }

    /**
     * Posts loginId, currencyOid and claimOid, then copies each known key of the reply into its
     * text view, using "" when a key is missing. It also stores claimNo, viewDownloadFlag and
     * attachmentOid for the result dialog and the download.
     */
    public void requestClaimDetails() {
        if (!AppUtils.isNetworkAvailable(requireActivity())) {
            showMessageDialog(ResourceStrings.titleDefault);
        } else {
            showProgressDialog();
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("loginId", sessionManager.getLoginId());
                jsonObject.put("currencyOid", currencyOid);
                jsonObject.put("claimOid", claimOid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // JsonObjectRequest sends jsonObject as the body and parses the reply as a JSONObject;
            // a reply that can't be parsed goes to the error listener, not to onResponse.
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, sessionManager.getBaseUrl() + "/embrace/rest/claim/subordinateView/begin", jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.has("genericCodeDescription")) {
                                    descriptionText.setText(response.getString("genericCodeDescription"));
                                } else {
                                    descriptionText.setText("");
                                }

                                if (response.has("incurredBy")) {
                                    incurredByText.setText(response.getString("incurredBy"));
                                } else {
                                    incurredByText.setText("");
                                }

                                if (response.has("claimNo")) {
                                    // Kept for showResultDialog, which needs it to recognise the
                                    // server's approved or rejected message.
                                    claimNo = response.getString("claimNo");
                                    claimNoText.setText(response.getString("claimNo"));
                                } else {
                                    claimNoText.setText("");
                                    claimNo ="";
                                }

                                if (response.has("amount")) {
                                    amountText.setText(response.getString("amount"));
                                } else {
                                    amountText.setText("");
                                }

                                if (response.has("claimableAmount")) {
                                    claimableAmountText.setText(response.getString("claimableAmount"));
                                } else {
                                    claimableAmountText.setText("");
                                }

                                if (response.has("claimStatusDesc")) {
                                    claimStatusText.setText(response.getString("claimStatusDesc"));
                                } else {
                                    claimStatusText.setText("");
                                }

                                if (response.has("invoiceDate")) {
                                    invoiceDateText.setText(response.getString("invoiceDate"));
                                } else {
                                    invoiceDateText.setText("");
                                }

                                if (response.has("currencyCode")) {
                                    currencyText.setText(response.getString("currencyCode"));
                                } else {
                                    currencyText.setText("");
                                }

                                if (response.has("newRemarks")) {
                                    remarksText.setText(response.getString("newRemarks"));
                                } else {
                                    remarksText.setText("");
                                }

                                // The download menu entry is only shown when the server allows it
                                if (response.has("viewDownload")) {
                                    // This needs downloadMenuItem to have been created by
                                    // onCreateOptionsMenu already. Any value but "true", in any
                                    // letter case, hides it; a missing key leaves the item as it
                                    // was, which is hidden after onCreateOptionsMenu.
                                    viewDownloadFlag = response.getString("viewDownload");
                                    if (viewDownloadFlag.equalsIgnoreCase("true")) {
                                        downloadMenuItem.setVisible(true);
                                    } else {
                                        downloadMenuItem.setVisible(false);
                                    }
                                } else {
                                    viewDownloadFlag = "false";
                                }

                                if (response.has("binaryFileOid")) {
                                    // Becomes the query value of the download URL; "" when the
                                    // reply has no attachment id.
                                    attachmentOid = response.getString("binaryFileOid");
                                } else {
                                    attachmentOid = "";
                                }

                            } catch (JSONException e) {
                                // A JSONException stops filling the remaining fields, but the
                                // progress dialog is still dismissed below.
                                e.printStackTrace();
                            }
                            hideProgressDialog();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            showMessageDialog(getResources().getString(R.string.common_InternalServerError));
                            hideProgressDialog();
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<>();
                    params.put("corporationCode", sessionManager.getCorporationCode());
                    params.put("companyCode", sessionManager.getCompanyCode());
                    params.put("nameOfdb", "sampledb");
                    params.put("locale", sessionManager.getLocale());
                    return params;
                }
            };
            // Each call creates a new RequestQueue for this request.
            Volley.newRequestQueue(requireActivity()).add(objectRequest);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The item is added without an id; onOptionsItemSelected does not check which item was
        // chosen.
        downloadMenuItem = menu.add("Download");
        downloadMenuItem.setIcon(R.drawable.ic_file_download_24px);
        downloadMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The item stays hidden until the detail response reports viewDownload as "true".
        downloadMenuItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Whatever item was selected, the download starts and true is returned, so the selection
        // is reported as handled.
        onDownloadClicked();
        return true;
    }

    public void onDownloadClicked() {
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            Context context = getActivity();
            AppUtils.showMessage(context, context.getResources().getString(R.string.common_NoInternetMessage));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (
                    (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                            (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                requestStoragePermissions(4096);
            } else {
                downloadCertificate();
            }
        } else {
            downloadCertificate();
        }
    }

    public void requestStoragePermissions(final int requestCode) {
        // CAMERA is asked for in the same prompt as the two storage permissions.
        requestPermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        }, requestCode);
    }

    public void downloadCertificate() {

        // For an employeeName of "X" this gives "CertificateX.png" in imageFolderName, while the
        // download below is saved in Downloads as "Certificate_X.png".
        certificateFileName = "Certificate" + employeeName + ".png";
        File folder = Environment.getExternalStoragePublicDirectory(imageFolderName);

        // When the folder is missing it is created, and there can be no old file to remove;
        // otherwise any file with that name is deleted. The results of mkdirs and delete are not
        // checked.
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        } else {
            File oldFile = new File(folder,certificateFileName);
            if (oldFile.exists()) {
                oldFile.delete();
            }
        }
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // attachmentOid goes into the query string as it is; it is "" when the detail response had
        // no binaryFileOid.
        final String downloadURL = sessionManager.getBaseUrl() + "/embrace/rest/claim/subordinateView/filedownload?certificatAttachmentOid=" + attachmentOid;
        Uri uri = Uri.parse(downloadURL);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Adds the same tenant headers as the REST calls, plus a text/xml Content-Type.
        request.addRequestHeader("corporationCode", sessionManager.getCorporationCode()).addRequestHeader("companyCode", sessionManager.getCompanyCode()).addRequestHeader("nameOfdb", "sampledb").addRequestHeader("locale", sessionManager.getLocale()).addRequestHeader("Content-Type", "text/xml");

        // setDestinationUri comes after setDestinationInExternalPublicDir and names the same file
        // in Downloads: the download manager refuses the root of external storage.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(false)
                .setTitle(getString(R.string.gbo7_ClaimCertificate) + "_" + employeeName + ".png")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setMimeType("image/png")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Certificate_" + employeeName + ".png")
                .setDestinationUri(Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Certificate_" + employeeName + ".png"))
                .setDescription(getString(R.string.gbo7_ClaimCertDownloadedFile));

        // The download id returned by enqueue is not kept; progress is shown only through the
        // system notification, which stays up after the download completes.
        downloadManager.enqueue(request);
    }

    public void hideProgressDialog() {
        // progressDialog is created in onCreateView by initProgressDialog, so this and
        // showProgressDialog need that to have run first.
        progressDialog.dismiss();
    }

    public void showProgressDialog() {
        progressDialog.show();
        // After showing, back and outside touches are blocked, so the dialog stays up until a
        // request callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * A plain message box whose single OK button only closes it.
     */
    public void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(message);
        builder.setNegativeButton(getString(R.string.Okay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The server message is compared, ignoring letter case, with an English template that includes
     * claimNo, and a match is replaced by localised text. For claimNo "C12", "Claim No. C12 has
     * been approved" becomes gbo7_Claim + " C12 " + gbo7_Approved; any other message is shown word
     * for word.
     */
    public void showResultDialog(final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String messageType = "";
        if (message.equalsIgnoreCase("Claim No. "+claimNo+" has been rejected")) {
            messageType = getString(R.string.gbo7_Claim)+" "+claimNo+" "+getString(R.string.gbo7_Rejected);
        } else if (message.equalsIgnoreCase("Claim No. "+claimNo+" has been approved")) {
            messageType = getString(R.string.gbo7_Claim)+" "+claimNo+" "+getString(R.string.gbo7_Approved);
        } else {
            messageType = message;
        }
        builder.setMessage(messageType);
        builder.setNegativeButton(getString(R.string.Okay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only a confirmed approval or rejection goes back to the approval list;
                // any other result just closes the dialog.
                if (message.equalsIgnoreCase("Claim No. "+claimNo+" has been rejected")) {
                    ((BaseActivity) getActivity()).replaceFragment(R.id.frame_layout_container, ClaimApprovalFragment.newInstance(employeeId, ""));
                } else if (message.equalsIgnoreCase("Claim No. "+claimNo+" has been approved")) {
                    ((BaseActivity) getActivity()).replaceFragment(R.id.frame_layout_container, ClaimApprovalFragment.newInstance(employeeId, ""));
                }
                // On a match, the fragment is replaced before the dialog is dismissed; the dialog
                // closes in every case.
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    public void initProgressDialog() {
        // Builds a dialog with no title whose window background is transparent, so only the
        // progress layout shows.
        progressDialog = new Dialog(requireActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_bar_layout);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * param1 is the claim list, param2 the employee id and param3 the claim status that decides
     * whether approve and reject are offered.
     */
    public static Fragment newInstance(ArrayList<HashMap<String, String>> param1, String param2, String param3) {
        return new ClaimApprovalFragment2(param1, param2, param3);
    }

}
