/*
 * Builds an Intent aimed at UpdateLocationOsService_ from a given Context; the class adds nothing
 * beyond the inherited ServiceIntentBuilder methods.
 */
package com.valtatec.android.ui;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class UpdateLocationServiceIntentBuilder extends ServiceIntentBuilder<UpdateLocationServiceIntentBuilder>
{
    public UpdateLocationServiceIntentBuilder(Context context)
    {
        super(context, com.valtatec.android.ui.UpdateLocationOsService_.class);
    }
}
