/*
 * Custom dialog whose layout depends on an integer type fixed at construction: refreshContent
 * inflates a message, snooze, progress or route template into the content area and hands it to a
 * view helper. The title, OK and cancel setters only store values until onCreate has found the
 * views; onCreate then applies them again, so the chained setters can be called before show.
 * Button clicks go to okListener and cancelListener, falling back to dismiss when one is null.
 * setLoadingState ties the dialog to the AppDao session by switching the app mode and rebuilding
 * the content.
 */
package com.valtatec.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.ProgressHelper;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.util.ValidationUtil;

/** ValtaTecDialog class */
public final class SweetAlertDialog2 extends Dialog implements android.view.View.OnClickListener {

	  /**
	   * When set, a listener replaces the default dismiss on its button, and closing the dialog is
	   * up to it.
	   */
	  public DialogClickListener okListener;
	  public DialogClickListener cancelListener;	  
	  TextView titleView;
	  TextView okView;
	  private TextView cancelView;
	  
	  private LinearLayout container;
	  Context context;
	  /**
	   * Set in the constructor and read by setDialogTitle, refreshContent and getType.
	   */
	  int type;
	   
	  private LinearLayout contentLayout;
	  
	  private String dialogTitle, okText, cancelText;
	  String message;
	 
	  /**
	   * Only setLoadingState uses it, and it must be set before that call.
	   */
	  AppDao store = null;
	  
	  private boolean cancelVisible;
	   
	  ProgressHelper progressHelper;
	  
	  public SweetAlertDialog2(Context context,int type) {
	    super(context, R.style.DialogTheme);
	    // The back key can cancel, but a touch outside the dialog cannot.
	    setCancelable(true);
	    setCanceledOnTouchOutside(false);
	    // Created before the views exist; for type 4 ProgressViewHolder later attaches the wheel.
	    progressHelper = new ProgressHelper(context);
	    this.context = context;
	    this.type = type;
	  }

	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_my_trackee_dialog);

	    container = (LinearLayout) findViewById(R.id.dialog_container);
	    contentLayout = (LinearLayout) findViewById(R.id.dialog_content_layout);
	    
	    titleView = (TextView) findViewById(R.id.dialog_title);
	    
	    cancelView =  (TextView) findViewById(R.id.dialog_cancel);
	    okView = (TextView) findViewById(R.id.dialog_ok);
	    
	    // The views are null until setContentView, so values stored by earlier setter calls are
	    // applied only now.
	    contentLayout.removeAllViews();
	    setDialogTitle(dialogTitle);
	    refreshContent();
	    setCancelText(cancelText);
	    setOkText(okText);

	    okView.setOnClickListener(this);
	    cancelView.setOnClickListener(this);
	  } // end callback onCreate()
	  
//region Methods
	  
	  public final int getType () {
	    return type;
	  } // end method
	  
	  public final  String getDialogTitle() {
	    return dialogTitle;
	  } // end method
	  
	  	  
	  /** Set dialog title, its colour depends on the dialog type */	    
	  public final SweetAlertDialog2 setDialogTitle(String title) {
	    this.dialogTitle = title;
	    // Before onCreate titleView is null and only the field changes; an empty title never
	    // replaces the view's text. Types 0 and 5 to 7 share one colour, 3, 8 and 9 share another,
	    // and other types keep the layout's colour.
	    if ((titleView != null) && (this.dialogTitle != null) && (ValidationUtil.isNotEmptyNotNull(this.dialogTitle))) {
	      switch (type) {
	        case 0: titleView.setTextColor(context.getResources().getColor(R.color.D)); break;
	        case 1: titleView.setTextColor(context.getResources().getColor(R.color.I)); break;
	        case 2: titleView.setTextColor(context.getResources().getColor(R.color.H)); break;
	        case 3:
	        case 8:
	        case 9: titleView.setTextColor(context.getResources().getColor(R.color.J)); break;
	        case 5:
	        case 6:
	        case 7: titleView.setTextColor(context.getResources().getColor(R.color.D)); break;
	      }
	      titleView.setText(this.dialogTitle);
	    }
	    return this;
	  } // end method
	  
	  public final String getMessage() {
		    return message;
		  } // end method
	  
	  
	  public final SweetAlertDialog2 setMessage(String message) {
		    this.message = message;		    
		    return this;
		  } // end method
	  
	  /** Set text for Cancel button */
	  public final SweetAlertDialog2 setCancelText(String cancelText) {
	    // Once the view exists, non-null text also makes the cancel button visible, even after
	    // showCancelButton(false).
	    this.cancelText = cancelText;
	    if ((cancelView != null) && (this.cancelText != null)) {	    	
	        showCancelButton(true);
	        cancelView.setText(this.cancelText);
	    }
	    return this;
	  } // end method

	  /** Set text for Ok button */
	  public final SweetAlertDialog2 setOkText(String okText) {
	    this.okText = okText;
	    if ((okView != null) && (this.okText != null)) {	    	
	    	  okView.setText(this.okText); 
	       }
	    return this;
	  } // end method
	   

	 /**
	  * Disabled views are drawn at half opacity, enabled ones fully opaque.
	  */
	 public static void setViewEnabled(TextView view, boolean enabled) { 
	      if (view != null) {
	               view.setEnabled(enabled);
	               if (enabled) view.setAlpha(1.0F);
	               else view.setAlpha(0.5F);
	          }
	      }
	 
	  
	  
	  /** Enable cancel button in the dialog */
	  public final SweetAlertDialog2 showCancelButton(boolean visible) {
	    cancelVisible = visible;
	    if (cancelView != null) cancelView.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
	    return this;
	  } // end method


	  /** Refresh content view for the current dialog type */
	  public final void refreshContent() {
	    
		// Must run after onCreate, since contentLayout is null until then; clearing first lets
		// repeated calls, as from setLoadingState, replace the template instead of stacking it.
		// Types with no case, such as 2, leave the area empty.
		contentLayout.removeAllViews();		
		View fragmentView=null;		
	    switch (type) {
	    
	      case 0:
	      case 1:
	      case 3:
			     fragmentView = getLayoutInflater().inflate(R.layout.template_dialog_normal, null);
			     contentLayout.addView(fragmentView);
			     new MessageDialogView(this,fragmentView);
			    break;
	      
	      case 8:
	      case 9:
	    	  fragmentView = getLayoutInflater().inflate(R.layout.template_dialog_snooze, null);
		        contentLayout.addView(fragmentView);
		        new SnoozeDialogView(this,fragmentView);
		    break;
	      
	      case 4:
	    	  // Progress dialogs hide the OK button and centre the container.
	    	  okView.setVisibility(View.GONE);
	    	  container.setGravity(Gravity.CENTER);
	        fragmentView = getLayoutInflater().inflate(R.layout.template_dialog_progress, null);
	        contentLayout.addView(fragmentView);
	        new ProgressViewHolder(this,fragmentView);
	        break;

	      case 5:
	      case 6:
	      case 7:
	    	  fragmentView = getLayoutInflater().inflate(R.layout.template_dialog_route, null);
		      contentLayout.addView(fragmentView);
		      new RouteDialogView(this,fragmentView);
		      break;
	    }   
	  }   
	  
	  @Override
	  public final void onClick(View v) {
	    // Buttons are matched by view id, and clicks from other views are ignored.
	    if (v.getId() == R.id.dialog_cancel) {
	    	if (cancelListener != null) {
		        cancelListener.onButtonClick(SweetAlertDialog2.this, v);
		      } else {
		        dismiss();
		    }
	      }
	    
	      else if (v.getId() == R.id.dialog_ok) {
	    	  
	      if (okListener != null) {
	        okListener.onButtonClick(SweetAlertDialog2.this, v);
	      } else {
	        dismiss();
	      }
	    
	    }
	  } // end method
	  
	  public final void setTextColorRes(TextView view, int colorRes) {
		    view.setTextColor(getContext().getResources().getColor(colorRes));
		  } // end method 
	
	    /**
	     * True sets app mode 2 and false sets 0, on both the session and the DAO, then rebuilds
	     * the content for the unchanged type; mode 2 is what isSyncAllowed requires. store must be
	     * set and onCreate must have run.
	     */
	    public final void setLoadingState(boolean state) {	      
	         int lstate=0;
	    	 if(state) lstate=2;  
	         store.session.setAppMode(lstate);
	         store.setAppMode(lstate);
	         refreshContent();
	    	} // end method 
	 
	     public final ProgressHelper getProgressHelper() {
		          return progressHelper;
	        }
	}
