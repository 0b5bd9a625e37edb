/*
 * Builds a lookup table once, when the class loads, that maps each HomeTabEnum constant's ordinal
 * to a case number from 1 to 7. A switch can then branch on tabs by int. Slots for constants not
 * listed here stay 0.
 */
package app.tools;

import com.elrevik.common.models.app_home.HomeTabEnum;

public abstract class HomeTabMapping {
    // Maps each HomeTabEnum ordinal to its switch case index.
    public static final int[] $SwitchMap$com$ongraph$common$models$app_home$HomeTabEnum;

    static {
        // The table is sized by the enum's constant count at run time, so every ordinal indexes
        // inside it.
        int[] is = new int[HomeTabEnum.values().length];
        // Each assignment sits in its own try, so a constant that throws NoSuchFieldError at run
        // time leaves its slot at 0 and the remaining assignments still run.
        try {
            is[HomeTabEnum.PAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeTabEnum.TRADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeTabEnum.INVEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeTabEnum.MINI_APPS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeTabEnum.HOME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeTabEnum.PLAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeTabEnum.REDEEM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ongraph$common$models$app_home$HomeTabEnum = is;
    }

    public HomeTabMapping() {
    }
}
