/*
 * Stand-in for the platform's com.android.internal.util.Predicate, which Android had up to API 29
 * (the app targets 28) and the SDK 35 host no longer has: ACRA 4.9.2 reads the process name with
 * it in ACRA.init, which otherwise fails there with a NoClassDefFoundError.
 */
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
