/*
 * Click listener that sends every click on its view to buttonCancelClick of the list activity
 * captured at construction.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ListBeanActivityCancelClickListener
    implements android.view.View.OnClickListener
{

    ListBeanActivityCancelClickListener(ListBeanActivity_ listbeanactivity_)
    {
        activity = listbeanactivity_;
    }

    public void onClick(View view)
    {
        activity.buttonCancelClick(view);
    }

    private final ListBeanActivity_ activity;
}
