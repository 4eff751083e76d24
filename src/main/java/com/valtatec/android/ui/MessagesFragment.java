/*
 * Fragment that binds its conversation views through the AndroidAnnotations notifier and moves
 * superclass work onto other threads. onCreate registers the fragment with its own
 * OnViewChangedNotifier. onCreateView keeps the root view, and onViewCreated fires the notifier so
 * onViewChanged can look up the toolbar, empty view and list and set up the toolbar title and
 * menu. The dialog, progress and event overrides post the matching superclass call to the UI
 * thread, while listener registration and removal run the superclass calls on a background thread.
 * onDestroyView clears the view fields so the next view creation binds them afresh.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;
import com.valtatec.android.ui.toolbar.MenuInflaterUtil;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessagesFragment
    extends ConversationFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this fragment's listener registration in onCreate and is notified from
     * onViewCreated, which is what triggers onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Holds the view returned by onCreateView. Lookups through internalFindViewById return null
     * while it is unset or after onDestroyView clears it.
     */
    private View rootView;

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Installs this fragment's notifier as the current one and keeps the previous one, so the
        // registration below lands in viewChangedNotifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // layoutInflater and sessionDao are set before super.onCreate so the superclass already has
        // them when it runs.
        layoutInflater = (LayoutInflater)getActivity().getSystemService("layout_inflater");
        sessionDao = AsyncDao.getInstance(getActivity());
        super.onCreate(bundle);
        // Puts back the notifier that was current before, so registrations made elsewhere later do
        // not land in this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int i)
    {
        // Returns null before onCreateView has run or after onDestroyView, instead of throwing.
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        // If the superclass supplies no view, the code falls back to inflating
        // fragment_conversation without attaching it, and the fragment manager then adds it to the
        // container.
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.fragment_conversation, viewgroup, false);
        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Drops every view reference so the destroyed hierarchy is not held. onViewChanged binds
        // them again the next time the view is created.
        rootView = null;
        toolbar = null;
        emptyView = null;
        listView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires onViewChanged with this fragment as the view source, only after the superclass has
        // finished its own setup.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        // These lookups go through internalFindViewById, so they read from rootView.
        toolbar = (Toolbar)hasviews.internalFindViewById(R.id.tbConversation);
        emptyView = (TextView)hasviews.internalFindViewById(R.id.emptyElement);
        listView = (ListView)hasviews.internalFindViewById(R.id.listviewMessages);
        // A title view showing the messages tab label is inflated and added to the toolbar each
        // time the view is created.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_title, null);
        ((TextView)view.findViewById(R.id.tvTitle)).setText(getResources().getString(R.string.messagesTab));
        toolbar.addView(view);
        // The menu is inflated only while the toolbar menu is empty, so its items are not added
        // twice.
        if(toolbar != null && toolbar.getMenu().size() == 0)
        {
            MenuInflaterUtil.inflateMenu(getActivity().getMenuInflater(), toolbar.getMenu(), true, R.menu.conversations_menu);
            toolbar.setOnMenuItemClickListener(new ConversationToolbarMenuListener(this));
        }
    }

    @Override
    public final void showErrorDialog(int i)
    {
        // The argument is copied into a final local so the anonymous Runnable can capture it, and
        // the overrides below repeat this pattern.
        final int j = i;
        // Hands the superclass call to UiThreadExecutor with an empty id and zero delay, so the
        // dialog is shown on the UI thread whatever thread made the call.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run()
            {
                MessagesFragment.super.showErrorDialog(j);
            }
        }, 0L);
    }

    @Override
    public final void showErrorDialogWithTitle(int i, int j)
    {
        final int k = i;
        final int l = j;
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run()
            {
                MessagesFragment.super.showErrorDialogWithTitle(k, l);
            }
        }, 0L);
    }

    @Override
    public final void showErrorDialogWithText(String s)
    {
        final String s1 = s;
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run()
            {
                MessagesFragment.super.showErrorDialogWithText(s1);
            }
        }, 0L);
    }

    @Override
    protected final void dismissErrorDialog()
    {
        // Dismissing and hiding also go through the UI thread, so they are queued behind any show
        // call posted earlier the same way.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run()
            {
                MessagesFragment.super.dismissErrorDialog();
            }
        }, 0L);
    }

    @Override
    protected final void showProgressDialog(int i, int j)
    {
        final int k = i;
        final int l = j;
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run()
            {
                MessagesFragment.super.showProgressDialog(k, l);
            }
        }, 0L);
    }

    @Override
    protected final void hideProgressDialog()
    {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run()
            {
                MessagesFragment.super.hideProgressDialog();
            }
        }, 0L);
    }

    @Override
    public final void onEvent(MessageEvent messageevent)
    {
        // Each onEvent overload forwards its event to the matching superclass handler on the UI
        // thread. Java picks the overload from the event's static type at the call site.
        final MessageEvent messageevent1 = messageevent;
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run()
            {
                MessagesFragment.super.onEvent(messageevent1);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(ServerSideErrorEvent serversideerrorevent)
    {
        final ServerSideErrorEvent serversideerrorevent1 = serversideerrorevent;
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run()
            {
                MessagesFragment.super.onEvent(serversideerrorevent1);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(ServerTimeOutEvent servertimeoutevent)
    {
        final ServerTimeOutEvent servertimeoutevent1 = servertimeoutevent;
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run()
            {
                MessagesFragment.super.onEvent(servertimeoutevent1);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(Event.PermissionsNotGranted permissionsnotgranted)
    {
        final Event.PermissionsNotGranted permissionsnotgranted1 = permissionsnotgranted;
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run()
            {
                MessagesFragment.super.onEvent(permissionsnotgranted1);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(ServerSessionExpiredEvent serversessionexpiredevent)
    {
        final ServerSessionExpiredEvent serversessionexpiredevent1 = serversessionexpiredevent;
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run()
            {
                MessagesFragment.super.onEvent(serversessionexpiredevent1);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(GcmEvent gcmevent)
    {
        final GcmEvent gcmevent1 = gcmevent;
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run()
            {
                MessagesFragment.super.onEvent(gcmevent1);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(ChannelMessageEvent channelmessageevent)
    {
        final ChannelMessageEvent channelmessageevent1 = channelmessageevent;
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run()
            {
                MessagesFragment.super.onEvent(channelmessageevent1);
            }
        }, 0L);
    }

    @Override
    public final void registerListeners()
    {
        // Runs the superclass registration on a background thread through BackgroundExecutor, so
        // the caller returns before the registration finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public final void execute()
            {
                try
                {
                    MessagesFragment.super.registerListeners();
                }
                catch(Throwable throwable)
                {
                    // Any failure in the superclass call goes to the process's default uncaught
                    // exception handler instead of ending silently on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    @Override
    public final void unregisterListeners()
    {
        // Unregistration follows the same background pattern and error routing as
        // registerListeners.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public final void execute()
            {
                try
                {
                    MessagesFragment.super.unregisterListeners();
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }
}
