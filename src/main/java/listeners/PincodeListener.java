package listeners;

/**
 * Told how the lookup of the district and state of the user's pin code ended.
 */
public interface PincodeListener {

    void onSuccess();

    void onFailure();
}
