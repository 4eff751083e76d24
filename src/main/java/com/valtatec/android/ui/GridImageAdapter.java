/*
 * Adapter that shows one grid cell per entry in the owning fragment's paths array, loading each
 * image asynchronously with ImageLoader and tracking load progress in the cell's progress bar
 * through the loading and progress listeners.
 */
package com.valtatec.android.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valtatec.android.R;
import com.nostra13.universalimageloader.core.ImageLoader;

final class GridImageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final ImageGridFragment owner;

	GridImageAdapter(ImageGridFragment owner) {
		this.owner = owner;
		inflater = LayoutInflater.from(owner.getActivity());
	}

	public final int getCount() {
		return owner.paths.length;
	}

	public final Object getItem(int position) {
		// Items are identified only by position, so the same int serves as both item and id.
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		GridItemViewHolder holder;
		// Recycled views already carry their holder in the tag, so findViewById runs only once per
		// inflated cell.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_grid_image, parent, false);
			holder = new GridItemViewHolder();
			assert convertView != null;
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.progress = (ProgressBar) convertView
					.findViewById(R.id.progress);
			convertView.setTag(holder);
		} else {
			holder = (GridItemViewHolder) convertView
					.getTag();
		}

		// Fresh listeners are built on every bind so progress updates reach this cell's current
		// holder.
		ImageLoader.getInstance().displayImage(
				owner.paths[position], holder.image,
				 owner.source.displayOptions.displayOptions, new GridImageLoadingListener(
						this, holder),
				new GridImageProgressListener(this, holder));

		return convertView;
	}
}
