/*
 * Builds the navigation drawer's content from the nav_drawer layout: an expandable menu, a header
 * with name, email and language, and a styled search box. onCreateView loads the grouped menu and
 * session and binds the views before creating the NavigationPresenter. onResume then calls submit
 * on it, and the ReceiptListView callbacks showItems and showMessage fill the list and header. The
 * host must call setupDrawer with its DrawerLayout and Toolbar before configuration changes or
 * menu items arrive, since both use the toggle created there. Group and child taps go to the
 * presenter, with fingerprint readiness checks first for one group code.
 */
package com.norvenex.norvenexHRIS.presentation.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norvenex.norvenexHRIS.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseFragment;
import androidx.appcompat.app.ActionBarDrawerToggle;
import unnamed.MenuDataProvider;
import unnamed.NavigationMenuAdapter;
import unnamed.NavigationPresenter;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import unnamed.Detail;
import unnamed.Record;
import unnamed.ReceiptListView;
import unnamed.UserSession;

public class LandingMenuFragment extends BaseFragment implements ReceiptListView {
    public SearchView searchView;
    public HashMap<String, List<String>> groupedMenu;

    // Toolbar
    public Toolbar toolbar;
    /**
     * Both managers stay null until the F11 group is tapped on API 23 or later.
     */
    public FingerprintManager fingerprintManager = null;
    public KeyguardManager keyguardManager = null;

    public NavigationPresenter presenter;
    public View rootView;

    public ExpandableListView expandableList;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationMenuAdapter menuAdapter;
    public TextView nameText;
    public TextView emailText;
    public TextView languageText;
    public View drawerButton;

    public UserSession session;

    @Override
    public void onDataRefresh() {
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    /**
     * Declares no methods; onAttach only checks that the host activity implements it.
     */
    public interface NavigationDrawerCallbacks {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is created in onCreateView, which runs before onResume, so it is set by this
        // point.
        presenter.submit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Needs setupDrawer to have run first, since drawerToggle is created there.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean showsToolbar() {
        // Reports whether the drawer was open and closes it if so, so the answer describes the
        // state before this call.
        boolean open = isDrawerOpen();
        if (open) onDataRefresh();

        return open;
    }

    public final void setupViews() {
        List<String> menuTitles = new ArrayList<>(groupedMenu.keySet());
        expandableList = (ExpandableListView) rootView.findViewById(R.id.navigationmenu);

        // The adapter starts without data; showItems supplies the Record groups later.
        menuAdapter = new NavigationMenuAdapter(getActivity());
        expandableList.setAdapter(menuAdapter);
        expandableList.setOnChildClickListener(childClickListener);
        expandableList.setOnGroupClickListener(groupClickListener);

        nameText = (TextView) rootView.findViewById(R.id.name_txt);
        // showMessage writes the email into the view with id title and the language name into the
        // view with id email_txt.
        emailText = (TextView) rootView.findViewById(R.id.title);
        languageText = (TextView)rootView.findViewById(R.id.email_txt);

        ImageView hrisLogoImg = (ImageView)rootView.findViewById(R.id.icon);
        setupSearchView();
    }

    public boolean isDrawerOpen() {
        // False until setupDrawer has stored a DrawerLayout; drawerButton is looked up in the
        // activity's views, not in this fragment's layout.
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerButton);
    }

    public final void setupSearchView() {
        searchView = (SearchView) rootView.findViewById(R.id.searchview);
        // The text field inside the appcompat SearchView is reached by the library's own id so
        // that its colours and 16 sp size can be set.
        SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchText.setHintTextColor(Color.parseColor("#bbd1d1d1"));
        searchText.setTextColor(Color.WHITE);
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        searchView.setOnQueryTextListener(queryListener);
    }
    public SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returning true marks the submit as handled, so SearchView does not run its default
            // search action.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String s) {

            // Returning false leaves text changes to SearchView's default handling.
            return false;
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nav_drawer, null);
        groupedMenu = MenuDataProvider.getGroupedMenu();
        session = new UserSession(getHostContext());
        setupViews();
        // Created after setupViews; the list and search listeners reach the presenter only on
        // later user input.
        presenter = new NavigationPresenter(this);

        return rootView;
    }

    @Override
    public void showItems(ArrayList<Record> items) {
        menuAdapter.setData(items);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the toggle consume the home-button tap that opens or closes the drawer before
        // normal menu handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enables options-menu callbacks, which route the toolbar home button through
        // onOptionsItemSelected to the drawer toggle.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void setupDrawer(int viewId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // Looked up in the activity's view tree, so viewId must belong to the activity's layout,
        // and this must run after that layout is set.
        this.drawerButton = getActivity().findViewById(viewId);

        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        // R.string.empty serves as both the open and the close accessibility description.
        drawerToggle = new ActionBarDrawerToggle(getActivity(), this.drawerLayout, R.string.empty, R.string.empty) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // isAdded is false once the fragment is detached, when getActivity returns null;
                // the guard then skips the presenter and menu work.
                if (!isAdded()) return;
                // The presenter is paused while the drawer is open and resumed when it closes.
                presenter.onStop();
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (!isAdded()) return;
                getActivity().invalidateOptionsMenu();
                presenter.onStart();
                getActivity().invalidateOptionsMenu();
            }


            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Fades the toolbar to half opacity as the drawer opens: slideOffset 0 gives alpha
                // 1, 0.5 gives 0.75, and a fully open drawer gives 0.5.
                LandingMenuFragment.this.toolbar.setAlpha(1 - slideOffset / 2);
            }
        };

        drawerToggle.setHomeAsUpIndicator(R.drawable.back_arrow_clouds);

        // Defer code dependent on restoration of previous instance state.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });

        // Registering the toggle as a listener is what makes the open, close and slide overrides
        // above run.
        this.drawerLayout.addDrawerListener(drawerToggle);
    }

    @Override
    public void showMessage(String name, String email) {
        nameText.setText(name);
        emailText.setText(email);
        // The stored language code is compared case-insensitively against each known code; the
        // first match sets the display name, and any other code shows English.
        if(session.getLanguage().equalsIgnoreCase("enGB")){
            languageText.setText("English");
        }
        else if(session.getLanguage().equalsIgnoreCase("zhS")){
            languageText.setText("简体中文");
        }
        else if(session.getLanguage().equalsIgnoreCase("zhT")){
            languageText.setText("中国传统的");
        }
        else if(session.getLanguage().equalsIgnoreCase("tha")){
            languageText.setText("Thai");
        }
        else if(session.getLanguage().equalsIgnoreCase("kor_mob")){
            languageText.setText("한국어");
        }
        else if(session.getLanguage().equalsIgnoreCase("ms")){
            languageText.setText("Malaysia");
        }
        else if(session.getLanguage().equalsIgnoreCase("jp")){
            languageText.setText("日本語");
        }
        else if(session.getLanguage().equalsIgnoreCase("in")){
            languageText.setText("Bhasa Indonesia");
        }
        else if(session.getLanguage().equalsIgnoreCase("ta")){
            languageText.setText("தமிழ்");
        }
        else if(session.getLanguage().equalsIgnoreCase("ta")){
            languageText.setText("malay");
        }
        else{
            languageText.setText("English");
        }
    }

    public ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            Record group = menuAdapter.getGroup(groupPosition);
            // The fingerprint checks run only for the group with code F11, and only on API 23 or
            // later, where FingerprintManager exists.
            if (group.code.equalsIgnoreCase("F11") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprintManager = (FingerprintManager) getHostContext().getSystemService(Context.FINGERPRINT_SERVICE);
                keyguardManager = (KeyguardManager) getHostContext().getSystemService(Context.KEYGUARD_SERVICE);
                if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                    if (ContextCompat.checkSelfPermission(getHostContext(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                        // Without the permission, a runtime request is made and the remaining
                        // checks are skipped for this tap; the result goes to the activity's
                        // permission callback.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.USE_FINGERPRINT}, 11111);
                    } else {
                        // With the permission, the toast is shown only when the device has a
                        // secure lock screen but no enrolled fingerprints.
                        if (!keyguardManager.isKeyguardSecure()) {
                        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                            Toast.makeText(getHostContext(), "Add lock to your phone lock", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            // Whatever the checks did, the presenter decides the result; a true result marks the
            // click as handled, so the group does not expand or collapse.
            return presenter.openLeafItem(group);
        }

    };

    public ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            Record group = menuAdapter.getGroup(groupPosition);
            Detail child = group.entries.get(childPosition);

            presenter.openItem(group, child);
            // Child clicks are always reported as handled once the presenter has been told.
            return true;

        }

    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast only verifies the host type; the result is not kept.
            NavigationDrawerCallbacks callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            // Replaces the cast failure with a message that names the required interface.
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }
}
