/*
 * Calls the activity's onFieldFocus with the view on every focus change; the gained-or-lost flag
 * is not passed on, so both directions look the same.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ContactFocusListener
    implements View.OnFocusChangeListener
{

    ContactFocusListener(ChangeContactInfoActivity_ activitychangecontactinfoactivity_)
    {
        activity = activitychangecontactinfoactivity_;
    }

    @Override
    public final void onFocusChange(View view, boolean flag)
    {
        activity.onFieldFocus(view);
    }

    private final ChangeContactInfoActivity_ activity;
}
