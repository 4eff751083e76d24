/*
 * Draws a fading shadow as the view's background, darkest along the edge chosen by a gravity
 * attribute and transparent at the opposite side. Every constructor passes its style arguments to
 * applyShadow. applyShadow reads the gravity, builds an eight-stop colour ramp from one start
 * colour and turns the gravity into fractional gradient endpoints. It hands these to a
 * ShadowGradientFactory set on a new PaintDrawable, and the shader is created only once the
 * drawable is sized, so the same setup fits any view size.
 */
package com.valtatec.android.util.glide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;

import com.valtatec.android.StyleableAttrs;

public class ShadowView extends View {

    /**
     * Not used for shadow drawables; each instance builds its own, sized and bound to that view.
     */
    private final static LruCache<Integer, android.graphics.drawable.Drawable> drawableCache = new LruCache<>(10);

    public ShadowView(Context context) {
        super(context);
        applyShadow(context, null, 0, 0);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyShadow(context, attrs, 0, 0);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyShadow(context, attrs, defStyleAttr, 0);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyShadow(context, attrs, defStyleAttr, defStyleRes);
    }

    private void applyShadow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int shadowGravity = Gravity.TOP;
        TypedArray styledAttrs = null;
        try {
            // A null attrs still resolves the default style arguments; the gravity falls back to
            // TOP when the attribute is absent.
            styledAttrs = context.obtainStyledAttributes(attrs, StyleableAttrs.attrGroup71, defStyleAttr, defStyleRes);
            if (styledAttrs != null) {
                shadowGravity = styledAttrs.getInt(0, Gravity.TOP);
            }
        } finally {
            if (styledAttrs != null) {
                // Being in finally, the recycle runs even if reading the attribute throws.
                styledAttrs.recycle();
            }
        }

        // The key is a fixed base plus the gravity.
        final int hashCode = 0x440000F8 + shadowGravity;

        // Each view gets its own drawable, since bounds, shader and callback belong to one view.
        Drawable shadowDrawable = null;
        if (shadowDrawable == null) {
            final int startShadowColor = 0x44000000;

            // The ramp always has 8 colour stops.
            final int steps = Math.max(8, 0 + 2);

            final PaintDrawable drawable = new PaintDrawable();
            drawable.setShape(new RectShape());

            final int[] colors = new int[steps];

            final int red = Color.red(startShadowColor);
            final int green = Color.green(startShadowColor);
            final int blue = Color.blue(startShadowColor);
            final int startAlpha = Color.alpha(startShadowColor);

            for (int i = 0; i < steps; i++) {
                // f runs evenly from 0 to 1 across the stops and k is f cubed, so alpha climbs
                // slowly and then steeply. With 8 stops, stop 0 is fully transparent, stop 3 has f
                // = 3/7 and k of about 0.079, and stop 7 has k = 1 and the full start alpha. Only
                // alpha varies; red, green and blue stay those of the start colour.
                final float f = i * 1f / (steps - 1);
                final float k = Math.max(0f, Math.min(1f, (float) Math.pow(f, 3)));

                final int alpha = (int) (startAlpha * k);

                colors[i] = Color.argb(alpha, red, green, blue);
            }

            float startXFactor = 0f;
            float endXFactor = 0f;
            // The transparent first stop sits at the start point and the darkest last stop at the
            // end point. LEFT therefore runs from the right edge to the left edge, darkest on the
            // left, and RIGHT is the mirror. With no horizontal gravity both X factors stay 0, and
            // the gradient runs vertically only.
            switch (shadowGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    startXFactor = 1f;
                    endXFactor = 0f;
                    break;
                case Gravity.RIGHT:
                    startXFactor = 0f;
                    endXFactor = 1f;
                    break;
            }


            float startYFactor = 0f;
            float endYFactor = 0f;
            // TOP starts at the bottom edge and ends darkest at the top, and BOTTOM is the
            // reverse. The default gravity, TOP, therefore shades the top edge.
            switch (shadowGravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    startYFactor = 1f;
                    endYFactor = 0f;
                    break;
                case Gravity.BOTTOM:
                    startYFactor = 0f;
                    endYFactor = 1f;
                    break;
            }

            drawable.setShaderFactory(
                    new ShadowGradientFactory(
                            this,
                            startXFactor,
                            startYFactor,
                            endXFactor,
                            endYFactor,
                            colors
                    )
            );

            shadowDrawable = drawable;
        }
        // As the background, the drawable's bounds, and so the size passed to the shader factory,
        // follow the view's size.
        setBackground(shadowDrawable);
    }
}
