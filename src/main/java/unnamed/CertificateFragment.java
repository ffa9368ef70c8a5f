/*
 * Shows a list of certificates and downloads the selected one as a PDF through the system download
 * manager. onCreateView builds the list and its adapter, stores the host's request info, and
 * creates a LoadingDialogPresenter with this fragment. Items arrive later through showItems, which
 * fills the certificates list that both the adapter and the download code read. Tapping an item
 * stores its position in selectedIndex and runs checkAndDownload, which checks network and storage
 * permissions before downloadCertificate builds the request. The file name is kept in a static
 * field, so all instances share it and it holds the name of the most recent download.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

import java.io.File;
import java.util.ArrayList;

public class CertificateFragment extends BaseFragment implements TransactionView, CertificateAdapter.OnItemActionListener
{
	/**
	 * Set by downloadCertificate to "Certificate" plus the item's name plus ".pdf"; static, so it
	 * is shared across instances.
	 */
	public static String certificateFileName;
	public RecyclerView recyclerView;
	public CertificateAdapter adapter;
	/**
	 * Position of the last tapped item; downloadCertificate uses it to index certificates, so it
	 * must fall within the list last passed to showItems.
	 */
	public int selectedIndex = 0;
	/**
	 * Request info taken from the hosting activity in initViews and returned from getAdapter.
	 */
	public RequestInfo host;
	public UserSession config;
	/**
	 * Must be set by showItems before any download, because downloadCertificate reads it by index.
	 */
	public ArrayList<RequestItem> certificates;
	public DownloadManager downloadManager;
	/**
	 * Folder in public external storage; before each download it is created if absent, or an older
	 * file with the same name is deleted from it.
	 */
	public String folderName = "ImageFolder";
	
	public static CertificateFragment newInstance()
	{
		return new CertificateFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_certificates, null);
		// The session supplies the base URL and the header values for each download request.
		config = new UserSession(getHostContext());
		initViews(view);
		// The presenter is not kept in a field; it receives this fragment as its view.
		new LoadingDialogPresenter(this);
		return view;
	}

	public final void initViews(View view)
	{
		recyclerView = (RecyclerView) view.findViewById(R.id.list);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new CertificateAdapter(getActivity());
		adapter.setListener(this);
		recyclerView.setAdapter(adapter);
		// The cast requires the hosting activity to be a BaseActivity.
		host = (RequestInfo) ((BaseActivity)getActivity()).getRequestInfo();
	}

	/**
	 * Overloads Fragment.requestPermissions(String[], int) and asks for both storage permissions
	 * plus the camera at once; the result comes back under the given request code.
	 */
	public void requestPermissions(int requestCode) {
		String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
		requestPermissions(permissions, requestCode);
	}

	@Override
	public String getScreenTitle()
	{
		return getString(R.string.title_certificates);
	}

	@Override
	public void onItemAction(int position)
	{
		// Stored so that downloadCertificate knows which certificate to fetch.
		selectedIndex = position;
		checkAndDownload();
	}

	/**
	 * Checks run in order: network, then permissions (only on API 23 and above), then download.
	 * Either storage permission missing triggers a request with code 4096.
	 */
	public void checkAndDownload()	{
		if (!AppUtils.isNetworkAvailable(getActivity())) {
			Context context = getActivity();
			AppUtils.showToast(context, context.getResources().getString(R.string.no_internet));

		} else if (Build.VERSION.SDK_INT >= 23 && (ContextCompat.checkSelfPermission(getHostContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(getHostContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
			this.requestPermissions(4096);
		} else {
			downloadCertificate();
		}
	}

	public void downloadCertificate() {
		// The item's name serves as the ticket number in the file name and the notification title;
		// for example, a name of 42 gives Certificate42.pdf.
		String ticketNo = certificates.get(selectedIndex).name;
		certificateFileName = "Certificate" + ticketNo + ".pdf";
		File createdFolder = Environment.getExternalStoragePublicDirectory(folderName);
		// If the folder exists, an earlier file with the same name is deleted; otherwise the
		// folder is created and the result of mkdirs is not checked.
		if (createdFolder.exists() && createdFolder.isDirectory()) {
			File myFile = new File(createdFolder, certificateFileName);
			if (myFile.exists()) {
				myFile.delete();
			}
		} else {
			createdFolder.mkdirs();
		}
		downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
		// The item's remarks field supplies the attachment id, appended as a query parameter to
		// the session's base URL.
		Uri uri = Uri.parse(config.getBaseUrl() + "/embrace/rest/businessexpense/filedownload?certificatAttachmentOid=" + certificates.get(selectedIndex).remarks);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		// Only mobile and Wi-Fi are allowed, and roaming is not. setDestinationUri comes after
		// setDestinationInExternalPublicDir and names the same file in Downloads: the download
		// manager refuses the root of external storage.
		request
				.addRequestHeader("corporationCode", config.getCorporationCode())
				.addRequestHeader("companyCode",config.getCompanyCode())
				.addRequestHeader("countryCode", config.getCountryCode())
				.addRequestHeader("nameOfdb", "habib")
				.addRequestHeader("locale", config.getLocale())
				.addRequestHeader("Content-Type", "application/json").setAllowedNetworkTypes(
						DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
				.setAllowedOverRoaming(false).setTitle(getString(R.string.download_certificate) + ticketNo + ".pdf")
				.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
				.setMimeType("application/pdf")
				.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Certificate" + ticketNo + ".pdf")
				.setDestinationUri(Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "Certificate" + ticketNo + ".pdf"))
				.setDescription(getString(R.string.download_certificate_desc));
		// enqueue hands the request to the system service, which runs the download outside this
		// fragment; the returned download id is not kept.
		downloadManager.enqueue(request);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		// Requires the inflated menu to contain action_important, because findItem's result is
		// used directly.
		menu.findItem(R.id.action_important).setVisible(false);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean allowsBack()
	{
		return true;
	}

	@Override
	public RequestInfo getAdapter() {
		// Returns the activity's request info, not the list adapter.
		return host;
	}

	@Override
	public void showItems(ArrayList<RequestItem> items) {
		// Keeps the same list the adapter displays, so a position reported by the adapter indexes
		// this list.
		certificates = items;
		adapter.setItems(certificates);
	}
}
