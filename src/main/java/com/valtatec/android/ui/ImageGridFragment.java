/*
 * Grid fragment that shows images for a supplied array of paths: it inflates a GridView, binds a
 * GridImageAdapter over the paths and a GridItemClickListener for taps, and on each resume
 * installs a scroll listener that pauses image loading during flings. It records itself as host
 * for the click listener, and when destroyed releases the source's display options.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class ImageGridFragment extends BaseImageGridFragment {

    /**
     * Set only by the three-argument constructor; the adapter reads its length, so a null array
     * fails once the grid is bound.
     */
    String[] paths = null;
    protected AbsListView gridView;
    protected boolean pauseOnScroll = false;
    protected boolean pauseOnFling = true;
    public int sourceType;
    Fragment host;

    public ImageGridFragment() {
    }

    public ImageGridFragment(AppDao source, String[] paths, int srcType) {
        super(source);
        this.paths = paths;
        sourceType = srcType;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateScrollListener();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        host = this;
        final View rootView = inflater.inflate(R.layout.fr_image_grid, container, false);
        gridView = (GridView) rootView.findViewById(R.id.grid);
        ((GridView) gridView).setAdapter(new GridImageAdapter(this));
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases display options owned by source, when a source was given.
        if (source != null) {
            source.displayOptions.release();
        }
    }

    /**
     * Overridden because this class fills gridView, while the base class's listView stays unset
     * here.
     */
    @Override
    protected final void updateScrollListener() {
        gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), this.pauseOnScroll, this.pauseOnFling));
    }

}
