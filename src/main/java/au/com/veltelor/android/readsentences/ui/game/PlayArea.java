package au.com.veltelor.android.readsentences.ui.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.preferences.LicenseRegistry;
import au.com.veltelor.android.readsentences.preferences.PreferencesRegistry;
import au.com.veltelor.android.readsentences.sounds.SoundPoolCache;
import au.com.veltelor.android.readsentences.sounds.SoundPoolPlayer;
import au.com.veltelor.android.readsentences.ui.game.animations.MovementControllerFactory;
import au.com.veltelor.android.readsentences.ui.screens.FreeStandingImageConfiguration;
import au.com.veltelor.android.readsentences.ui.screens.NarrateImageConfiguration;
import au.com.veltelor.android.readsentences.ui.screens.NurseryRhymeImageConfiguration;
import au.com.veltelor.android.readsentences.ui.screens.RandomEnabledImagePosition;
import au.com.veltelor.android.readsentences.ui.screens.ScreenConfigurationFactory;
import au.com.veltelor.android.readsentences.ui.screens.ScreenConfigurationRow;
import au.com.veltelor.android.readsentences.ui.screens.ScreenConfigurationWord;
import au.com.veltelor.android.readsentences.ui.utils.BitmapScalingCalculator;
import au.com.veltelor.android.readsentences.ui.utils.ScalingRatioCalculator;
import au.com.veltelor.android.readsentences.ui.utils.animations.AbortDueToActivityPauseProgressCheck;
import au.com.veltelor.android.readsentences.ui.utils.animations.ProgressListener;
import au.com.veltelor.android.readsentences.ui.utils.animations.TimedProgressExecutor;
import au.com.veltelor.android.readsentences.utils.EventListener;
import au.com.veltelor.android.readsentences.utils.ThreadSleepUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Surface that draws the sentence game and turns touches into dragging word images onto their
 * targets. Image loading runs on its own threads, and three locks guard the image lists.
 */
public class PlayArea extends SurfaceView implements SurfaceHolder.Callback{

	private static final int TOLERANCE = 50;
	
	private static final int TOTAL_ROWS = 8;
	
	/**
	 * Each lock guards its own list. The reversed list shares the lock of the forward list it
	 * mirrors.
	 */
	private static final Object ENABLED_IMAGE_LOCK = new Object();  
	private static final Object DISALBED_IMAGE_LOCK = new Object(); 
	private static final Object FREE_STANDING_IMAGE_LOCK = new Object(); 
	
	private static final float REFERENCE_WIDTH = 2048;
	private static final float ON_PRESSED_SCALING_RATIO = 0.14f;
	private static final float STATIC_IMAGE_SCALING_RATIO = 0.05f;
	private static final long CLICK_VIBRATION = 50;
	
	private int backgroundImageAlpha = 0;
	
	private FreeGameActivity activity;
	
	// for calculating user preferences. 
	private final PreferencesRegistry preferencesRegistry;
	 
	// Registry designed to determine if user has paid for full version or not
	private final LicenseRegistry licenseRegistry;
	
	// Animation for control panel for finished state.
	private final View finished_play_area;
	private final View finished_play_area_bottom_bar;
	
	// main game thred
	private GameThread gameThread;
	
	private final View playArea;
	
	private List<DisabledImage> disabledImages;
	private List<EnabledImage> enabledImages;
	private List<FreeStandingImage> freeStandingImages;
	
	private AnimateRandomFreeImageThread animateRandomFreeImageThread;
	
	// Reversed of the previous lists so that we can test touches
	// against images in the reversed order, in the case that images
	// overlapp one another
	private List<EnabledImage> reversedEnabledImages;
	private List<FreeStandingImage> reversedFreeStandingImages; 
	
	// buttons
	private NurseryRhymeImage nurseryRhymeImage;
	private NarrateImage narrateImage;
	
	private List<BlurRowImage> blurRowImages;
	
	private final SoundPoolPlayer soundPoolPlayer;
	private final Vibrator vibratorService;
	
	private final AbortDueToActivityPauseProgressCheck abortProgressCheck;
	
	private PlayAreaWordRows playAreaWordRows;
	
	private BackgroundFactory.BackgroundConfiguration backgroundConfiguration;
	private final ScreenConfigurationFactory screenConfigurationFactory;
	
	// Background image
	private Bitmap backgroundImage;
	
	// Background image done before it was completed
	private Bitmap backgroundImageFaded;
	
	/**
	 * Boundary of the play area on the screen
	 */
	private GameBoundry gameBoundry;
	
	private float scalingRatio;
	
	private boolean finished;
	private int truWidth, truHeight;
	private boolean ready;
	
	public PlayArea(FreeGameActivity context, 
					View playArea, 
					BackgroundFactory.BackgroundConfiguration backgroundConfiguration,
					ScreenConfigurationFactory screenConfigurationFactory) {
		super(context);
		this.activity = context;
		this.preferencesRegistry = new PreferencesRegistry(context);
		this.licenseRegistry = new LicenseRegistry(context);
		this.playArea = playArea;
		this.backgroundConfiguration = backgroundConfiguration;
		this.screenConfigurationFactory = screenConfigurationFactory;
		
		this.ready = false;
		this.soundPoolPlayer = new SoundPoolPlayer(context);
		this.vibratorService = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		this.abortProgressCheck = new AbortDueToActivityPauseProgressCheck(this.activity);
		this.finished_play_area = context.findViewById(R.id.game_finished_play_area);
		this.finished_play_area_bottom_bar = context.findViewById(R.id.game_finished_play_area_bottom_bar); 
		
		this.playAreaWordRows = new PlayAreaWordRows();
		
		getHolder().addCallback(this);
		
		setBackgroundColor(getResources().getColor(android.R.color.transparent));
		 
		// make sure that we handle the events
		setFocusable(true);
	}

	private void begin(){  
		// A fresh thread is created on every call, so the isRunning check only sees a new,
		// unstarted thread.
		gameThread = new GameThread(this, getHolder());    
		
		if(!gameThread.isRunning()){
			gameThread.setRunning(true);
			gameThread.start();
		}
	}
	
	/**
	 * Loader and narration threads check this between steps, so they stop soon after stop() runs.
	 */
	public boolean isValid(){
		return activity != null && gameThread != null && ready;
	}
	
	/**
	 * Draw all objects at the current position on the given canvas
	 * 
	 * @param canvas
	 */
	public void updatePlayArea(Canvas canvas) {

		if (ready) {
			
			// if we want to - we can place colour background
			canvas.drawColor(Color.BLACK);
			
			// draw the background
			drawBackground(canvas);
						
			// Once finished, free-standing images are drawn last, on top of the words. Before that
			// they are drawn first, behind the words.
			if(finished){

				// draw order matters
				synchronized (DISALBED_IMAGE_LOCK) {

					// Blur rows are drawn before the word images so the words sit over them.
					for (BlurRowImage blur : blurRowImages) {
						blur.draw(canvas, finished);
					}

					for (DisabledImage disabled : disabledImages) {
						disabled.draw(canvas, finished);
					}
				}

				synchronized (ENABLED_IMAGE_LOCK) {

					for (EnabledImage enabled : enabledImages) {
						enabled.draw(canvas, finished);
					}

				}

				// draw the free standing images and stopped state
				// draw order matters
				synchronized (FREE_STANDING_IMAGE_LOCK) {

					for (FreeStandingImage freeStanding : freeStandingImages) {
						freeStanding.draw(canvas);
					}
				}
			} else {
				
				// draw the free standing images and stopped state
				// draw order matters
				synchronized (FREE_STANDING_IMAGE_LOCK) {

					for (FreeStandingImage freeStanding : freeStandingImages) {
						freeStanding.draw(canvas);
					}
				}


				// draw order matters
				synchronized (DISALBED_IMAGE_LOCK) {

					for (BlurRowImage blur : blurRowImages) {
						blur.draw(canvas, finished);
					}

					for (DisabledImage disabled : disabledImages) {
						disabled.draw(canvas, finished);
					}

				}

				synchronized (ENABLED_IMAGE_LOCK) {

					for (EnabledImage enabled : enabledImages) {
						enabled.draw(canvas, finished);
					}

				}				
			}

			// Draw button on the play area.
			narrateImage.draw(canvas);
			nurseryRhymeImage.draw(canvas);
			
		}
	}

	private void drawBackground(Canvas canvas) {
		
		// always draw the faded one
		canvas.drawBitmap(backgroundImageFaded, 0, 0, null);
		
		// potentially we want to fade in the good one
		if(finished){
			Paint paint = new Paint();
			// backgroundImageAlpha rises from 0 to 255 during the finish fade-in.
			paint.setAlpha(backgroundImageAlpha);
			canvas.drawBitmap(backgroundImage, 0, 0, paint);
		}
	}
	
	
	/**
	 * This method needs to be safe. It should handle the case where not all
	 * the objects in this class have been instantiated. 
	 */
	public void stop(){
		
	 	// Cleared first so the draw loop stops and isValid() fails. The loader threads check
	 	// isValid() and return early.
	 	ready = false;
		boolean sleep = true;
		
		// Repeats until the game thread has joined; an interrupt only logs and tries again.
		while (sleep) {
			try {
				
				// stop any sounds that are playing
				soundPoolPlayer.stopAll();
				
				if (gameThread != null) {
					gameThread.setRunning(false);
					gameThread.join();
				}
				
				if(animateRandomFreeImageThread != null){
					animateRandomFreeImageThread.stopGracefully();
					animateRandomFreeImageThread = null;
				}
				
				sleep = false;

				// make sure we stop this 
				ready = false;
				// With activity null, a later surfaceCreated returns at once, so a stopped area is
				// never restarted.
				activity = null; 
				gameThread = null;
									
			} catch (InterruptedException e) {
				Log.w(this.getClass().getName(), "Could not shut down game thread yet with message [" 
						+ e.getMessage() + "]... Re-trying again.");
			}
		}
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
		// nothing to do here
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
		// The activity is null once stop() has run.
		if(activity == null){
			return;
		}
				
		gameBoundry = new GameBoundry(0, 0, getHeight(), getWidth());
		
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = activity.getWindowManager();
		
		// Without a window manager nothing is created and ready stays false, so drawing and
		// isValid() stay off.
		if(wm != null){
			
			Display display = wm.getDefaultDisplay();
			display.getMetrics(metrics);
	
			// Measured against the display size so that playArea's width and height are known
			// before the layout is built.
			playArea.measure(display.getWidth(), display.getHeight());
			
			truWidth = playArea.getWidth();
			truHeight = playArea.getHeight();		
			
			// use the reference width as the reference point
			scalingRatio = truWidth / REFERENCE_WIDTH;
	
			// The lists and placeholder buttons must exist before ready is set, because the draw
			// loop iterates them and draws both buttons.
			this.disabledImages = new ArrayList<DisabledImage>();
			this.blurRowImages = new ArrayList<BlurRowImage>();
			this.enabledImages = new ArrayList<EnabledImage>();
			this.freeStandingImages = new ArrayList<FreeStandingImage>();
	
			// The reversed lists start as empty copies. Every later add puts the image at index 0
			// while the forward list appends, so hit-testing checks the newest, top-drawn image
			// first.
			this.reversedEnabledImages = new ArrayList<EnabledImage>(this.enabledImages);
			this.reversedFreeStandingImages = new ArrayList<FreeStandingImage>(this.freeStandingImages);
	
			/*
			 * Placeholder buttons until the real images have been loaded
			 * asynchronously.
			 */
			Bitmap image = BitmapFactory.decodeResource(activity.getResources(),
					R.drawable.pending_loading_dot);
			
			// The placeholders stop the draw and touch code from meeting null buttons.
			// configureNarrateImage and configureNurseryRhymeImage replace them later.
			this.nurseryRhymeImage = new NurseryRhymeImage(image, image, image, image, 1, 1, gameBoundry);
			this.narrateImage = new NarrateImage(image, image, image, image, 1, 1, gameBoundry);
			
			// also need to create the background image faded
			createBackgroundImageFaded();
			
			ready = true;	
	
			begin();
	
			// now we can do an async call to get all of the images 
			new Thread(){ 
				@Override
				public void run() {			
	
					initializeAllImages();
				} 
			}
			.start(); 
		}	
	}

	/**
	 * Load or re-create background image
	 */
	private void createBackgroundImage() {
	
		// load the background image
		Bitmap imageFile = BitmapFactory.decodeResource(activity.getResources(), screenConfigurationFactory.getBackgroundResource());
		this.backgroundImage = Bitmap.createScaledBitmap(imageFile, truWidth, truHeight, false);		
	}
	
	/**
	 * Load or re-create background image faded
	 */
	private void createBackgroundImageFaded() {
		
		// load the background image
		Bitmap imageFile = BitmapFactory.decodeResource(activity.getResources(), screenConfigurationFactory.getBackgroundResourceFaded());
		// The faded bitmap is stored in both fields. Until createBackgroundImage replaces
		// backgroundImage, the finished fade-in draws the faded image over itself.
		this.backgroundImage = Bitmap.createScaledBitmap(imageFile, truWidth, truHeight, false);	
		this.backgroundImageFaded = backgroundImage;
	}
	
	/**
	 * Initialize the disabled, overlay images, blur images, etc
	 */
	private void initializeAllImages(){
		
		List<ScreenConfigurationRow> rows = screenConfigurationFactory.getRows();

		// Each row gets one eighth of the height (see verticalSpacing), so a ninth row would not
		// fit.
		if (rows.size() > TOTAL_ROWS) {
			throw new RuntimeException("Should not have more than [" + TOTAL_ROWS + "] rows");
		}
				
		// first we need to measure the space and calculate the scaling ratio
		int verticalSpacing = (int) (truHeight * 0.125F); // 1/8
		int horizontalSpacing = (int) (truWidth * 0.02);
		
		
		// start with super high scaling ratio and then ensure that we gone down to the lowest scaling ratio required. 
		float scalingRatio = Float.MAX_VALUE;
		
		for(ScreenConfigurationRow row: rows){
		
			// create the pane
			int offsetWidth = (int) (truWidth * row.getOffsetPercentage()) + horizontalSpacing;
			ScalingRatioCalculator calc = new ScalingRatioCalculator(activity, verticalSpacing, 
					truWidth, offsetWidth, 0, horizontalSpacing);
			
			for(ScreenConfigurationWord word: row.getWords()){
				calc.registerBitmap(word.getDisabledImageResource());
			}
		
			float result = calc.calculateScalingRatio();
			if(result < scalingRatio){
				scalingRatio = result;
			}
		}	
		
		// apply the scaling ratio
		final BitmapScalingCalculator disabledImageScaling = new BitmapScalingCalculator(this.activity, scalingRatio);
		final BitmapScalingCalculator disabledImageScalingBigger = 
				new BitmapScalingCalculator(this.activity, scalingRatio + DisabledImage.BIGGER_SCALING_RATIO);
		
		final BitmapScalingCalculator enabledImageScaling = new BitmapScalingCalculator(this.activity, PlayArea.this.scalingRatio);
		final BitmapScalingCalculator enabledImageScalingBigger = new BitmapScalingCalculator(this.activity, 
				PlayArea.this.scalingRatio + ON_PRESSED_SCALING_RATIO);
		
		final BitmapScalingCalculator staticImageScalingBigger = new BitmapScalingCalculator(this.activity, 
				 PlayArea.this.scalingRatio + STATIC_IMAGE_SCALING_RATIO); 
		
		// create the narrate image first so that it is available when the
		// first row is displayed on the screen. 
		configureNarrateImage(enabledImageScaling, staticImageScalingBigger);
		
		/*
		 * Create the free standing image's
		 */
		List<FreeStandingImageConfiguration> freeStandingImages = screenConfigurationFactory.getFreeStandingImages();
		for(FreeStandingImageConfiguration free: freeStandingImages){
			Bitmap off = enabledImageScaling.loadBitmapWithDpCalculation(free.getImageResource());
			Bitmap on = enabledImageScalingBigger.loadBitmapWithDpCalculation(free.getImageResource());
		
			// get the positional values
			int x = (int) (free.getReferenceXPosition() * PlayArea.this.scalingRatio);
			int y = (int) (free.getReferenceYPosition() * PlayArea.this.scalingRatio) + (off.getHeight()/2);
			int xMiddle = x + (off.getWidth()/2) ;
			
			MovementControllerFactory controlMovementFactory = free.getOnTouchMovementControllerFactory();
			MovementControllerFactory autoMovementFactory = free.getAutomatedMovementControllerFactory();

			boolean objectsAreMovable = this.preferencesRegistry.isObjectsMovable();
			synchronized (FREE_STANDING_IMAGE_LOCK) {
				FreeStandingImage img = new FreeStandingImage(off, 
						on, 
						xMiddle, y, 
						gameBoundry, 
						free.getSoundEffectResources(), 
						controlMovementFactory, 
						autoMovementFactory,
						objectsAreMovable);				
				this.freeStandingImages.add(img);
				this.reversedFreeStandingImages.add(0, img);
			}
		}

		// Only the first word image found sets the height used for every row.
		int heightOfRow = getHighestHeight(rows, disabledImageScaling);

		// load the first row now, the rest is loaded asynchronously 
		int yAfterFirstRow = initializeRow(horizontalSpacing, 
				0, 
				disabledImageScaling, 
				disabledImageScalingBigger,
				0, 
				heightOfRow, 
				rows.get(0), 
				true);
				
		// the more important images have been created - this can be done later
		configureNurseryRhymeImage(enabledImageScaling, staticImageScalingBigger);
		
		final int heightOfRowFinal = heightOfRow;

		// async all the rest..
		new Thread(){
			@Override
			public void run() {
				
				if(!isValid()){
					return;
				}
				
				createBackgroundImage();
				
				if(!isValid()){
					return;
				}
				
				int y = yAfterFirstRow;
				
				for(int i=1; i<rows.size(); i++){
					
					if(!isValid()){
						return;
					}
					
					// this can do the rest
					ScreenConfigurationRow row = rows.get(i); 
					
					y = initializeRow(horizontalSpacing, 
									0, 
									disabledImageScaling,
									disabledImageScalingBigger,
									y, 
									heightOfRowFinal, 
									row, 
									false);
				}
			}
		}
		.start();		
	}

	/**
	 * Method which creates the row.
	 * 
	 * @param rightSpacing Spacing for in between separate images.
	 * @return The y position for the next row.
	 */
	private int initializeRow(final int rightSpacing,
							final int lowerFirstBufferSpacing,
							final BitmapScalingCalculator disabledImageScaling,
							final BitmapScalingCalculator disabledImageScalingBigger,
							final int y,
							final int heightOfRow,
							final ScreenConfigurationRow row,
							final boolean showOverImages){
		
		// Rows after the first are created fully transparent and stay hidden until makeVisible is
		// called for them.
		int alpha = showOverImages?255:0;
		
		final PlayAreaWordRow playAreaWordRow = new PlayAreaWordRow(row.getNarrationSoundResource(),
				row.getTotalNarrationDurationInMillis());
		
		// A row without words is never queued for display, but it still takes up a row height in
		// the layout.
		if(row.hasWords()){
			playAreaWordRows.addRow(playAreaWordRow);
		}
		
		// Narration is preloaded only while the area is still valid.
		if(row.hasNarration()){
			
			if(isValid()){
				
				SoundPoolCache.INSTANCE.preLoad(
						activity, row.getNarrationSoundResource());
			}
		}		
				
		// where to start the overlay from
		int xForOverlay = (int) (truWidth * row.getOffsetPercentage());
				
		// create the base row set up
		for(ScreenConfigurationWord word: row.getWords()){

			if(!isValid()){
				break;
			}
			
			int imageRes = word.getDisabledImageResource();
			Bitmap disabledImage = disabledImageScaling.loadBitmapWithRawPixelCalculation(imageRes); 
			Bitmap disabledImageBigger = disabledImageScalingBigger.loadBitmapWithRawPixelCalculation(imageRes); 
			
			// create the disabled image
			DisabledImage disabled = new DisabledImage(
					disabledImage, 
					disabledImageBigger, 
					xForOverlay, 
					y, 
					1,
					word.getSoundResource(),
					word.hasSpeech(),
					preferencesRegistry.isHideWords(),
					preferencesRegistry.getBaseAlpha());
			
			disabled.setAlpha(alpha);
			
			if(word.hasSpeech()){
				// The returned instance replaces the local one, and that instance is what gets
				// stored, linked to the enabled image and added to the row.
				disabled = disabled.spokenFrom(word.getSpokenStart(), word.getSpokenEnd());
			}
			
			synchronized (DISALBED_IMAGE_LOCK) {
				this.disabledImages.add(disabled);
			} 
			
			if(!isValid()){
				break;
			}
			
			if(word.isHasEnabledImage()){
			
				// now potentially add the enabled image, if there is one
				EnabledImage enabledImage = createEnabledImage(disabledImageScaling, disabledImageScalingBigger, word, disabled);
				// The enabled image is linked to its target before it is published to the lists,
				// so touch handling never sees it without a target.
				disabled.setEnabledImage(enabledImage);
				enabledImage.setAlpha(alpha);
				
				synchronized (ENABLED_IMAGE_LOCK) {
					enabledImages.add(enabledImage);
					reversedEnabledImages.add(0, enabledImage);
				}
				
				playAreaWordRow.addEnabledImage(enabledImage);
			}
			
			playAreaWordRow.addDisabledImage(disabled);
			// The next word starts after this one plus the gap. For example, a width of 200 and a
			// gap of 20 place the next word 220 pixels to the right.
			xForOverlay += disabledImage.getWidth() + rightSpacing;
		} 
		
		// make the playAreaWordRow visible. 
		if(row.hasWords() && isValid() && showOverImages){	
		
			/* show the first row and narrate it. */
			final PlayAreaWordRow rowToMakeVisible = playAreaWordRows.moveToNextRow();
			narrateImage.setPlaying(true);
			rowToMakeVisible.makeVisible(new ShowNextRowListener(soundPoolPlayer, rowToMakeVisible, abortProgressCheck)
													.addOnCompleteListener(
															new EnableNarrateButtonListener(narrateImage)));
		}
		
		// Both callers pass 0 for the buffer. With heightOfRow 90, rows therefore sit at y 0, 90,
		// 180 and so on.
		return y + heightOfRow + lowerFirstBufferSpacing;
	}

	private void configureNarrateImage( 
			final BitmapScalingCalculator controlImageScaling,
			final BitmapScalingCalculator controlImageScalingBigger) {
		
		// add the narrate button
		NarrateImageConfiguration rhymeImage = this.screenConfigurationFactory.getNarrationControlImage();
		Bitmap on = controlImageScaling.loadBitmapWithDpCalculation(rhymeImage.getOnImageResource());
		Bitmap onLarger = controlImageScalingBigger.loadBitmapWithDpCalculation(rhymeImage.getOnImageResource());
		Bitmap off = controlImageScaling.loadBitmapWithDpCalculation(rhymeImage.getOffImageResource());
		Bitmap offLarger = controlImageScalingBigger.loadBitmapWithDpCalculation(rhymeImage.getOffImageResource());
				
		// get the positional values
		int xLeftOff = (int) (rhymeImage.getReferenceXPosition() * scalingRatio);
		int y = (int) (rhymeImage.getReferenceYPosition() * scalingRatio) + (on.getHeight()/2);
		int x = xLeftOff + (on.getWidth()/2) ;
	
		narrateImage = new NarrateImage(on, 
										onLarger, 
										off, 
										offLarger, 
										x, y, gameBoundry);
	}
	
	private void configureNurseryRhymeImage( 
			final BitmapScalingCalculator controlImageScaling,
			final BitmapScalingCalculator controlImageScalingBigger) {
		
		// add the nurseryrhymes button
		NurseryRhymeImageConfiguration rhymeImage = this.screenConfigurationFactory.getNurseryRhymeControlImage();
		Bitmap on = controlImageScaling.loadBitmapWithDpCalculation(rhymeImage.getOnImageResource());
		Bitmap onLarger = controlImageScalingBigger.loadBitmapWithDpCalculation(rhymeImage.getOnImageResource());
		Bitmap off = controlImageScaling.loadBitmapWithDpCalculation(rhymeImage.getOffImageResource());
		Bitmap offLarger = controlImageScalingBigger.loadBitmapWithDpCalculation(rhymeImage.getOffImageResource());
				
		// get the positional values
		int xLeftOff = (int) (rhymeImage.getReferenceXPosition() * scalingRatio);
		int y = (int) (rhymeImage.getReferenceYPosition() * scalingRatio) + (on.getHeight()/2);
		int x = xLeftOff + (on.getWidth()/2) ;

		nurseryRhymeImage = new NurseryRhymeImage(on,
												onLarger,
												off, 
												offLarger,
												x, y, gameBoundry);
	}

	/**
	 * 
	 * @param rows
	 * @param disabledImageScaling
	 * @return The height of the first word image found in the given rows, or 0 if there is none. 
	 */
	private int getHighestHeight(List<ScreenConfigurationRow> rows,
								 BitmapScalingCalculator disabledImageScaling) {
		
		for(ScreenConfigurationRow row: rows){
			for(ScreenConfigurationWord word: row.getWords()){
				
				int disabledImageRes = word.getDisabledImageResource();
				return disabledImageScaling.loadBitmapWithRawPixelCalculation(disabledImageRes).getHeight();
			}
		}
		return 0;
	}

	/**
	 * 
	 * @param disabledImageScaling
	 * @param disabledImageScalingBigger
	 * @param word
	 * @param disabledImage
	 * @return The enabled image for the given word
	 */
	private EnabledImage createEnabledImage(final BitmapScalingCalculator disabledImageScaling,
			final BitmapScalingCalculator disabledImageScalingBigger, 
			ScreenConfigurationWord word,
			final DisabledImage disabledImage) {
		
		int enabledImageRes = word.getEnabledImageResource();
		Bitmap enabledImage = disabledImageScaling.loadBitmapWithRawPixelCalculation(enabledImageRes); 
		Bitmap enabledImageBigger = disabledImageScalingBigger.loadBitmapWithRawPixelCalculation(enabledImageRes); 
		
		RandomEnabledImagePosition position = screenConfigurationFactory.getRandomEnabledImagePosition();
		PositionCoOrdinate coOrdinate = createCoOrdinateFrom(position);
		
		EnabledImage result = new EnabledImage(enabledImage, 
				enabledImageBigger, 
				coOrdinate.getxPosition(), 
				coOrdinate.getyPosition(), 
				gameBoundry,
				TOLERANCE,
				disabledImage,
				preferencesRegistry.isHideWords(),
				preferencesRegistry.getBaseAlpha());
		
		if(word.hasSpeech()){
			result = result.spokenFrom(word.getSpokenStart(), word.getSpokenEnd());
		}
		return result;
	}

	/**
	 * Create random co-ordinate from the given position products.
	 * 
	 * @param position
	 * @return Numbers which are random to position for the given position
	 */
	private PositionCoOrdinate createCoOrdinateFrom(RandomEnabledImagePosition position) {
		
		int thirdOfHeight = truHeight/3;
		int thirdOfWidth = truWidth/3;
		
		int x, y;
		int offsetWidth = 0;
		int offsetHeight = 0;
		
		switch(position){
		case BOTTOM_LEFT:
			offsetHeight = truHeight;
			break;
		case BOTTOM_RIGHT:
			offsetHeight = truHeight;
			offsetWidth = thirdOfWidth*2;
			break;
		case MIDDLE_LEFT:
			offsetHeight = thirdOfHeight*2;
			break;
		case MIDDLE_RIGHT:
			offsetHeight = thirdOfHeight*2;
			offsetWidth = thirdOfWidth*2;
			break;
		default:
			// Only the four listed positions are handled; any other value of the enum throws here,
			// on the loader thread.
			throw new RuntimeException("Unsupported POSITION! [" + position + "]");
		}
		
		double xDouble = Math.random();
		double yDouble = Math.random();
		
		// make sure we stay within bounds
		x = (int) (thirdOfWidth*xDouble);
		y = (int) (thirdOfHeight*yDouble);
		
		double margin = licenseRegistry.hasPurchased()?0.05:0.15;
		
		int margins = (int) (margin*truHeight);
		
		// get random point in the area
		int xr = x + (int) (thirdOfWidth*0.05) + offsetWidth;
		// Points are measured upward from offsetHeight. For example, with truHeight 900 and
		// truWidth 1200, BOTTOM_RIGHT gives offsetHeight 900 and offsetWidth 800. A purchased
		// licence gives margins 45, so xr is 820 to 1219 and yr is 556 to 855. Without the licence
		// margins is 135, which lifts the band by another 90.
		int yr = offsetHeight - y - margins;
		
		return new PositionCoOrdinate(xr, yr);
	}
	
	/*
	 * Surface is destroyed.
	 * 
	 * @see android.view.SurfaceHolder.Callback#surfaceDestroyed(android.view.SurfaceHolder)
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		stop();
	}
 
	/*
	 * Handle touch event
	 * 
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			
			// check the boxes
			handleActionDown(event);
			
			return true;
			
		case MotionEvent.ACTION_MOVE:
			this.handleActionMove(event);
			return true;
			
		case MotionEvent.ACTION_UP:
			this.handleActionUp();
			return true; 
		}
		
		return super.onTouchEvent(event);
	}

	/**
	 * Handles action down using the event.
	 * 
	 * @param event
	 */
	private void handleActionDown(MotionEvent event) {
		
		// Buttons are checked first, so they win over any image beneath them.
		if(handleActionDown(event, nurseryRhymeImage)){
			return;
		}
		
		if(handleActionDown(event, narrateImage)){
			return;
		}
		
		// Enabled images only take presses until the screen is finished.
		if(!finished){
			
			synchronized(ENABLED_IMAGE_LOCK){
				for(EnabledImage currentEnabledImage: reversedEnabledImages){
					
					if(handleActionDown(event, currentEnabledImage)){
						return;
					}
				}
			}
		}
		
		if(finished){
			
			synchronized(FREE_STANDING_IMAGE_LOCK){
				
				for(FreeStandingImage free: reversedFreeStandingImages){
					if(handleActionDown(event, free)){
						return;
					}
				}		
			}
			
			// On the finished screen, words can only be pressed when they are not hidden.
			if(!preferencesRegistry.isHideWords()){
				
				synchronized(DISALBED_IMAGE_LOCK){
					for(DisabledImage disabledImage: disabledImages){
						if(handleActionDown(event, disabledImage)){
							return;
						}
					}
				}
			}
			
		} else {
		 
			// Before the screen is finished, words take priority over free-standing images.
			synchronized(DISALBED_IMAGE_LOCK){
				
				for(DisabledImage disabledImage: disabledImages){
					if(handleActionDown(event, disabledImage)){
						return;
					}
				}
			}
			
			synchronized(FREE_STANDING_IMAGE_LOCK){
				
				for(FreeStandingImage free: reversedFreeStandingImages){
					if(handleActionDown(event, free)){
						return;
					}
				}
			}			
		}  
	}

	/**
	 * Handle action up
	 */
	private void handleActionUp() {

		synchronized(ENABLED_IMAGE_LOCK){
			
			for(EnabledImage enabledImage: enabledImages){
				// Placed images keep their state; only images still being dragged are let go.
				if(!enabledImage.isReachedDestination()){
					enabledImage.setTouched(false);
				}
				enabledImage.setBigger(false);
				
			}
		}
		
		synchronized(DISALBED_IMAGE_LOCK){
			
			for(DisabledImage disabledImage: disabledImages){
				
				disabledImage.setUnderlined(false);
				disabledImage.setBigger(false);
			}
		}
				
		synchronized(FREE_STANDING_IMAGE_LOCK){
			
			for(FreeStandingImage freeStandingImage: freeStandingImages){
				
				// Releasing a free-standing image that was held starts its animation.
				if(freeStandingImage.isTouched()){
					
					// start an animation thread
					freeStandingImage.startAnimation();
				}
				
				freeStandingImage.setTouched(false);
			}
		}
		
		this.nurseryRhymeImage.setTouched(false);
		this.narrateImage.setTouched(false);
		
		// Cleared last so no image still counts as held after the finger lifts.
		QuickTouchCache.setSomethingTouched(false);
	}

	/**
	 * Handle action move for the given 
	 * 
	 * @param event
	 */
	private void handleActionMove(final MotionEvent event) {

		if(!finished){

			synchronized(ENABLED_IMAGE_LOCK){
				
				for(EnabledImage enabledImage: enabledImages){
					
					if(enabledImage.isTouched()){
							
						if(!enabledImage.isReachedDestination()){
							enabledImage.setX((int) event.getX());
							enabledImage.setY((int) event.getY());
			
							DisabledImage disabledImage = enabledImage.getDisabledImage();
							
							if(enabledImage.isOnDisabledImage() && !disabledImage.isReachedDestination()){ 
			
								// reached destination
								enabledImage.setX(disabledImage.getMiddleX());
								enabledImage.setY(disabledImage.getMiddleY());
			
								// Cleared so the next move can pick up another image.
								QuickTouchCache.setSomethingTouched(false);
								
								enabledImage.setTouched(false);
								enabledImage.setBigger(false);
								
								enabledImage.setReachedDestination(true);
								disabledImage.setReachedDestination(true);
								disabledImage.setBigger(false);
								
								// Make a noise!
								new Thread() {
									@Override
									public void run() {
										soundPoolPlayer.playReliably(R.raw.click);
										vibratorService.vibrate(CLICK_VIBRATION);
									} 
								}
								.start();
			
								// The next row is only revealed while the screen is not yet
								// finished.
								if(!checkIfFinishedScreen()){
								
									PlayAreaWordRow currentWordRow = playAreaWordRows.getCurrent();
									if(currentWordRow != null && currentWordRow.isComplete()){
									
										soundPoolPlayer.playReliably(R.raw.small_bell);
									
										// current row has finished. We can start the next one.
										// note that first we kick off the narration and as a call back use that
										// to kick off the disabled images. 
										final PlayAreaWordRow showNext = playAreaWordRows.moveToNextRow();
										narrateImage.setPlaying(true);
										showNext.makeVisible(new ShowNextRowListener(soundPoolPlayer, showNext, abortProgressCheck)
																							.addOnCompleteListener(
																									new EnableNarrateButtonListener(narrateImage)));
									}
								}
							}
						}
					} else {
						// While nothing is held, sliding onto an unplaced image picks it up as if
						// it were pressed.
						if(!QuickTouchCache.isSomethingTouched()){
							if(handleActionDown(event, enabledImage)){
								return;
							}
						}
					}
				}
			}
		}
		
		// check nursery rhyme image
		if(nurseryRhymeImage.isTouched()){
			nurseryRhymeImage.setX((int) event.getX());
			nurseryRhymeImage.setY((int) event.getY());
		}
		
		// check narrate image
		if(narrateImage.isTouched()){
			narrateImage.setX((int) event.getX());
			narrateImage.setY((int) event.getY());
		}
		
		synchronized(FREE_STANDING_IMAGE_LOCK){
			
			for(FreeStandingImage freeStandingImage: reversedFreeStandingImages){
				
				if(freeStandingImage.isTouched()){
					freeStandingImage.updatePosition((int) event.getX(), (int) event.getY());
				} else {
					if(!QuickTouchCache.isSomethingTouched()){
						if(handleActionDown(event, freeStandingImage)){
							return;
						}
					}
				}
			}	
		}
		
	}

	/**
	 * Handle action down for enabled image
	 * @param event
	 * @param enabledImage
	 * @return true if it was clicked - false otherwise
	 */
	private boolean handleActionDown(MotionEvent event, 
									 EnabledImage enabledImage) {
		
		// Placed images no longer respond to presses.
		if(!enabledImage.isReachedDestination()){
			
			if(enabledImage.handleActionDown((int) event.getX(), (int) event.getY())){
				
				QuickTouchCache.setSomethingTouched(true);
				
				new Thread() {
					@Override
					public void run() {	
						// vibrate
						vibratorService.vibrate(CLICK_VIBRATION);
						
						if(enabledImage.getDisabledImage().hasSoundResource()){
							soundPoolPlayer.playReliably(enabledImage.getDisabledImage().getSoundResource());
						}
						// set clicked here - will grow - untill not clicked. 
						enabledImage.getDisabledImage().setBigger(true);	
					} 
				}
				.start();
				
				return true;
			}
		}
		return false;
	}

	/**
	 * Handle action down for disabled image
	 * @param event
	 * @param disabledImage
	 * @return true if it was clicked - false otherwise
	 */
	private boolean handleActionDown(final MotionEvent event, final DisabledImage disabledImage) {
		
		if(disabledImage.handleActionDown((int) event.getX(), (int) event.getY())){
			
			QuickTouchCache.setSomethingTouched(true);
			
			new Thread() {
				@Override
				public void run() {	
					// vibrate
					vibratorService.vibrate(CLICK_VIBRATION);
					
					if(disabledImage.hasSoundResource()){
						soundPoolPlayer.playReliably(disabledImage.getSoundResource());
					}
					// set clicked here - will grow - untill not clicked. 
					disabledImage.setBigger(true);	
					// A word may have no enabled image, so the link is checked for null.
					EnabledImage enabledImage = disabledImage.getEnabledImage();
					if(enabledImage != null){
						enabledImage.setBigger(true);
					}
				} 
			}
			.start();
			
			return true;
		}
		return false;
	}
	
	/**
	 * Handle action down for free standing image
	 * 
	 * @param event
	 * @param freeStandingImage
	 * @return true if it was clicked - false otherwise
	 */
	private boolean handleActionDown(MotionEvent event, final FreeStandingImage freeStandingImage) {
		
		if(freeStandingImage.handleActionDown((int) event.getX(), (int) event.getY())){
			
			QuickTouchCache.setSomethingTouched(true);
					
			new Thread() {
				@Override
				public void run() {

					soundPoolPlayer.playReliably(freeStandingImage.getRandomSoundEffect());
				}
			}
			.start();
			
			return true;
		}
		return false;
	}
	
	/**
	 * Handle action down - nursery rhyme image
	 * 
	 * @param event
	 * @param nurseryRhymeImage
	 * @return true if it was clicked - false otherwise
	 */
	private boolean handleActionDown(MotionEvent event, final NurseryRhymeImage nurseryRhymeImage) {
		
		if(nurseryRhymeImage.handleActionDown((int) event.getX(), (int) event.getY())){
			
			QuickTouchCache.setSomethingTouched(true);
			
			new Thread() {
				@Override
				public void run() {
					
					boolean playing = !nurseryRhymeImage.isPlaying();
					
					nurseryRhymeImage.setPlaying(playing); 

					// Any running animation thread is stopped before a new one can start, so at
					// most one runs at a time.
					synchronized(FREE_STANDING_IMAGE_LOCK){
						if(animateRandomFreeImageThread != null){
							animateRandomFreeImageThread.stopGracefully();
							animateRandomFreeImageThread = null;
						}					
					}
					
					if(playing){
						
						synchronized(FREE_STANDING_IMAGE_LOCK){
							animateRandomFreeImageThread = new AnimateRandomFreeImageThread(freeStandingImages);
							animateRandomFreeImageThread.start();
						}
						// The listener clears the button's playing state when the rhyme ends.
						activity.playNurseryRhyme(new NurseryRhymeStoppedEventListener());						
					} else {
						activity.stopNurseryRhyme();
					}
					
					// vibrate
					vibratorService.vibrate(CLICK_VIBRATION);					
				}
			}
			.start();
			
			return true;
		}
		return false;
	}
	
	/**
	 * Handle action down - narrate image
	 * 
	 * @param event
	 * @param narrateImage
	 * @return true if it was clicked - false otherwise
	 */
	private boolean handleActionDown(MotionEvent event, final NarrateImage narrateImage) {
		
		// Presses are ignored while narration is playing, so narration cannot be started twice.
		if(narrateImage.isPlaying()){
			return false;
		}
		
		if(narrateImage.handleActionDown((int) event.getX(), (int) event.getY())){
			
			QuickTouchCache.setSomethingTouched(true);
			
			new Thread() {
				@Override
				public void run() {
					
					boolean playing = !narrateImage.isPlaying();
					
					narrateImage.setPlaying(playing); 

					if(playing){
						startNarration();
					} else {
						narrateImage.setPlaying(false);
					}
					
					// vibrate
					vibratorService.vibrate(CLICK_VIBRATION);					
				}
			}
			.start();
			
			return true;
		}
		
		return false;
	}

	/**
	 * Starts up the narration.
	 */
	private void startNarration() {
		
		/*
		 * Runs on a new thread so that the narration does not block the caller. 
		 */
		new Thread() {
			@Override
			public void run() {
		
				narrateImage.setPlaying(true);		
				
				try{
					
					List<PlayAreaWordRow> allShownRows = playAreaWordRows.getShown();
					List<ShowNextRowListener> listeners = new ArrayList<ShowNextRowListener>();
					
					// Rows are narrated in the order they were shown.
					for(PlayAreaWordRow current: allShownRows){
						
						ShowNextRowListener showNext = new ShowNextRowListener(soundPoolPlayer, current, 
								abortProgressCheck);
						
						listeners.add(showNext);
					}
					
					for(ShowNextRowListener listener: listeners){
						listener.onEvent();
						
						/*
						 * Wait for the total narration time of the row before
						 * starting the next one.
						 */
						ThreadSleepUtility.sleepSafely(
								listener.getRow().getTotalNarrationDurationInMillis()); 
					}
				} finally {
					narrateImage.setPlaying(false);
				}
			}
		}
		.start();
			
	}

	/**
	 * Check if screen is finished
	 * 
	 * @return true if the finished thing happened - otherwise false;
	 */
	private boolean checkIfFinishedScreen() {
		
		if(isFinished()){

			// Set before the fade and animation start, so drawing and touch handling switch to the
			// finished order straight away.
			finished = true;

			TimedProgressExecutor exe = new TimedProgressExecutor(1000, 25,
					abortProgressCheck);
			
			exe.execute(new ProgressListener(){

				@Override
				public void onStart() {
					backgroundImageAlpha = 0;
				}
				
				@Override
				public void percent(float percent, long differenceMillis) {
					
					// fade in the background image
					backgroundImageAlpha = (int) (255*percent);
				}

				@Override
				public void onComplete() {
					backgroundImageAlpha = 255;
				}
				
			});
			
			playFinishScreen();			
			return true;
		}
		
		return false;
	}

	/**
	 * Check if all enabled images are at their destination
	 * 
	 * @return true if finished - otherise false
	 */
	private boolean isFinished() {
		
		synchronized (ENABLED_IMAGE_LOCK) {
			boolean isFinished = true;

			// Stops at the first unplaced image. An empty list counts as finished.
			for (EnabledImage enabledImage : enabledImages) {
				if (!enabledImage.isReachedDestination()) {
					isFinished = false;
					break;
				}
			}

			return isFinished;
		}
	}
	
	/**
	 * Show the image etc for the 'finished' state
	 */
	private void playFinishScreen() {
				
		screenConfigurationFactory.getPostScreenControlPosition();
		
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.finished_slide_up);
		
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// The button shows playing because the rhyme is restarted below, together with a
				// fresh animation thread.
				nurseryRhymeImage.setPlaying(true);

				synchronized (FREE_STANDING_IMAGE_LOCK) {
					if (animateRandomFreeImageThread != null) {
						animateRandomFreeImageThread.stopGracefully();
						animateRandomFreeImageThread = null;
					}

					animateRandomFreeImageThread = new AnimateRandomFreeImageThread(
							freeStandingImages);
					animateRandomFreeImageThread.start();
				}
				activity.stopNurseryRhyme();
				activity.playNurseryRhyme(new NurseryRhymeStoppedEventListener());
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {}
		});
		
		// Clears any earlier animation so the slide-up always starts from the beginning.
		finished_play_area_bottom_bar.clearAnimation();		
		finished_play_area_bottom_bar.startAnimation(animation);
		
		finished_play_area.setVisibility(View.VISIBLE);
		finished_play_area_bottom_bar.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Event listener for when the nursery rhyme has stopped.
	 */
	private class NurseryRhymeStoppedEventListener implements EventListener{

		@Override
		public void onEvent() { 
			nurseryRhymeImage.setPlaying(false);
		}
	}
}
