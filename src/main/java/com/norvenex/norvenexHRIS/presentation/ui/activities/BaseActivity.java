package com.norvenex.norvenexHRIS.presentation.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import unnamed.BaseFragment;
import unnamed.NavigationHelper;
import unnamed.RequestInfo;
import unnamed.ClaimModel;
import unnamed.LeaveRequestModel;
import unnamed.Employee;

/**
 * Hosts the screens: one fragment container, the keyboard, the progress dialog, the toolbar title
 * and back arrow that the current screen asks for, and the item one screen hands to the next.
 */
public abstract class BaseActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    public ProgressDialog progressDialog;
    public Object selectedItem;
    public Object requestInfo;
    public ClaimModel selectedClaim;
    public Employee selectedEmployee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((AndroidApplication) getApplication()).applyLocale();
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    /** Every container id the screens name stands for this activity's one content container. */
    public void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    public void loadFragment(int containerId, Fragment fragment) {
        replaceFragment(containerId, fragment);
    }

    public void showFragment(int containerId, Fragment fragment) {
        replaceFragment(containerId, fragment);
    }

    public void showInContainer(int containerId, Fragment fragment) {
        replaceFragment(containerId, fragment);
    }

    @Override
    public void onBackStackChanged() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ActionBar bar = getSupportActionBar();
        if (bar != null && current instanceof BaseFragment) {
            bar.setTitle(((BaseFragment) current).getScreenTitle());
            bar.setDisplayHomeAsUpEnabled(((BaseFragment) current).allowsBack());
        }
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void dismissKeyboard() {
        hideKeyboard();
    }

    public void resetErrors() {
        hideKeyboard();
    }

    public void prepareForNavigation() {
        hideKeyboard();
    }

    /** Lets the menu open the screen it last opened again. */
    public void clearNavigation() {
        NavigationHelper.currentType = "";
    }

    public ProgressDialog showProgressDialog(String message) {
        hideProgress();
        progressDialog = ProgressDialog.show(this, "", message, true, false);
        return progressDialog;
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void setClaimForm(RequestInfo info) {
        requestInfo = info;
    }

    public Object getRequestInfo() {
        return requestInfo;
    }

    public void setSelectedClaim(ClaimModel claim) {
        selectedClaim = claim;
    }

    public void setSelectedRequest(LeaveRequestModel request) {
        selectedItem = request;
    }

    public Object getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedEmployee(Employee employee) {
        selectedEmployee = employee;
    }
}
