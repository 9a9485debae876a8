/*
 * Holds the narration control's two drawables, passed on-image first, and its position; the
 * control is always enlargable, since nothing changes the flag after the constructor sets it.
 */
package au.com.veltelor.android.readsentences.ui.screens;

public class NarrateImageConfiguration extends AbstractImageConfiguration {

    private final int onImageResource;
    private final int offImageResource;
    private boolean isEnlargable;

    public NarrateImageConfiguration(final int onImageResource, final int offImageResource,
                                     final int referenceXPosition,
                                     final int referenceYPosition) {
        // The default factory passes narrate_cloud_no_icon as the on image and narrate_cloud as
        // the off image.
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
