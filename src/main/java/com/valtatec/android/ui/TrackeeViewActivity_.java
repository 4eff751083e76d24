/*
 * Subclass that puts TrackeeViewActivity's annotations into effect. It injects the data manager,
 * sets the layout, binds the six views and routes the OK button to buttonCancelClick. Views are
 * bound in onViewChanged, which viewNotifier_ calls from each setContentView overload, so they are
 * set before onResume reads them.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackeeViewActivity_
    extends TrackeeViewActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens while viewNotifier_ is the current notifier. The old one is
        // restored before setContentView, which still works because the listener is already on
        // viewNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.layout_trackee_view);
    }

    private void init_(Bundle savedInstanceState) {
        // Set before super.onCreate, so the data manager is in place before onResume runs.
        dataManager = AsyncDao.getInstance(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup gives null if the layout lacks the id; the casts assume the layout's views
        // have these types.
        mainImage = ((ImageView) hasViews.internalFindViewById(R.id.ivMain));
        markerImage = ((ImageView) hasViews.internalFindViewById(R.id.ivMarker));
        nameView = ((TextView) hasViews.internalFindViewById(R.id.tvNameValue));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.tvTitleValue));
        statusView = ((TextView) hasViews.internalFindViewById(R.id.tvStatusValue));
        webView = ((TextView) hasViews.internalFindViewById(R.id.tvWebValue));
        View view_btnOk = hasViews.internalFindViewById(R.id.btnOk);
        // The listener is only attached when the layout contains btnOk.
        if (view_btnOk!= null) {
            view_btnOk.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TrackeeViewActivity_.this.buttonCancelClick(view);
                }
            });
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
