/*
 * Builds the linear gradient shader for a shadow drawable by scaling stored fractional start and
 * end points by the drawable's current size. ShapeDrawable calls resize when its size changes, so
 * the gradient always spans the real width and height.
 */
package com.valtatec.android.util.glide;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class ShadowGradientFactory extends ShapeDrawable.ShaderFactory {
    ShadowGradientFactory(final ShadowView shadowView, float startXFactor, float startYFactor, float endXFactorFactor, float endYFactorFactor, int[] colors) {
        this.view = shadowView;
        this.startXFactor = startXFactor;
        this.startYFactor = startYFactor;
        this.endXFactor = endXFactorFactor;
        this.endYFactor = endYFactorFactor;
        this.colors = colors;
    }

    private final ShadowView view;
    private final float startXFactor;
    private final float startYFactor;
    private final float endXFactor;
    private final float endYFactor;
    private final int[] colors;

    @Override
    public final Shader resize(int width, int height) {
        return new LinearGradient(
                width * startXFactor,
                height * startYFactor,
                width * endXFactor,
                height * endYFactor,
                colors, null, Shader.TileMode.CLAMP
        );
    }

}
