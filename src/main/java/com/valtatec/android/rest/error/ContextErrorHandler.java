/*
 * Builds a ServerErrorHandler from a Context through create, and fills the inherited dao field
 * with AsyncDao.getInstance for that Context.
 */
package com.valtatec.android.rest.error;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;

public final class ContextErrorHandler extends ServerErrorHandler {
    private Context context;

    private ContextErrorHandler(Context context) {
        this.context = context;
        this.dao = AsyncDao.getInstance(this.context);
    }

    public static ContextErrorHandler create(Context context) {
        return new ContextErrorHandler(context);
    }
}
