/*
 * Implements the HRIS data source by posting request strings to HTTP endpoints and parsing the
 * replies. Each overridden method checks connectivity first. Online, it calls a helper that builds
 * a URL and runs a storage object from StorageFactory with the shared session listener. A transfer
 * exception becomes null, and a non-null reply goes to the shared parser and is cast to the
 * declared type, except the version check, which is not parsed. Most helpers append a path to the
 * session base URL and send a body; others build the URL on a fixed host from session values and
 * send none. Offline, most methods throw, five read bundled assets and two return null.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.io.IOException;
import java.io.InputStream;

public class HrisRemoteDataSource implements HrisDataSource
{

	/**
	 * Supplies the localized error strings, the connectivity service and the asset manager, and is
	 * passed to every context-bound storage object created here.
	 */
	public final Context context;
	/**
	 * Session listener passed to every storage execute call in this class; it is obtained from
	 * SessionListener.getInstance with the constructor's context.
	 */
	public final SessionListener preferences;
	/**
	 * Session settings read at request time for the base URL, PIN, token, user id and company
	 * code. Two methods also write raw reply strings into it.
	 */
	public UserSession settings;
	/**
	 * Parser shared by every result method; its return value is cast to the type each method
	 * declares, so a reply of another shape fails at the cast.
	 */
	public BaseMenuParser parser;

	/**
	 * The parser is required; the two session objects come from their getInstance(context)
	 * methods, and the context is kept for later calls.
	 */
	public HrisRemoteDataSource(final Context context, final BaseMenuParser menuParser)
	{
		parser = null;
		// A null parser is rejected before any other field is assigned. The message is looked up
		// through the application instance, not the passed context.
		if (menuParser == null)
		{
			throw new IllegalArgumentException(AndroidApplication.getInstance().getString(R.string.error_data_source_factory_not_defined));
		}
		parser = menuParser;
		settings = UserSession.getInstance(context);
		this.context = context;
		preferences = SessionListener.getInstance(context);
	}

	/**
	 * Helpers of this shape read the base URL at call time, so a base URL changed in the session
	 * applies to the next request. They post the body through a context-bound storage object and
	 * return the raw reply, letting IOException reach the caller.
	 */
	public final String fetchAttendanceList(final String body) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl() + "/embrace/rest/attendanceservice/attendancelist";
		return StorageFactory.createContextStorage(endpoint, body, this.context).execute(this.preferences);
	}

	public final String fetchClaimTypes(final String body) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl() + "/embrace/BenefitClaimService/FetchClaimsType";
		return StorageFactory.createContextStorage(endpoint, body, this.context).execute(this.preferences);
	}

	public final String fetchExpenseClaimHistory(final String body) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl() + "/embrace/rest/businessexpense/fetchclaimhistory";
		return StorageFactory.createContextStorage(endpoint, body, this.context).execute(this.preferences);
	}

	public final String fetchExpenseClaimDetails(final String body) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl() + "/embrace/rest/businessexpense/fetchclaimdetails";
		return StorageFactory.createContextStorage(endpoint, body, this.context).execute(this.preferences);
	}

	public final String fetchExpenseTypes(final String body) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl() + "/embrace/rest/businessexpense/expensetypes";
		return StorageFactory.createContextStorage(endpoint, body, this.context).execute(this.preferences);
	}

	/**
	 * Fixed-host variant with no request body. PIN, token and the argument become path segments,
	 * so PIN p, token t and argument y give a path ending in GetMonths/p/t/y.
	 */
	public final String fetchPayslipMonths(final String year) throws IOException
	{
		String endpoint = this.settings.getPin();
		String token = this.settings.getToken();
		String url = "https://ess.payroll.example/ESSMOB/REST/PaySlipMonths/GetMonths/" + endpoint + "/" + token + "/" + year;
		return StorageFactory.createSimpleStorage(url).execute(this.preferences);
	}

	public final String fetchMenus(final String s) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl()+"/embrace/rest/Menuservice/GetMenus";
		return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
	}

	public final String fetchBenefitClaimHistory(final String s) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl() + "/embrace/BenefitClaimService/FetchClaimHistory";
		return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
	}

	public final String fetchBenefitClaimDetails(final String s) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl() + "/embrace/BenefitClaimService/FetchClaimDetails";
		return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
	}

	public final String fetchPayslipDates(final String s) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl()+"/embrace/rest/payslipmonthsrestservice/getdates";
		return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
	}

	public final String fetchPayslipData(final String s) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl()+"/embrace/rest/payslipdatarestservice/getData";
		return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
	}

	public final String fetchPayslipMonthList(final String s) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl()+"/embrace/rest/payslipmonthsrestservice/getmonths";
		return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
	}

	public final String fetchPayslipYear(final String s) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl()+"/embrace/rest/payslipmonthsrestservice/getyear";
		return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
	}

	public final String fetchEmployeePersonalInfo(final String s) throws IOException
	{
		final String endpoint = settings.getBaseUrl()+"/embrace/rest/MobilePersonalInfoservice/FetchEmpPersonalInfo";
		return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
	}

	public final String fetchShiftDetails(final String s) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl()+"/embrace/rest/coaservice/operations/shiftdetails";
		return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
	}

	public final String fetchAttendance(final String s) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl()+ "/embrace/rest/attendanceservice/attendance";
		return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
	}

	/**
	 * Requests the version record from a fixed URL through a body-less storage object.
	 */
	public final String fetchMobileVersion(final String s) throws IOException
	{
		final String endpoint = "https://ess.payroll.example/ESSMOB/REST/MobileLoginService/MobileVersion/GlobalHRIS";
		return StorageFactory.createSimpleStorage(endpoint).execute(this.preferences);
	}

	public final String fetchUserAuthentication(final String s) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl()+"/embrace/MobileLoginService/UserAuthentication";
		return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
	}

	/**
	 * The last path segment is appended separately, so the full path ends in
	 * ForgotPassword/FetchQns.
	 */
	public final String fetchForgotPasswordQuestions(final String body) throws IOException
	{
		final String s = settings.getBaseUrl() + "/embrace/MobilePasswordService/ForgotPassword/" + "FetchQns";
		return StorageFactory.createContextStorage(s, body, this.context).execute(this.preferences);
	}

	public final String postCoaCreate(final String s) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl()+"/embrace/rest/coaservice/operations/create";
		return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
	}

	public final String postOvertimeCreate(final String s) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl()+"/embrace/rest/otservice/operations/create";
		return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
	}

	public final String postExpenseClaim(final String body) throws IOException
	{
		final String endpoint = settings.getBaseUrl() + "/embrace/rest/businessexpense/submitclaimDetails";
		return StorageFactory.createContextStorage(endpoint, body, this.context).execute(this.preferences);
	}

	public final String uploadImageFile(final String s) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl()+"/embrace/ImgUploadService/upload";
		return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
	}

	public final String postBenefitClaim(final String b) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl()+"/embrace/BenefitClaimService/SubmitClaim";
		return StorageFactory.createContextStorage(endpoint, b, this.context).execute(this.preferences);
	}

	/**
	 * Online, any exception from the request is printed and leaves the result null, so the method
	 * returns null. A parse or cast failure happens outside the try and reaches the caller.
	 * Offline, it throws an Exception carrying the localized no-internet message.
	 */
	@Override
	public SecurityQuestionsResult getForgotPasswordQuestions(final String body) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String result = null;
			try
			{
				result = this.fetchForgotPasswordQuestions(body);
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
			}
			if (result != null)
			{
				return (SecurityQuestionsResult)parser.parse(result);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available));
		}

	}

	/**
	 * Same connectivity and error handling as the question lookup; the parsed reply is returned as
	 * a plain ApiResult with no cast.
	 */
	@Override
	public ApiResult submitExpenseClaim(final String body) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.postExpenseClaim(body);
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
				s2=null;
			}
			if (s2 != null)
			{
				return this.parser.parse(s2);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available));
		}
	}

	/**
	 * Posts to the base-URL months service. getPayslipMonths instead queries the fixed host keyed
	 * by PIN and token.
	 */
	@Override
	public DayResponse getPayslipMonthList(final String s) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.fetchPayslipMonthList(s);
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
			}
			if (s2 != null)
			{
				return (DayResponse)this.parser.parse(s2);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available));
		}
	}

	/**
	 * n selects the service: 1 posts to the overtime process service, and any other value, such as
	 * 0 or 2, posts to the COA process service.
	 */
	public final String postApproveOrReject(final String s, final int n) throws IOException
	{
		if (n == 1)
		{
			final String endpoint = this.settings.getBaseUrl()+"/embrace/rest/otprocessservice/approveOrReject";
			return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
		}
		final String endpoint2 = this.settings.getBaseUrl()+"/embrace/rest/coaprocessservice/approveOrReject";
		return StorageFactory.createContextStorage(endpoint2, s, this.context).execute(this.preferences);
	}

	/**
	 * A null return means the post threw or produced a null reply; both cases look the same to the
	 * caller.
	 */
	@Override
	public ApiResult submitBenefitClaim(final String body) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String b1 = null;
			try
			{
				b1 = this.postBenefitClaim(body);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				b1=null;
			}
			if (b1 != null)
			{
				return this.parser.parse(b1);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available));
		}
	}

	/**
	 * The argument is sent as the request body to the base-URL year service, and the reply is cast
	 * to Report.
	 */
	@Override
	public Report getPayslipYear(final String year) throws Exception {
		if (this.isNetworkAvailable())
		{
			String result = null;
			try
			{
				result = this.fetchPayslipYear(year);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				result=null;
			}
			if (result != null)
			{
				return (Report)this.parser.parse(result);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available));
		}
	}

	/**
	 * Declares no checked exception. Offline, it parses a bundled asset instead of reporting the
	 * missing connection.
	 */
	@Override
	public SimpleSection createOvertime(final String body)
	{
		if (this.isNetworkAvailable())
		{
			String result = null;
			try
			{
				result = this.postOvertimeCreate(body);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				result = null;
			}
			if (result != null) {
				return (SimpleSection) this.parser.parse(result);
			} else {
				return null;
			}
		}
		// Offline: fall back to the bundled sample response
		InputStream inputStream = null;
		// The asset is sized with available(), read into one buffer, decoded as UTF-8 and parsed
		// exactly like a server reply. An IOException while opening or reading returns null.
		try {
			inputStream = this.context.getAssets().open("dailyAttendance.json");
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			String appointmentsList = new String(buffer, "UTF-8");
			return (SimpleSection) this.parser.parse(appointmentsList);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public BenefitClaimDetails getBenefitClaimDetails(final String s) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.fetchBenefitClaimDetails(s);
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
				s2 = null;
			}
			if (s2 != null)
			{
				return (BenefitClaimDetails)this.parser.parse(s2);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available));
		}
	}

	/**
	 * The catch does not reset the result, but it is still null from its declaration, so a failed
	 * fetch returns null here too.
	 */
	@Override
	public ItemListResult getBenefitClaimHistory(final String s) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.fetchBenefitClaimHistory(s);
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
			}
			if (s2 != null)
			{
				return (ItemListResult)this.parser.parse(s2);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available));
		}
	}

	/**
	 * Offline, it parses the same bundled attendance asset that createOvertime reads, cast to
	 * SimpleSection.
	 */
	@Override
	public SimpleSection createCoa(final String body)
	{
		if (this.isNetworkAvailable())
		{
			String str = null;
			try
			{
				str = this.postCoaCreate(body);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				str = null;
			}
			if (str != null)
			{
				return (SimpleSection) this.parser.parse(str);
			}
			return null;
		}

		// Offline: fall back to the bundled sample response
		InputStream inputStream = null;
		try {
			inputStream = this.context.getAssets().open("dailyAttendance.json");
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			String appointmentsList = new String(buffer, "UTF-8");
			return (SimpleSection) this.parser.parse(appointmentsList);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Online transfer failure gives null, while the offline case throws, so callers must handle
	 * both outcomes.
	 */
	@Override
	public MenuResponse getMenus(final String s) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.fetchMenus(s);
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
				s2=null;
			}
			if (s2 != null)
			{
				return (MenuResponse)this.parser.parse(s2);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available));
		}

	}

	/**
	 * Uses the fixed-host month lookup built from PIN, token and the argument. When offline, it
	 * throws with the alternate no-internet message.
	 */
	@Override
	public DayResponse getPayslipMonths(final String b) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s = null;
			try
			{
				s = this.fetchPayslipMonths(b);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				s = null;
			}
			if (s != null)
			{
				return (DayResponse)this.parser.parse(s);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available_alternate));
		}
	}

	/**
	 * The reply is not parsed. A non-null string is stored as-is in the response field of a new
	 * VersionResult, and a failed or null fetch returns null.
	 */
	@Override
	public ApiResult getMobileVersion(final String s) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			VersionResult versionResult = null;
			String s2 = null;
			try
			{
				s2 = this.fetchMobileVersion(s);
			} catch (Exception e2)
			{
				e2.printStackTrace();
				s2 = null;
			}
			if (s2 != null)
			{
				versionResult = new VersionResult();
				versionResult.response=s2;
			}
			return versionResult;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available_alternate));
		}
	}

	@Override
	public SelectedItem getPayslipData(final String s) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.fetchPayslipData(s);
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
				s2 = null;
			}
			if (s2 != null)
			{
				return  (SelectedItem)this.parser.parse(s2);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available));
		}

	}

	/**
	 * Declares no checked exception. Offline, it parses the bundled daily attendance asset as a
	 * CalendarModel, and an IOException there returns null.
	 */
	@Override
	public CalendarModel getAttendanceList(final String body)
	{
		if (this.isNetworkAvailable())
		{
			String str = null;
			try
			{
				str = this.fetchAttendanceList(body);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				str = null;
			}
			if (str != null)
			{
				return (CalendarModel) this.parser.parse(str);
			}
			return null;
		}

		// Offline: fall back to the bundled sample response
		InputStream inputStream = null;
		try {
			inputStream = this.context.getAssets().open("dailyAttendance.json");
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			String appointmentsList = new String(buffer, "UTF-8");
			return (CalendarModel) this.parser.parse(appointmentsList);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public UploadResult uploadImage(final String s) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.uploadImageFile(s);
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
				s2 = null;
			}
			if (s2 != null)
			{
				return (UploadResult)this.parser.parse(s2);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available));
		}
	}

	/**
	 * A transfer failure during authentication returns null, the same as a null reply; only the
	 * offline case throws.
	 */
	@Override
	public AuthenticationResult authenticateUser(final String s) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.fetchUserAuthentication(s);
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
				s2 = null;
			}
			if (s2 != null)
			{
				return (AuthenticationResult)this.parser.parse(s2);
			}
			return null;
		}
		else
		{
			throw new Exception(context.getString(R.string.error_internet_not_available));
		}
	}

	/**
	 * Sends the body through postPasswordChange, which is declared further down among the helpers.
	 */
	@Override
	public JsonModel changePassword(final String s) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.postPasswordChange(s);
			}
			catch (Exception e2) {
				e2.printStackTrace();
				s2 = null;
			}
			if (s2 != null)
			{
				return (JsonModel)this.parser.parse(s2);
			}
			return null;
		}
		else
		{
			throw new Exception(context.getString(R.string.error_internet_not_available));
		}
	}

	/**
	 * Reply cast to ListContainer; offline, it throws the standard no-internet message.
	 */
	@Override
	public ListContainer getPayslipDates(final String s) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.fetchPayslipDates(s);
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
				s2 = null;
			}
			if (s2 != null)
			{
				return (ListContainer)this.parser.parse(s2);
			}
			return null;
		}
		else
		{
			throw new Exception(context.getString(R.string.error_internet_not_available));
		}
	}

	public final String postPasswordChange(final String b) throws IOException
	{
		final String endpoint = this.settings.getBaseUrl()+"/embrace/MobilePasswordService/ChangePassword";
		return StorageFactory.createContextStorage(endpoint, b, this.context).execute(this.preferences);
	}

	/**
	 * n picks the overtime list for 1 and the COA list for any other value, as in
	 * fetchApprovalList. Offline, it returns the parsed bundled approval asset and throws the
	 * alternate message only when reading that asset fails.
	 */
	@Override
	public ApprovalResult getApprovalList(final String s, final int n) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.fetchApprovalList(s, n);
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
				s2 = null;
			}
			if (s2 != null)
			{
				return (ApprovalResult)this.parser.parse(s2);
			}
			return null;
		}
		// Offline: fall back to the bundled sample response
		InputStream inputStream = null;

		try {
			inputStream = this.context.getAssets().open("approveRejAttendance.json");
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			String lst = new String(buffer, "UTF-8");
			return (ApprovalResult)this.parser.parse(lst);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only after the offline asset read threw IOException.
		throw new Exception(this.context.getString(R.string.error_internet_not_available_alternate));
	}

	/**
	 * code picks the overtime view for 1 and the COA view otherwise. Offline, it parses the
	 * bundled view asset, and an IOException there returns null.
	 */
	@Override
	public RequestDetails getAttendanceRequest(final String body, final int code)
	{
		if (this.isNetworkAvailable())
		{
			String str = null;
			try
			{
				str = this.fetchRequestView(body, code);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				str = null;
			}
			if (str != null)
			{
				return (RequestDetails)this.parser.parse(str);
			}
			return null;
		}
		// Offline: fall back to the bundled sample response
		InputStream inputStream = null;

		try {
			inputStream = this.context.getAssets().open("viewAttendanceReq.json");
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			String appointmentsList = new String(buffer, "UTF-8");
			return (RequestDetails) this.parser.parse(appointmentsList);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Offline, it returns null instead of throwing, so callers cannot tell a missing connection
	 * from a failed or empty fetch.
	 */
	@Override
	public GroupContainer getClaimTypes(final String s)
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.fetchClaimTypes(s);
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
				s2 = null;
			}
			if (s2 != null)
			{
				return (GroupContainer) this.parser.parse(s2);
			}
		}
		return null;
	}

	/**
	 * Returns null in three cases: offline, when the fetch throws, or when the reply is null.
	 */
	@Override
	public EmployeeListResponse getExpenseTypes(final String data)
	{
		if(isNetworkAvailable()){
			String result=null;
			try{
				result = fetchExpenseTypes(data);
			}catch(Exception e){
				e.printStackTrace();
			}
			if(result!=null){
				return (EmployeeListResponse) parser.parse(result);
			}
		}
		return null;
	}

	/**
	 * Reply cast to RequestInfo. A transfer failure gives null, and offline it throws the standard
	 * message.
	 */
	@Override
	public RequestInfo getExpenseClaimDetails(final String data) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String result;
			try
			{
				result = this.fetchExpenseClaimDetails(data);
			} catch (Exception e)
			{
				e.printStackTrace();
				result = null;
			}
			if (result != null)
			{
				return  (RequestInfo)this.parser.parse(result);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available));
		}
	}

	/**
	 * The catch does not reset the result, but it starts as null, so a thrown fetch returns null.
	 */
	@Override
	public ItemListResult getExpenseClaimHistory(final String data) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String result = null;
			try{
				result = fetchExpenseClaimHistory(data);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			if (result != null)
			{
				return  (ItemListResult) this.parser.parse(result);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available));
		}
	}

	/**
	 * The catch block is empty, so a thrown fetch prints nothing and the method returns null.
	 * Offline, it uses the alternate message.
	 */
	@Override
	public LoginResponse getAttendance(final String s) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.fetchAttendance(s);
			} catch (Exception ex) {
			}
			if (s2 != null)
			{
				return (LoginResponse)this.parser.parse(s2);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available_alternate));
		}
	}

	/**
	 * n is passed through to choose the overtime or COA process service. The reply is cast to
	 * ApprovalActionResult and returned as ApiResult.
	 */
	@Override
	public ApiResult approveOrReject(final String s, final int n) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.postApproveOrReject(s, n);
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
				s2 = null;
			}
			if (s2 != null)
			{
				return (ApprovalActionResult)this.parser.parse(s2);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available_alternate));
		}
	}

	/**
	 * 1 selects the overtime process list, and any other value selects the COA process list.
	 */
	public final String fetchApprovalList(final String s, final int n) throws IOException
	{
		if (n == 1)
		{
			final String endpoint = this.settings.getBaseUrl()+"/embrace/rest/otprocessservice/otlist";
			return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
		}
		final String endpoint2 = this.settings.getBaseUrl()+"/embrace/rest/coaprocessservice/coalist";
		return StorageFactory.createContextStorage(endpoint2, s, this.context).execute(this.preferences);
	}

	/**
	 * 1 selects the overtime view endpoint, and any other value selects the COA view endpoint.
	 */
	public final String fetchRequestView(final String s, final int n) throws IOException
	{
		if (n == 1)
		{
			final String endpoint = this.settings.getBaseUrl()+"/embrace/rest/otservice/operations/view";
			return StorageFactory.createContextStorage(endpoint, s, this.context).execute(this.preferences);
		}
		final String endpoint2 = this.settings.getBaseUrl()+"/embrace/rest/coaservice/operations/view";
		return StorageFactory.createContextStorage(endpoint2, s, this.context).execute(this.preferences);
	}

	/**
	 * A network that is only connecting also counts as available, so the online branch can run and
	 * still end with a failed transfer and a null result.
	 */
	public final boolean isNetworkAvailable() {
		final ConnectivityManager connectivityManager = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	/**
	 * postToUrl and postRequest both post the body to a caller-supplied full URL instead of the
	 * session base URL. getUrlResult uses the first and getRequestResult the second.
	 */
	public final String postToUrl(String endpoint, String body) throws IOException {
		return StorageFactory.createContextStorage(endpoint, body, this.context).execute(this.preferences);
	}

	public final String postRequest(String endpoint, String body) throws IOException {
		return StorageFactory.createContextStorage(endpoint, body, this.context).execute(this.preferences);
	}

	/**
	 * Fixed-host year lookup with PIN and token as path segments; no body is sent.
	 */
	public final String fetchPayslipYears() throws IOException
	{
		String account = this.settings.getPin();
		String token = this.settings.getToken();
		String result = "https://ess.payroll.example/ESSMOB/REST/PaySlipMonths/GetYear/" + account + "/" + token;
		return StorageFactory.createSimpleStorage(result).execute(this.preferences);
	}

	/**
	 * Builds the query string on the fixed host by appending user id, month number, year, company
	 * code, PIN and token in that order. Each value is inserted exactly as given.
	 */
	public final String fetchPayslipDataForMonth(final String monthNo, final String year) throws IOException
	{
		String userId = this.settings.getUserId();
		String companyCode = this.settings.getCompanyCode();
		String pin = this.settings.getPin();
		String token = this.settings.getToken();
		String result = "https://ess.payroll.example/ESSMOB/REST/PaySlipData/Getdata?userId=" + userId + "&monthNo=" + monthNo + "&year=" + year + "&companyCode=" + companyCode + "&pin=" + pin + "&token=" + token;
		return StorageFactory.createSimpleStorage(result).execute(this.preferences);
	}

	/**
	 * Fixed-host breakup lookup keyed by PIN and token in the path.
	 */
	public final String fetchCtcBreakup() throws IOException {
		final String account = this.settings.getPin();
		final String token = this.settings.getToken();
		final String s = "https://ess.payroll.example/ESSMOB/REST/CTCBreakUp/Service/" + account + "/" + token;
		return StorageFactory.createSimpleStorage(s).execute(this.preferences);
	}

	/**
	 * Returns the raw details reply; getEmployeeDetailsResult stores it in the session before
	 * parsing it.
	 */
	public final String getEmployeeDetails() throws IOException {
		final String account = this.settings.getPin();
		final String token = this.settings.getToken();
		final String result = "https://ess.payroll.example/ESSMOB/REST/MobEmpDet/GetEmpDet/" + account + "/" + token;
		return StorageFactory.createSimpleStorage(result).execute(this.preferences);
	}

	/**
	 * Takes no argument because the helper reads PIN and token from the session; offline, it
	 * throws the alternate message.
	 */
	@Override
	public EventItem getPayslipYears() throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String result = null;

			try {
				result = fetchPayslipYears();
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}
			if (result != null) {
				return (EventItem) parser.parse(result);
			} else{
				return null;
			}
		}else{
			throw new Exception(context.getString(R.string.error_internet_not_available_alternate));
		}
	}

	/**
	 * The empty catch means a thrown fetch prints nothing and yields null.
	 */
	@Override
	public ShiftDetailsResult getShiftDetails(final String s) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.fetchShiftDetails(s);
			} catch (Exception ex) {
			}
			if (s2 != null)
			{
				return (ShiftDetailsResult)this.parser.parse(s2);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available_alternate));
		}
	}

	/**
	 * The raw reply is saved to the session right after the fetch and before parsing, so it is
	 * kept even if the parse then fails. A null reply is saved as null, and a thrown fetch skips
	 * the save.
	 */
	@Override
	public ParsedResponse getEmployeePersonalInfo(final String s) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s2 = null;
			try
			{
				s2 = this.fetchEmployeePersonalInfo(s);
				this.settings.setPersonalInfo(s2);
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
			}
			if (s2 != null)
			{
				return (ParsedResponse)this.parser.parse(s2);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available));
		}
	}

	/**
	 * s is the full endpoint and s2 the body, both passed to postRequest. The reply is cast to
	 * ErrorInfo.
	 */
	@Override
	public ErrorInfo getRequestResult(final String s, final String s2) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s3 = null;
			try
			{
				s3 = this.postRequest(s, s2);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				s3 = null;
			}
			if (s3 != null)
			{
				return (ErrorInfo)this.parser.parse(s3);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available_alternate));
		}
	}

	/**
	 * There is no else branch; the offline case falls through to the throw after the if block,
	 * with the alternate message.
	 */
	@Override
	public ReportData getPayslipDataForMonth(final String monthNo, final String year) throws Exception
	{
			if (this.isNetworkAvailable())
			{
				String result = null;
				try
				{
					result = this.fetchPayslipDataForMonth(monthNo, year);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					result = null;
				}
				if (result != null)
				{
					return (ReportData) this.parser.parse(result);
				} else
					{
					return null;
				}
			}
			throw new Exception(context.getString(R.string.error_internet_not_available_alternate));
	}

	/**
	 * Mirrors getRequestResult but goes through postToUrl, casts to ErrorInfo2 and uses the
	 * standard message when offline.
	 */
	@Override
	public ErrorInfo2 getUrlResult(final String s, final String s2) throws Exception
	{
		if (this.isNetworkAvailable())
		{
			String s3 = null;
			try
			{
				s3 = this.postToUrl(s, s2);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				s3 = null;
			}
			if (s3 != null)
			{
				return (ErrorInfo2)this.parser.parse(s3);
			}
			return null;
		}
		else
		{
			throw new Exception(this.context.getString(R.string.error_internet_not_available));
		}
	}

	/**
	 * Fixed-host breakup reply cast to EntryQueue; offline, it throws the standard message.
	 */
	@Override
	public EntryQueue getCtcBreakup() throws Exception {
		if (this.isNetworkAvailable()) {
			String result = null;
			try {
				result = fetchCtcBreakup();
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}
			if (result != null) {
				return (EntryQueue) parser.parse(result);
			} else{
				return null;
			}
		}else{
			throw new Exception(context.getString(R.string.error_internet_not_available));
		}
	}

	/**
	 * Like the personal-info method, the raw reply, null included, is written to the session
	 * before parsing. A thrown fetch skips the write.
	 */
	@Override
	public ProfileData getEmployeeDetailsResult() throws Exception {
		if (this.isNetworkAvailable()) {
			String result = null;
			try {
				result = getEmployeeDetails();
					settings.setEmployeeDetails(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (result != null) {
				return (ProfileData) parser.parse(result);
			} else{
				return null;
			}
		}else{
			throw new Exception(context.getString(R.string.error_internet_not_available));
		}
	}
}
