package au.com.veltelor.android.readsentences.ui.game;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import au.com.veltelor.android.readsentences.utils.ThreadSleepUtility;

/**
 * Draws the play area onto its surface, frame after frame, until setRunning(false).
 */
public class GameThread extends Thread {

	// about 60 frames a second
	private static final long FRAME_DURATION_IN_MILLIS = 16;

	private final PlayArea playArea;
	private final SurfaceHolder surfaceHolder;
	private volatile boolean running;

	public GameThread(PlayArea playArea, SurfaceHolder surfaceHolder) {
		this.playArea = playArea;
		this.surfaceHolder = surfaceHolder;
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			// No canvas comes back while the surface is not valid.
			Canvas canvas = surfaceHolder.lockCanvas();
			if (canvas != null) {
				try {
					synchronized (surfaceHolder) {
						playArea.updatePlayArea(canvas);
					}
				} finally {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			ThreadSleepUtility.sleepSafely(FRAME_DURATION_IN_MILLIS);
		}
	}
}
