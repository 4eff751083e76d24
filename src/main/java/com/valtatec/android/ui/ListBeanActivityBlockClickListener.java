/*
 * Click listener that hands each click, with the clicked view, to buttonBlockClick on the activity
 * it was built with.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ListBeanActivityBlockClickListener
    implements android.view.View.OnClickListener
{

    ListBeanActivityBlockClickListener(ListBeanActivity_ listbeanactivity_)
    {
        activity = listbeanactivity_;
    }

    public void onClick(View view)
    {
        activity.buttonBlockClick(view);
    }

    private final ListBeanActivity_ activity;
}
