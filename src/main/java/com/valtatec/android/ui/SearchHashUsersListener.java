/*
 * An empty marker; a host implementing it becomes the fragment's listener.
 */
package com.valtatec.android.ui;

public interface SearchHashUsersListener {
}
