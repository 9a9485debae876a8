/*
 * Runs a background loop that repeatedly animates up to three randomly chosen images not currently
 * under movement control, then sleeps for the combined pause lengths the started animations
 * report. It runs until stopGracefully clears the volatile flag, which the loop checks only after
 * its sleep ends.
 */
package au.com.veltelor.android.readsentences.ui.game;

import au.com.veltelor.android.readsentences.utils.ThreadSleepUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnimateRandomFreeImageThread extends Thread {

    private volatile boolean running;

    private final List<FreeStandingImage> freeStandingImages;

    public AnimateRandomFreeImageThread(List<FreeStandingImage> freeStandingImages) {
        running = true;
        // Copies the list so that shuffling here never reorders the caller's list and later
        // changes to that list are not seen.
        this.freeStandingImages = new ArrayList<FreeStandingImage>(freeStandingImages);
    }

    public void run() {
        while (running) {
            Collections.shuffle(freeStandingImages);
            FreeStandingImage freeStandingImage1 = null;
            FreeStandingImage freeStandingImage2 = null;
            FreeStandingImage freeStandingImage3 = null;
            // Images whose isMovementControlled returns true are skipped; the scan stops once
            // three others are found, so with fewer free images some slots stay null.
            for(FreeStandingImage freeStandingImage : freeStandingImages){
                if (freeStandingImage.isMovementControlled() ){
                    continue;
                }
                if (freeStandingImage1 == null){
                    freeStandingImage1 = freeStandingImage;
                } else if (freeStandingImage2 == null){
                    freeStandingImage2 = freeStandingImage;
                } else {
                    freeStandingImage3 = freeStandingImage;
                    break;
                }
            }

            long pause1 = 0;
            long pause2 = 0;
            long pause3 = 0;
            if (freeStandingImage3 != null){
                freeStandingImage3.initializeAutomatedMovementController();
                pause3 = freeStandingImage3.startAutomatedMovementAnimation();
            }
            if (freeStandingImage1 != null) {
                freeStandingImage1.initializeAutomatedMovementController();
                pause1 = freeStandingImage1.startAutomatedMovementAnimation();
            }

            if (freeStandingImage2 != null) {
                freeStandingImage2.initializeAutomatedMovementController();
                pause2 = freeStandingImage2.startAutomatedMovementAnimation();
            }

            // Pauses of absent images stay 0; for example, returned pauses of 300 and 500 with no
            // third image give an 800 ms sleep.
            ThreadSleepUtility.sleepSafely(pause1 + pause2 + pause3);
        }
    }

    public void stopGracefully() {
        running = false;
    }


}
