/*
 * Defines the error code strings. Most are ERROR followed by "_" and a suffix, so they begin with
 * "ERROR_" and are compile-time constants joined when compiled. The class is named Error, so code
 * in this package that needs java.lang.Error must write its full name.
 */
package com.valtatec.model.common.constants;

public class Error {

    /**
     * Same text as Constant.ERROR; the two are separate fields with equal values.
     */
    public static final String ERROR = "ERROR";
    /**
     * Does not start with ERROR_ and ends with "_REF_", so a reference value can be appended
     * directly.
     */
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR_OPERATION_FAILED_ERROR_REF_";
    /**
     * A plain literal; the same text also sits inside UNKNOWN_ERROR, so a contains check for it
     * matches both.
     */
    public static final String ERROR_OPERATION_FAILED = "ERROR_OPERATION_FAILED";
    public static final String INVALID_PARAMETERS = ERROR + "_INVALID_PARAMETERS";

    public static final String USER_ALREADY_EXIST = ERROR + "_USER_ALREADY_EXIST";
    public static final String USER_NOT_FOUND = ERROR + "_USER_NOT_FOUND";
    public static final String TAG_NOT_FOUND = ERROR + "_TAG_NOT_FOUND";
    public static final String POI_NOT_FOUND = ERROR + "_POI_NOT_FOUND";
    public static final String TAG_ALREADY_EXIST = ERROR + "_TAG_ALREADY_EXIST";
    public static final String EMAIL_NOT_ROVIDED = ERROR + "_EMAIL_NOT_ROVIDED";
    public static final String MOBILE_NOT_ROVIDED = ERROR + "_MOBILE_NOT_ROVIDED";
    public static final String MOBILE_NOT_CONFIRMED = ERROR + "_MOBILE_NOT_CONFIRMED";
    /**
     * Joined with a space instead of "_", so its value starts "ERROR UnAuthorised"; the trailing
     * "= " leaves room for text to be appended.
     */
    public static final String UNAUTHORISED_ACCESS_PAGINATION = ERROR + " UnAuthorised Access :Names contains  = ";
    public static final String UNAUTHORISED_ACCESS = ERROR + "_UNAUTHORISED_ACCESS";
    public static final String ENTITY_USED_BY_USERS = ERROR + "_ENTITY_USED_BY_USERS";

    public static final String ENTITY_NOT_FOUND = ERROR + "_ENTITY_NOT_FOUND";
    public static final String FILE_IS_TOO_BIG = ERROR + "_FILE_IS_TOO_BIG";
    public static final String FILE_NOT_UPLOADED = ERROR + "_FILE_NOT_UPLOADED";
    public static final String PAYMNENT = ERROR + "_PAYMNENT";
    public static final String SESSION_FOUND = ERROR + "_SESSION_FOUND";
    public static final String CACHE_NOT_WORKING = ERROR + "_CACHE_NOT_WORKING";
    public static final String CACHE_OBJECT_NOT_WORKING = ERROR + "_CACHE_OBJECT_NOT_WORKING";
    public static final String CACHE_SESSION_NOT_WORKING = ERROR + "_CACHE_SESSION_NOT_WORKING";
    public static final String SERVER_SIDE = ERROR + "_SERVER_SIDE";
    public static final String NOT_ENOUGH_CREDIT = ERROR + "_NOT_ENOUGH_CREDIT";

    public static final String VERSION_NOT_SUPPORTED = ERROR + "_VERSION_NOT_SUPPORTED";
    public static final String USER_NOT_ENABLED = ERROR + "_USER_NOT_ENABLED";
    /**
     * The value is "ERROR_USER_LOCKED"; string comparisons see that text, not the field name.
     */
    public static final String USER_NOT_LOCKED = ERROR + "_USER_LOCKED";
    public static final String USER_PASSWORD_NOT_MATCHED = ERROR + "_USER_PASSWORD_NOT_MATCHED";
    public static final String USER_NOT_AUTHORIZED = ERROR + "_USER_NOT_AUTHORIZED";
    public static final String NOT_ALLOWED_CONTACT_ADMIN = ERROR + "_NOT_ALLOWED_CONTACT_ADMIN";
    public static final String ERROR_PWD_RECOVERY_QUESTION_NOT_SETUP = ERROR + "_PWD_RECOVERY_QUESTION_NOT_SETUP";
    public static final String ERROR_ACCOUNT_EXPIRING_WITH_MORE_TRIES = ERROR + "_ACCOUNT_EXPIRING_WITH_MORE_TRIES";

    public static final String SESSION_EXPIRED_EXCEPTION = ERROR + "_SESSION_EXPIRED_EXCEPTION";
    public static final String SERVER_TIME_OUT = ERROR + "_SERVER_TIME_OUT";
    public static final String SERVER_NOT_AVAILABLE = ERROR + "_SERVER_NOT_AVAILABLE";
    public static final String SERVER_NOT_AVAILABLE_DUE_TO_MAINTENANCE = ERROR + "_SERVER_NOT_AVAILABLE_DUE_TO_MAINTENANCE";
    public static final String BAD_CREDENTIALS = ERROR + "_BAD_CREDENTIALS";
    public static final String ACCOUNT_DISABLED = ERROR + "_ACCOUNT_DISABLED";
    /**
     * The value spells CREDENTIALS fully in upper case: "ERROR_CREDENTIALS_EXPIRED_EXCEPTION".
     */
    public static final String CREDENtIALS_EXPIRED_EXCEPTION = ERROR + "_CREDENTIALS_EXPIRED_EXCEPTION";
    public static final String ACCOUNT_EXPIRED_EXCEPTION = ERROR + "_ACCOUNT_EXPIRED_EXCEPTION";
    public static final String ACCOUNT_LOCKED_EXCEPTION = ERROR + "_ACCOUNT_LOCKED_EXCEPTION";
}
