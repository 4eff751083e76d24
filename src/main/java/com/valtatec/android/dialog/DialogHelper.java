/*
 * Static helpers that build, show and dismiss SweetAlertDialog2 instances. Every show path first
 * asks isSameDialog whether the tracked currentDialog already shows the same type, title and
 * message, and creates nothing in that case, so repeated calls do not stack identical dialogs.
 * Each newly created dialog becomes currentDialog, the only state shared between calls. Failures
 * are logged and mostly turn into a null return instead of an exception. isSyncAllowed combines
 * the session app mode with the network and location settings.
 */
package com.valtatec.android.dialog;

import android.content.Context;
import android.os.Handler;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.ui.NotificationFactory;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.SettingsUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;

public final class DialogHelper {
	/**
	 * Last dialog built here; it is not cleared on dismiss, which is why isSameDialog also checks
	 * isShowing.
	 */
	public static SweetAlertDialog2 currentDialog =null;
	
	/**
	 * Resolves both string resources and shows a confirm dialog that closes itself after the
	 * timeout.
	 */
	public static void showConfirmDialog(Context context, int title, int message,boolean ring,DialogClickListener listener) { 	
		String resTitle  = context.getResources().getString(title);
		String resMessage  = context.getResources().getString(message);
		showConfirmWithCallback(context, resTitle, resMessage, false, listener,true);		
	} // end of method

	/** Confirm dialog that stays open until the user answers */
	public static void showPersistentDialog(Context context, int title, int message,boolean ring,DialogClickListener listener) { 	
		String resTitle  = context.getResources().getString(title);
		String resMessage  = context.getResources().getString(message);
		// autoDismiss is false, so no timer is scheduled and the dialog waits for a button press.
		showConfirmWithCallback(context, resTitle, resMessage, ring, listener,false);		
	} // end of method
		
	        /**
	         * A match needs the same type, an equal non-null title, and either a null stored
	         * message or an equal one, while the dialog is still showing. Example: the current
	         * dialog has type 1, title "Error", message null and is showing; a call with type 1,
	         * title "Error" and any message counts as a match. Any exception counts as no match.
	         */
	        private static  boolean isSameDialog(int type,String title,String message){
	    		boolean equal = false;
	    		try{
	    		if(DialogHelper.currentDialog==null) // No dialog yet
	    		  equal = false;
	    		else if(DialogHelper.currentDialog.getType()!=type) // Different dialog types
	    		  equal = false;		
	    		 else if(DialogHelper.currentDialog.getDialogTitle()==null || !DialogHelper.currentDialog.getDialogTitle().equals(title)) //  Different titles
	    			 equal = false; 
	    		 else if(DialogHelper.currentDialog.getMessage()!=null && !DialogHelper.currentDialog.getMessage().equals(message)) //  Different messages
	    			 equal = false;
	    		 else if(!DialogHelper.currentDialog.isShowing()) // Dialog not shown currently
	    			 equal = false;
	    		else 
	    			equal = true;
	    		}catch(Exception ex){ToastLogUtil.logError("DialogHelper",ex.getMessage());}
	    		
	    		return equal;
	    		}
	    		
	        /** Display dialog with specified resource header and description */
	        public static SweetAlertDialog2 showResourceDialog(Context context, int title, int message) {
				String resTitle = null,resMessage =null;
				SweetAlertDialog2 pDialog = null;
			try{
				
				// A title id of -1 means no title; the dialog is then built with an empty title.
				resTitle  = -1==title ? "" : context.getResources().getString(title);
				resMessage = context.getResources().getString(message);
				// Type 1 is also used by showDialog and showErrorDialog, so these three see each
				// other's dialogs as matches.
				if(!isSameDialog(1,resTitle,resMessage)){
				 if(-1==title) pDialog  = DialogHelper.createDialog(context,"",context.getResources().getString(message),1);
				 else
				 pDialog = DialogHelper.createDialog(context,context.getResources().getString(title),context.getResources().getString(message),1);
				 pDialog.show();
				}
				
				}catch(Exception ex){
					// Null is also returned when a matching dialog was already showing.
					pDialog = null;
					ToastLogUtil.logException("DialogHelper", ex);
			}
				
				return pDialog;
			
				}

	        /** Display dialog with specified resource ID */
	        public static SweetAlertDialog2 showErrorDialog(Context mnt, int stringId) {
				String title = null,message =null;
				SweetAlertDialog2 pDialog = null;
			try{			
				// These strings feed the match check; the displayed text comes from ResourceUtil
				// below.
				title  = mnt.getResources().getString(R.string.ERROR);
				message = mnt.getResources().getString(stringId);
				
				if(!isSameDialog(1,title,message)){
				 
					title  = ResourceUtil.getString(mnt,R.string.ERROR);
					message = ResourceUtil.getString(mnt,stringId);
					// showDialog runs the match check again with the same type and strings and
					// returns null if it creates nothing.
					pDialog  = DialogHelper.showDialog(mnt,title,message);
					 
				} 
				
				}catch(Exception ex){ToastLogUtil.logError("DialogHelper",ex.getMessage());}
				
				return pDialog;
			}
				
				
	        /** Display dialog with custom title and message, the warning title is used when the title is empty */
	        public static SweetAlertDialog2 showDialog(Context context, String title, String message) {
				SweetAlertDialog2 sweetalert = null;
				String resTitle =null;
				resTitle  = title;
				
				// A null or empty title becomes the warning text before the match check, so an
				// untitled call is compared under that title.
				if (ValidationUtil.isEmpty(resTitle)) resTitle  = ResourceUtil.getString(context, R.string.warning);
			try{
			try{				
				if(!isSameDialog(1,resTitle,message)){
					
					sweetalert  = DialogHelper.createDialog(context,resTitle,message,1);
					
					if(sweetalert!=null){ sweetalert.show();
					}
				}
				
				}catch(Exception e){ToastLogUtil.logError("DialogHelper", e.getMessage());}
			}catch(Throwable t){}
				
				// Null when a matching dialog is already showing or creation failed.
				return sweetalert;
		}	
	        
	        /** Display info dialog with custom title and message */
	        public static SweetAlertDialog2 showInfoDialog(Context context, String title, String message) {
				SweetAlertDialog2 sweetalert = null;
				String resTitle =null;
			try{
				
				resTitle  = title;
				// Type 0, so info dialogs are compared only with other type 0 dialogs; a null or
				// empty title gets the empty-title resource in createDialog.
				if(!isSameDialog(0,resTitle,message)){
					
					sweetalert  = DialogHelper.createDialog(context,resTitle,message,0);
					
					sweetalert.show();
				}
				
				}catch(Exception ex) {
					sweetalert = null;
					ToastLogUtil.logException("DialogHelper", ex);
				}
				
				return sweetalert;
			}	
             
	        
			
//region ValtaTec dialog methods 
 
	        private static  SweetAlertDialog2 createDialog(Context mActivity,String title,String message,int type){
    			// Builds but does not show the dialog, and records it as currentDialog first, so
    			// once the caller shows it a later isSameDialog finds it.
    			SweetAlertDialog2 dialog = null;
    			
    			try{
    			dialog = new SweetAlertDialog2(mActivity,type);
    			
    			if(ValidationUtil.isNotEmptyNotNull(title)){
    			dialog.setDialogTitle(title);
                dialog.setMessage(message);
    			}else{
    			dialog.setDialogTitle(ResourceUtil.getString(mActivity, R.string.empty));
                dialog.setMessage(message);
    			}
    			
    			currentDialog = dialog;
    			return dialog;
    		
    			}catch(Exception ex){
    				dialog = null;ToastLogUtil.logException("DialogHelper", ex);}
    			
    			return null;
    		
    			} // end createDialog
    		
				/**
				 * Type 3 dialog with OK and Cancel: OK goes to the given listener and Cancel to a
				 * CancelListener. With autoDismiss a DismissRunnable is posted on a Handler for
				 * the calling thread, so that thread needs a Looper; otherwise the Handler
				 * constructor throws after the dialog is shown and the error is only logged.
				 * Nothing is shown and no sound plays when a matching dialog is already up.
				 */
				public static void showConfirmWithCallback(final Context mActivity, String title, String message,boolean ring,final DialogClickListener listener, final boolean autoDismiss) {
    	    		SweetAlertDialog2 dialog =null;
    	    	try{
    	    		
    	    		if(!isSameDialog(3,title,message)){
    	    		if(ring) NotificationFactory.playNotificationSound(mActivity);
    	    		
    	    		dialog = new SweetAlertDialog2(mActivity,3).
    	    					setDialogTitle(title). 
    	    				    setMessage(message).
    	    					setOkText(mActivity.getResources().getString(R.string.ok)).
    	    					setCancelText(mActivity.getResources().getString(R.string.cancel));	
    	    		// Set here, the listener runs instead of the default dismiss, so it must close
    	    		// the dialog itself if the dialog should go away.
    	    		dialog.okListener = listener;	
    	    		dialog.showCancelButton(true);
    	    		
    	    		// Cancel also clears AsyncDao.dialogOpen before closing.
    	    		dialog.cancelListener =  new CancelListener();
    	    		    	    		    	  
    	    		currentDialog = dialog;
    	    		
    	    		dialog.show();  		
    	    	 	    		
    	    		// close the dialog automatically after 10 seconds
    	    		if(autoDismiss){    	
    	    		  Handler handle = new Handler();
    	    		  handle.postDelayed(new DismissRunnable(dialog,autoDismiss), 10000);    	    		  
    	    		}
    	    		
    	    		}
    	    		
    	    	}catch(Exception e){ToastLogUtil.logException("DialogHelper", e);}
    	   		
    	    	} // end showConfirmWithCallback() 
				
	 
   /**
    * Closes the dialog only when autoDismiss is true and it is still showing; a dialog the user
    * already closed is left alone, so the delayed runnable then does nothing.
    */
   public static void dismissDialog(SweetAlertDialog2 dialog, boolean autoDismiss) {
	    try{
	    if(autoDismiss && null != dialog && dialog.isShowing() && dialog.isShowing()) { 
		dialog.dismiss();
		
	    } }catch(Exception ex){ToastLogUtil.logException("DialogHelper", ex);}
	    
    }

	/**
	 * Like showConfirmWithCallback but for any type and without a timer; one listener handles both
	 * buttons and can tell them apart by the view it receives. Type 5 labels OK with the
	 * dialog_start text. Returns null when a matching dialog is showing or on failure.
	 */
	public static SweetAlertDialog2 showCustomDialog(Context mActivity,final int type, AppDao dao, String title, String message, boolean ring,DialogClickListener listener) {
    		SweetAlertDialog2 dialog =null;
    	try{
    		
    		if(!isSameDialog(type,title,message)) {
    		if(ring) NotificationFactory.playNotificationSound(mActivity);
    		String okTxt = mActivity.getResources().getString(R.string.ok);
    		okTxt = type==5 ? mActivity.getResources().getString(R.string.dialog_start) : okTxt;
    		
    		dialog = new SweetAlertDialog2(mActivity,type).
    					setDialogTitle(title). 
    				    setMessage(message).
    					setOkText(okTxt);
    		
    		// setLoadingState reads the session from this DAO.
    		dialog.store = dao;
    		
    		dialog.okListener = listener;	
    		
    		dialog.showCancelButton(true);
    		
    		dialog.setCancelText(mActivity.getResources().getString(R.string.cancel));
    		
    		dialog.cancelListener =  listener;
    		
    		currentDialog = dialog;
    		
    		dialog.show();  		
    	 	
    		
    		return dialog;
    		}
    		
       }catch(Exception e){ToastLogUtil.logException("DialogHelper", e);}
    	return null;
   	}
    	
     /** True only when the cache state is 2 and both network and location are available */
	public static  boolean isSyncAllowed(Context mActivity,AppDao dao){
			boolean syncAllowed = true;
			 int status = 0;
			 
			 if(null != dao && null != dao.session){
				 switch(dao.session.getAppMode()){
				 case  0:status = 0;break;
				 case  1:status = 0;break;
				 case  2:status = 1;break;
				 default:status = 0;break;
				 }  
			}
			if(status==0||!SettingsUtil.isNetworkConnected(mActivity)||!SettingsUtil.isLocationEnabled(mActivity))
				syncAllowed = false;
			
			return syncAllowed;
		}
	
	//endregion

}
