/*
 * Hides the normal, satellite, silver and traffic buttons of a TrackeeMapFragment when an
 * animation ends while the fragment is collapsed; start, cancel and repeat callbacks do nothing.
 */
package com.valtatec.android.ui;

import android.animation.Animator;
import android.view.View;

final class HideViewsOnAnimationEnd implements Animator.AnimatorListener {
   
   private final TrackeeMapFragment owner;
   
   HideViewsOnAnimationEnd(TrackeeMapFragment owner_) {
      owner = owner_;
   }

   @Override
   public final void onAnimationStart(Animator animation) {

   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      // expanded is read when the animation finishes, not when it starts, so expanding again
      // before the end keeps the four buttons visible.
      if (!owner.expanded) {
         owner.fabNormal.setVisibility(View.GONE);
         owner.fabSatellite.setVisibility(View.GONE);
         owner.fabSilver.setVisibility(View.GONE);
         owner.fabTraffic.setVisibility(View.GONE);
      }

   }

   @Override
   public final void onAnimationCancel(Animator animation) {
      
   }

   @Override
   public final void onAnimationRepeat(Animator animation) {
      
   }
}
