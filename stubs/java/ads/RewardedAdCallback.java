// Stand-in for an ad SDK internal (not served): a rewarded ad's callback, handing the reward on to
// its listener.
package ads;

public final class RewardedAdCallback {
    public final RewardListener listener;

    public RewardedAdCallback(RewardListener listener) {
        this.listener = listener;
    }

    public interface RewardListener {

        void onUserEarnedReward();
    }
}
