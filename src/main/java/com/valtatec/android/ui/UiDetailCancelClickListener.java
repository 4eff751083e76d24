/*
 * Click listener that passes every click and its View to buttonCancelClick on the captured
 * UiDetailActivity_.
 */
package com.valtatec.android.ui;

import android.view.View;

final class UiDetailCancelClickListener
    implements android.view.View.OnClickListener
{
    final UiDetailActivity_ activity;

    UiDetailCancelClickListener(UiDetailActivity_ uidetailactivity_)
    {
        activity = uidetailactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.buttonCancelClick(view);
    }
}
