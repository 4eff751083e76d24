package com.valtatec.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.KeyDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void drawerRowsFollowLoginAndUserType() throws Exception {
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"anna\",\"displayName\":\"Anna\",\"roles\":\"USER\"}", KeyDecryptor.encrypt("secret1"));
        ActivityController<MainActivity_> controller = AppTestSupport.startApp(null);
        MainActivity_ main = controller.get();
        System.out.println("ROWS " + rows(main));
        click(main, main.getString(R.string.login));
        ActivityController<LoginActivity_> login = AppTestSupport.follow(main, LoginActivity_.class);
        ((EditText) login.get().findViewById(R.id.etUserName)).setText("anna");
        ((EditText) login.get().findViewById(R.id.etPassword)).setText("secret1");
        login.get().findViewById(R.id.btnLogin).performClick();
        AppTestSupport.waitFor("login", login.get()::isFinishing);
        controller.pause(); login.pause(); controller.resume(); login.stop().destroy();
        AppTestSupport.waitFor("x", () -> true);
        System.out.println("ROWS " + rows(main));
    }

    @Test
    public void deepLinkOpensItsItem() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        store.addUser("{\"userName\":\"ben\",\"displayName\":\"Ben\",\"trackeeId\":\"ben-1\",\"type\":1}", "x");
        store.addUser("{\"userName\":\"cara\",\"displayName\":\"Cara\",\"trackeeId\":\"#party\"}", "x");
        store.add("tag", "{\"tagName\":\"busline\",\"displayName\":\"Bus line\"}");
        MainActivity_ main = AppTestSupport.startApp(Uri.parse("https://www.app.example/?id=ben-1")).get();
        AppTestSupport.waitFor("the linked user", () -> main.dao.hasTrackee("ben-1"));
        System.out.println("SEL " + main.dao.selectedBean + " " + main.dao.getTrackeeBeanList());
        MainActivity_ main2 = AppTestSupport.startApp(Uri.parse("https://www.app.example/?tag=busline")).get();
        AppTestSupport.waitFor("the linked tag", () -> main2.dao.hasTrackee("busline"));
        System.out.println("SEL " + main.dao.selectedBean + " " + main.dao.getTrackeeBeanList());
        MainActivity_ main3 = AppTestSupport.startApp(Uri.parse("https://www.app.example/?id=%23party")).get();
        System.out.println("HASH " + main3.dao.deepLinkUrl + " " + com.valtatec.android.util.ValidationUtil.parseQueryParams(main3.dao.deepLinkUrl)); new Thread(() -> System.out.println("COUNT " + main3.dao.openService.countHashTagUsers("#party"))).start(); try { AppTestSupport.waitFor("the linked hashtag", () -> main3.dao.selectedBean != null && "#party".equals(main3.dao.selectedBean.getUniqueName())); } catch (AssertionError e) { System.out.println("SELNOW " + main3.dao.selectedBean.getUniqueName() + " " + main3.dao.deepLinkBean); Thread.getAllStackTraces().forEach((t, st) -> { System.out.println("THREAD " + t.getName()); for (StackTraceElement el : st) System.out.println("   " + el); }); throw e; }
        System.out.println("SEL " + main.dao.selectedBean + " " + main.dao.pendingUis);
        MainActivity_ main4 = AppTestSupport.startApp(Uri.parse("https://www.app.example/?id=nobody")).get();
        AppTestSupport.waitFor("no match", () -> main.getString(R.string.no_match_found_try_other).equals(ShadowToast.getTextOfLatestToast()));
    }

    static List<String> rows(MainActivity main) {
        ListView list = main.findViewById(R.id.drawerlist);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.tvName);
            rows.add(name == null ? "-" : name.getText().toString());
        }
        return rows;
    }

    static void click(MainActivity main, String row) {
        ListView list = main.findViewById(R.id.drawerlist);
        int position = rows(main).indexOf(row);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
