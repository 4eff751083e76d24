/*
 * Contract for exchanging a user name and password for a UserUi; HttpUserLoginService is the
 * implementation shown.
 */
package com.valtatec.android.auth;

import com.valtatec.model.common.UserUi;

public abstract interface UserLoginService {
    public abstract UserUi login(String userName, String password);

}
