/*
 * Checks the stored rules behind rate-me, interstitials, cross promotions and word alpha by
 * calling PreferencesRegistry, InterstitialsRegistry and LicenseRegistry directly on the
 * Robolectric application context. When a test needs the app to be older, it writes the install
 * time straight into the preferences file. Counts start from zero in each test, as the first
 * results of the rate-me sequence show.
 */
package au.com.veltelor.android.readsentences.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegistriesTest {

    private static final long HOUR = 60 * 60 * 1000L;

    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferencesRegistry preferences = new PreferencesRegistry(context);
    private final InterstitialsRegistry interstitials = new InterstitialsRegistry(context);

    private void installedAgo(long millis) {
        // Backdates INSTALLED_TIME, the key the registries read to judge the app's age.
        context.getSharedPreferences("au.com.veltelor.android.readsentences.PreferencesRegistry", Context.MODE_PRIVATE)
                .edit().putLong("INSTALLED_TIME", System.currentTimeMillis() - millis).commit();
    }

    @Test
    public void rateMeOnEveryThirdOpenAndNeverOnceRated() {
        List<Boolean> due = new ArrayList<>();
        // Over counts 1 to 6 the dialog is due only at 3 and 6, the multiples of three.
        for (int open = 1; open <= 6; open++) {
            preferences.increaseOpenCount();
            due.add(preferences.isTimeToShowRateMe());
        }
        assertEquals(Arrays.asList(false, false, true, false, false, true), due);

        preferences.markAsRated();
        assertFalse(preferences.isTimeToShowRateMe());
    }

    @Test
    public void interstitialsAfterADayOnEveryFourthPageAndNeverForAPurchaser() {
        // At 23 hours even a page count of 4 is too early.
        installedAgo(23 * HOUR);
        interstitials.setTimesOpened(4);
        assertFalse(interstitials.isTimeToShowInterstitial());

        installedAgo(25 * HOUR);
        List<Boolean> due = new ArrayList<>();
        // Once past the day, pages 5 to 8 make only 8 due, the next multiple of four after the
        // seeded 4.
        for (int page = 5; page <= 8; page++) {
            interstitials.incrementInterstitialPage();
            due.add(interstitials.isTimeToShowInterstitial());
        }
        assertEquals(Arrays.asList(false, false, false, true), due);

        // A purchase recorded in LicenseRegistry turns interstitials off, whatever the page count.
        new LicenseRegistry(context).markAsPurchased();
        assertFalse(interstitials.isTimeToShowInterstitial());
    }

    @Test
    public void crossPromotionsAfterAnHourFromFirstUse() {
        // With no install time written, cross promotions are not shown.
        assertFalse(preferences.isTimeToShowCrossPromotions());
        installedAgo(HOUR - 60000);
        assertFalse(preferences.isTimeToShowCrossPromotions());
        // One minute short of the hour is too early and exactly an hour qualifies, so the bound is
        // inclusive.
        installedAgo(HOUR);
        assertTrue(preferences.isTimeToShowCrossPromotions());
    }

    @Test
    public void hiddenWordsHaveNoBaseAlpha() {
        // 0xa2 is the default base alpha, and hiding words drops it to 0.
        assertEquals(0xa2, preferences.getBaseAlpha());
        preferences.setHideWords(true);
        assertEquals(0, preferences.getBaseAlpha());
    }
}
