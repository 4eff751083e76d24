/*
 * Lets a text view take its typeface from a font file in the app's assets, named by an XML
 * attribute. Each constructor calls applyFont after the superclass has set up the view. The
 * code-only constructor passes null, so that view keeps its default typeface.
 */
package com.valtatec.android.util.glide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.valtatec.android.StyleableAttrs;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    public CustomTextView(Context context) {
        super(context);
        applyFont(null);
    }

    private void applyFont(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrGroup35);
            // Only index 0 of the group is read, as the file name: a value of "title.ttf" loads
            // the asset "fonts/title.ttf". A view whose attrs lack the attribute keeps its
            // typeface.
            final String fontAssetName = styledAttrs.getString(0);
            if (fontAssetName != null) {
                Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontAssetName);
                setTypeface(font);
            }
            // Recycling hands the array back for reuse and runs whether or not a font was set.
            styledAttrs.recycle();
        }
    }
}
