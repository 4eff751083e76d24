/*
 * Base fragment for image grids that keeps an AppDao and a list view, and on every resume installs
 * a scroll listener that pauses ImageLoader work only while the list is flung.
 */
package com.valtatec.android.ui;

import android.support.v4.app.Fragment;
import android.widget.AbsListView;

import com.valtatec.android.dao.AppDao;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public abstract class BaseImageGridFragment extends Fragment {
    protected AppDao source;

    protected AbsListView listView;

    public BaseImageGridFragment() {
    }

    public BaseImageGridFragment(AppDao source) {
        this.source = source;
    }

    /**
     * listView must be assigned before onResume or this call throws; subclasses that fill another
     * view override this method.
     */
    protected void updateScrollListener() {
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateScrollListener();
    }

}
