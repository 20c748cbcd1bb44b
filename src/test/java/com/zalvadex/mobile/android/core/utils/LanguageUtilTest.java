/*
 * Exercises the LanguageUtil singleton against an application context whose qualifiers make the
 * device English (US). Each test starts with no chosen language and region override off. tearDown
 * clears the choice and restores the JVM default locale captured when the test instance was built,
 * since the singleton and Locale.getDefault outlive one test. The tests cover the fallback to the
 * device language, saving and reloading a choice, how getLocale joins a language to the device
 * region, and applying a language to a context's resources.
 */
package com.zalvadex.mobile.android.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** A chosen language wins over the device's, survives a reload, and is forgotten on reset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "en-rUS")
public class LanguageUtilTest {

    private LanguageUtil languageUtil;
    /**
     * Captured at construction, before setUp runs, so tearDown restores the locale as it was
     * before the test.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @Before
    public void setUp() {
        // The context is set before getInstance is asked for.
        LanguageUtil.setContext(RuntimeEnvironment.getApplication());
        languageUtil = LanguageUtil.getInstance();
        languageUtil.setBaseLanguage(null);
        languageUtil.setOverrideRegion(false);
    }

    @After
    public void tearDown() {
        languageUtil.setBaseLanguage(null);
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void withoutChoiceTheDeviceLanguageIsUsed() {
        assertNull(languageUtil.getSelectedLanguage());
        assertEquals("en", languageUtil.getCurrentLanguage());
        assertFalse(languageUtil.isLanguageDifferent("en"));
        // The US region comes from the en-rUS qualifier.
        assertTrue(languageUtil.isUsOrUkRegion());
    }

    @Test
    public void chosenLanguageIsSavedAndAskedForRestartWhenDifferent() {
        languageUtil.setLanguage("de");
        // load reads the saved choice back, so the asserts below see what survived the reload.
        languageUtil.load();
        assertEquals("de", languageUtil.getSelectedLanguage());
        assertEquals("de", languageUtil.getCurrentLanguage());
        assertTrue(languageUtil.isLanguageDifferent("hu"));
        // A null language counts as not different.
        assertFalse(languageUtil.isLanguageDifferent(null));

        languageUtil.setLanguage(null);
        assertEquals("a customer without a language keeps the choice", "de", languageUtil.getCurrentLanguage());

        // Clearing the base language and reloading drops the choice that setLanguage(null) left in
        // place.
        languageUtil.setBaseLanguage(null);
        languageUtil.load();
        assertNull(languageUtil.getSelectedLanguage());
    }

    @Test
    public void localeKeepsTheDeviceRegionUnlessOverridden() {
        // A bare language takes the device region, US here; "pt-BR" keeps its own region.
        assertEquals(new Locale("de", "US"), languageUtil.getLocale("de"));
        assertEquals(new Locale("pt", "BR"), languageUtil.getLocale("pt-BR"));
        languageUtil.setOverrideRegion(true);
        // With the override on, the locale has no region at all, and getCountryCode is null.
        assertEquals(new Locale("de"), languageUtil.getLocale("de"));
        assertNull(languageUtil.getCountryCode());
    }

    @Test
    public void appliedLanguageReachesTheContextResources() {
        // The returned context's first configuration locale shows the language joined to the
        // device region.
        Locale locale = languageUtil.applyLanguage(RuntimeEnvironment.getApplication(), "de")
                .getResources().getConfiguration().getLocales().get(0);
        assertEquals(new Locale("de", "US"), locale);
    }
}
