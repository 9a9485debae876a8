/*
 * Plays sounds from the shared pool on a background thread, retrying until SoundPool.play returns
 * a stream id. If the resource has no cached pool id, or playing the cached id fails, the cache
 * entry is dropped and the resource is loaded again. Play is then retried back to back for up to
 * MAX_TIME_TO_RETRY milliseconds, because a freshly loaded sound cannot play until its
 * asynchronous load finishes. Each stream id that starts is recorded so stopAll can stop it.
 */
package au.com.veltelor.android.readsentences.sounds;

import android.app.Activity;
import android.media.SoundPool;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SoundPoolPlayer {

    private Set<Integer> playedSoundResponses;

    private final Activity activity;

    public SoundPoolPlayer(Activity activity) {
        this.activity = activity;
        playedSoundResponses = Collections.synchronizedSet(new HashSet<Integer>());
    }

    public void stopAll() {
        final SoundPool soundPool = SoundPoolCache.INSTANCE.getSoundPool();
        // Iterating a synchronized set requires holding its lock, otherwise a concurrent add from
        // a player thread could break the loop.
        synchronized (playedSoundResponses) {
            for (Integer playedSound : playedSoundResponses) {
                soundPool.stop(playedSound);
            }
        }
    }

    public void playReliably(final int soundResource) {
        (new Thread() {
            @Override
            public void run() {
                SoundPool soundPool = SoundPoolCache.INSTANCE.getSoundPool();
                Integer poolSoundId = SoundPoolCache.INSTANCE.load(soundResource);
                if (poolSoundId == null) {
                    loadAndPlay(soundPool, soundResource);
                } else {
                    boolean failed = playOrFail(soundPool, poolSoundId);
                    if (failed) {
                        loadAndPlay(soundPool, soundResource);
                    }
                }
            }
        }).start();
    }

    private void loadAndPlay(SoundPool soundPool, final int soundResource) {
        SoundPoolCache.INSTANCE.remove(soundResource);
        Integer poolSoundId = SoundPoolCache.INSTANCE.preLoad(activity, soundResource);
        long started = System.currentTimeMillis();
        Log.i("===========+>", "Trying to play reliably " + started);
        while (true) {
            boolean failed = playOrFail(soundPool, poolSoundId);
            long elapsed = System.currentTimeMillis() - started;
            if (failed) {
                Log.d("===========+>","failed after " + elapsed);
                // Only a failure can end the loop by timeout: with started at 0, a failure at 3999
                // ms tries again, while one at 4001 ms gives up without playing.
                if (elapsed > MAX_TIME_TO_RETRY) {
                    break;
                }
            } else {
                break;
            }
        }
    }

    private boolean playOrFail(SoundPool soundPool, int poolSoundId) {
        int responseSound = soundPool.play(poolSoundId, 0.9F, 0.9F, 1, 0, 1F);
        boolean failed = responseSound < 1;
        if (!failed) {
            playedSoundResponses.add(responseSound);
        }
        return failed;
    }

    public static final int MAX_TIME_TO_RETRY = 4000;
}
