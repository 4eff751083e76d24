/*
 * Shows a titled loading message, then loads every stored Conversation, UserMessageVO, MtMessageVO
 * and DbUser record off the main thread, discarding the results. Finally it hides the loading
 * message and calls goBack. AsyncTask runs the pre and post steps on the main thread, around the
 * background step.
 */
package com.valtatec.android.ui;

import android.os.AsyncTask;

import com.valtatec.android.R;
import com.valtatec.android.chat.Conversation;
import com.valtatec.android.chat.MtMessageVO;
import com.valtatec.android.chat.UserMessageVO;
import com.valtatec.android.dao.DbUser;

final class PoliciesInitTask extends AsyncTask<Object, Object, Object> {

    private PoliciesActivity activity;

    PoliciesInitTask(PoliciesActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        loadLocalData();
        // No result is needed, so onPostExecute always receives null.
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        activity.hideLoading();
        // goBack runs even when loading failed, because loadLocalData swallows every exception.
        activity.goBack();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.showLoadingWithTitle(R.string.please_wait, R.string.initialisation_msg);
    }

    // Reads every local table once; failures are ignored.
    private static void loadLocalData() {
        try {
            Conversation.listAll(Conversation.class);
            UserMessageVO.listAll(UserMessageVO.class);
            MtMessageVO.listAll(MtMessageVO.class);
            DbUser.listAll(DbUser.class);
        } catch (Exception e) {
        }
    }
}
