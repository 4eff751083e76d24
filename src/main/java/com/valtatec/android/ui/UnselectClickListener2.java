/*
 * Click listener that onViewChanged puts on resetButton; each click calls resetName on the
 * fragment.
 */
package com.valtatec.android.ui;

import android.view.View;

final class UnselectClickListener2
    implements android.view.View.OnClickListener
{

    UnselectClickListener2(NameSelectFragment2 nameselectfragment2)
    {
        fragment = nameselectfragment2;
    }

    public final void onClick(View view)
    {
        fragment.resetName();
    }

    final NameSelectFragment2 fragment;
}
