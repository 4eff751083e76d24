/*
 * Posted by showConfirmWithCallback; when run, it closes its dialog through dismissDialog if
 * autoDismiss holds and the dialog is still showing.
 */
package com.valtatec.android.dialog;

	final class DismissRunnable implements Runnable{
				 final SweetAlertDialog2 dialog;
				 final boolean autoDismiss;
				 	
				 DismissRunnable(SweetAlertDialog2 dialogue,boolean autoDismiss) {
		 		  this.dialog = dialogue;
		 		  this.autoDismiss = autoDismiss;
		 		}
		 		
				@Override
		 		public final void run() {
		 			DialogHelper.dismissDialog(this.dialog,this.autoDismiss); 
		 		}
	}
