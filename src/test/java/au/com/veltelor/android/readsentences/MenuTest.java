/*
 * Drives MenuActivity and BootstrapActivity under Robolectric in a landscape tablet configuration.
 * It checks that the launcher entry hands over to the menu, that music and animations run until
 * the menu pauses, and that the buttons, the rate-me dialog, cross promotions and interstitial
 * counting follow what is stored in preferences. Each test starts from Host.start, so sounds
 * report a fixed length and choreographer frames come only as main-looper time is advanced. open
 * builds and resumes the menu, and tearDown pauses it only if the test left it resumed.
 * Preferences are seeded before open because the menu reads them while it starts.
 */
package au.com.veltelor.android.readsentences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.view.View;

import au.com.veltelor.android.readsentences.preferences.PreferencesRegistry;
import au.com.veltelor.android.readsentences.providers.AvalabilityProvider;
import au.com.veltelor.android.readsentences.ui.BootstrapActivity;
import au.com.veltelor.android.readsentences.ui.menu.ChooseScreenActivity;
import au.com.veltelor.android.readsentences.ui.menu.MenuActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class MenuTest {

    /**
     * One hour in milliseconds, used to backdate the stored install time.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private ActivityController<MenuActivity> controller;
    private MenuActivity menu;
    /**
     * True while the controller is resumed, so tearDown pauses only a menu that the test has not
     * already paused through pause.
     */
    private boolean resumed;

    @Before
    public void setUp() {
        // Must run before any activity is built, so MediaPlayer already sees the fixed sound
        // length and frames are already tied to the clock.
        Host.start();
    }

    @After
    public void tearDown() {
        if (resumed) {
            controller.pause();
        }
    }

    private MenuActivity open() {
        // setup takes the activity through create, start and resume in one call.
        controller = Robolectric.buildActivity(MenuActivity.class).setup();
        resumed = true;
        menu = controller.get();
        // 50 ms of real and looper time: frames advances the looper in four steps of 16, 16, 16
        // and 2 ms, giving work posted during start-up a chance to run.
        Host.pass(50);
        return menu;
    }

    private void pause() {
        controller.pause();
        resumed = false;
    }

    private void installedAgo(long millis) {
        // Writes to the same preferences file and key that PreferencesRegistry reads, so the menu
        // sees itself as installed millis ago; commit writes synchronously, so the value is in
        // place before open.
        Host.preferences("PreferencesRegistry").edit()
                .putLong("INSTALLED_TIME", System.currentTimeMillis() - millis).commit();
    }

    private String clickForData(int id) {
        // Host.started returns null when the click started nothing, so getDataString then throws
        // and the calling test fails.
        menu.findViewById(id).performClick();
        return Host.started(menu).getDataString();
    }

    private boolean animating(int id) {
        // A view counts as animating while an Animation is attached to it.
        return menu.findViewById(id).getAnimation() != null;
    }

    @Test
    public void launcherStartsTheMenuAndFinishes() throws Exception {
        // The same MAIN and LAUNCHER intent the home screen sends, limited to this package, so the
        // manifest decides which activity answers it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(BootstrapActivity.class.getName(), name);

        BootstrapActivity bootstrap = Robolectric.buildActivity(BootstrapActivity.class, launcher).setup().get();

        assertEquals(MenuActivity.class.getName(), Host.started(bootstrap).getComponent().getClassName());
        assertTrue(bootstrap.isFinishing());
    }

    @Test
    public void menuPlaysMusicAndAnimatesUntilPaused() {
        open();
        MediaPlayer music = Host.field(menu, "mediaPlayer");
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());

        // waitFor checks every 20 ms for up to 20 s, so each step tolerates the menu bringing its
        // parts in on its own schedule.
        Host.waitFor("the background", () -> menu.findViewById(R.id.menu_animated_container).getVisibility() == View.VISIBLE);
        Host.waitFor("the play button", () -> animating(R.id.menu_collage_play_container_everything));
        Host.waitFor("the collage", () -> animating(R.id.menu_collage_play_container_backing_everything));
        Host.waitFor("the plane", () -> animating(R.id.menu_animated_plane_from_right_container));
        assertTrue(animating(R.id.menu_animated_cloud_1_container));
        assertTrue(animating(R.id.menu_animated_vehicle_container_1));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.menu_left_button_container).getVisibility());

        // The play button wiggles once it is in, and the plane turns back at the end of a crossing.
        Host.frames(15000);
        // The 15 s of frames above advance only the looper, with no real sleep, so timed
        // animations progress without slowing the test.
        assertTrue(animating(R.id.menu_play_button));
        assertTrue(animating(R.id.menu_animated_plane_from_left_container));

        // Pausing must release the player, leaving the field null; the frames that follow confirm
        // nothing restarts the plane animations.
        pause();
        assertNull(Host.field(menu, "mediaPlayer"));
        // END is the state the shadow player reaches once it has been released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        Host.frames(15000);
        assertFalse(animating(R.id.menu_animated_plane_from_left_container));
        assertFalse(animating(R.id.menu_animated_plane_from_right_container));
    }

    @Test
    public void playButtonOpensTheChooseScreen() {
        open();
        menu.findViewById(R.id.menu_play_button).performClick();
        assertEquals(ChooseScreenActivity.class.getName(), Host.started(menu).getComponent().getClassName());
    }

    @Test
    public void rightPanelIsGoneInTheFirstHourWhileTheRestComesIn() {
        open();
        Host.waitFor("the right panel gone", () -> menu.findViewById(R.id.menu_right_button_container).getVisibility() == View.GONE);
        Host.waitFor("the left panel", () -> menu.findViewById(R.id.menu_left_button_container).getVisibility() == View.VISIBLE);
        Host.waitFor("the plane", () -> animating(R.id.menu_animated_plane_from_right_container));
    }

    @Test
    public void rightPanelRatesAndOpensTheStorePagesAfterAnHour() {
        // Two hours is past the one-hour threshold below which the right panel stays gone.
        installedAgo(2 * HOUR);
        open();
        Host.waitFor("the right panel", () -> menu.findViewById(R.id.menu_right_button_container).getVisibility() == View.VISIBLE);

        // With no store app, Rate opens nothing and the menu stays.
        shadowOf(menu.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric refuses an intent that no activity resolves, so the
        // click must start nothing and the menu must survive it.
        menu.findViewById(R.id.menu_rate_button).performClick();
        assertNull(Host.started(menu));
        // With the check off, unresolved intents are still recorded, so the following clicks
        // reveal the URIs they would open.
        shadowOf(menu.getApplication()).checkActivities(false);
        assertEquals("market://details?id=au.com.veltelor.android.readsentences", clickForData(R.id.menu_rate_button));
        // A Rate click that starts the store intent also records that the user rated.
        assertTrue(new PreferencesRegistry(menu).hasRated());
        assertEquals("market://search?q=pub:\"Sample Studio\"", clickForData(R.id.menu_play_store_button));
        assertEquals("http://www.facebook.com/SampleStudio", clickForData(R.id.menu_facebook_button));

        // Once the social app's package is installed, the same button switches from the web
        // address to an app link.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(menu.getPackageManager()).installPackage(facebook);
        assertEquals("fb://page/000000000000000", clickForData(R.id.menu_facebook_button));
    }

    @Test
    public void crossPromotionsOpenTheSiblingAppOrItsStorePage() {
        open();
        // Buttons and app-name suffixes are paired by index.
        int[] buttons = {R.id.menu_promotion_math_button, R.id.menu_promotion_write_button, R.id.menu_promotion_reveal_button};
        String[] apps = {"math", "drawing", "playtime"};
        for (int i = 0; i < buttons.length; i++) {
            String app = "au.com.veltelor.android." + apps[i];
            // While the sibling app is absent, the click falls back to its store page.
            assertEquals("market://details?id=" + app, clickForData(buttons[i]));

            // Registering the provider class under the sibling's authority makes the sibling look
            // installed, so the next click launches its BootstrapActivity directly.
            Robolectric.setupContentProvider(AvalabilityProvider.class, app + ".providers.AvalabilityProvider");
            menu.findViewById(buttons[i]).performClick();
            assertEquals(app + "/" + app + ".ui.BootstrapActivity", Host.started(menu).getComponent().flattenToString());
        }
    }

    @Test
    public void rateMeComesOnEveryThirdOpenUntilRated() {
        // Seeding the count at 2 makes this open the third, the first one due under the
        // every-third rule.
        Host.preferences("PreferencesRegistry").edit().putLong("OPEN_COUNT", 2).commit();
        open();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // Back leaves the dialog up; only the Later button dismisses it, and Later starts nothing.
        first.onBackPressed();
        assertTrue(first.isShowing());
        first.findViewById(R.id.rate_me_rate_button_later).performClick();
        assertFalse(first.isShowing());
        assertNull(Host.started(menu));

        // Each pause and resume counts as one more open, so opens 4 to 6 reach the next due count
        // at 6.
        for (int open = 4; open <= 6; open++) {
            controller.pause().resume();
        }
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        shadowOf(menu.getApplication()).checkActivities(true);
        // As with the menu's Rate button, an unresolved store intent leaves the dialog showing and
        // the rated flag unset.
        second.findViewById(R.id.rate_me_rate_button_ok).performClick();
        assertTrue(second.isShowing());
        assertFalse(new PreferencesRegistry(menu).hasRated());
        shadowOf(menu.getApplication()).checkActivities(false);
        second.findViewById(R.id.rate_me_rate_button_ok).performClick();
        assertFalse(second.isShowing());
        assertEquals("market://details?id=au.com.veltelor.android.readsentences", Host.started(menu).getDataString());

        // Opens 7 to 9 would reach the next multiple of three, but the user has now rated, so no
        // new dialog replaces the second.
        for (int open = 7; open <= 9; open++) {
            controller.pause().resume();
        }
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void resumeWithoutRateMeCountsAPageAndShowsADueInterstitial() {
        installedAgo(48 * HOUR);
        // Installed 48 hours ago, past the one-day threshold, with the page counter seeded at 2.
        Host.preferences("InterstitialsRegistry").edit().putInt("TIMES_OPENED_INTERSTITIAL_PAGE", 2).commit();
        open();
        // The open count starts from zero here, so this resume shows no rate-me and counts a page
        // instead, taking 2 to 3; 3 is not a due page, so no ad is logged.
        assertEquals(3, Host.preferences("InterstitialsRegistry").getInt("TIMES_OPENED_INTERSTITIAL_PAGE", 0));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        // The second resume takes the count to 4, the due page, and a single log entry under the
        // InterstitialAd tag is taken as the sign that the ad was shown.
        controller.pause().resume();
        List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("InterstitialAd");
        assertEquals(1, shown.size());
        assertNotNull(shown.get(0).msg);
    }
}
