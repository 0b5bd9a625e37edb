// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (the ads SDK is not on Maven
// Central): told the reward a user earned.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem rewardItem);
}
