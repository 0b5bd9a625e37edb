package app.home;

import com.elrevik.common.models.app_home.HomeTabEnum;

/**
 * Case numbers of BottomTabAdapter's switch over the bottom tab kind (the compiler's switch map):
 * 1 home (coin icon), 2 trade, 3 invest, 4 pay (earn icon, with the badge), 5 redeem (spend icon),
 * 6 play (game icon), 7 mini apps.
 */
final class HomeTabSwitchMap {
    static final int[] $SwitchMap$com$ongraph$common$models$app_home$HomeTabEnum = new int[HomeTabEnum.values().length];

    static {
        $SwitchMap$com$ongraph$common$models$app_home$HomeTabEnum[HomeTabEnum.HOME.ordinal()] = 1;
        $SwitchMap$com$ongraph$common$models$app_home$HomeTabEnum[HomeTabEnum.TRADE.ordinal()] = 2;
        $SwitchMap$com$ongraph$common$models$app_home$HomeTabEnum[HomeTabEnum.INVEST.ordinal()] = 3;
        $SwitchMap$com$ongraph$common$models$app_home$HomeTabEnum[HomeTabEnum.PAY.ordinal()] = 4;
        $SwitchMap$com$ongraph$common$models$app_home$HomeTabEnum[HomeTabEnum.REDEEM.ordinal()] = 5;
        $SwitchMap$com$ongraph$common$models$app_home$HomeTabEnum[HomeTabEnum.PLAY.ordinal()] = 6;
        $SwitchMap$com$ongraph$common$models$app_home$HomeTabEnum[HomeTabEnum.MINI_APPS.ordinal()] = 7;
    }

    private HomeTabSwitchMap() {
    }
}
