/*
 * Base for the app's activities. It wraps the context through LocaleContextWrapper and replaces
 * the action bar title with a custom inflated title view. It treats the home button as
 * pop-then-finish. setTitle(int) writes only into that custom view, so it has effect only after
 * onCreate has inflated it.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valtatec.android.R;
import com.valtatec.android.util.LocaleContextWrapper;
import com.valtatec.android.util.ResourceUtil;

import org.androidannotations.annotations.EActivity;

@EActivity
public abstract class BaseActivity extends AppCompatActivity {
	
	/**
	 * Set in onCreate and null before it.
	 */
	TextView titleView; 
	
	public SweetAlertDialog alertDialog = null;

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wrapping before the super call means the activity's resources are resolved through the
		// wrapped context.
		Context ctx = LocaleContextWrapper.wrap(newBase);
		
		super.attachBaseContext(ctx);
	}
	
	@Override
	public void setTitle(int titleResId) {
		// Does not call super, so the window's own title is left unchanged. Calls made before
		// onCreate are silently ignored.
		if (titleView != null) {
			titleView.setText(ResourceUtil.getString(this, titleResId));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		View layout = LayoutInflater.from(this).inflate(R.layout.layout_title, null);
		titleView = (TextView)layout.findViewById(R.id.tvTitle);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.B)));
		getSupportActionBar().setCustomView(layout);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		// An empty default title with title display still enabled means only the custom view shows
		// text.
		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.vector_back_white);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		
		switch (item.getItemId()) {
		// Home button is pressed.
		case android.R.id.home:
			this.getSupportFragmentManager().popBackStackImmediate();
			this.finish();
			break;
		default:
			// Returning false for any other id lets the framework keep handling the item; the home
			// case returns true to stop it.
			result = false;
		}

		return result;
	}
}
