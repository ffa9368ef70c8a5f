/*
 * Drives an approval screen for COA or overtime requests. The constructor builds a progress
 * dialog, creates one task for loading the list and one for approval actions, and then fetches the
 * list for the logged-in employee. startRequests reads the request type from the view into
 * statusType, and statusType then picks the JSON keys for every request body. Both inner callbacks
 * close the progress dialog and then pass the result to handleListResponse or
 * handleApprovalActionResult. After a successful action, pressing OK on the message dialog reloads
 * the list.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalDialogHelper extends BasePresenter{
	public ApprovalView activity;
	public LookupTask approvalRequest;
	public ListRequestTask listRequest;
	public UserSession employeeInfo;
	public Dialog loadingDialog;
	// 2: COA requests, 1: overtime requests
	public int statusType;
	
	public ApprovalDialogHelper(ApprovalView v) {
		super(v);
		this.activity = v;

		// The dialog has to exist before startRequests runs, because startRequests shows it at
		// once.
		buildDialog();
		
	      listRequest = new ListRequestTask(ThreadPools.getInstance(), MainThreadExecutor.getInstance(),
	    		  new ListCallback(sessionListener),
	                  new ApiClient(activity.getHostContext(), new ArrayResponseParser()));
	      
	      approvalRequest = new LookupTask(ThreadPools.getInstance(), MainThreadExecutor.getInstance(),
	    		  new StatusCallback(sessionListener),
	              new ApiClient(activity.getHostContext(), new ObjectResponseParser()));

	      // This is the first call that sets statusType and employeeInfo, and the bodies built by
	      // submitSingle and submitBatch both read those fields.
	      startRequests();
	      
	}
	
	public void dismissDialog() {
		loadingDialog.dismiss();
	}
	
	public void buildDialog(){
		  loadingDialog = new Dialog(activity.getHostContext());
		  loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		  loadingDialog.setContentView(R.layout.dialog_progress_wheel);
		  loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}
	
	public void showDialog(){
		loadingDialog.show();
		// Back presses and outside touches cannot close the dialog. Only dismissDialog closes it,
		// and each callback method calls it.
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);  
	}
	
	  public final String buildEmployeeQuery() {
		  JSONObject obj = new JSONObject();
		try {
			// employeeInfo is assigned only here, yet buildSingleBody and buildBatchBody read it,
			// so a list fetch has to come before any submission.
			employeeInfo = new UserSession(activity.getHostContext());
			
			obj.put("employeeOid",employeeInfo.getEmployeeOid());
			 
			  // Type 2 asks for all COA statuses and type 1 for all overtime statuses. Any other
			  // type sends neither key.
			  if(statusType == 2){
				  obj.put("coaStatus","ALL");
			  }
			  else if(statusType == 1){
				  obj.put("otStatus","ALL");
			  }
			 
			obj.put("corporationCode",employeeInfo.getCorporationCode());
			obj.put("companyCode",employeeInfo.getCompanyCode());
			obj.put("countryCode",employeeInfo.getCountryCode());
			obj.put("loginId",employeeInfo.getLoginId());
			
			obj.put("associate", "true");
			
		} catch (JSONException e) {
		    // If a put fails, the partly filled object is still returned as a string.
		    e.printStackTrace();
		}
		return obj.toString();
		  
	 }
	    
	
	public final void startRequests(){
		showDialog();
		// The type is read again on every reload, so later action bodies use the type from the
		// most recent list fetch.
		statusType = activity.getRequestType();
		listRequest.fetch(buildEmployeeQuery(),statusType);
	}
	
	/**
	 * Each outcome closes the progress dialog first. An error shows the server message, and an
	 * invalid response only closes the dialog.
	 */
	public class ListCallback extends ResponseHandler2<ApprovalResult> {

		public ListCallback(ResponseHandler3 listener) {
	      super(listener);

	    }
		
		@Override
	    public void onSuccess(ApprovalResult result) {
			dismissDialog();
			handleListResponse(result);
	    }

	    @Override
	    public void onError(String message) {
	      dismissDialog();
	      AppUtils.showMessage(activity.getHostContext(),message);
	    }

	    @Override
	    public void onInvalid() {
	      dismissDialog();
	    }
	}
	
	public final void handleListResponse(ApprovalResult result) {
	    Context c = activity.getHostContext();
	    try {
	      // A null list shows the empty message and does not call the view. An empty list is still
	      // passed to onItemsLoaded, and then the message is shown.
	      if (result.requests != null) {
	        if (result.requests.size() > 0) {

	          activity.onItemsLoaded(result.requests);

	        } else {
	          activity.onItemsLoaded(result.requests);
	          AppUtils.showMessage(c,c.getResources().getString(R.string.empty_content));

	        }
	      }
	      else {
	        AppUtils.showMessage(c,c.getResources().getString(R.string.empty_content));
	      }
	    } catch (Exception e) {
	      e.printStackTrace();
	      AppUtils.showMessage(c,c.getResources().getString(R.string.empty_content));

	    }
	    
	}
	
	public void submitSingle(String remarks,LeaveRequestModel pendingRequest,String action){
		showDialog();
		approvalRequest.fetch(buildSingleBody(pendingRequest,remarks,action), statusType);
	}
	
	public void submitBatch(String action,ArrayList<LeaveRequestModel> list){
		showDialog();
		approvalRequest.fetch(buildBatchBody(list), statusType);
	}
	
	/**
	 * Builds one entry per item, each with status A, refNo, both dates and the id under coaId or
	 * otId. For example, two COA items produce cOAs holding two objects, plus the corporation,
	 * company and country codes. If a put fails, that item's entry is dropped and the loop
	 * continues.
	 */
	public final String buildBatchBody(ArrayList<LeaveRequestModel> list) {
		JSONObject request = new JSONObject();
		JSONArray array = new JSONArray();
		LeaveRequestModel data;
		for(int i =0 ;i <list.size();i++){
			data = list.get(i);
			try {
				JSONObject object = new JSONObject();
				object.put("status","A");	
				object.put("refNo",data.refNo);
				object.put("startDate", data.startDate);
				object.put("endDate", data.endDate);
				
				if(statusType == 2){
					object.put("coaId",data.id);
				}
				else if(statusType == 1){
					object.put("otId", data.id);
				}

				array.put(object);

			} catch (JSONException e) {
			    e.printStackTrace();
			}
		}
		 
		try {
			  if(statusType == 2){
				  request.put("cOAs", array);
			  }
			  else if(statusType == 1){
				  request.put("oTs", array);
			  }
			  request.put("corporationCode",employeeInfo.getCorporationCode());
			  request.put("companyCode",employeeInfo.getCompanyCode());
			  request.put("countryCode",employeeInfo.getCountryCode());
		  
		} catch (Exception e) {
				    e.printStackTrace();
		}
		return request.toString();
    }
    
    /**
     * Wraps a single item in a one-element array, using the given action as its status. The id is
     * put after the object is added to the array, and it still appears in the output because the
     * array holds that same object.
     */
    public final String buildSingleBody(LeaveRequestModel leaveRequest,String remarks,String action) {
		JSONObject requestObj = new JSONObject();
		JSONArray array = new JSONArray();
	    JSONObject object = new JSONObject();
		try {
			object.put("status", action);	
			object.put("refNo", leaveRequest.refNo);
			object.put("startDate", leaveRequest.startDate);
			object.put("endDate",leaveRequest.endDate);
			
			requestObj.put("corporationCode",employeeInfo.getCorporationCode());
			requestObj.put("companyCode",employeeInfo.getCompanyCode());
			requestObj.put("countryCode",employeeInfo.getCountryCode());
			
			array.put(object);
			if(statusType == 2){
				object.put("coaId",leaveRequest.id);
				requestObj.put("cOAs", array);
			}
			else if(statusType == 1){
				object.put("otId", leaveRequest.id);
				requestObj.put("oTs", array);
			}
			
		} catch (JSONException e) {
		    e.printStackTrace();
		}		
		return requestObj.toString();
	}
    
    /**
     * Closes the dialog in the same way as ListCallback, but a success goes to
     * handleApprovalActionResult.
     */
    public class StatusCallback extends ResponseHandler2<ApprovalActionResult> {

		public StatusCallback(ResponseHandler3 listener) {
	      super(listener);

	    }
		
		@Override
	    public void onSuccess(ApprovalActionResult result) {
			dismissDialog();
			handleApprovalActionResult(result);
	    }

	    @Override
	    public void onError(String message) {
	      dismissDialog();
	      AppUtils.showMessage(activity.getHostContext(),message);
	    }

	    @Override
	    public void onInvalid() {
	      dismissDialog();
	    }
	}

    public final void handleApprovalActionResult(ApprovalActionResult result) {
      // The comparison ignores case. On success the message is shown; otherwise the description is
      // shown. The status is passed along so the OK button knows whether to reload.
      if (result.status.equalsIgnoreCase("success")) {
       
        showMessageDialog(result.message,result.status);
       
      }
      else {
         showMessageDialog(result.description,result.status);
      }
    }
    

	public void showMessageDialog(String message, final String status) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.getHostContext());
			builder.setMessage(message);
			
	                
    	         builder.setNegativeButton(activity.getHostContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
    	            @Override
    	            public void onClick(DialogInterface dialog, int which) {
    	            	// Only a success status reloads the list, which shows the progress dialog
    	            	// again. The alert is dismissed in either case.
    	            	if(status.equalsIgnoreCase("success"))
    	            	startRequests();
    	                dialog.dismiss();
    	            }
    	      });
    	      final AlertDialog errorDialog = builder.create();
    	      errorDialog.show();
    }

  

}
