package retrofit2;

import android.widget.Toast;

import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import app.receiver.ResultCallback2;
import resources.ResourceUtils;

/**
 * The server's answer to an order's new state sent from a chat order card (CodOrderClickListener):
 * the card already shows the state, so only a failure is told, as a toast.
 */
public final class OrderStateCallback implements ResultCallback2 {
    @Override
    public void onSuccess(Object response) {
    }

    @Override
    public void onFailure() {
        PayBoardIndicApplication context = PayBoardIndicApplication.getInstance();
        Toast.makeText(context, ResourceUtils.getString(context, R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
    }
}
