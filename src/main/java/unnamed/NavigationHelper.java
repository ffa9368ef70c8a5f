/*
 * Routes screen changes and account actions from a Context that is cast to BaseActivity or
 * HomeActivity. It handles going back, starting login or home, swapping fragments into
 * content_frame, the logout and fingerprint dialogs, and camera or gallery picks. The static
 * currentType holds the last form type opened and is shared by every instance, so showFormFragment
 * drops a repeat request until something resets it. createFormFragment turns a type into a
 * fragment, and a type with no fragment falls to handleAction.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;
import com.norvenex.norvenexHRIS.presentation.ui.activities.LoginActivity;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

public class NavigationHelper {

    /**
     * Usually the hosting activity. Most methods cast it to BaseActivity, and the refresh methods
     * also cast it to HomeActivity, so any other Context fails with ClassCastException.
     */
    public Context context;
    /**
     * Static, so it is shared across all helpers. It is null until first set, and the status,
     * logout, fingerprint, error and clear methods reset it to an empty string.
     */
    public static String currentType;
    public NavigationHelper(Context context) {
        this.context = context;
    }

    public void goBack() {
        ((BaseActivity)context).onBackPressed();
    }

    /**
     * Goes back first, then refreshes the primary fragment of the same HomeActivity; context must
     * be a HomeActivity or the second cast throws.
     */
    public void goBackAndRefreshHome() {
        ((BaseActivity) context).onBackPressed();
        ((HomeActivity) context).getPrimaryFragment().refresh();
    }

    /**
     * Same as goBackAndRefreshHome, but refreshes the secondary fragment.
     */
    public void goBackAndRefreshHomeSecondary() {
        ((BaseActivity) context).onBackPressed();
        ((HomeActivity) context).getSecondaryFragment().refresh();
    }

    /**
     * Unlike openLoginClearingStack, keeps the existing back stack; a null context does nothing.
     */
    public void openLogin() {
        if(context != null) {
            Intent i = LoginActivity.createIntent(context);
            context.startActivity(i);
        }

    }

    public void openHome() {
        if(context != null) {
            Intent i = HomeActivity.createIntent(context);
            // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so
            // home becomes the only screen in it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        }

    }

    public void openLoginClearingStack() {
        if (context != null) {
            Intent i = LoginActivity.createIntent(context);
            // Clears the task like openHome does, so screens from the signed-in session cannot be
            // reached with back.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        }
    }

    /**
     * Resets currentType so the next showFormFragment call is not treated as a repeat.
     */
    public void showStatusFragment(boolean status) {
        currentType = "";
        if (context != null) {
            ((BaseActivity) context).replaceFragment(R.id.content_frame, StatusFragment.newInstance(status));
        }
    }

    /**
     * Only asks; logout itself runs from the dialog's Yes button.
     */
    public void confirmLogout() {
        currentType = "";
        showLogoutDialog();
    }

    public final void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.logout_confirm));
        // Not cancelable, so the user must pick Yes or No.
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Runs logout through performLogout after the dialog is closed.
                performLogout(NavigationHelper.this);
            }
        });
        builder.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Session data is cleared before the login screen starts, then the application's AlarmHelper
     * is cleared.
     */
    public final void logout() {
        UserSession.getInstance(context).clear();
        openLoginClearingStack();
        stopSessionTimer();
    }

    public final void stopSessionTimer() {
        // Read from a static application field that may be null, hence the check.
        AlarmHelper helper = AndroidApplication.analyticsHelper;
        if (helper != null) {
            helper.clear();
        }
    }

    /**
     * Does nothing unless fingerprint is supported and hardware is detected. In that case the
     * enable dialog is always shown, and when no fingerprint is enrolled the settings dialog is
     * shown right after it.
     */
    public void onFingerprintAvailable() {
        currentType = "";
        if (FingerprintUtils.isSupported() &&
                FingerprintUtils.isHardwareDetected(context)) {
            showFingerprintEnableDialog();
            if (!FingerprintUtils.hasEnrolledFingerprints(context)) {
                showSettingsDialog();
            }
        }
    }

    public final void showFingerprintEnableDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.fingerprint_enable_message));
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.enable), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saves enableFingerPrint as true before closing the dialog; Not now saves false,
                // so either choice leaves a stored value.
                onFingerprintEnableConfirmed(NavigationHelper.this);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(context.getString(R.string.not_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onFingerprintEnableDeclined(NavigationHelper.this);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void showFormFragment(String type, String id, String compName) {
        // Repeat requests for the type already open, ignoring case, are dropped. A null type
        // throws, while a null currentType never matches, so the first call goes through.
        if (type.equalsIgnoreCase(currentType))
            return;

        // Set before the fragment is built, so a type that yields no fragment still counts as
        // current and a second request for it is dropped, unless its action resets the value.
        currentType = type;
        ((BaseActivity) context).prepareForNavigation();
        if (context != null) {
            BaseFragment fragment = null;
            // createFormFragment also writes currentType, with the same value.
            fragment = createFormFragment(type, id, compName, context);
            // A type with no fragment is handled as an action instead.
            if (fragment != null)
                ((BaseActivity) context).replaceFragment(R.id.content_frame, fragment);
            else
                handleAction(type, id);
        }

    }


    /**
     * Same flow as showFormFragment but without the repeat check, so it always rebuilds the
     * screen.
     */
    public void showFragmentForType(String type, String id, String compName) {
        currentType = type;
        ((BaseActivity) context).prepareForNavigation();
        if (context != null) {
            BaseFragment fragment;
            fragment = createFormFragment(type, id, compName, context);
            if (fragment != null)
                ((BaseActivity) context).replaceFragment(R.id.content_frame, fragment);
            else
                handleAction(type, id);

        }


    }


    /**
     * Matches type by hash and then by exact value, so a hash collision cannot trigger the wrong
     * action; a type matching neither case does nothing.
     */
    public void handleAction(String type, String action) {
        switch (type.hashCode()) {
            case -1097329270:
                // Shows the confirm dialog rather than logging out at once.
                if (type.equals("logout"))
                    confirmLogout();
                break;

            case 2163787:
                if (type.equals(""))
                    onFingerprintAvailable();
                break;
        }
    }

    /**
     * Static, so it takes the Context explicitly; both show methods use it to pick the fragment
     * for a type.
     */
    public static BaseFragment createFormFragment( String type,String id, String compName, Context context) {
        // Loaded up front because cases 5 and 9 read access values from it.
        UserSession userInfo = UserSession.getInstance(context);
        // Written even when no fragment results.
        currentType = type;
        // The type is matched by hash first, then by exact value
        int index = -1;
        switch (type.hashCode()) {
            case 2181087:
                if (type.equals(""))
                    index = 9;
                break;
            case 2181091:
                if (type.equals(""))
                    index = 25;
                break;
            case 1942442067:
                if (type.equals(""))
                    index = 22;
                break;
            case 1942442068:
                if (type.equals(""))
                    index = 23;
                break;
            case 1942442069:
                if (type.equals(""))
                    index = 24;
                break;
            case 2096025679:
                if (type.equals(""))
                    index = 0;
                break;
            case 2096025680:
                if (type.equals(""))
                    index = 1;
                break;
            case 2096025681:
                if (type.equals(""))
                    index = 2;
                break;
            case 2096025682:
                if (type.equals(""))
                    index = 3;
                break;
            case 2096025683:
                if (type.equals(""))
                    index = 4;
                break;
            case 2096026640:
                if (type.equals(""))
                    index = 5;
                break;
            case 2096026641:
                if (type.equals(""))
                    index = 6;
                break;
            case 2096026642:
                if (type.equals(""))
                    index = 7;
                break;
            case 2096026643:
                if (type.equals(""))
                    index = 8;
                break;
            case 2096028562:
                if (type.equals(""))
                    index = 10;
                break;
            case 2096028563:
                if (type.equals(""))
                    index = 11;
                break;
            case 2096028564:
                if (type.equals(""))
                    index = 12;
                break;
            case 2096028565:
                if (type.equals(""))
                    index = 13;
                break;
            case 2096028566:
                if (type.equals(""))
                    index = 14;
                break;
            case 2096029523:
                if (type.equals(""))
                    index = 15;
                break;
            case 2096029524:
                if (type.equals(""))
                    index = 16;
                break;
            case 2096030484:
                if (type.equals(""))
                    index = 17;
                break;
            case 2096030485:
                if (type.equals(""))
                    index = 18;
                break;
            case 2096032406:
                if (type.equals(""))
                    index = 19;
                break;
            case 2096032407:
                if (type.equals(""))
                    index = 20;
                break;
            case 2096032408:
                if (type.equals(""))
                    index = 21;
                break;
        }
        // Indexes 1, 18, 25 and -1 have no case here and return null.
        switch (index) {
            case 0:
                return ClaimApprovalFragment.newInstance(id,compName);
            case 2:
                return TaxYearsFragment.newInstance(id, compName);
            case 3:
                return EotClaimFragment.newInstance(id,compName);
            case 4:
                return OtClaimsFragment.newInstance(id,compName);
            case 5:
                // When getFormAccess matches the compared value, null is returned, so the caller
                // falls back to handleAction.
                if(userInfo.getFormAccess().equalsIgnoreCase(""))
                    return null;
                return OptionalModuleFragment.newInstance(id,compName);
            case 6:
                return OvertimeClaimFragment.newInstance(id,compName);
            case 7:
                // Self-service variants are chosen by compName, ignoring case; a null compName
                // picks the regular fragment.
                if("EAFormSelfService".equalsIgnoreCase(compName))
                    return SelfServiceFormFragment.newInstance(id,compName);
                return EaFormFragment.newInstance(id,compName);
            case 8:
                if("SlipJawapanSelfService".equalsIgnoreCase(compName))
                    return SelfServiceFormFragment.newInstance(id,compName);
                return SlipJawapanFragment.newInstance(id,compName);
            case 9:
                // Yes, ignoring case, selects EmployeeDetailsFragment, and any other value selects
                // PersonalInfoFragment; a null value throws.
                if(userInfo.getEmployeeDetailsAccess().equalsIgnoreCase("Yes"))
                    return EmployeeDetailsFragment.newInstance(id);
                return PersonalInfoFragment.newInstance(id);
            case 10:
                // Cases 10 and 11 share RequestListFragment and differ only in the int passed, 1
                // or 2.
                return RequestListFragment.newInstance(id,1);
            case 11:
                return RequestListFragment.newInstance(id,2);
            case 12:
                return ModuleDetailFragment.newInstance(id);
            case 13:
                return ItemListFragment.newInstance(id);
            case 14:
                return ModuleRecordsFragment.newInstance(id);
            case 15:
                return ModuleSummaryFragment.newInstance(id);
            case 16:
                return ApprovedLeaveRejectFragment.newInstance(id,compName);
            case 17:
                return MainTabsFragment.newInstance(id);
            case 19:
                return PendingLeaveFragment.newInstance(id,compName);
            case 20:
                return LeaveListFragment.newInstance(id,compName);
            case 21:
                return ApplyLeaveFragment.newInstance(id,compName);
            case 22:
                return ModuleOverviewFragment.newInstance(id);
            case 23:
                return ModuleHistoryFragment.newInstance(id);
            case 24:
                return ItcFragment.newInstance(id);
            default:
                return null;
        }
    }

    /**
     * Unlike the form methods, this neither checks context for null nor touches currentType.
     */
    public void showDataFragment(String id, String module, String action,
                                 String appId, SaveListener callback) {
        ((BaseActivity) context).replaceFragment(R.id.content_frame, DataFragment.newInstance(id,
                module, action, appId, callback));
    }

    public void showListFragment(String id, String module, SubmitAction.OnSubmitListener callback) {
        ((BaseActivity) context).replaceFragment(R.id.content_frame, TimeEntryFragment.newInstance(id, module, callback));
    }

    /**
     * Shown when no fingerprint is enrolled; Settings opens the system settings screen, and No
     * only closes the dialog.
     */
    public final void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.fingerprint_settings_message));
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the static accessor to reach the outer context from the listener.
                getContext(NavigationHelper.this).startActivity
                (new Intent(Settings.ACTION_SETTINGS));
            }
        });
        builder.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Nothing
            }
        });
        builder.show();
    }

    public final void enableFingerPrint() {
        // Stored in the application's private fingerPrintPreferenceKey file under
        // enableFingerPrint; disableFingerPrint writes false to the same key.
        SharedPreferences sp = context.getApplicationContext().
                getSharedPreferences("fingerPrintPreferenceKey",
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =
                sp.edit();
        editor.putBoolean("enableFingerPrint", true);
        // commit writes to storage synchronously on the calling thread, unlike apply.
        editor.commit();
    }

    public final void disableFingerPrint() {
        SharedPreferences sp = context.getApplicationContext().
                getSharedPreferences("fingerPrintPreferenceKey",
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =
                sp.edit();
        editor.putBoolean("enableFingerPrint", false);
        editor.commit();
    }

    /**
     * Despite its name, replaces the content with PhotoUploadFragment and resets currentType.
     */
    public void showErrorMessage() {
        currentType = "";
        if (context != null) {
            ((BaseActivity) context).replaceFragment(R.id.content_frame,
                    PhotoUploadFragment.newInstance());
        }
    }

    /**
     * The camera writes its output to the given Uri, and the result comes back to the fragment's
     * onActivityResult with index as the request code.
     */
    public void launchCameraCapture(BaseFragment fragment, int index, Uri fileName) {
        if (context != null) {
            Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileName);
            fragment.startActivityForResult(takePictureIntent, index);
        }
    }

    /**
     * Picks from external image storage; the chosen image comes back to the fragment under request
     * code index.
     */
    public void launchImagePicker(BaseFragment fragment, int index) {
        if (context != null) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            fragment.startActivityForResult(intent, index);
        }
    }

    /**
     * Does not reset currentType, so a later showFormFragment for the last type is still dropped.
     */
    public void showPageFragment(String id) {
        if(context != null) {
            ((BaseActivity) context).replaceFragment(R.id.content_frame,
                    PageFragment.newInstance(id));
        }

    }

    /**
     * clearType and clearCurrentType do the same thing.
     */
    public void clearType() {
        currentType = "";
    }

    public void clearCurrentType() {
        currentType = "";
    }

    /**
     * Static bridges that the dialog listeners above use to call instance methods.
     */
    public static void performLogout(NavigationHelper navigationHelper) {
        navigationHelper.logout();
    }

    public static void onFingerprintEnableConfirmed(NavigationHelper navigationHelper) {
        navigationHelper.enableFingerPrint();
    }

    public static void onFingerprintEnableDeclined(NavigationHelper navigationHelper) {
        navigationHelper.disableFingerPrint();
    }

    public static Context getContext(NavigationHelper navigationHelper) {
        return navigationHelper.context;
    }

    /**
     * Goes home with the task cleared.
     */
    public void openFlaggedScreen() {
        openHome();
    }

    /**
     * Same as goBack.
     */
    public void openDefaultScreen() {
        goBack();
    }
}
