package com.valtatec.android.dialog;

import android.view.View;

import com.valtatec.android.dao.AsyncDao;

final class CancelListener implements DialogClickListener {		
	       @Override
			public final void onButtonClick(SweetAlertDialog2 dialog,
					View arg1) {
			 // Cancel resets the shared AsyncDao.syncing flag before closing the dialog.
			 AsyncDao.syncing = false; dialog.cancel();
			}
			
		}
