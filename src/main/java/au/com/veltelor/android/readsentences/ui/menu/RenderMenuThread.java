/*
 * Runs the menu screen's entrance animations and its looping background animations, driven from
 * worker threads that hand every view change to the UI thread through the activity. run() starts
 * the cloud loops on their own thread, fades in the background, waits the fade length, then queues
 * the play button, both button panels, the collage, the plane loop and the vehicle loops. Each
 * looping animation restarts itself from its end listener, through a sleeping helper thread or a
 * direct call, until the shared AbortProgressCheck reports abort. The check is read only when a
 * pass ends, so a pass already running always plays to its end.
 */
package au.com.veltelor.android.readsentences.ui.menu;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import au.com.veltelor.android.readsentences.R;
import au.com.veltelor.android.readsentences.preferences.PreferencesRegistry;
import au.com.veltelor.android.readsentences.ui.utils.animations.AbortProgressCheck;
import au.com.veltelor.android.readsentences.utils.ThreadSleepUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A one-shot Thread, so each start needs a new instance; each view change it makes is posted to
 * the UI thread, and the thread itself only sleeps and schedules.
 */
class RenderMenuThread extends Thread {

    private final MenuActivity activity;
    /**
     * Shared stop signal for every loop; it is polled in end listeners, never while a pass is
     * running.
     */
    private final AbortProgressCheck check;
    /**
     * Fixed at construction; decides whether the left panel is animated in or set to GONE.
     */
    private final boolean showLeftButtonContainer;
    private final PreferencesRegistry preferencesRegistry;
    /**
     * Milliseconds run() sleeps after queuing the fade; it is not read from the fade animation
     * resource, so the two lengths are kept in step by hand.
     */
    private final static int BACKGROUND_FADE_IN_DURATION = 500;

    public RenderMenuThread(MenuActivity activity, AbortProgressCheck check, boolean showLeftButtonContainer) {
        this.activity = activity;
        this.check = check;
        this.showLeftButtonContainer = showLeftButtonContainer;
        // Built here, on the thread that creates this object, and read later on the worker thread
        // in animateRightButtonContainer.
        preferencesRegistry = new PreferencesRegistry(activity);
    }

    @Override
    public void run() {
        // animateClouds returns at once because the clouds stagger themselves on their own thread;
        // the whole stagger adds up to 4300 ms before the ninth cloud starts.
        animateClouds();
        fadeInBackground();
        // runOnUiThread from this worker thread only posts the fade, so this sleep is what holds
        // back the other elements until the background has roughly faded in.
        ThreadSleepUtility.sleepSafely(BACKGROUND_FADE_IN_DURATION);
        // These calls post their work to the UI thread one after another, so the UI thread runs
        // them in this order.
        animatePlayButton();
        animateRightButtonContainer();
        animateLeftButtonContainer();
        animateCollage();
        animatePlaneFromRightToLeft();
        // Started last and on its own thread, since the vehicle delays add up to many seconds and
        // would otherwise block nothing else but this thread's end.
        animateVehicle();
    }

    /**
     * Plays the collage entrance once; the images and colours are applied in onAnimationStart so
     * the collage takes its look only as the animation begins, and no restart is scheduled.
     */
    private void animateCollage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View view = activity.findViewById(R.id.menu_collage_play_container_backing_everything);
                final ImageView menu_collage_image = activity.findViewById(R.id.menu_menu_collage_image);
                final View menu_collage_border_top = activity.findViewById(R.id.menu_menu_collage_border_top);
                final View collage_backing_background = activity.findViewById(R.id.menu_collage_backing_background);
                final ImageView splash_veltelor_logo = activity.findViewById(R.id.menu_splash_veltelor_logo);
                // Clears any animation left on the container before starting, so a second call
                // replaces rather than stacks.
                view.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.menu_collage);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        menu_collage_image.setImageResource(R.drawable.menu_collage_sun_cropped);
                        menu_collage_border_top.setBackgroundColor(activity.getResources().getColor(R.color.menu_right_buttons_border));
                        collage_backing_background.setBackgroundColor(activity.getResources().getColor(R.color.menu_collage_background));
                        splash_veltelor_logo.setImageResource(R.drawable.splash_veltelor);

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(animation);
            }
        });
    }

    private void animateVehicle() {
        // The delays are slept one after another on this thread, so they add up: vehicles 1 to 6
        // start about 0, 8000, 13000, 22000, 24000 and 27000 ms after this thread starts.
        new Thread() {
            @Override
            public void run() {
                animateVehicle(R.id.menu_animated_vehicle_container_1, R.id.menu_animated_vehicle_1, 0, 1000, R.anim.menu_vehicle);
                animateVehicle(R.id.menu_animated_vehicle_container_2, R.id.menu_animated_vehicle_2, 8000, 4000, R.anim.menu_vehicle2);
                animateVehicle(R.id.menu_animated_vehicle_container_3, R.id.menu_animated_vehicle_3, 5000, 6000, R.anim.menu_vehicle3);
                animateVehicle(R.id.menu_animated_vehicle_container_4, R.id.menu_animated_vehicle_4, 9000, 5000, R.anim.menu_vehicle4);
                animateVehicle(R.id.menu_animated_vehicle_container_5, R.id.menu_animated_vehicle_5, 2000, 3000, R.anim.menu_vehicle5);
                animateVehicle(R.id.menu_animated_vehicle_container_6, R.id.menu_animated_vehicle_6, 3000, 2000, R.anim.menu_vehicle6);
            }
        }.start();
    }

    /**
     * Sleeps on the calling thread, so it is called only from worker threads; the view work then
     * runs on the UI thread. breakDuration is the pause between one pass ending and the next
     * starting.
     */
    private void animateVehicle(final int containerId, final int vehicleId, long sleepBeforeAnimation, final long breakDuration, final int animationId) {
        if (sleepBeforeAnimation > 0) {
            ThreadSleepUtility.sleepSafely(sleepBeforeAnimation);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View view = activity.findViewById(containerId);
                final ImageView imageView = activity.findViewById(vehicleId);
                view.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(activity, animationId);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // A fresh random image is picked for each pass, so the same lane can show
                        // a different vehicle each time.
                        imageView.setImageResource(getRandomVehicleResource());
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Swaps in the padding image as soon as the pass ends, so the vehicle does
                        // not sit at the animation's end position.
                        imageView.setImageResource(R.drawable.menu_animated_vehicle_padding);
                        // Abort is polled only here; once it reports true this lane schedules no
                        // further pass.
                        if (!check.abort()) {
                            // onAnimationEnd runs on the UI thread, so the pause is slept on a new
                            // thread instead of blocking the UI.
                            new Thread() {
                                @Override
                                public void run() {
                                    ThreadSleepUtility.sleepSafely(breakDuration);
                                    // Passes 0 as the initial delay so the lane's start stagger
                                    // happens once; later passes wait only breakDuration.
                                    animateVehicle(containerId, vehicleId, 0, breakDuration, animationId);
                                }
                            }.start();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(animation);
            }
        });
    }

    /**
     * Picks one entry at random by shuffling a freshly built list and taking the first element.
     * The bus is listed twice among the 16 entries, so it comes up with chance 2/16 while each car
     * has 1/16.
     */
    private int getRandomVehicleResource() {
        List<Integer> images = new ArrayList(Arrays.asList(
                R.drawable.menu_animated_bus,
                R.drawable.menu_animated_car_1,
                R.drawable.menu_animated_car_2,
                R.drawable.menu_animated_car_3,
                R.drawable.menu_animated_car_4,
                R.drawable.menu_animated_car_6,
                R.drawable.menu_animated_car_7,
                R.drawable.menu_animated_car_8,
                R.drawable.menu_animated_car_9,
                R.drawable.menu_animated_car_10,
                R.drawable.menu_animated_bus,
                R.drawable.menu_animated_car_11,
                R.drawable.menu_animated_car_12,
                R.drawable.menu_animated_car_13,
                R.drawable.menu_animated_car_14,
                R.drawable.menu_animated_car_15));
        Collections.shuffle(images);
        return images.get(0);
    }

    /**
     * The sixth argument is the delay slept before each cloud starts, and these add up: clouds 1
     * to 9 start at about 0, 300, 1300, 1600, 2600, 2800, 3000, 4000 and 4300 ms. The fourth
     * argument is each cloud's pause between passes.
     */
    private void animateClouds() {
        new Thread() {
            @Override
            public void run() {
                animateCloud(R.id.menu_animated_cloud_1_container, R.id.menu_animated_cloud_1, R.anim.menu_cloud_1, 500, R.drawable.menu_sub_cloud_1, 0);
                animateCloud(R.id.menu_animated_cloud_2_container, R.id.menu_animated_cloud_2, R.anim.menu_cloud_2, 200, R.drawable.menu_sub_cloud_2, 300);
                animateCloud(R.id.menu_animated_cloud_3_container, R.id.menu_animated_cloud_3, R.anim.menu_cloud_3, 0, R.drawable.menu_sub_cloud_3, 1000);
                animateCloud(R.id.menu_animated_cloud_4_container, R.id.menu_animated_cloud_4, R.anim.menu_cloud_4, 2000, R.drawable.menu_sub_cloud_4, 300);
                animateCloud(R.id.menu_animated_cloud_5_container, R.id.menu_animated_cloud_5, R.anim.menu_cloud_5, 1300, R.drawable.menu_sub_cloud_5, 1000);
                animateCloud(R.id.menu_animated_cloud_6_container, R.id.menu_animated_cloud_6, R.anim.menu_cloud_6, 1700, R.drawable.menu_sub_cloud_6, 200);
                animateCloud(R.id.menu_animated_cloud_7_container, R.id.menu_animated_cloud_7, R.anim.menu_cloud_7, 300, R.drawable.menu_sub_cloud_7, 200);
                animateCloud(R.id.menu_animated_cloud_8_container, R.id.menu_animated_cloud_8, R.anim.menu_cloud_8, 700, R.drawable.menu_sub_cloud_8, 1000);
                animateCloud(R.id.menu_animated_cloud_9_container, R.id.menu_animated_cloud_9, R.anim.menu_cloud_9, 600, R.drawable.menu_sub_cloud_9, 300);
            }
        }.start();
    }

    /**
     * Sleeps on the calling thread before posting, so it must not be called from the UI thread;
     * looping after the first pass is handled by CloudAnimationListener.
     */
    private void animateCloud(final int cloudContainerId, final int cloudViewId, final int cloudAnimationId, final int durationBetween,
                              final int realImageId, long sleepBeforeAnimation) {
        if (sleepBeforeAnimation > 0) {
            ThreadSleepUtility.sleepSafely(sleepBeforeAnimation);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View view = activity.findViewById(cloudContainerId);
                final ImageView cloudImageView = activity.findViewById(cloudViewId);
                view.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(activity, cloudAnimationId);
                // The listener carries everything needed to start the next pass itself, so this
                // method is used only for the first pass of each cloud.
                animation.setAnimationListener(new CloudAnimationListener(cloudImageView, view, durationBetween, activity, realImageId, cloudAnimationId, check));
                view.startAnimation(animation);
            }
        });
    }

    /**
     * Slides the play button container in, then, unless aborted, starts a wiggle on the button
     * itself; the wiggle is started without a listener, so nothing here restarts it.
     */
    private void animatePlayButton() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View view = activity.findViewById(R.id.menu_collage_play_container_everything);
                final ImageButton play_button = activity.findViewById(R.id.menu_play_button);
                view.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.menu_play_button);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The button's image is set only when the entrance begins, so the button
                        // takes its image as it starts to move.
                        play_button.setImageResource(R.drawable.menu_play_button);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (!check.abort()) {
                            // Looks the button up again rather than reusing play_button; both
                            // lookups use the same id.
                            ImageButton button = activity.findViewById(R.id.menu_play_button);
                            Animation wiggle = AnimationUtils.loadAnimation(activity, R.anim.menu_play_button_wiggle);
                            // Clears any earlier animation on the button so the wiggle starts from
                            // its own first frame.
                            button.clearAnimation();
                            button.startAnimation(wiggle);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(animation);
            }
        });
    }

    /**
     * The preference is read on this worker thread before anything is posted; when it is false the
     * container is set to GONE and never animated.
     */
    private void animateRightButtonContainer() {
        if (preferencesRegistry.isTimeToShowCrossPromotions()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final View view = activity.findViewById(R.id.menu_right_button_container);
                    final View menu_right_buttons_background = activity.findViewById(R.id.menu_menu_right_buttons_background);
                    final View menu_right_buttons_border_bottom = activity.findViewById(R.id.menu_menu_right_buttons_border_bottom);
                    final View menu_right_buttons_border_top = activity.findViewById(R.id.menu_menu_right_buttons_border_top);
                    final View menu_right_buttons_border_left = activity.findViewById(R.id.menu_menu_right_buttons_border_left);
                    final ImageView rate_button = activity.findViewById(R.id.menu_rate_button);
                    final ImageView play_store_button = activity.findViewById(R.id.menu_play_store_button);
                    final ImageView facebook_button = activity.findViewById(R.id.menu_facebook_button);
                    view.clearAnimation();
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.menu_right_buttons);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Colours and button images are applied at animation start so the
                            // panel takes its look only as it starts to slide in.
                            menu_right_buttons_background.setBackgroundColor(activity.getResources().getColor(R.color.menu_right_buttons_background));
                            menu_right_buttons_border_left.setBackgroundColor(activity.getResources().getColor(R.color.menu_right_buttons_border));
                            menu_right_buttons_border_top.setBackgroundColor(activity.getResources().getColor(R.color.menu_right_buttons_border));
                            menu_right_buttons_border_bottom.setBackgroundColor(activity.getResources().getColor(R.color.menu_right_buttons_border));
                            facebook_button.setImageResource(R.drawable.menu_button_facebook);
                            rate_button.setImageResource(R.drawable.menu_button_rate);
                            play_store_button.setImageResource(R.drawable.menu_button_play_store);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    // Made visible before the animation starts; otherwise the container could stay
                    // hidden while animating.
                    view.setVisibility(View.VISIBLE);
                    view.startAnimation(animation);
                }
            });
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.findViewById(R.id.menu_right_button_container).setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * The showLeftButtonContainer choice is made on the UI thread; when false the container is set
     * to GONE and the method returns before any animation is loaded.
     */
    private void animateLeftButtonContainer() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View view = activity.findViewById(R.id.menu_left_button_container);
                if (!showLeftButtonContainer) {
                    view.setVisibility(View.GONE);
                    return;
                }

                view.setVisibility(View.VISIBLE);
                final View menu_left_buttons_background = activity.findViewById(R.id.menu_menu_left_buttons_background);
                final View menu_cross_promotion_title_padding_container = activity.findViewById(R.id.menu_menu_cross_promotion_title_padding_container);
                final View menu_left_buttons_border_bottom = activity.findViewById(R.id.menu_menu_left_buttons_border_bottom);
                final View menu_left_buttons_border_right = activity.findViewById(R.id.menu_menu_left_buttons_border_right);
                final View menu_left_buttons_border_top = activity.findViewById(R.id.menu_menu_left_buttons_border_top);
                final ImageView promotion_math_button = activity.findViewById(R.id.menu_promotion_math_button);
                final ImageView menu_cross_promotion_title_padding = activity.findViewById(R.id.menu_menu_cross_promotion_title_padding);
                final ImageView promotion_write_button = activity.findViewById(R.id.menu_promotion_write_button);
                final ImageView promotion_reveal_button = activity.findViewById(R.id.menu_promotion_reveal_button);
                view.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.menu_left_buttons);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The left panel reuses the right panel's background and border colour
                        // resources, so both panels change together if those colours change.
                        menu_left_buttons_background.setBackgroundColor(activity.getResources().getColor(R.color.menu_right_buttons_background));
                        menu_cross_promotion_title_padding_container.setBackgroundColor(activity.getResources().getColor(R.color.menu_right_buttons_background));
                        menu_left_buttons_border_right.setBackgroundColor(activity.getResources().getColor(R.color.menu_right_buttons_border));
                        menu_left_buttons_border_top.setBackgroundColor(activity.getResources().getColor(R.color.menu_right_buttons_border));
                        menu_left_buttons_border_bottom.setBackgroundColor(activity.getResources().getColor(R.color.menu_right_buttons_border));
                        menu_cross_promotion_title_padding.setImageResource(R.drawable.menu_cross_promotion_title_white);
                        promotion_reveal_button.setImageResource(R.drawable.menu_cross_promotion_puzzles);
                        promotion_math_button.setImageResource(R.drawable.cross_promotion_learn_numbers_button);
                        promotion_write_button.setImageResource(R.drawable.menu_cross_promotion_learn_to_write);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(animation);
            }
        });
    }

    /**
     * Starts a back-and-forth plane loop: this leg's end starts the left-to-right leg, whose end
     * starts this one again, with no pause between legs, until abort is reported.
     */
    private void animatePlaneFromRightToLeft() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View view = activity.findViewById(R.id.menu_animated_plane_from_right_container);
                final ImageView plane = activity.findViewById(R.id.menu_animated_plane_from_right);
                view.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.menu_plane_from_right_to_left);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        plane.setImageResource(R.drawable.menu_plane_facing_left);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Each leg uses its own container and view, so the finished leg's plane is
                        // hidden with the padding image before the other leg begins.
                        plane.setImageResource(R.drawable.menu_plane_facing_padding);
                        if (!check.abort()) {
                            // Called from the UI thread here; Activity.runOnUiThread then runs the
                            // next leg's setup straight away instead of posting it.
                            animatePlaneFromLeftToRight();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(animation);
            }
        });
    }

    /**
     * Mirror of animatePlaneFromRightToLeft using the left container; its end starts the
     * right-to-left leg again unless aborted.
     */
    private void animatePlaneFromLeftToRight() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View view = activity.findViewById(R.id.menu_animated_plane_from_left_container);
                final ImageView plane = activity.findViewById(R.id.menu_animated_plane_from_left);
                view.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.menu_plane_from_left_to_right);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        plane.setImageResource(R.drawable.menu_plane_facing_right);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        plane.setImageResource(R.drawable.menu_plane_facing_padding);
                        if (!check.abort()) {
                            animatePlaneFromRightToLeft();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(animation);
            }
        });
    }

    /**
     * Makes the background container visible only when the fade begins, so it is not shown at full
     * opacity before the fade starts.
     */
    private void fadeInBackground() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View animated_container = activity.findViewById(R.id.menu_animated_container);
                animated_container.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.menu_background_fade_in);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        animated_container.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                animated_container.startAnimation(animation);
            }
        });
    }

    /**
     * Loops one cloud: on each end it blanks the image, then, unless aborted, sleeps
     * durationBetween on a new thread and starts the same animation with a fresh listener built
     * from the same values. It holds its own activity and check rather than reading the outer
     * fields.
     */
    private class CloudAnimationListener implements Animation.AnimationListener {

        private final ImageView cloudImageView;
        private final View cloudContainer;
        /**
         * Milliseconds between one pass ending and the next starting; widened from the int passed
         * by animateCloud.
         */
        private final long durationBetween;
        private final Activity activity;
        private final int cloudImageResourceId;
        private final int cloudAnimationId;
        private final AbortProgressCheck check;

        public CloudAnimationListener(ImageView cloudImageView, View cloudContainer, long durationBetween, Activity activity, int cloudImageResourceId, int cloudAnimationId, AbortProgressCheck check) {
            this.cloudImageView = cloudImageView;
            this.cloudContainer = cloudContainer;
            this.durationBetween = durationBetween;
            this.activity = activity;
            this.cloudImageResourceId = cloudImageResourceId;
            this.cloudAnimationId = cloudAnimationId;
            this.check = check;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // The cloud's real image is set at each pass start, since the end handler replaces it
            // with padding.
            cloudImageView.setImageResource(cloudImageResourceId);
        }

        @Override
        public void onAnimationEnd(final Animation animation) {
            // Every cloud uses the same padding drawable at pass end, whatever its real image is.
            cloudImageView.setImageResource(R.drawable.menu_sub_cloud_1_padding);
            if (!check.abort()) {
                // The pause is slept on a new thread because this callback runs on the UI thread.
                new Thread() {
                    public void run() {
                        ThreadSleepUtility.sleepSafely(durationBetween);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A fresh Animation and listener are built for each pass, so no
                                // state carries from one pass to the next except the values copied
                                // in.
                                Animation animation = AnimationUtils.loadAnimation(activity, cloudAnimationId);
                                animation.setAnimationListener(new CloudAnimationListener(cloudImageView, cloudContainer, durationBetween, activity, cloudImageResourceId, cloudAnimationId, check));
                                // Clears whatever animation the container still holds before
                                // starting the new pass.
                                cloudContainer.clearAnimation();
                                cloudContainer.startAnimation(animation);
                            }
                        });
                    }
                }.start();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
