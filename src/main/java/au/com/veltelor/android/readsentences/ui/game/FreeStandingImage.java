/*
 * Models an image the player can touch, drag and animate, positioned by its centre. Animation
 * comes from a MovementController built by one of two factories: the user factory when objects are
 * movable, and the automated one when they are not or when an automated animation is asked for.
 * While a controller is animating, each draw takes its next position and alpha, and the controller
 * is dropped once it reports finished. A touch inside the image rebuilds the controller and marks
 * the image touched, and later drags go through updatePosition.
 */
package au.com.veltelor.android.readsentences.ui.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import au.com.veltelor.android.readsentences.ui.game.animations.MovementController;
import au.com.veltelor.android.readsentences.ui.game.animations.MovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.game.animations.PositionedAt;

import java.util.Collections;
import java.util.List;

public class FreeStandingImage {
	private Bitmap bitmap;
	private Bitmap largerBitmap;
	private int x;
	private int y;
	private boolean touched;
	private GameBoundry gameBoundry;
	private final List<Integer> soundEffectResources;
	private MovementController movementController;
	private final MovementControllerFactory movementControllerFactory;
	private final MovementControllerFactory automatedMovementControllerFactory;
	private final boolean isObjectsMovable;

	public FreeStandingImage(Bitmap bitmap,
			Bitmap largerBitmap,
			int x,
			int y,
			GameBoundry gameBoundry,
			List<Integer> soundEffectResources,
			MovementControllerFactory movementControllerFactory,
			MovementControllerFactory automatedMovementControllerFactory,
			boolean isObjectsMovable) {

		this.isObjectsMovable = isObjectsMovable;
		this.largerBitmap = largerBitmap;
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		this.soundEffectResources = soundEffectResources;
		this.movementControllerFactory = movementControllerFactory;
		this.automatedMovementControllerFactory = automatedMovementControllerFactory;

		this.touched = false;
		this.gameBoundry = gameBoundry;
	}

	/**
	 * Reuses any existing controller, whichever factory made it, and builds an automated one only
	 * when there is none; the return value comes straight from startAnimating.
	 */
	public long startAutomatedMovementAnimation() {
		if (movementController == null) {
			movementController = automatedMovementControllerFactory.create(this);
		}
		return movementController.startAnimating();
	}

	public long startAnimation() {
		if (movementController == null) {
			initializeMovementController();
		}
		return movementController.startAnimating();
	}

	public void initializeMovementController() {
		if (isObjectsMovable) {
			movementController = movementControllerFactory.create(this);
		} else {
			initializeAutomatedMovementController();
		}
	}

	public void initializeAutomatedMovementController() {
		movementController = automatedMovementControllerFactory.create(this);
	}

	public boolean isMovementControlled() {
		return movementController != null;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	/**
	 * Shuffles the list given to the constructor in place, so the caller's list is reordered too;
	 * an empty list makes get(0) throw IndexOutOfBoundsException.
	 */
	public Integer getRandomSoundEffect() {
		Collections.shuffle(soundEffectResources);
		return soundEffectResources.get(0);
	}

	public boolean isTouched() {
		return touched;
	}

	public void setTouched(boolean touched) {
		this.touched = touched;
	}

	public int getX() {
		return x;
	}

	/**
	 * Unlike EnabledImage, no boundary check is made here.
	 */
	public void setX(int x) {
		this.x = x;
	}

	private int getMinX(int x) {
		return x - bitmap.getWidth() / 2;
	}

	private int getMaxX(int x) {
		return x + bitmap.getWidth() / 2;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public GameBoundry getGameBoundry() {
		return gameBoundry;
	}

	public boolean isAbleToMoveToY(int y) {
		GameObjectBoundry objectBoundry = GameObjectBoundry.forYOnly(getMinY(y), getMaxY(y));
		return gameBoundry.isWithinYBounds(objectBoundry);
	}

	private int getMaxY(int y) {
		return y + bitmap.getHeight() / 2;
	}

	private int getMinY(int y) {
		return y - bitmap.getHeight() / 2;
	}

	public void draw(Canvas canvas) {
		int drawX;
		int drawY;
		Paint paint = new Paint();

		if (isTouched()) {
			// The top-left comes from the normal bitmap's size, so the larger bitmap extends right
			// and down from the normal image's corner rather than staying centred; animation does
			// not advance while touched.
			drawX = getMinX(this.x);
			drawY = getMinY(this.y);
			canvas.drawBitmap(largerBitmap, drawX, drawY, paint);
		} else {
			if (movementController != null && movementController.isAnimating()) {
                PositionedAt position = movementController.getNextPosition();
                x = position.getX();
                y = position.getY();
                paint.setAlpha(position.getAlphaFrom0To255());
                // Dropping the finished controller lets the next startAnimation or
                // startAutomatedMovementAnimation create a fresh one.
                if (position.isFinished()) {
                    movementController = null;
                }
            }
			drawX = getMinX(this.x);
			drawY = getMinY(this.y);
			canvas.drawBitmap(bitmap, drawX, drawY, paint);
		}
	}

	public boolean handleActionDown(int eventX, int eventY) {
		if (eventX >= (getMinX(x)) && (eventX <= getMaxX(x))) {
			if (eventY >= (getMinY(y)) && (eventY <= getMaxY(y))) {
				setTouched(true);
				// Clearing first makes initializeMovementController build a new controller instead
				// of resuming the old animation.
				movementController = null;
				initializeMovementController();
				return true;
			} else {
				setTouched(false);
				return false;
			}
		} else {
			setTouched(false);
			return false;
		}
	}

	public void updatePosition(int eventX, int eventY) {
		// Images that are not movable ignore drags entirely.
		if (isObjectsMovable) {
			// Without a controller the image jumps to the touch point; with one, the controller
			// works out the position from the touch.
			if (movementController == null) {
				setX(eventX);
				setY(eventY);
			} else {
				PositionedAt p = movementController.adjustOnTouchedPosition(eventX, eventY);
				setX(p.getX());
				setY(p.getY());
			}
		}

	}
}
