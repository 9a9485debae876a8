/*
 * Event listener that, when fired, marks the given NarrateImage as no longer playing by calling
 * setPlaying(false).
 */
package au.com.veltelor.android.readsentences.ui.game;

import au.com.veltelor.android.readsentences.utils.EventListener;

class EnableNarrateButtonListener implements EventListener {

    private final NarrateImage narrateImage;

    public EnableNarrateButtonListener(NarrateImage narrateImage) {
        this.narrateImage = narrateImage;
    }

    @Override
    public void onEvent() {
        narrateImage.setPlaying(false);
    }
}
