/*
 * Hands each launch or new intent on to MainActivity_ and then finishes. If the intent is a VIEW
 * intent with data, it first keeps the data string in appDao.deepLinkUrl.
 */
package com.valtatec.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valtatec.android.dao.AppDao;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity
public class SplashActivity extends AppCompatActivity {

    @Bean(AppDao.class)
    AppDao appDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reusing onNewIntent means first launch and relaunch take one path.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String action = intent.getAction();
        String data = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            appDao.deepLinkUrl = data;
        }
        MainActivity_.intent(this).start();
        finish();
    }
}
