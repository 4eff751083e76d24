/*
 * Callback that receives the file name chosen in the image grid.
 */
package com.valtatec.android.ui;

public interface PathSelectionListener {
	public void onPathSelected(String targetPath);
}
