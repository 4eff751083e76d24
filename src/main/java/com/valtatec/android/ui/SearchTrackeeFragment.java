/*
 * Drives a trackee search screen made of a keyword box with autocomplete, a back or drawer button
 * and a three-tab pager. A search can start in three ways: a click on the search icon, Enter or
 * D-pad center in onKey, or the IME done action. Each path validates the keyword, switches to the
 * first tab and posts a FilterSearchResult event on the default EventBus; the fragment does no
 * searching itself. setupViews needs the view fields already bound, and the autocomplete adapter
 * is attached only when the fragment is visible and its root view exists.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.adapter.FragmentTabAdapter;
import com.valtatec.android.adapter.TabInfo;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.ValidationUtil;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Search screen with a keyword field and tabs for search results,
 * current and saved trackees.
 */
@EFragment(R.layout.fragment_search_trackee)
public class SearchTrackeeFragment extends ChatFragment implements View.OnClickListener, View.OnKeyListener {


    @ViewById(R.id.searchTabs)
    TabLayout tabLayout;
    @ViewById(R.id.searchViewPager)
    ViewPager viewPager;
    @ViewById(R.id.searchBack)
    ImageView backButton;
    @ViewById(R.id.acKeywords)
    AutoCompleteTextView keywordsInput;
    @ViewById(R.id.searchImg)
    ImageView searchButton;
    /**
     * Root view from onCreateView. setUserVisibleHint checks it so it only touches keywordsInput
     * once the view exists.
     */
    View rootView;
    FragmentTabAdapter pagerAdapter;
    /**
     * Argument keys read in onCreate. Both values are optional and stay null when no arguments
     * bundle was set.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String fragmentParam1;
    private String fragmentParam2;

    /**
     * Host context kept from onAttach when it implements SearchFragmentHost, and cleared in
     * onDetach so the detached fragment holds no reference to it.
     */
    private SearchFragmentHost listener;

    /**
     * Created the first time the fragment becomes visible with a view, then reused on every later
     * visible call.
     */
    ArrayAdapter<String> suggestionAdapter = null;

    /**
     * Expects tabLayout, viewPager, backButton, keywordsInput and searchButton to be bound
     * already, because each is dereferenced without a null check.
     */
    @AfterViews
    final void setupViews() {
        final ViewPager pager = viewPager;
        // A limit of 3 covers all three tabs, so switching tabs keeps every tab page alive rather
        // than destroying the off-screen ones.
        pager.setOffscreenPageLimit(3);
        this.tabLayout.setupWithViewPager(pager);
        pagerAdapter = new FragmentTabAdapter(getFragmentManager(), getContext());
        // Tab order matters: index 0 is the results tab that every search path switches to. If any
        // addTab throws, the adapter's clearTabs is called before the adapter is installed on the
        // pager.
        try {
            pagerAdapter.addTab(new TabInfo(new SearchResultBaseFragment(), SearchResultFragment.class, null), getResources().getString(R.string.search_fragment_title));
            pagerAdapter.addTab(new TabInfo(new SearchCurrentFragment(),SearchCurrentFragmentImpl.class,null ),getResources().getString(R.string.current_fragment_title));
            pagerAdapter.addTab(new TabInfo(new SearchSavedFragment(),SearchSavedFragment2.class,null),getResources().getString(R.string.saved_fragment_title));
        } catch (Exception e) {
            pagerAdapter.clearTabs();
        }
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int state) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // On tablets the back button shows a drawer icon, which matches onClick posting OpenDrawer
        // in that case.
        if (sessionDao.tablet) {
            this.backButton.setImageResource(R.drawable.vector_menu_drawer_black);
        }
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        keywordsInput.setOnKeyListener(this);
        keywordsInput.setOnKeyListener(this);
        keywordsInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to a hardware Enter key event or to the IME done action. The event
                // argument is null when the keyboard action alone triggers the callback, hence the
                // null check.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    // Closes an open suggestion dropdown before the search event is posted.
                    if (keywordsInput.isPopupShowing()) {
                        keywordsInput.dismissDropDown();
                    }
                    if (validateKeyword()) {
                        //do search
                        if (viewPager.getCurrentItem() != 0) {
                            viewPager.setCurrentItem(0);
                        }
                        // The posted query is trimmed and lower-cased, so "  Bob " is sent as
                        // "bob".
                        EventBus.getDefault().post(new Event.FilterSearchResult(keywordsInput.getText().toString().trim().toLowerCase()));
                    }
                }
                return false; // pass on to other listeners.
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The search icon runs the same validate, switch-to-first-tab and post sequence as the key
        // handlers. Only this path also logs the raw, untrimmed text to analytics.
        switch (v.getId()) {
            case R.id.searchImg:
                //validate keyword
                inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                if (validateKeyword()) {
                    AnalyticsService.logSearch(keywordsInput.getText().toString());
                    //do search
                    if (viewPager.getCurrentItem() != 0) {
                        viewPager.setCurrentItem(0);
                    }
                    EventBus.getDefault().post(new Event.FilterSearchResult(keywordsInput.getText().toString().trim().toLowerCase()));
                }
                break;

            case R.id.searchBack:
                // On a tablet this posts OpenDrawer. On a phone it hides the keyboard, clears any
                // validation error on the field and posts ReplaceMapFragment.
                if (sessionDao.tablet) {
                    EventBus.getDefault().post(new Event.OpenDrawer());
                } else {
                    inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    this.keywordsInput.setError(null);
                    EventBus.getDefault().post(new Event.ReplaceMapFragment());

                }
                break;
        }
    }

    /**
     * Returns false when ValidationUtil.isEmpty accepts the raw text, and callers then skip the
     * search. In that case the field takes focus and shows the invalid_ip string as its error,
     * coloured R.color.L over the full range from 0 to error.length().
     */
    public final boolean validateKeyword() {
        String keywordCheck = keywordsInput.getText().toString();
        if (ValidationUtil.isEmpty(keywordCheck)) {
            keywordsInput.requestFocus();
            String error = getResources().getString(R.string.invalid_ip);
            ForegroundColorSpan fgcspan = new ForegroundColorSpan(getResources().getColor(R.color.L));
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(error);
            ssbuilder.setSpan(fgcspan, 0, error.length(), 0);
            keywordsInput.setError(ssbuilder);
            return false;
        } else {
            return true;
        }
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down is handled. Key-up and other actions fall through to return false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    if (keywordsInput.isPopupShowing()) {
                        keywordsInput.dismissDropDown();
                    }

                    //validate keyword
                    if (validateKeyword()) {
                        //do search
                        if (viewPager.getCurrentItem() != 0) {
                            viewPager.setCurrentItem(0);
                        }
                        EventBus.getDefault().post(new Event.FilterSearchResult(keywordsInput.getText().toString().trim().toLowerCase()));
                    }
                    // Enter and D-pad center are consumed even when validation fails. All other
                    // keys return false, so the text field still receives typing.
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView, rootView is null and nothing is attached here. The adapter is set
        // only by a visible call that comes after the view exists.
        if (isVisibleToUser) {
            // search fragment is visible
            if (null != rootView) {
                // initialize the auto complete
                if (null == suggestionAdapter) {
                    // Suggestions come from sessionDao.searchCache items at first creation. Later
                    // visible calls reattach this same adapter instead of building a new one.
                    suggestionAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, sessionDao.searchCache.getItems());
                }
                keywordsInput.setAdapter(this.suggestionAdapter);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentParam1 = getArguments().getString(ARG_PARAM1);
            fragmentParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The superclass result is discarded. This fragment always inflates
        // fragment_search_trackee itself and keeps the result in rootView.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_search_trackee, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SearchFragmentHost) {
            listener = (SearchFragmentHost) context;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
