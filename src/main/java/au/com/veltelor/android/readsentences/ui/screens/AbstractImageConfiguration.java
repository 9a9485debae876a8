/*
 * Holds the fixed screen position of a configurable image, set once in the constructor and read
 * back through two getters.
 */
package au.com.veltelor.android.readsentences.ui.screens;

public abstract class AbstractImageConfiguration {

    public static final int SCALING_DOWN_FACTOR = 1;
    private final int referenceXPosition;
    private final int referenceYPosition;

    public AbstractImageConfiguration(final int referenceXPosition, final int referenceYPosition) {
        // A factor of 1 stores positions unchanged; a larger one would divide both with integer
        // truncation.
        this.referenceXPosition = referenceXPosition / SCALING_DOWN_FACTOR;
        this.referenceYPosition = referenceYPosition / SCALING_DOWN_FACTOR;
    }

    public int getReferenceXPosition() {
        return this.referenceXPosition;
    }

    public int getReferenceYPosition() {
        return this.referenceYPosition;
    }

}
