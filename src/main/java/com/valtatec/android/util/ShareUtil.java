/*
 * Builds plain-text share intents for the action-bar share item. Logged-in users with a session
 * user share their trackee link; everyone else shares a general invitation with EP.URL. Every
 * entry point returns null or does nothing below Ice Cream Sandwich. buildShareIntent casts the
 * Context to Activity, so callers must pass an Activity.
 */
package com.valtatec.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ShareCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.model.common.constants.EP;

public final class ShareUtil {


    public static void setupShareMenu(Context context, Menu menu, AppDao trackee) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ShareActionProvider shareActionProvider = getShareProvider(menu);

            // Connect the dots: give the ShareActionProvider its Share Intent
            if (shareActionProvider != null) {
                // The trackee link needs both the in-memory loggedIn flag and a non-null session
                // user; otherwise the generic invitation text and URL are used.
                Intent shareIntent = (AppPreferences.loggedIn
                        && trackee.session.user != null) ?
                        buildTrackeeShareIntent(context, trackee.session.user.trackeeId) :
                        buildShareIntent(context,
                                ResourceUtil.getString(context, R.string.check_valtatec),
                                EP.URL);
                shareActionProvider.setShareIntent(shareIntent);
            }
        }
    }

    public static Intent createShareIntent(Context context, String trackeeId) {
        // Returns null below Ice Cream Sandwich, so callers must handle a null intent.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ? null :
                buildTrackeeShareIntent(context, trackeeId);
    }

    public static void setupShareMenuForId(Context context, Menu menu, AppDao trackee, String trackeeId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ShareActionProvider shareActionProvider = getShareProvider(menu);

            // Connect the dots: give the ShareActionProvider its Share Intent
            Intent shareIntent = buildTrackeeShareIntent(context, trackeeId);
            // Requires the menu to contain the share item with a ShareActionProvider attached,
            // since the provider is used without a null check.
            shareActionProvider.setShareIntent(shareIntent);
        }
    }

    private static ShareActionProvider getShareProvider(Menu menu) {
        ShareActionProvider shareActionProvider = (ShareActionProvider)
                MenuItemCompat.getActionProvider(menu.findItem(R.id.menu_item_share_action_provider_action_bar));
        if (shareActionProvider != null) {
            // Uses the default history file, in which the provider records past share targets to
            // rank them.
            shareActionProvider.setShareHistoryFileName(ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
        }
        return shareActionProvider;
    }

    private static Intent buildTrackeeShareIntent(Context context, String trackeeId) {
        // In tag channel ids each '#' is percent-encoded as %23 so the link does not treat it as a
        // URL fragment. Example: "#bus1" gives EP.URL_TRACKEE + "%23bus1".
        return MessagingHelper.isTagChannel(trackeeId) ?
                buildShareIntent(context,
                        ResourceUtil.getString(context, R.string.track_me_at_valtatec),
                        EP.URL_TRACKEE + trackeeId.replace("#", "%23")) :
                buildShareIntent(context,
                        ResourceUtil.getString(context, R.string.track_me_at_valtatec),
                        EP.URL_TRACKEE + trackeeId);
    }

    private static Intent buildShareIntent(Context context, String subject, String text) {
        // ShareCompat.IntentBuilder.from needs an Activity, so a non-Activity Context throws
        // ClassCastException here.
        return ShareCompat.IntentBuilder.from((Activity) context)
                .setText(text)
                .setSubject(subject)
                .setType("text/plain")
                .getIntent();
    }
}
