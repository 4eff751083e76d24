package com.valtatec.android;

/**
 * Attribute sets the custom views read from their layout attributes, each in the order of its
 * index in the TypedArray.
 */
public final class StyleableAttrs {

    /**
     * CustomTextView: 0 is the font file name under assets/fonts/.
     */
    public static final int[] attrGroup35 = {R.attr.customFont};

    /**
     * ShadowView: 0 is the gravity naming the edge where the shadow is darkest.
     */
    public static final int[] attrGroup71 = {android.R.attr.gravity};

    private StyleableAttrs() {
    }
}
