/*
 * Shows details for the session's selected bean, picking a fragment by the bean's type once views
 * are bound. The options menu offers sharing for users and tags. The title follows the bean's
 * extra text, or a type label, whenever an UpdateSearchDetailTitle event arrives. The launch
 * extras showShare and editable only affect the user fragment.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import com.valtatec.android.R;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Hosts the detail fragment matching the session's current object, and clears that object when
 * it finishes.
 */
@EActivity(R.layout.activity_detail)
public class UiDetailActivity extends AbstractActivity implements View.OnClickListener {

    private static String TAG = "UiDetailActivity";

    @Extra("title") int title;
    @Extra boolean showShare, editable;
    @ViewById FrameLayout childContainer;

    /**
     * Checks run in order and the first match wins; a null or other-typed bean adds no fragment,
     * and the container stays empty.
     */
    @AfterViews
    final void setupFragment() {
        if (appSession.selectedBean instanceof UserUi) {
            // showShare is passed as the business-user flag and editable as the add-tracker-button
            // flag; action buttons are always hidden here.
            replaceFragment(UserUiDetailViewsFragment.builder().setBusinessUser(showShare).setActionButtonsVisibility(false).setAddTrackerButton(editable).createFragment());
        } else if (appSession.selectedBean instanceof PoiUi) {
            replaceFragment(new PoiUiDetailFragment2());
        } else if (appSession.selectedBean instanceof TagUi) {
            replaceFragment(new TagDetailFragmentImpl());
        }
    }
	
	/**
	 * Runs on the UI thread, so the event handler can call it from any thread.
	 */
	@UiThread
	public void updateTitle(){
        if(appSession.selectedBean instanceof BaseUi) {
            // A non-blank extra wins over the type label. For example, a TagUi with a blank extra
            // gets the tag string, while a bean that is not a BaseUi leaves the title unchanged.
            if(ValidationUtil.isNotBlank(((BaseUi)appSession.selectedBean).getExtra())) {
                setTitleText(((BaseUi)appSession.selectedBean).getExtra());
            } else if (appSession.selectedBean instanceof UserUi) {
                setTitleText(getResources().getString(R.string.user));
            } else if (appSession.selectedBean instanceof TagUi) {
                setTitleText(getResources().getString(R.string.tag));
            } else if(appSession.selectedBean instanceof PoiUi) {
                setTitleText(getResources().getString(R.string.poi));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
    }

    @Override
    public final void initContent() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns false for POIs and for a null bean, so no menu is shown; users share by
        // trackeeId and tags by tagName.
        boolean res = false;
        if (appSession.selectedBean != null &&
        (appSession.selectedBean instanceof UserUi ||
        appSession.selectedBean instanceof TagUi)) {
            getMenuInflater().inflate(R.menu.share_menu, menu);
            if (appSession.selectedBean instanceof UserUi) {
                UserUi user = (UserUi)appSession.selectedBean;
                com.valtatec.android.util.ShareUtil.setupShareMenuForId(this, menu, appSession, user.trackeeId);
            } else if (appSession.selectedBean instanceof TagUi) {
                TagUi user = (TagUi)appSession.selectedBean;
                com.valtatec.android.util.ShareUtil.setupShareMenuForId(this, menu, appSession, user.tagName);
            }
            res = true;
        }
        return res;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(final View view) {
    }

    private void replaceFragment(final Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Replaces whatever fragment the container held; commit schedules the transaction rather
        // than running it at once.
        ft.replace(R.id.child_fragment_container, fragment);
        ft.commit();
    }

    /**
     * Event subscriber; delegates to updateTitle so the title change runs on the UI thread.
     */
    public void onEvent(Event.UpdateSearchDetailTitle event) {
        updateTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared current object after teardown, unless the activity is only being
        // recreated. Screens that read it after this activity closes see null and must check for
        // it.
        if (isFinishing()) {
            appSession.selectedBean = null;
        }
    }

}
