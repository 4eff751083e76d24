/*
 * Holds the views of an editable name row in the profile list, looked up once when the holder is
 * created, so binding only sets the name text and a click listener on the layout.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatec.android.R;

final class ProfileEditViewHolder extends RecyclerView.ViewHolder {

    final ProfileAdapter adapter;
    LinearLayout layout;
    ImageView changeNameButton;
    TextView nameView;

    ProfileEditViewHolder(ProfileAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        layout = (LinearLayout) itemView.findViewById(R.id.layout1);
        changeNameButton = (ImageView) itemView.findViewById(R.id.imageButtonChangeName);
        nameView = (TextView) itemView.findViewById(R.id.tvName);
    }
}
