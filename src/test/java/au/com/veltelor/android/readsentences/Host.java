package au.com.veltelor.android.readsentences;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * What Android would supply around the app in the tests: media info for every sound, frames that
 * run with the clock, a drawable surface for the game, touches, and the wait for the app's own
 * threads.
 */
public final class Host {

    /** A frame comes each time the clock passes this many milliseconds. */
    public static final int FRAME_MILLIS = 16;

    /** How long each sound lasts for MediaPlayer. */
    public static final int SOUND_MILLIS = 3000;

    private Host() {
    }

    public static void start() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(SOUND_MILLIS, 0));
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME_MILLIS));
    }

    public static SharedPreferences preferences(String registry) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                "au.com.veltelor.android.readsentences." + registry, Context.MODE_PRIVATE);
    }

    /** The activity that the given one started last, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets real and main-looper time pass together until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int waited = 0; waited < 20000; waited += 20) {
            if (condition.getAsBoolean()) {
                return;
            }
            pass(20);
        }
        fail("Timed out waiting for " + what);
    }

    /** Lets real and main-looper time pass together, frame by frame. */
    public static void pass(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        frames(millis);
    }

    /** Lets main-looper time pass, frame by frame, while the app's own threads wait. */
    public static void frames(long millis) {
        for (long passed = 0; passed < millis; passed += FRAME_MILLIS) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.min(FRAME_MILLIS, millis - passed)));
        }
    }

    public static void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A SurfaceView whose surface really draws, into a bitmap the size of the view. */
    @Implements(SurfaceView.class)
    public static class DrawingSurfaceView extends ShadowSurfaceView {
        @RealObject
        private SurfaceView view;
        private final Surface surface = new Surface();

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            return surface;
        }

        public Surface getSurface() {
            return surface;
        }

        public class Surface extends FakeSurfaceHolder {
            private Bitmap frame;
            private volatile int framesPosted;

            @Override
            public Canvas lockCanvas() {
                if (frame == null) {
                    frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                }
                return new Canvas(frame);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                framesPosted++;
            }

            public int getFramesPosted() {
                return framesPosted;
            }

            public void create() {
                for (SurfaceHolder.Callback callback : getCallbacks()) {
                    callback.surfaceCreated(this);
                }
            }
        }
    }
}
