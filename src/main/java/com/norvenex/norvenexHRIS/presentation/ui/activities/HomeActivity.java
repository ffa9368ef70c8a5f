/*
 * The main screen after login: it installs the toolbar as the action bar, places the menu fragment
 * in the drawer and ties the drawer to the toolbar. It also registers for the session alarm, whose
 * end opens the login screen. The up button pops module screens while any are stacked and
 * otherwise goes to the menu fragment. When the stack empties, the title returns to the app name.
 */
package com.norvenex.norvenexHRIS.presentation.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.LandingMenuFragment;

import unnamed.AlarmHelper;
import unnamed.NavigationHelper;

/**
 * The home screen: the toolbar, the menu drawer and the content container the modules open in.
 */
public class HomeActivity extends BaseActivity implements LandingMenuFragment.NavigationDrawerCallbacks {

    /** What the home screen can refresh after a module returns. */
    public interface Refreshable {
        void refresh();
    }

    public LandingMenuFragment menuFragment;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.app_name);
        drawerLayout = findViewById(R.id.drawer_layout);
        menuFragment = new LandingMenuFragment();
        // commitNow attaches the menu fragment synchronously, so it is in place when setupDrawer
        // runs on the next line.
        getSupportFragmentManager().beginTransaction().replace(R.id.navigation_drawer, menuFragment).commitNow();
        menuFragment.setupDrawer(R.id.navigation_drawer, drawerLayout, toolbar);

        // The session ends after an hour without server traffic, or when the server says so.
        AlarmHelper session = AlarmHelper.getInstance(getApplicationContext());
        // The listener is set before the alarm is scheduled; when the alarm fires,
        // openLoginClearingStack is called on a new NavigationHelper.
        session.setListener(new AlarmHelper.Listener() {
            @Override
            public void onFinished() {
                new NavigationHelper(HomeActivity.this).openLoginClearingStack();
            }
        });
        session.scheduleAlarm();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up with entries on the stack acts as back; with none, the menu fragment gets the item
        // first, and super gets it only if the menu declines.
        if (item.getItemId() == android.R.id.home && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            onBackPressed();
            return true;
        }
        return menuFragment.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackStackChanged() {
        super.onBackStackChanged();
        // super has already copied the top fragment's title; an empty stack means no module screen
        // is showing, so the app name and the drawer indicator are restored.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            getSupportActionBar().setTitle(R.string.app_name);
            menuFragment.drawerToggle.syncState();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results array can be empty when the request is interrupted, so its length is checked
        // before the first result is read.
        if (requestCode == 11111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new NavigationHelper(this).onFingerprintAvailable();
        }
    }

    public Refreshable getPrimaryFragment() {
        // Each call returns a new wrapper rather than a fragment; its refresh resubmits the menu
        // presenter's request.
        return new Refreshable() {
            @Override
            public void refresh() {
                menuFragment.presenter.submit();
            }
        };
    }

    public Refreshable getSecondaryFragment() {
        return getPrimaryFragment();
    }
}
