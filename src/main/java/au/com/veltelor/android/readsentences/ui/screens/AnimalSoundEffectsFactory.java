/*
 * Lists the nine animal sound clips as resource ids, building a new array on each call, so
 * changing one result does not affect later calls.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;

public class AnimalSoundEffectsFactory {

    public static Integer[] getAnimalSoundEffects() {
        return new Integer[]{R.raw.effect_bark, R.raw.effect_duck, R.raw.effect_goat, R.raw.effect_horse,
                R.raw.effect_lamb, R.raw.effect_moo, R.raw.effect_rooster, R.raw.effect_toad,
                R.raw.effect_turkey};
    }
}
