/*
 * Tests the rhyme menu activity: its rhyme, more, back and options buttons, the unlock purchase
 * flow with a bound billing service, the hidden switch to free mode, and the interstitial page
 * count. Each test calls open() once, since tearDown pauses the controller it sets. Tests that
 * need the store call storeBound() first, so the binding exists when the activity starts. Licence,
 * preferences and counters are read through fresh registry objects, which the tests expect to see
 * the activity's writes at once.
 */
package au.com.veltelor.android.readsentences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import au.com.veltelor.android.readsentences.preferences.LicenseRegistry;
import au.com.veltelor.android.readsentences.preferences.PreferencesRegistry;
import au.com.veltelor.android.readsentences.ui.game.FreeGameActivity;
import au.com.veltelor.android.readsentences.ui.game.GameSession;
import au.com.veltelor.android.readsentences.ui.menu.ChooseScreenActivity;
import au.com.veltelor.android.readsentences.ui.screens.ScreenFactoryType;

import com.android.vending.billing.InAppBillingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class ChooseScreenTest {

    /**
     * Index i must name the button for ScreenFactoryType.values()[i], because the first test pairs
     * them by position; an enum with more than these 17 entries runs past the array.
     */
    private static final int[] RHYME_BUTTONS = {
            R.id.choose_screen_grand_old_duke, R.id.choose_screen_three_blind_mice,
            R.id.choose_screen_hickory_dickory_dock, R.id.choose_screen_crooked_man,
            R.id.choose_screen_teapot, R.id.choose_screen_this_old_man,
            R.id.choose_screen_ride_a_horse, R.id.choose_screen_tom_the_piper,
            R.id.choose_screen_yankee_doodle, R.id.choose_screen_incy_wincy_spider,
            R.id.choose_screen_wheels_on_the_bus, R.id.choose_screen_row_row_row,
            R.id.choose_screen_jack_and_jill, R.id.choose_screen_five_little_ducks,
            R.id.choose_screen_lost_dog, R.id.choose_screen_old_macdonald,
            R.id.choose_screen_if_you_are_happy};

    /**
     * 13 lock views, checked only as a set, so their order does not matter.
     */
    private static final int[] LOCKS = {
            R.id.choose_screen_lock_wheels_on_the_bus, R.id.choose_screen_lock_old_macdonald,
            R.id.choose_screen_lock_row_row_row, R.id.choose_screen_lock_if_you_are_happy,
            R.id.choose_screen_lock_three_blind_mice, R.id.choose_screen_lock_grand_old_duke,
            R.id.choose_screen_lock_teapot, R.id.choose_screen_lock_this_old_man,
            R.id.choose_screen_lock_hickory, R.id.choose_screen_lock_ride_a_horse,
            R.id.choose_screen_lock_tom, R.id.choose_screen_lock_yankee,
            R.id.choose_screen_lock_incy};

    /**
     * Marking it before open() sets the state the activity starts with.
     */
    private final LicenseRegistry licence = new LicenseRegistry(RuntimeEnvironment.getApplication());
    private ActivityController<ChooseScreenActivity> controller;
    private ChooseScreenActivity choose;
    private InAppBillingService store;

    @Before
    public void setUp() {
        Host.start();
    }

    @After
    public void tearDown() {
        // This needs controller to be set, so a test that never calls open() would fail here.
        controller.pause();
    }

    private void open() {
        controller = Robolectric.buildActivity(ChooseScreenActivity.class).setup();
        choose = controller.get();
        Host.pass(50);
    }

    /** The store app's billing service, as the device would bind it. */
    private void storeBound() {
        // Creates the service through onCreate; its onBind(null) binder is what binding to the
        // store app's component with this class name returns.
        store = Robolectric.setupService(InAppBillingService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", InAppBillingService.class.getName()), store.onBind(null));
    }

    private boolean gameShowsBanner() {
        // Starts a whole game activity only to read the banner container, then pauses it so it
        // does not keep running into later checks.
        ActivityController<FreeGameActivity> game = Robolectric.buildActivity(FreeGameActivity.class).setup();
        boolean banner = game.get().findViewById(R.id.global_admob_container).getVisibility() == View.VISIBLE;
        game.pause();
        return banner;
    }

    @Test
    public void eachRhymeButtonStartsTheGameWithThatRhymeFirst() {
        open();
        ScreenFactoryType[] rhymes = ScreenFactoryType.values();
        for (int i = 0; i < rhymes.length; i++) {
            choose.findViewById(RHYME_BUTTONS[i]).performClick();
            // Each click is expected to start the game activity and to make that exact factory
            // object the session's current one.
            assertEquals(FreeGameActivity.class.getName(), Host.started(choose).getComponent().getClassName());
            assertSame(rhymes[i].getFactory(), GameSession.getInstance().getCurrent());
        }
        // With no purchase made, every lock is expected to stay hidden.
        for (int lock : LOCKS) {
            assertEquals(View.GONE, choose.findViewById(lock).getVisibility());
        }
    }

    @Test
    public void backFinishesMoreOpensTheStoreAndUnlockWigglesWhileResumed() {
        open();
        View unlock = choose.findViewById(R.id.choose_screen_unlock_all_stories_button);
        assertNotNull(unlock.getAnimation());

        // With activity checking on, the market intent resolves to no activity here, so no start
        // is recorded. With checking off, the same click records the intent.
        shadowOf(choose.getApplication()).checkActivities(true);
        choose.findViewById(R.id.choose_screen_more_button).performClick();
        assertNull(Host.started(choose));
        shadowOf(choose.getApplication()).checkActivities(false);
        choose.findViewById(R.id.choose_screen_more_button).performClick();
        assertEquals("market://details?id=au.com.veltelor.android.readsentences", Host.started(choose).getDataString());
        choose.findViewById(R.id.choose_screen_back_button).performClick();
        // Back only finishes the menu.
        assertTrue(choose.isFinishing());

        // The unlock button's animation is cleared on pause and set again on resume.
        controller.pause();
        assertNull(unlock.getAnimation());
        controller.resume();
        assertNotNull(unlock.getAnimation());
    }

    @Test
    public void optionsToggleAndSaveEachSetting() {
        open();
        choose.findViewById(R.id.choose_screen_choose_screen_button).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        Button moving = options.findViewById(R.id.dialog_choose_screen_options_object_moving_button);
        Button hiding = options.findViewById(R.id.dialog_choose_screen_options_hide_words_button);
        PreferencesRegistry preferences = new PreferencesRegistry(choose);
        assertEquals("In-Story Images can Move", moving.getText().toString());
        assertEquals("Words fade after each Story", hiding.getText().toString());

        // Moving starts on and hiding starts off. One click each flips both, and a second click on
        // moving turns it back on. Each click saves at once, before OK is pressed.
        moving.performClick();
        hiding.performClick();
        assertFalse(preferences.isObjectsMovable());
        assertTrue(preferences.isHideWords());
        assertEquals("In-Story Images cannot Move", moving.getText().toString());
        assertEquals("Words disappear after each Story", hiding.getText().toString());

        moving.performClick();
        assertTrue(preferences.isObjectsMovable());
        assertEquals("In-Story Images can Move", moving.getText().toString());

        options.findViewById(R.id.dialog_choose_screen_options_options_ok_button).performClick();
        assertFalse(options.isShowing());
    }

    @Test
    public void unpaidStoreLeavesTheAppUnpurchased() {
        storeBound();
        open();
        choose.findViewById(R.id.choose_screen_unlock_all_stories_button).performClick();
        // Without sell(true), the click produces no purchase request. Nothing changes: the app
        // stays unpurchased, unlock stays shown and the game keeps its banner.
        assertNull(shadowOf(choose).getLastIntentSenderRequest());
        assertFalse(licence.hasPurchased());
        assertEquals(View.VISIBLE, choose.findViewById(R.id.choose_screen_unlock_all_stories_button).getVisibility());
        assertTrue(gameShowsBanner());
    }

    @Test
    public void purchaseMarksTheLicenceHidesUnlockAndRemovesAds() {
        storeBound();
        store.sell(true);
        open();
        choose.findViewById(R.id.choose_screen_unlock_all_stories_button).performClick();
        ShadowActivity.IntentSenderRequest buy = shadowOf(choose).getLastIntentSenderRequest();
        // 1001 is the request code the purchase result must carry, and the next call answers under
        // it.
        assertEquals(1001, buy.requestCode);

        // A result whose purchase data names the unlock product marks the licence, hides unlock,
        // shows the thank-you toast and removes the game's banner.
        shadowOf(choose).callOnActivityResult(1001, Activity.RESULT_OK,
                new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"unlock_premium_stories\"}"));
        assertTrue(licence.hasPurchased());
        assertEquals(View.GONE, choose.findViewById(R.id.choose_screen_unlock_all_stories_button).getVisibility());
        assertEquals("Thank you for your purchase. All ads are now removed.", ShadowToast.getTextOfLatestToast());
        assertFalse(gameShowsBanner());
    }

    @Test
    public void onlyThisProductOrAnAlreadyOwnedAnswerMarksTheLicence() {
        open();
        // None of these three marks the licence: an OK result for another product, code 1 under
        // 1001, and code 7 under 1002.
        shadowOf(choose).callOnActivityResult(1001, Activity.RESULT_OK,
                new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"another_product\"}"));
        shadowOf(choose).callOnActivityResult(1001, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        shadowOf(choose).callOnActivityResult(1002, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 7));
        assertFalse(licence.hasPurchased());

        // Only code 7 under request 1001 marks it; this is the already-owned answer in the test's
        // name.
        shadowOf(choose).callOnActivityResult(1001, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 7));
        assertTrue(licence.hasPurchased());
    }

    @Test
    public void elevenTapsOnTheHiddenViewForceFreeMode() {
        licence.markAsPurchased();
        open();
        View hidden = choose.findViewById(R.id.disable_iap);
        // Ten taps change nothing. The eleventh clears the purchase and shows the toast.
        for (int tap = 1; tap <= 10; tap++) {
            hidden.performClick();
        }
        assertTrue(licence.hasPurchased());
        hidden.performClick();
        assertFalse(licence.hasPurchased());
        assertEquals("FORCED FREE MODE", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyResumeCountsAPageAndShowsADueInterstitial() {
        // Install time is set 48 hours back (172,800,000 ms), and the counter is preset to 2.
        Host.preferences("PreferencesRegistry").edit()
                .putLong("INSTALLED_TIME", System.currentTimeMillis() - 48 * 60 * 60 * 1000L).commit();
        Host.preferences("InterstitialsRegistry").edit().putInt("TIMES_OPENED_INTERSTITIAL_PAGE", 2).commit();
        open();
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        // The opening resume raised the count to 3 without logging an interstitial. This pause and
        // resume raises it to 4 and logs exactly one.
        controller.pause().resume();
        assertEquals(4, Host.preferences("InterstitialsRegistry").getInt("TIMES_OPENED_INTERSTITIAL_PAGE", 0));
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
