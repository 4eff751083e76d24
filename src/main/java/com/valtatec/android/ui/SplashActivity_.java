/*
 * Subclass of SplashActivity that sets appDao to the AsyncDao instance before the superclass's
 * creation code runs, and makes every setContentView overload report the new layout through its
 * own OnViewChangedNotifier. During onCreate, that notifier temporarily replaces the process-wide
 * one, and the previous notifier is put back once super.onCreate returns. internalFindViewById
 * casts findViewById's result to whatever view type the caller asks for.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.valtatec.android.dao.AsyncDao;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_
    extends SplashActivity
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier that was installed before is kept so it can be restored after creation,
        // leaving other screens' notifier untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Assigned before super.onCreate so appDao is already set while the superclass runs
        // its creation steps.
        appDao = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final<T extends View>T internalFindViewById(int id) {
        // Unchecked cast. A wrong target type fails with ClassCastException at the caller's
        // assignment, not here.
        return ((T) findViewById(id));
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after super.setContentView means any listener sees a view tree in which
        // findViewById can already succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
