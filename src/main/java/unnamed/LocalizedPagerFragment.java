/*
 * Shows an intro pager with a circular page indicator and today's date, formatted for the user's
 * language. onCreateView inflates the layout, creates a ScreenPresenter with this fragment and
 * wires up the pager. The adapter reports actions through onAction, which forwards them to the
 * host activity when that activity implements PagerPageListener. onDataLoaded passes an item and a
 * label into the adapter and redraws its pages.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.customviews.CirclularPagerIndicator;

import java.util.Locale;

public class LocalizedPagerFragment extends BaseFragment
        implements PagerSelectionListener, IntroPagerAdapter.PagerAdapterListener {
    public ViewPager pager;
    public IntroPagerAdapter pagerAdapter;
    public LocalizedPagerFragment.PagerPageListener listener;

    public static LocalizedPagerFragment newInstance() {
        return new LocalizedPagerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View localizedView = inflater.inflate(R.layout.fragment_intro_welcome, null);
        new ScreenPresenter(this);
        setupPager(localizedView);

        return localizedView;
    }

    // Sets up the pager with its indicator and shows the current date.
    public final void setupPager(View screenRoot) {
        pager = screenRoot.findViewById(R.id.pager);
        pagerAdapter = new IntroPagerAdapter(getActivity());
        // The fragment is the adapter's action listener, so adapter actions arrive in onAction.
        pagerAdapter.setActionListener(this);
        pager.setAdapter(pagerAdapter);

        CirclularPagerIndicator indicator = screenRoot.findViewById(R.id.indicator);
        indicator.setViewPager(pager);

        /* Shows the date as localized according to the current user's selection of language. */
        UserSession session = UserSession.getInstance(requireActivity());
        // This is the default when no code matches: a locale built from Locale.US's language only,
        // with no country.
        Locale locale = new Locale(Locale.US.getLanguage());
        String currentUserLanguage = session.getLocale();
        // Codes are compared ignoring case. For example, zhT or ZHT gives zh with country TW, and
        // tha gives th with country TH.
        if (currentUserLanguage.equalsIgnoreCase("enGB")) {
            locale = new Locale(Locale.US.getLanguage());
        } else if (currentUserLanguage.equalsIgnoreCase("zhS")) {
            locale = new Locale(Locale.SIMPLIFIED_CHINESE.getLanguage());
        } else if (currentUserLanguage.equalsIgnoreCase("zhT")) {
            locale = new Locale("zh", "TW");
        } else if (currentUserLanguage.equalsIgnoreCase("jp")) {
            locale = new Locale(Locale.JAPANESE.getLanguage());
        } else if (currentUserLanguage.equalsIgnoreCase("in")) {
            locale = new Locale("in", "id");
        } else if (currentUserLanguage.equalsIgnoreCase("kor_mob")) {
            locale = new Locale(Locale.KOREA.getLanguage());
        } else if (currentUserLanguage.equalsIgnoreCase("tha")) {
            locale = new Locale("th", "TH");
        } else if (currentUserLanguage.equalsIgnoreCase("ta")) {
            locale = new Locale("ta", "IN");
        } else if (currentUserLanguage.equalsIgnoreCase("ta")) {
            locale = new Locale("ta", "MY");
        }

        DateFormatter.format(System.currentTimeMillis(), locale);
        final TextView textView = screenRoot.findViewById(R.id.current_date);
        // The date comes from the current time at setup, so it is not refreshed while the view
        // stays open.
        textView.setText(DateFormatter.format(System.currentTimeMillis(), locale));
    }

    @Override
    public void onAction() {
        // listener is null when the host activity does not implement PagerPageListener, and the
        // action is then dropped.
        if (null != listener) {
            listener.onPageDone();
        }
    }

    public interface PagerPageListener {
        void onPageDone();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a PagerPageListener throws ClassCastException here. It is only
            // logged, and listener stays null.
            listener = (PagerPageListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataLoaded(SelectedItem item, String labelText) {
        // notifyDataSetChanged makes the pager rebuild its pages with the new claim data.
        pagerAdapter.setClaimData(item, labelText);
        pagerAdapter.notifyDataSetChanged();
    }
}
