/*
 * Binds the progress wheel of an inflated progress layout to the dialog's ProgressHelper, so the
 * helper drives that wheel; the holder keeps only the two references.
 */
package com.valtatec.android.dialog;

import android.view.View;

import com.valtatec.android.R;
import com.pnikosis.materialishprogress.ProgressWheel;

final class ProgressViewHolder {
	
	        ProgressViewHolder(SweetAlertDialog2 p, View fragmentView) {
			  this.dialog = p;
			  this.progressWheel = ((ProgressWheel) fragmentView.findViewById(R.id.progressWheel));  
			  p.progressHelper.setProgressWheel(progressWheel); 
			 } //end ctor
	      
	        final SweetAlertDialog2 dialog;
			ProgressWheel progressWheel;
	
}
