package app.checks;

import org.jalnefen.inputmethod.payboard.utils.StatusListener;

import callbacks.ResultCallback3;
import com.selderix.nativeads.AdsEventType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stateless listener that does nothing: handed where a callback is required but no follow-up is
 * wanted (a result dialog that only closes, a request whose answer is not used).
 */
public final class CompositeHelper implements StatusListener, ResultCallback3, Callback<ResponseBody>,
        ads.events.AdEventListener {
    public static CompositeHelper instance;
    /** The device's Android id that UDPEventModel copies into each event. */
    public static String androidId;

    public CompositeHelper() {
    }

    public CompositeHelper(int flag) {
    }

    public static CompositeHelper getInstance() {
        // Created on the first call and reused after that.
        if (instance == null) {
            instance = new CompositeHelper();
        }
        return instance;
    }

    @Override
    public void onActive() {
    }

    @Override
    public void onInactive() {
    }

    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    }

    @Override
    public void onEventFailed(String string, AdsEventType adsEventType) {
    }

    @Override
    public void onEventSucceeded(String string, AdsEventType adsEventType) {
    }
}
