/*
 * Describes an image placed on a screen: its drawable, its position, whether it can enlarge, the
 * movement factories used on touch and for automated movement, and the pool of sound clips it can
 * play. Each constructor copies the given clips and appends the extra one. addGenericSoundEffects
 * may then weight them and add shared clips. The pool is fixed once construction ends, apart from
 * changes made through the list the getter returns.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.ui.game.animations.MovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.WobbleLeftAndRightMovementControllerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FreeStandingImageConfiguration extends AbstractImageConfiguration {

    private final boolean isEnlargable;
    private final int imageResource;
    /**
     * Not final because addGenericSoundEffects swaps in a new, larger list.
     */
    private List<Integer> soundEffectResources;
    private final MovementControllerFactory onTouchMovementControllerFactory;
    private final MovementControllerFactory automatedMovementControllerFactory;

    /**
     * Uses one factory for both touch and automated movement. Clips end up in the order
     * soundEffectResources then additionalSoundEffectResources; with no varargs the list holds
     * just the extra clip.
     */
    public FreeStandingImageConfiguration(final int resource, final int referenceXPosition,
                                          final int referenceYPosition, final boolean isEnlargable, final boolean addSubtitles,
                                          final MovementControllerFactory movementControllerFactory, final Integer additionalSoundEffectResources, final Integer... soundEffectResources) {
        super(referenceXPosition, referenceYPosition);
        this.imageResource = resource;
        this.isEnlargable = isEnlargable;
        this.soundEffectResources = new ArrayList<>(Arrays.asList(soundEffectResources));
        this.soundEffectResources.add(additionalSoundEffectResources);
        this.onTouchMovementControllerFactory = movementControllerFactory;
        this.automatedMovementControllerFactory = movementControllerFactory;
        addGenericSoundEffects(addSubtitles);
    }

    /**
     * Same as above but with separate touch and automated factories. For example, the crooked man
     * bee passes effect_bee_1 as the extra clip and effect_bee_2 as varargs, giving [bee_2, bee_1]
     * before weighting.
     */
    public FreeStandingImageConfiguration(final int resource, final int referenceXPosition,
                                          final int referenceYPosition, final boolean isEnlargable, final boolean addSubtitles,
                                          final MovementControllerFactory onTouchMovementControllerFactory, final MovementControllerFactory automatedMovementControllerFactory, final Integer additionalSoundEffectResources,
                                          final Integer... soundEffectResources) {
        super(referenceXPosition, referenceYPosition);
        this.imageResource = resource;
        this.isEnlargable = isEnlargable;
        this.automatedMovementControllerFactory = automatedMovementControllerFactory;
        this.soundEffectResources = new ArrayList<>(Arrays.asList(soundEffectResources));
        this.soundEffectResources.add(additionalSoundEffectResources);
        this.onTouchMovementControllerFactory = onTouchMovementControllerFactory;
        addGenericSoundEffects(addSubtitles);
    }

    /**
     * Starts from an empty clip list and always adds the generic clips, so its pool is exactly the
     * seven shared clips. Only a WobbleLeftAndRight factory is accepted here.
     */
    public FreeStandingImageConfiguration(final int resource, final int referenceXPosition,
                                          final int referenceYPosition, final boolean isEnlargable,
                                          final WobbleLeftAndRightMovementControllerFactory sameMovementControllerFactory) {
        super(referenceXPosition, referenceYPosition);
        this.imageResource = resource;
        this.isEnlargable = isEnlargable;
        this.soundEffectResources = new ArrayList<>();
        this.onTouchMovementControllerFactory = sameMovementControllerFactory;
        this.automatedMovementControllerFactory = sameMovementControllerFactory;
        addGenericSoundEffects(true);
    }

    public MovementControllerFactory getAutomatedMovementControllerFactory() {
        return automatedMovementControllerFactory;
    }

    public MovementControllerFactory getOnTouchMovementControllerFactory() {
        return onTouchMovementControllerFactory;
    }

    /**
     * When the flag is false the list stays as built. When it is true, each clip gets two more
     * copies after the originals, then the seven shared clips follow: [bee_2, bee_1] becomes
     * [bee_2, bee_1, bee_2, bee_2, bee_1, bee_1] plus seven, 13 entries.
     */
    private void addGenericSoundEffects(final boolean addSubtitles) {
        if (addSubtitles) {
            // each specific sound is listed three times so it is picked more often than the generic ones
            final List<Integer> soundEffectResourcesCopy = new ArrayList<>(
                    this.soundEffectResources);
            // Reads the original list while writing to the copy, because appending to a list
            // during its own for-each loop would throw ConcurrentModificationException.
            for (final Integer currentSoundEffectResource : this.soundEffectResources) {
                soundEffectResourcesCopy.add(currentSoundEffectResource);
                soundEffectResourcesCopy.add(currentSoundEffectResource);
            }
            this.soundEffectResources = soundEffectResourcesCopy;
            this.soundEffectResources.add(R.raw.generic_press_me_again);
            this.soundEffectResources.add(R.raw.generic_your_so_clever);
            this.soundEffectResources.add(R.raw.sub_i_like_you);
            this.soundEffectResources.add(R.raw.sub_i_love_you);
            this.soundEffectResources.add(R.raw.sub_love_mummy);
            this.soundEffectResources.add(R.raw.sub_bye_bye);
            this.soundEffectResources.add(R.raw.sub_see_you_later);
        }
    }

    /**
     * Returns the live list, not a copy, so additions by a caller change what later reads see.
     */
    public List<Integer> getSoundEffectResources() {
        return this.soundEffectResources;
    }

    public boolean isEnlargable() {
        return this.isEnlargable;
    }

    public int getImageResource() {
        return this.imageResource;
    }

}
