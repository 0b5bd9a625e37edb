package callbacks;

/**
 * Outcome of the payout request: the loaded payout response, or a failure with or without the
 * server's message. Written from its one implementation, utils.PayoutCallback.
 */
public interface ApiResultCallback {
    void onPayoutLoaded(Object response);

    void onFailure();

    void onFailure(String error);
}
