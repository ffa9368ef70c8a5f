/*
 * The first screen: a VersionCheckPresenter gets this activity as its view and then as its
 * attached activity, and reports back through promptUpdate. As a plain AppCompatActivity it
 * supplies the view methods itself, and all of them except promptUpdate and getHostContext do
 * nothing.
 */
package com.norvenex.norvenexHRIS.presentation.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvenex.norvenexHRIS.R;

import unnamed.SmsCodeListener;
import unnamed.VersionCheckPresenter;

/**
 * The launcher: shows the splash while the presenter checks the app version, which then opens the
 * login or asks for the update.
 */
public class SplashActivity extends AppCompatActivity implements SmsCodeListener {

    public VersionCheckPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        presenter = new VersionCheckPresenter(this);
        presenter.attachActivity(this);
    }

    @Override
    public void promptUpdate(final String packageName) {
        // The dialog is not cancelable, so back or a tap outside cannot dismiss it; the only way
        // on is the update button.
        new AlertDialog.Builder(this)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setCancelable(false)
                .setPositiveButton(R.string.update_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The market scheme opens the store listing for the given package, and the
                        // splash then finishes so that back does not return to it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void resetNavigation() {
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public ProgressDialog showProgressDialog(String message) {
        // No dialog is shown and null is returned, so callers must check the result before using
        // it.
        return null;
    }
}
