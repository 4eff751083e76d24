package com.valtatec.android.ui;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.testing.OtherDevice;
import com.valtatec.android.util.KeyDecryptor;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.message.MtMessage;

import java.time.Duration;
import java.util.List;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.valtatec.android.testing.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15 track-me tab: a trackee adds a tracker found by user name, confirmed on the tracker's
 * detail screen, and later deletes him; the tracker hears of both.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackMeTest {

    @Test
    public void trackeeAddsAndDeletesATracker() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        store.addUser("{\"userName\":\"eve\",\"trackeeId\":\"evet\",\"displayName\":\"Eve\",\"appMode\":2}", KeyDecryptor.encrypt("secret1"));
        long fay = store.addUser("{\"userName\":\"fay\",\"displayName\":\"Fay\"}", KeyDecryptor.encrypt("secret2"));
        List<String> faysInbox = OtherDevice.listen("receive:fay");
        ActivityController<MainActivity_> main = AppTestSupport.startApp(null);
        AppTestSupport.logIn(main, "eve", "secret1");
        AppDao dao = AsyncDao.getInstance(main.get());
        TrackMeFragmentWithViews trackMe = addTracker(main, "fay");
        waitFor("fay told by the server", () -> store.inbox(fay).size() == 1);
        ListView trackers = trackMe.getView().findViewById(R.id.listviewTrackers);
        int row = row(trackers, "fay");

        // Deleting the checked tracker tells his app that he may no longer track.
        trackers.getOnItemLongClickListener().onItemLongClick(trackers, null, row, trackers.getAdapter().getItemId(row));
        menu(trackMe, R.id.action_bar_delete_tracker);
        waitFor("fay removed", () -> !dao.isTrackMeBean("fay"));
        waitFor("fay told", () -> faysInbox.size() == 1);
        MtMessage notice = MtMessage.fromString(faysInbox.get(0));
        assertEquals("405", notice.type);
        assertEquals("eve", notice.user);
        assertEquals(-1, row(trackers, "fay"));
    }

    /** Adds the user as a tracker on the Track me tab, as the trackee does; gives the tab. */
    public static TrackMeFragmentWithViews addTracker(ActivityController<MainActivity_> main, String tracker) {
        MainActivity_ activity = main.get();
        AppDao dao = AsyncDao.getInstance(activity);
        activity.mTabHost.setCurrentTab(MainActivity.TAB_TRACK_ME);
        TrackMeFragmentWithViews trackMe = TrackeeMapTest.fragment(activity, TrackMeFragmentWithViews.class);
        menu(trackMe, R.id.action_bar_add_tracker);
        main.pause();
        ActivityController<AddTrackerActivity_> add = AppTestSupport.follow(activity, AddTrackerActivity_.class);
        // a name that no user has ends the search and its wait message
        int shown = ShadowDialog.getShownDialogs().size();
        ((EditText) add.get().findViewById(R.id.acTrackerId)).setText("nobody" + tracker);
        add.get().findViewById(R.id.btnSearch).performClick();
        waitFor("the search for an unknown name to end", () -> ShadowDialog.getShownDialogs().size() > shown && add.get().loadingDialog == null);
        ((EditText) add.get().findViewById(R.id.acTrackerId)).setText(tracker);
        add.get().findViewById(R.id.btnSearch).performClick();
        waitFor(tracker + "'s detail", () -> shadowOf(add.get()).peekNextStartedActivityForResult() != null);
        add.pause();
        ActivityController<UiDetailActivity_> detail = AppTestSupport.follow(add.get(), UiDetailActivity_.class);
        RecyclerView rows = detail.get().findViewById(R.id.listViewBeans);
        waitFor("the add button", () -> laidOut(rows).findViewById(R.id.btnAddTracker) != null);
        rows.findViewById(R.id.btnAddTracker).performClick();
        waitFor("the detail to close", detail.get()::isFinishing);
        shadowOf(add.get()).receiveResult(detail.get().getIntent(), shadowOf(detail.get()).getResultCode(),
                shadowOf(detail.get()).getResultIntent());
        add.resume();
        detail.pause().stop().destroy();
        AppTestSupport.back(add, main);

        waitFor(tracker + " in the track-me list", () -> dao.isTrackMeBean(tracker));
        return trackMe;
    }

    /** The tracker's row in the list, or -1. */
    private static int row(ListView trackers, String userName) {
        for (int i = 0; i < trackers.getAdapter().getCount(); i++) {
            if (((ListAdapterBean) trackers.getAdapter().getItem(i)).getUniqueName().equals(userName)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps an item of the tab's toolbar menu, which the tab fills a moment after it shows. */
    private static void menu(TrackMeFragmentWithViews trackMe, int item) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Toolbar toolbar = trackMe.getView().findViewById(R.id.tbTrackMe);
        waitFor("the menu", () -> toolbar.getMenu().findItem(item) != null);
        toolbar.getMenu().performIdentifierAction(item, 0);
    }

    static RecyclerView laidOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }
}
