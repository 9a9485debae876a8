/*
 * Keeps a process-wide rotating queue of screen configurations. initialize builds it in random
 * order with an optional preferred type placed first, and moveToNext cycles through it without
 * end.
 */
package au.com.veltelor.android.readsentences.ui.game;

import android.content.Context;

import au.com.veltelor.android.readsentences.ui.screens.ScreenConfigurationFactory;
import au.com.veltelor.android.readsentences.ui.screens.ScreenFactoryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameSession {
    private static GameSession instance;
    private final List<ScreenConfigurationFactory> screenConfigurationFactories;
    private ScreenConfigurationFactory current;

    public static void initialize(Context context, ScreenFactoryType preferredFactory) {
        List<ScreenFactoryType> allFactories = ScreenFactoryType.getAll();
        List<ScreenConfigurationFactory> filteredFactories = new ArrayList<ScreenConfigurationFactory>();
        for (ScreenFactoryType factory : allFactories) {
            // Comparing against a null preferred type is false, so a null keeps every type.
            if (!factory.equals(preferredFactory)) {
                filteredFactories.add(factory.getFactory());
            }
        }
        Collections.shuffle(filteredFactories);
        if (preferredFactory != null) {
            filteredFactories.add(0, preferredFactory.getFactory());
        }

        instance = new GameSession(filteredFactories);
        // Sets current, so getCurrent returns a configuration right after initialize.
        instance.moveToNext();
    }

    public static GameSession getInstance() {
        return instance;
    }

    public GameSession(List<ScreenConfigurationFactory> screenConfigurationFactories) {
        this.screenConfigurationFactories = screenConfigurationFactories;
    }

    public ScreenConfigurationFactory getCurrent() {
        return this.current;
    }

    public ScreenConfigurationFactory moveToNext() {
        // Moves the head to the tail, so the list never shrinks: with P, A, B the current becomes
        // P and the list becomes A, B, P. At least one factory is needed, since remove(0) on an
        // empty list throws.
        ScreenConfigurationFactory nextFactory = screenConfigurationFactories.remove(0);
        screenConfigurationFactories.add(nextFactory);
        this.current = nextFactory;
        return nextFactory;
    }
}
