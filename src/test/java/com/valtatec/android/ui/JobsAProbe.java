package com.valtatec.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.valtatec.android.R;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.KeyDecryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class JobsAProbe {
    static Intent next(Activity a, Class<?> c) {
        Intent i;
        while ((i = Shadows.shadowOf(a).getNextStartedActivity()) != null) {
            System.out.println("STARTED " + i);
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) return i;
        }
        throw new AssertionError("not started " + c);
    }
    @Test public void a() throws Exception { run("alice"); }
    @Test public void b() throws Exception { run("bob"); }
    void run(String u) throws Exception {
        long t0 = System.currentTimeMillis();
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"" + u + "\",\"displayName\":\"Alice\",\"roles\":\"BASIC\"}", KeyDecryptor.encrypt("secret1"));
        Activity splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        org.robolectric.android.controller.ActivityController<MainActivity_> mc = Robolectric.buildActivity(MainActivity_.class, next(splash, MainActivity_.class));
        mc.create(); System.out.println("TABS1 " + mc.get().mTabHost.getTabWidget().getChildCount());
        mc.start(); System.out.println("TABS2 " + mc.get().mTabHost.getTabWidget().getChildCount());
        mc.postCreate(null).resume(); System.out.println("TABS3 " + mc.get().mTabHost.getTabWidget().getChildCount());
        mc.visible(); System.out.println("TABS4 " + mc.get().mTabHost.getTabWidget().getChildCount());
        MainActivity_ main = mc.get();
        PoliciesActivity_ p = Robolectric.buildActivity(PoliciesActivity_.class, next(main, PoliciesActivity_.class)).setup().get();
        p.findViewById(R.id.btnSave).performClick();
        AppTestSupport.waitFor("policies", p::isFinishing);
        android.widget.TabHost th = main.findViewById(android.R.id.tabhost);
        System.out.println("TABS " + th.getTabWidget().getChildCount() + " " + th.getTabWidget().getTabCount() + " same " + (th == main.mTabHost) + " " + main.mTabHost.getTabWidget().getChildCount());
        ListView list = main.findViewById(R.id.drawerlist);
        list.performItemClick(null, 2, 0);
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class, next(main, LoginActivity_.class)).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText(u);
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret1");
        login.findViewById(R.id.btnLogin).performClick();
        AppTestSupport.waitFor("login", login::isFinishing);
        System.out.println("TOKEN " + AppPreferences.token + " loggedIn " + AppPreferences.loggedIn);
        System.out.println("TIME " + (System.currentTimeMillis() - t0) + " rows " + list.getCount() + " user " + main.dao.session.user.userName + " app " + main.dao.context + " " + main.getApplication());
    }
}
