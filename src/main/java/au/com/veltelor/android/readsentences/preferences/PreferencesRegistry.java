/*
 * Holds app settings and counters in one private preferences file: install time, open count,
 * rating flag, and the hide-words and moving-objects toggles. The timing check works from the
 * install time. getInstalledTime records that time lazily on its first read, so the one-hour
 * cross-promotion window can start then if markInstalledTime was never called. The rate-me prompt
 * depends on the open count, which only increaseOpenCount advances.
 */
package au.com.veltelor.android.readsentences.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PreferencesRegistry {
	private static final String PREFERENCE_FILE = "au.com.veltelor.android.readsentences.PreferencesRegistry";
	private static final String INSTALLED_TIME = "INSTALLED_TIME";
	private static final long ONE_SECOND = 1000l;
	private static final long ONE_MINUTE = ONE_SECOND * 60;
	private static final long ONE_HOUR = ONE_MINUTE * 60;	
	private static final long THRESHOLD_TO_SHOW_CROSS_PROMOTIONS = ONE_HOUR;
	private static final String OPEN_COUNT = "OPEN_COUNT";
	private static final String HAS_RATED = "HAS_RATED";
	public static final int TIME_BETWEEN_RATE_ME_REQUESTS = 3;

	private final Context context;
	private static final String HIDE_WORDS = "HIDE_WORDS";
	private static final String OBJECTS_MOVING = "OBJECTS_MOVING";
	
	public PreferencesRegistry(Context context) {
		this.context = context;
	}
	
	public void markInstalledTime() {
		Editor editor = getPreferences().edit();
		editor.putLong(INSTALLED_TIME, System.currentTimeMillis());
		editor.commit();
		
	}

	/**
	 * -1 marks a missing value. On that path the current time is stored and returned, so later
	 * calls read the stored value back.
	 */
	public long getInstalledTime() {
		long installedTime = getPreferences().getLong(INSTALLED_TIME, -1);
		if (installedTime == -1) {
			markInstalledTime();
			installedTime = System.currentTimeMillis();
		}
		return installedTime;
	}

	/**
	 * True once at least one hour (3,600,000 ms) has passed since the install time. On the very
	 * first call it is false, because the install time is recorded at that moment.
	 */
	public boolean isTimeToShowCrossPromotions() {
		long installedTime = getInstalledTime();
		return System.currentTimeMillis() - installedTime >= THRESHOLD_TO_SHOW_CROSS_PROMOTIONS;
	}

	public boolean isHideWords() {
		return getPreferences().getBoolean(HIDE_WORDS, false);
	}

	public void setHideWords(boolean hideWords) {
		Editor editor = getPreferences().edit();
		editor.putBoolean(HIDE_WORDS, hideWords);
		editor.commit();
	}
	
	/**
	 * Hidden words give alpha 0, otherwise the fixed value 0xa2.
	 */
	public int getBaseAlpha() {
		if (isHideWords()) {
			return 0;
		}
		return 0xa2;
	}
	
	
	/**
	 * Defaults to true when never set, unlike the other flags here, which default to false.
	 */
	public boolean isObjectsMovable() {
		return getPreferences().getBoolean(OBJECTS_MOVING, true);
	}

	public void setObjectsMovable(boolean objectsMoving) {
		Editor editor = getPreferences().edit();
		editor.putBoolean(OBJECTS_MOVING, objectsMoving);
		editor.commit();		
	}
	
	public boolean hasRated() {
		return getPreferences().getBoolean(HAS_RATED, false);
	}

	public void markAsRated() {
		Editor editor = getPreferences().edit();
		editor.putBoolean(HAS_RATED, true);
		editor.commit();			
	}
	
	
	private SharedPreferences getPreferences() {
		return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
	}

	/**
	 * Counts 0, 3, 6 and so on ask unless the user has already rated. For example, count 4 gives 4
	 * % 3 = 1, so the result is false without reading the rating flag.
	 */
	public boolean isTimeToShowRateMe() {
		long openCount = getOpenCount();
		if (openCount % TIME_BETWEEN_RATE_ME_REQUESTS == 0) {
			return(!hasRated());
		}
		return false;
	}

	/**
	 * The count is read and then written back plus one. Each call moves it forward by exactly one,
	 * starting from the default 0.
	 */
	public void increaseOpenCount() {
		long count= getOpenCount();
		Editor editor = getPreferences().edit();
		editor.putLong(OPEN_COUNT, count + 1);
		editor.commit();					
	}

	private long getOpenCount() {
		return getPreferences().getLong(OPEN_COUNT, 0);
	}

}
