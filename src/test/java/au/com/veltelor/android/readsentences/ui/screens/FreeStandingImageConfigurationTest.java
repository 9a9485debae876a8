/*
 * Checks which sound effects a free-standing image offers. With the subtitle flags set, its own
 * sounds appear three times each ahead of the seven generic ones; without them, only its own
 * sounds come back; with no sounds of its own, only the generic list. The expected lists are built
 * from R.raw ids, so the order of GENERIC is part of what is checked.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import static org.junit.Assert.assertEquals;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleUpAndDownMovementControllerFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class FreeStandingImageConfigurationTest {

    /**
     * The seven generic sounds, in the order the configuration appends them.
     */
    private static final List<Integer> GENERIC = Arrays.asList(R.raw.generic_press_me_again,
            R.raw.generic_your_so_clever, R.raw.sub_i_like_you, R.raw.sub_i_love_you,
            R.raw.sub_love_mummy, R.raw.sub_bye_bye, R.raw.sub_see_you_later);

    @Test
    public void withSubtitlesEachOwnSoundCountsThreeTimesBesideTheGenericOnes() {
        List<Integer> sounds = new FreeStandingImageConfiguration(R.drawable.sub_sun, 0, 0, true, true,
                new WobbleUpAndDownMovementControllerFactory(), R.raw.sub_sun, R.raw.sub_sunny).getSoundEffectResources();
        // Two own sounds three times each make six, and the seven generic ones bring the total to
        // thirteen, at positions 6 to 12.
        assertEquals(13, sounds.size());
        assertEquals(3, Collections.frequency(sounds, R.raw.sub_sun));
        assertEquals(3, Collections.frequency(sounds, R.raw.sub_sunny));
        assertEquals(GENERIC, sounds.subList(6, 13));
    }

    @Test
    public void withoutSubtitlesOnlyItsOwnSounds() {
        List<Integer> sounds = new FreeStandingImageConfiguration(R.drawable.sub_cow, 0, 0, false, false,
                new WobbleUpAndDownMovementControllerFactory(), new WobbleLeftAndRightMovementControllerFactory(),
                R.raw.effect_moo, R.raw.effect_lamb).getSoundEffectResources();
        // Its own sounds come back in reverse of the order they were passed, lamb before moo.
        assertEquals(Arrays.asList(R.raw.effect_lamb, R.raw.effect_moo), sounds);
    }

    @Test
    public void withNoSoundsOfItsOwnOnlyTheGenericOnes() {
        // The single flag is false here, yet the generic list is still returned, since the image
        // has no sounds of its own.
        List<Integer> sounds = new FreeStandingImageConfiguration(R.drawable.sub_cow, 0, 0, false,
                new WobbleLeftAndRightMovementControllerFactory()).getSoundEffectResources();
        assertEquals(GENERIC, sounds);
    }
}
