/*
 * Stores one purchase flag in its own private preferences file. markAsPurchased and undoPurchased
 * write true or false with a synchronous commit, and hasPurchased reads the flag, which defaults
 * to false when it was never written.
 */
package au.com.veltelor.android.readsentences.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class LicenseRegistry {
	private static final String PREFERENCE_FILE = "au.com.veltelor.android.readsentences.LicenseRegistry";
	private static final String HAS_PURCHASED = "HAS_PURCHASED";
	private final Context context;
	
	public LicenseRegistry(Context context) {
		this.context = context;
	}
	
	public boolean hasPurchased() {
		return getPreferences().getBoolean(HAS_PURCHASED, false);
	}
	
	public void markAsPurchased() {
		Editor editor = getPreferences().edit();
		editor.putBoolean(HAS_PURCHASED, true);
		editor.commit();
	}

	private SharedPreferences getPreferences() {
		return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
	}

	/**
	 * Writes false instead of removing the key, which reads the same as a flag that was never set.
	 */
	public void undoPurchased() {
		Editor editor = getPreferences().edit();
		editor.putBoolean(HAS_PURCHASED, false);
		editor.commit();
	}
	
	
}
