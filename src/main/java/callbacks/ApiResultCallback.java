package callbacks;

/**
 * Outcome of the payout request: the loaded payout response, or a failure with or without the
 * server's message. utils.PayoutCallback implements it.
 */
public interface ApiResultCallback {
    void onPayoutLoaded(Object response);

    void onFailure();

    void onFailure(String error);
}
