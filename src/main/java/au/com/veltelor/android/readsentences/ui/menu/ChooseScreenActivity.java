/*
 * Menu screen that lists the story screens and starts a game for whichever one is tapped. Each
 * screen button gets a listener holding its ScreenFactoryType, which sets up GameSession and then
 * launches FreeGameActivity. The screen also binds to the Play billing service: the unlock button
 * requests a buy intent, the result returns through onActivityResult under request code 1001, and
 * any confirmed or already-owned purchase ends in processJustPurchased. Between onResume and
 * onPause the unlock button wiggles, and each resume advances the interstitial counter.
 */
package au.com.veltelor.android.readsentences.ui.menu;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.preferences.InterstitialsRegistry;
import au.com.veltelor.android.readsentences.preferences.LicenseRegistry;
import au.com.veltelor.android.readsentences.preferences.PreferencesRegistry;
import au.com.veltelor.android.readsentences.ui.AbstractReadSentencesActivity;
import au.com.veltelor.android.readsentences.ui.game.FreeGameActivity;
import au.com.veltelor.android.readsentences.ui.game.GameSession;
import au.com.veltelor.android.readsentences.ui.game.QuickTouchCache;
import au.com.veltelor.android.readsentences.ui.screens.ScreenFactoryType;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseScreenActivity extends AbstractReadSentencesActivity {
	/**
	 * Both constants are compared with the RESPONSE_CODE value in bundles returned by the billing
	 * service.
	 */
	public static final int IN_APP_PURCHASE_REQUEST_SUCCESS = 0;
	public static final int HAS_ALREADY_PURCHASED = 7;

	/**
	 * Sent as the product id to getBuyIntent, and matched against productId in the returned
	 * purchase data.
	 */
	private static final String IN_APP_PURCHASE_KEY_UNLOCK_ALL_CONTENT = "unlock_premium_stories";
	private InterstitialsRegistry interstitialsRegistry;
	private PreferencesRegistry preferencesRegistry;
	private LicenseRegistry licenseRegistry;
	private int disable_iap_tapped_count = 0;
	/**
	 * Null until the connection below is made and again after a disconnect;
	 * purchaseUnlockAllContent does nothing while it is null.
	 */
	private IInAppBillingService billingService;
	private final ServiceConnection billingServiceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder service) {
			billingService = IInAppBillingService.Stub.asInterface(service);
		}

		public void onServiceDisconnected(ComponentName name) {
			billingService = null;
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_screen);
		
		// The eleventh tap clears the stored purchase and resets the count. licenseRegistry is
		// assigned a few lines later, but a tap can only arrive after onCreate has returned, so it
		// is set by then.
		findViewById(R.id.disable_iap).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				disable_iap_tapped_count++;
				if (disable_iap_tapped_count > 10) {
					disable_iap_tapped_count = 0;
					licenseRegistry.undoPurchased();
					Toast.makeText(ChooseScreenActivity.this, "FORCED FREE MODE", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		interstitialsRegistry = new InterstitialsRegistry(this);
		licenseRegistry = new LicenseRegistry(this);
		preferencesRegistry = new PreferencesRegistry(this);

		initializeScreenButton(
				R.id.choose_screen_jack_and_jill, 
				ScreenFactoryType.JACK_AND_JILL,
				R.id.choose_screen_jack_and_jill_label);
		initializeScreenButton(
				R.id.choose_screen_five_little_ducks, 
				ScreenFactoryType.FIVE_LITTLE_DUCKS,
				R.id.choose_screen_five_little_ducks_label);
		initializeScreenButton(
				R.id.choose_screen_lost_dog, 
				ScreenFactoryType.WHERE_IS_MY_DOG,
				R.id.choose_screen_lost_dog_label);
		initializeScreenButton(
				R.id.choose_screen_crooked_man, 
				ScreenFactoryType.CROOKED_MAN,
				R.id.choose_screen_crooked_man_label);
		
		initializeScreenButton(
				R.id.choose_screen_wheels_on_the_bus, 
				ScreenFactoryType.WHEELS_ON_THE_BUS,
				R.id.choose_screen_wheels_on_the_bus_label);
		// Only this lock is hidden here; the locks of the other screens are hidden in
		// unlockAllLockedScreens.
		hideLock(R.id.choose_screen_lock_wheels_on_the_bus);
		
		// Enables every remaining screen and hides its lock.
		unlockAllLockedScreens();
		licenseRegistry.hasPurchased();
		
		// Opens this app's store page; if no app can handle market links, the
		// ActivityNotFoundException is swallowed and nothing happens.
		findViewById(R.id.choose_screen_more_button).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				Intent launchStore = new Intent(Intent.ACTION_VIEW);
				launchStore.setData(Uri
						.parse("market://details?id=au.com.veltelor.android.readsentences"));
				try {
					startActivity(launchStore);
				} catch (ActivityNotFoundException e) {
					// No store app to open the page.
				}
			}
		});
		
		findViewById(R.id.choose_screen_back_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		initializeOptionsButton();
		
		// The explicit package makes the bind intent explicit, which bindService requires. This
		// binding is released in onDestroy.
		Intent billingIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		billingIntent.setPackage("com.android.vending");
		bindService(billingIntent, billingServiceConnection, Context.BIND_AUTO_CREATE);
		findViewById(R.id.choose_screen_unlock_all_stories_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				purchaseUnlockAllContent();
			}
		});
	}

	/**
	 * Returns silently while unbound. A successful response launches the buy flow with request
	 * code 1001, which onActivityResult matches. An already-owned response unlocks at once without
	 * showing any purchase UI, and any other code is ignored. Remote and send failures are only
	 * printed.
	 */
	private void purchaseUnlockAllContent() {
		if (billingService == null) {
			return;
		}
		try {
			final Bundle buyIntentBundle = billingService.getBuyIntent(3, getPackageName(),
					IN_APP_PURCHASE_KEY_UNLOCK_ALL_CONTENT, "inapp", "");
			if (isBundleSuccessful(buyIntentBundle)) {
				final PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
			} else if (buyIntentBundle.getInt("RESPONSE_CODE") == HAS_ALREADY_PURCHASED) {
				processJustPurchased();
			}
		} catch (RemoteException | IntentSender.SendIntentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pairs with the bindService call in onCreate; the service connection stays open for the whole
	 * life of the activity.
	 */
	@Override
	protected void onDestroy() {
		unbindService(billingServiceConnection);
		super.onDestroy();
	}

	private void initializeOptionsButton() {
		findViewById(R.id.choose_screen_choose_screen_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new ChooseScreenOptionsDialog(ChooseScreenActivity.this).show();
			}
		});
	}

	/**
	 * Runs on every return to this screen, including after a game, so each return counts toward
	 * the next interstitial.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		animateUnlockButton();
		
		interstitialsRegistry.incrementInterstitialPage();
		if (interstitialsRegistry.isTimeToShowInterstitial()) {
			showInterstitial();
		}
	}

	/**
	 * Clears any running animation first so that repeated resumes restart the wiggle instead of
	 * stacking it.
	 */
	private void animateUnlockButton() {
		final View unlockButton = findViewById(R.id.choose_screen_unlock_all_stories_button);
		Animation wiggle = AnimationUtils.loadAnimation(this, R.anim.choose_scene_unlock_button_wiggle);
		
		unlockButton.clearAnimation();
		unlockButton.startAnimation(wiggle);
	}

	/**
	 * Stops the wiggle while the screen is not in the foreground; onResume starts it again.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		findViewById(R.id.choose_screen_unlock_all_stories_button).clearAnimation();
	}
	
	/**
	 * Enables the twelve remaining screen buttons at full opacity and hides the matching twelve
	 * lock overlays.
	 */
	private void unlockAllLockedScreens() {
		initializeScreenButton(
				R.id.choose_screen_old_macdonald, 
				ScreenFactoryType.OLD_MACDONALD,
				R.id.choose_screen_old_macdonald_label);
		initializeScreenButton(
				R.id.choose_screen_row_row_row, 
				ScreenFactoryType.ROW_ROW_ROW,
				R.id.choose_screen_row_row_row_label);
		initializeScreenButton(
				R.id.choose_screen_if_you_are_happy, 
				ScreenFactoryType.IF_YOU_ARE_HAPPY,
				R.id.choose_screen_if_you_are_happy_label);
		initializeScreenButton(
				R.id.choose_screen_three_blind_mice, 
				ScreenFactoryType.THREE_BLIND_MICE,
				R.id.choose_screen_three_blind_mice_label);
		initializeScreenButton(
				R.id.choose_screen_grand_old_duke, 
				ScreenFactoryType.GRAND_OLD_DUKE_OF_YORK,
				R.id.choose_screen_grand_old_duke_label);
		initializeScreenButton(
				R.id.choose_screen_teapot, 
				ScreenFactoryType.TEAPOT,
				R.id.choose_screen_teapot_label);
		initializeScreenButton(
				R.id.choose_screen_this_old_man, 
				ScreenFactoryType.THIS_OLD_MAN,
				R.id.choose_screen_this_old_man_label);
		initializeScreenButton(
				R.id.choose_screen_hickory_dickory_dock, 
				ScreenFactoryType.HICKORY_DICKORY,
				R.id.choose_screen_hickory_dickory_dock_label);
		initializeScreenButton(
				R.id.choose_screen_ride_a_horse, 
				ScreenFactoryType.RIDE_A_HORSE,
				R.id.choose_screen_ride_a_horse_label);
		initializeScreenButton(
				R.id.choose_screen_tom_the_piper, 
				ScreenFactoryType.TOM_THE_PIPER,
				R.id.choose_screen_tom_the_piper_label);
		initializeScreenButton(
				R.id.choose_screen_yankee_doodle, 
				ScreenFactoryType.YANKEE_DOODLE,
				R.id.choose_screen_yankee_doodle_label);
		initializeScreenButton(
				R.id.choose_screen_incy_wincy_spider, 
				ScreenFactoryType.INCY_WINCY_SPIDER,
				R.id.choose_screen_incy_wincy_spider_label);
		
		hideLock(R.id.choose_screen_lock_old_macdonald);
		hideLock(R.id.choose_screen_lock_row_row_row);
		hideLock(R.id.choose_screen_lock_if_you_are_happy);
		hideLock(R.id.choose_screen_lock_three_blind_mice);
		hideLock(R.id.choose_screen_lock_grand_old_duke);
		hideLock(R.id.choose_screen_lock_teapot);
		hideLock(R.id.choose_screen_lock_this_old_man);
		hideLock(R.id.choose_screen_lock_hickory);
		hideLock(R.id.choose_screen_lock_ride_a_horse);
		hideLock(R.id.choose_screen_lock_tom);
		hideLock(R.id.choose_screen_lock_yankee);
		hideLock(R.id.choose_screen_lock_incy);
	}

	/**
	 * Sets the button and its label image to full opacity (255 of 255) and attaches a listener
	 * that starts the given screen.
	 */
	private void initializeScreenButton(final int buttonId, final ScreenFactoryType screenId, final int textId) {
		ImageButton button = findViewById(buttonId);
		button.setAlpha(255);
		ChooseScreenClickListener listener = new ChooseScreenClickListener(screenId);
		
		button.setOnClickListener(listener);
		
		ImageView label = findViewById(textId);
		label.setAlpha(255);
	}
	
	
	private void showLock(final int lockId) {
		View viewToShow = findViewById(lockId);
		viewToShow.setVisibility(View.VISIBLE);
	}	
	private void hideLock(final int lockId) {
		View viewToHide = findViewById(lockId);
		viewToHide.setVisibility(View.GONE);
	}	
	
	private void lockScreenButton(final int buttonId, final int textId) {
		ImageButton button = findViewById(buttonId);
		button.setAlpha(100);
		
		ImageView label = findViewById(textId);
		label.setAlpha(100);
	}

	/**
	 * Bundle.getInt returns 0 for a missing key, so a bundle without RESPONSE_CODE also counts as
	 * successful here.
	 */
	private boolean isBundleSuccessful(final Bundle bundle) {
		final int responseCode = bundle.getInt("RESPONSE_CODE");
		return  responseCode == IN_APP_PURCHASE_REQUEST_SUCCESS;
	}
	
	/**
	 * Handles only request code 1001. With RESULT_OK, the purchase JSON must name the unlock
	 * product before anything is unlocked; a JSON error is printed and nothing changes. A
	 * cancelled result still unlocks if its RESPONSE_CODE reports the item as already owned.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
		if (requestCode == 1001) { 
			if (resultCode == RESULT_OK) {
				final String inappPurchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
				
				JSONObject jsonInappPurchaseData;
				try {
					jsonInappPurchaseData = new JSONObject(inappPurchaseData);
					final String productId = jsonInappPurchaseData.getString("productId");
				    if (IN_APP_PURCHASE_KEY_UNLOCK_ALL_CONTENT.equals(productId)) {
				    	processJustPurchased();
				    	return;
				    }
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (resultCode == RESULT_CANCELED) {
				final Bundle responseBundle = data.getExtras();
				if (responseBundle == null) {
					return;
				}
				
				final int responseCode = responseBundle.getInt("RESPONSE_CODE");
				if (ChooseScreenActivity.HAS_ALREADY_PURCHASED == responseCode) {
					processJustPurchased();
					return;
				}
			}
		}
	}

	/**
	 * Records the purchase first, then hides the unlock button and thanks the user. runOnUiThread
	 * runs the block at once when the caller is already on the UI thread and posts it otherwise.
	 */
	private void processJustPurchased() {
		licenseRegistry.markAsPurchased();
		runOnUiThread(new Runnable() {
			public void run() {
				findViewById(R.id.choose_screen_unlock_all_stories_button).setVisibility(View.GONE);
				
				Toast.makeText(ChooseScreenActivity.this, "Thank you for your purchase. All ads are now removed.", Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Clears the quick-touch flag and sets up the session for the chosen screen before
	 * FreeGameActivity is started.
	 */
	private void initializeGame(ScreenFactoryType type) {
		QuickTouchCache.setSomethingTouched(false);
		GameSession.initialize(this, type);
		
		Intent loadGame = new Intent(this, FreeGameActivity.class);
		startActivity(loadGame);
	}

	/**
	 * Holds one screen type per button, so a single listener class serves every screen.
	 */
	private class ChooseScreenClickListener implements View.OnClickListener {
		private final ScreenFactoryType startAt;

		public ChooseScreenClickListener(final ScreenFactoryType startAt) {
			this.startAt = startAt;
		}
		
		public void onClick(View v) {
			initializeGame(startAt);
		}
	}
}
