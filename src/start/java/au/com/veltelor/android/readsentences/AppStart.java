/*
 * Builds the launcher activity from the manifest through Robolectric and follows each activity it
 * starts in turn. It then moves the main looper forward in small steps while real time also
 * passes, and finally draws the last activity's window to a PNG file. The looper and the
 * choreographer share one clock, so frames and posted work run only as the loop advances it.
 */
package au.com.veltelor.android.readsentences;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as Android would, with Robolectric as its host: the launcher activity from the
 * manifest, then whatever it starts, until the menu has run for a few seconds. The menu's screen
 * is saved to target/menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * 313 steps of 16 ms, about 5 s of both real and looper time.
     */
    private static final long MENU_RUN_MILLIS = 5000;
    private static final long FRAME_MILLIS = 16;

    /**
     * Every sound is made to report a 3000 ms length and no preparation delay.
     */
    @Test
    public void start() throws Exception {
        // The host's part: what MediaPlayer would read from each sound, and frames drawn as the
        // clock runs rather than all at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME_MILLIS));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // The first match is used, and an empty result throws IndexOutOfBoundsException.
        Intent intent = launcher.setClassName(launcher.getPackage(), found.get(0).activityInfo.name);

        Activity activity = start(intent);
        Intent next;
        // Each call takes the next recorded start. The chain ends with the first activity that
        // starts nothing, and that is the one captured.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("Started " + next.getComponent().getClassName());
            activity = start(next);
        }

        for (long ran = 0; ran < MENU_RUN_MILLIS; ran += FRAME_MILLIS) {
            // Sleeping as well lets the app's own threads, which run on real time, keep pace with
            // the looper's clock.
            Thread.sleep(FRAME_MILLIS);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist.
        File file = new File("target/menu.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
