package com.valtatec.android.dao;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.PasswordCipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Issue4Probe {
    @Test
    public void probe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AsyncDao dao = AsyncDao.getInstance(app);
        AppTestSupport.waitFor("start", () -> ChatDb.database != null);
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"acme\",\"roles\":\"BASIC\"}", PasswordCipher.encrypt("pw"));
        AppPreferences.setSaveCredentials(app, true);
        AppPreferences.saveCredentials(app, "acme", null, "pw");
        System.out.println("PROBE before " + ChatDb.getDbUsers("x"));
        dao.initialize(app);
        AppTestSupport.waitFor("login", () -> dao.session.user != null);
        Thread.sleep(3000);
        System.out.println("PROBE main thread query " + ChatDb.getDbUsers("x"));
    }
}
