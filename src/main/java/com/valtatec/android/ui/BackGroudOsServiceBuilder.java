/*
 * Intent builder bound to BackGroudOsService_; starting it and adding extras come entirely from
 * ServiceIntentBuilder.
 */
package com.valtatec.android.ui;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class BackGroudOsServiceBuilder
        extends ServiceIntentBuilder<BackGroudOsServiceBuilder> {

    public BackGroudOsServiceBuilder(Context context) {
        super(context, BackGroudOsService_.class);
    }

}
