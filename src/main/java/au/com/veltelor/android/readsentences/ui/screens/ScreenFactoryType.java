/*
 * Lists the available screen configurations, each constant holding one factory instance built when
 * the enum class is initialised, and splits them into a fixed free subset and a locked subset.
 * getLocked starts from a fresh copy of all constants and removes the free ones. Each call to
 * getAll, getFree or getLocked returns a new mutable list, so callers may change it without
 * affecting the enum or later calls.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum ScreenFactoryType {
    GRAND_OLD_DUKE_OF_YORK(new ScreenConfigurationGrandOldDukeOfYorkFactory()),
    THREE_BLIND_MICE(new ScreenConfigurationThreeBlindMiceFactory()),
    HICKORY_DICKORY(new ScreenConfigurationHickoryDickoryFactory()),
    CROOKED_MAN(new ScreenConfigurationCrookedManFactory()),
    TEAPOT(new ScreenConfigurationTeapotFactory()),
    THIS_OLD_MAN(new ScreenConfigurationThisOldManFactory()),
    RIDE_A_HORSE(new ScreenConfigurationRideHorseFactory()),
    TOM_THE_PIPER(new ScreenConfigurationTomThePiperFactory()),
    YANKEE_DOODLE(new ScreenConfigurationYankeeDoodleFactory()),
    INCY_WINCY_SPIDER(new ScreenConfigurationIncyWincyFactory()),
    WHEELS_ON_THE_BUS(new ScreenConfigurationWheelsOnTheBusFactory()),
    ROW_ROW_ROW(new ScreenConfigurationRowYourBoatFactory()),
    JACK_AND_JILL(new ScreenConfigurationJackAndJillFactory()),
    FIVE_LITTLE_DUCKS(new ScreenConfigurationFiveLittleDucksFactory()),
    WHERE_IS_MY_DOG(new ScreenConfigurationWhereIsMyDogFactory()),
    OLD_MACDONALD(new ScreenConfigurationOldMacdonaldFactory()),
    IF_YOU_ARE_HAPPY(new ScreenConfigurationIfYouAreHappyFactory());

    /**
     * Copies values() in declaration order, so the result can be modified freely.
     */
    public static final List<ScreenFactoryType> getAll() {
        return new ArrayList<ScreenFactoryType>(Arrays.asList(ScreenFactoryType.values()));
    }

    /**
     * The five free constants come back in the order listed here, not in declaration order.
     */
    public static final List<ScreenFactoryType> getFree() {
        return new ArrayList<ScreenFactoryType>(Arrays.asList(
                ScreenFactoryType.JACK_AND_JILL,
                ScreenFactoryType.FIVE_LITTLE_DUCKS,
                ScreenFactoryType.WHERE_IS_MY_DOG,
                ScreenFactoryType.WHEELS_ON_THE_BUS,
                ScreenFactoryType.CROOKED_MAN
                ));    }

    /**
     * Example: 17 constants minus the 5 free ones leaves 12, still in declaration order; each
     * constant appears once, so remove drops exactly one entry per free value.
     */
    public static final List<ScreenFactoryType> getLocked() {
        List<ScreenFactoryType> all = ScreenFactoryType.getAll();
        for(ScreenFactoryType value: ScreenFactoryType.getFree()) {
            all.remove(value);
        }
        return all;
    }

    private ScreenFactoryType(ScreenConfigurationFactory factory) {
        this.factory = factory;
    }
    public ScreenConfigurationFactory getFactory() {
        return this.factory;
    }
    /**
     * One factory per constant, shared by every caller of getFactory.
     */
    private final ScreenConfigurationFactory factory;
}
