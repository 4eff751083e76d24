package com.valtatec.android.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives activities a context in the language the user picked, kept as a language code in
 * AppPreferences. A new pick takes effect when the activity is recreated.
 */
public class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);
    }

    /**
     * AppPreferences must have been restored, which the application does on create.
     */
    public static ContextWrapper wrap(Context context) {
        Locale locale = new Locale(AppPreferences.getLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new LocaleContextWrapper(context.createConfigurationContext(configuration));
    }

    public static void setLocale(Context context, String language) {
        AppPreferences.setLanguage(language);
    }
}
