/*
 * Animator listener for TrackeeMapFragment that acts only when an animation ends. If the fragment
 * is not expanded at that moment, it hides its four map-type buttons.
 */
package com.valtatec.android.ui;

import android.animation.Animator;
import android.view.View;

final class FragmentAnimatorListener implements Animator.AnimatorListener {

    private final TrackeeMapFragment fragment;

    FragmentAnimatorListener(TrackeeMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        // The flag is read when the animation ends, not when it starts. By Android's Animator
        // contract, a cancelled animation also reaches this method.
        if (!fragment.expanded) {
            fragment.fabNormal.setVisibility(View.GONE);
            fragment.fabSatellite.setVisibility(View.GONE);
            fragment.fabSilver.setVisibility(View.GONE);
            fragment.fabTraffic.setVisibility(View.GONE);
        }
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
