/*
 * Holds one shared SoundPool and a map from raw sound resource ids to the ids the pool gave them
 * when loaded. All public methods synchronize on the single enum value and create the pool lazily
 * when it is missing, so no explicit initialize call is required. preLoad loads each resource
 * once, load only looks an id up, and remove forgets an entry so it gets loaded again.
 */
package au.com.veltelor.android.readsentences.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public enum SoundPoolCache {

    INSTANCE;

    private Map<Integer, Integer> rawResourceToPoolResource;

    private SoundPool soundPool;

    /**
     * Any old pool is released first, and the map is replaced, so ids cached for the old pool are
     * dropped; the new pool plays at most 10 streams at once.
     */
    public synchronized SoundPool initialize() {
        release();
        rawResourceToPoolResource = new HashMap<Integer, Integer>();
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        return soundPool;
    }

    /**
     * Keeps the map; checkInitialized rebuilds both once it sees the null pool.
     */
    public synchronized void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public synchronized SoundPool getSoundPool() {
        checkInitialized();
        return soundPool;
    }

    public synchronized Integer load(int soundResource) {
        checkInitialized();
        return rawResourceToPoolResource.get(soundResource);
    }

    public synchronized Integer preLoad(Context context, int soundResource) {
        checkInitialized();
        Integer poolSoundId = rawResourceToPoolResource.get(soundResource);
        if (poolSoundId == null) {
            poolSoundId = soundPool.load(context, soundResource, 1);
            Log.d(getClass().getName(), "Pre-Loaded sound [" + soundResource + "]");
            rawResourceToPoolResource.put(soundResource, poolSoundId);
        } else {
            Log.d(getClass().getName(), "Alread loaded [" + soundResource + "]. Ignoring...");
        }
        return poolSoundId;
    }

    public synchronized void remove(int soundResource) {
        Log.d(getClass().getName(), "Pre-Loaded sound [" + soundResource + "] has failed. Removing from cache");
        checkInitialized();
        rawResourceToPoolResource.remove(soundResource);
    }

    private void checkInitialized() {
        if (rawResourceToPoolResource == null || soundPool == null) {
            initialize();
        }
    }

}
