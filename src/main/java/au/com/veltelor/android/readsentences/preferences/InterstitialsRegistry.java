/*
 * Decides when an interstitial page is due and keeps the count it depends on in a private
 * preferences file. isTimeToShowInterstitial reads the purchase flag from LicenseRegistry, then
 * the install time from PreferencesRegistry, then the stored count. incrementInterstitialPage
 * advances that count, so the answer cycles as increments happen between checks.
 */
package au.com.veltelor.android.readsentences.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class InterstitialsRegistry {
	private static final String PREFERENCE_FILE = "au.com.veltelor.android.readsentences.InterstitialsRegistry";
	private static final String TIMES_OPENED_INTERSTITIAL_PAGE = "TIMES_OPENED_INTERSTITIAL_PAGE";
	private static final long ONE_SECOND = 1000l;
	private static final long ONE_MINUTE = ONE_SECOND * 60;
	private static final long ONE_HOUR = ONE_MINUTE * 60;	
	private static final long ONE_DAY = ONE_HOUR * 24; 

	/**
	 * Grace period after install, in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
	 */
	private static final long THRESHOLD_TO_SHOW_INTERSTITIALS = ONE_DAY; 
	public static final int TIME_BETWEEN_INTERSTITIALS = 4;
	
	private final Context context;
	private final LicenseRegistry licenseRegistry;
	
	public InterstitialsRegistry(Context context) {
		this.context = context;
		licenseRegistry = new LicenseRegistry(context);
	}

	public void incrementInterstitialPage() {
		setTimesOpened(getTimesOpened() + 1);
	}

	/**
	 * A purchase suppresses interstitials entirely, and so does the first day after install. After
	 * that, counts 0, 4 and 8 give true and 1 to 3 give false. If no install time was stored yet,
	 * the lookup records the current time, so that first check returns false.
	 */
	public boolean isTimeToShowInterstitial() {
		if (licenseRegistry.hasPurchased()) {
			return false;
		}
		long installedTime = new PreferencesRegistry(context).getInstalledTime();
		if (System.currentTimeMillis() - installedTime < THRESHOLD_TO_SHOW_INTERSTITIALS) {
			return false;
		}
		return getTimesOpened() % TIME_BETWEEN_INTERSTITIALS == 0;
	}

	public void setTimesOpened(int times) {
		Editor editor = getPreferences().edit();
		editor.putInt(TIMES_OPENED_INTERSTITIAL_PAGE, times);
		editor.commit();		
	}

	private int getTimesOpened() {
		return getPreferences().getInt(TIMES_OPENED_INTERSTITIAL_PAGE, 0);
	}

	private SharedPreferences getPreferences() {
		return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
	}
}
