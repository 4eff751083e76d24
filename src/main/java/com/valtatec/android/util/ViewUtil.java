/*
 * Screen and view helpers: they detect tablets and landscape orientation, convert dp to pixels,
 * append bold text to a TextView and dim disabled buttons. Most of them swallow exceptions and
 * return a default value.
 */
package com.valtatec.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.TextView;

import com.valtatec.android.R;

public final class ViewUtil {

    public static boolean isTablet(Activity activity) {
        boolean isTablet = false;
        try {
            if (activity != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Uses the shorter side so the result does not depend on orientation.
                int smallestWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
                // all dp units
                final int minTabletWidth = 720;
                // Example: a 1600x2560 screen at density 2 has 800 dp on its shorter side, which
                // is more than 720, so it counts as a tablet.
                if (smallestWidth / metrics.density > minTabletWidth) {
                    isTablet = true;
                }
            }
        } catch (Exception e) {
        }
        return isTablet;
    }

    public static boolean isLandscape(Context context) {
        boolean isLandscape = false;
        try {
            if (context != null &&
                    context.getResources().getConfiguration().orientation ==
                            Configuration.ORIENTATION_LANDSCAPE) {
                isLandscape = true;
            }
        } catch (Exception e) {
        }
        return isLandscape;
    }

    public static int getDimensionPx(Context context, float dip) {
        // Returned unchanged when the density lookup throws, for example on a null context.
        int dimensionPx = 39;
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // scales the dip argument
            dimensionPx = (int) (scale * dip + 0.5f);
        } catch (Exception e) {
        }
        return dimensionPx;
    }

    public static void appendBoldTextWithId(TextView tv, int simplePart, String boldPart) {
        SpannableString string = new SpannableString(boldPart);
        // The span covers the whole of boldPart, so only the appended part is bold.
        string.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), 0);
        // uses the simplePart resource as the plain text
        tv.setText(simplePart);
        tv.append(string);
    }

    public static void appendBoldText(TextView tv, String simplePart, String boldPart) {
        SpannableString string = new SpannableString(boldPart);
        string.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), 0);
        // setText replaces any existing content before the bold part is appended.
        tv.setText(simplePart);
        tv.append(string);
    }

    public static void setButtonEnabled(Button button, boolean enabled) {
        if (button != null) {
            button.setEnabled(enabled);
            if (enabled) {
                button.setAlpha(1);

            } else {
                // Disabled buttons are drawn half-transparent, and enabled ones are drawn fully
                // opaque.
                button.setAlpha((float) 0.5);
            }
            button.invalidate();
        }
    }

}
