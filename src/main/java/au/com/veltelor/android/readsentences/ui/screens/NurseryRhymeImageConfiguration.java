/*
 * Holds the two drawables of the nursery rhyme play control and its position; like the narration
 * control, it is always enlargable.
 */
package au.com.veltelor.android.readsentences.ui.screens;

public class NurseryRhymeImageConfiguration extends AbstractImageConfiguration {

    private final int onImageResource;
    private final int offImageResource;
    private boolean isEnlargable;

    /**
     * Takes the off image first, the reverse of NarrateImageConfiguration, so callers passing
     * (play_cloud, stop_cloud) make play_cloud the off image and stop_cloud the on image.
     */
    public NurseryRhymeImageConfiguration(final int offImageResource, final int onImageResource,
                                     final int referenceXPosition,
                                     final int referenceYPosition) {
        super(referenceXPosition, referenceYPosition);
        this.onImageResource = onImageResource;
        this.offImageResource = offImageResource;
        this.isEnlargable = true;
    }

    public boolean isEnlargable() {
        return this.isEnlargable;
    }

    public int getOffImageResource() {
        return this.offImageResource;
    }

    public int getOnImageResource() {
        return this.onImageResource;
    }

}
