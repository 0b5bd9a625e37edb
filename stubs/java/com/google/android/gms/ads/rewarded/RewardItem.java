// Stand-in for Google Mobile Ads' RewardItem (the ads SDK is not on Maven Central): a reward's
// amount and type.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {

    int getAmount();

    String getType();
}
