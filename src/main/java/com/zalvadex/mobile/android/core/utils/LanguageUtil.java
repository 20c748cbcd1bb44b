package com.zalvadex.mobile.android.core.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.zalvadex.mobile.android.afcon.driver.R;

import java.util.Locale;

/**
 * The app's language. A language the user or customer chose is saved and applied to every new
 * context; without one the device language is used.
 */
public class LanguageUtil {

    private static final String KEY_LANGUAGE = "language";

    private static Context context;
    private static LanguageUtil instance;

    private final Locale systemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
    private String selectedLanguage;
    private boolean overrideRegion;

    /**
     * The context whose preferences hold the saved language.
     */
    public static void setContext(Context context) {
        LanguageUtil.context = context;
    }

    public static synchronized LanguageUtil getInstance() {
        if (instance == null) {
            instance = new LanguageUtil();
        }
        return instance;
    }

    public void load() {
        selectedLanguage = preferences().getString(KEY_LANGUAGE, null);
    }

    /**
     * Null when no language was chosen.
     */
    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    /**
     * Saves the language for the next contexts; null forgets the choice.
     */
    public void setBaseLanguage(String language) {
        selectedLanguage = language;
        SharedPreferences.Editor editor = preferences().edit();
        if (language == null) {
            editor.remove(KEY_LANGUAGE);
        } else {
            editor.putString(KEY_LANGUAGE, language);
        }
        editor.apply();
    }

    /**
     * Saves a customer's language and makes it the default locale; a null language changes nothing.
     */
    public void setLanguage(String language) {
        if (language == null) return;
        setBaseLanguage(language);
        Locale.setDefault(getLocale(language));
    }

    /**
     * True when the app must restart to show the given language.
     */
    public boolean isLanguageDifferent(String language) {
        return language != null && !language.equalsIgnoreCase(getCurrentLanguage());
    }

    /**
     * When set, a language's locale keeps no region of the device.
     */
    public void setOverrideRegion(boolean overrideRegion) {
        this.overrideRegion = overrideRegion;
    }

    /**
     * The language used when none was chosen: the device's.
     */
    public String getDefaultLanguage() {
        return systemLocale.getLanguage();
    }

    public String getCurrentLanguage() {
        return selectedLanguage != null ? selectedLanguage : getDefaultLanguage();
    }

    public Locale getCurrentLocale() {
        return getLocale(getCurrentLanguage());
    }

    public Locale getSystemLocale() {
        return systemLocale;
    }

    /**
     * A tag such as "de" or "pt-BR". A tag without region gets the device's region, unless the
     * region is overridden.
     */
    public Locale getLocale(String language) {
        Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
        if (locale.getCountry().isEmpty() && !overrideRegion) {
            return new Locale(locale.getLanguage(), systemLocale.getCountry());
        }
        return locale;
    }

    /**
     * Null when the current locale has no region.
     */
    public String getCountryCode() {
        String country = getCurrentLocale().getCountry();
        return country.isEmpty() ? null : country;
    }

    public boolean isUsOrUkRegion() {
        String country = getCurrentLocale().getCountry();
        return "US".equals(country) || "GB".equals(country);
    }

    public boolean isHebrew() {
        String language = getCurrentLocale().getLanguage();
        return "he".equals(language) || "iw".equals(language);
    }

    public boolean isHungarian() {
        return "hu".equals(getCurrentLocale().getLanguage());
    }

    public Context applyLanguage(Context base, String language) {
        return withLocale(base, getLocale(language));
    }

    public Context applyDefaultLanguage(Context base) {
        return withLocale(base, systemLocale);
    }

    /**
     * Asks whether to switch to the language now; on yes it is saved and the app starts again from
     * its launcher screen.
     */
    public void showRestartDialog(Context context, String language) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.language_change_restart)
                .setPositiveButton(R.string.common_ok, (dialog, which) -> {
                    setLanguage(language);
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }

    private Context withLocale(Context base, Locale locale) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(LanguageUtil.class.getName(), Context.MODE_PRIVATE);
    }
}
