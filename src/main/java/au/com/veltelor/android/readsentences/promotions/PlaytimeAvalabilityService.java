/*
 * Links to a companion playtime app. isAppAvailable queries that app's content provider and counts
 * a non-empty cursor as installed. findApp shows the market details page, and openApp starts the
 * app's BootstrapActivity through an explicit component. Each method uses only the activity given
 * at construction.
 */
package au.com.veltelor.android.readsentences.promotions;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

public class PlaytimeAvalabilityService {
	private static final Uri APP_URI = Uri.parse("content://au.com.veltelor.android.playtime.providers.AvalabilityProvider");
	private final Activity activity;
	public PlaytimeAvalabilityService(Activity activity) {
		this.activity = activity;
	}
	public boolean isAppAvailable() {
		// The activity manages the returned cursor. Both a null cursor, returned when no provider
		// matches, and a zero-row cursor mean unavailable.
		Cursor cursor = activity.managedQuery(APP_URI, null, null, null, null);
		return cursor != null && cursor.getCount() > 0;
	}
	
	public void findApp() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=au.com.veltelor.android.playtime"));
		activity.startActivity(intent);
	}

	public void openApp() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// Explicit component, so no chooser appears. If the package is missing, startActivity
		// throws ActivityNotFoundException.
		intent.setComponent(ComponentName.unflattenFromString("au.com.veltelor.android.playtime/au.com.veltelor.android.playtime.ui.BootstrapActivity"));
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		activity.startActivity(intent);				
	}	

	
}
