/*
 * Click listener forwarding each click and its view to buttonMoreClick on the list activity it
 * holds.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ListBeanActivityMoreClickListener
    implements android.view.View.OnClickListener
{

    ListBeanActivityMoreClickListener(ListBeanActivity_ listbeanactivity_)
    {
        activity = listbeanactivity_;
    }

    public void onClick(View view)
    {
        activity.buttonMoreClick(view);
    }

    private final ListBeanActivity_ activity;
}
