package com.valtatec.android.dialog;

import android.view.View;

import com.valtatec.android.dao.AsyncDao;

final class CancelListener implements DialogClickListener {		
	       @Override
			public final void onButtonClick(SweetAlertDialog2 dialog,
					View arg1) {
			 // Cancel resets the shared AsyncDao.dialogOpen flag before closing the dialog.
			 AsyncDao.dialogOpen = false; dialog.cancel();
			}
			
		}
