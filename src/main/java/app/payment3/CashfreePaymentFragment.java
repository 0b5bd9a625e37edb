/*
 * Activity that opens a checkout from order values kept in a persisted session table and does not
 * restart an order it has already launched. onCreate compares the order id and token with the last
 * ones saved. A repeat only reports a pending result, while a new order records both values and
 * saves the session. Back presses either ask for confirmation or cancel the payment, and onStop
 * saves the session again.
 */
package app.payment3;

import app.data.EventLogUploader;
import app.data.MapUtils;
import app.dispatch.DialogClickListener;
import analytics.DeviceEventLogger;
import io.sentry.hints.h_2;
import org.jalnefen.inputmethod.payboard.utils.PaymentHelper;
import session.SessionStore;
import checkout.ScalarTable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.utils.ApiConstants;

import java.util.HashMap;

public abstract class CashfreePaymentFragment extends AppCompatActivity {
    public static final int INITIAL_STATE;
    public ScalarTable session;
    public PaymentHelper helper;
    public HashMap orderData;
    public DeviceEventLogger eventTracker;

    static {
        int initial = 0;
        INITIAL_STATE = initial;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        boolean isNewOrder = false;
        (this.session = new ScalarTable(0)).load(this);
        try {
            // A stored orientation of 0 requests portrait (1) and any other value requests
            // landscape (0). A non-numeric value makes parseInt throw; the exception is swallowed
            // and the orientation stays as it was.
            if (getOrientation() == 0) {
                setRequestedOrientation(1);
            } else {
                setRequestedOrientation(0);
            }
        } catch (Exception e) {
        }
        HashMap savedValues = ((SessionStore) this.session.store).values;
        if (savedValues != null) {
            // orderData becomes the same map object the store holds, so later writes such as
            // orderCurrency, lastOrderID and lastTokenData land in one map and are saved together.
            this.orderData = savedValues;
        }
        HashMap currentOrder = this.orderData;
        if (currentOrder != null && currentOrder.containsKey("orderId") && currentOrder.containsKey("tokenData")) {
            String orderId = (String) currentOrder.get("orderId");
            String tokenData = (String) currentOrder.get("tokenData");
            String savedOrderId = (String) ((SessionStore) this.session.store).values.get("lastOrderID");
            String lastOrderId = savedOrderId == null ? "" : savedOrderId;
            String savedTokenData = (String) ((SessionStore) this.session.store).values.get("lastTokenData");
            String lastTokenData = savedTokenData != null ? savedTokenData : "";
            // A missing saved id or token becomes "". For example, saved "A1" with current "A1"
            // and equal tokens is a repeat, while current "A2" is a new order.
            if (!lastOrderId.equals(orderId) || !lastTokenData.equals(tokenData)) {
                isNewOrder = true;
            }
        } else {
            isNewOrder = true;
        }
        if (!isNewOrder) {
            // Same order and token as last time: report it as still pending
            this.helper = new PaymentHelper(5);
            HashMap result = new HashMap<>();
            result.put("txStatus", ApiConstants.TxnState.PENDING.name());
            PaymentHelper.sendResult(this, result);
        } else {
            if (!this.orderData.containsKey("orderCurrency")) {
                // INR is used only when the order gives no currency.
                this.orderData.put("orderCurrency", "INR");
            }
            ScalarTable orderTable = this.session;
            Object orderIdValue = this.orderData.get("orderId");
            SessionStore orderStore = (SessionStore) orderTable.store;
            String lastOrderId = String.valueOf(orderIdValue);
            orderStore.values.put("lastOrderID", lastOrderId);
            ScalarTable tokenTable = this.session;
            Object tokenDataValue = this.orderData.get("tokenData");
            SessionStore tokenStore = (SessionStore) tokenTable.store;
            String lastTokenData = String.valueOf(tokenDataValue);
            tokenStore.values.put("lastTokenData", lastTokenData);
            // Saving here persists the new last order and token, so a relaunch with the same
            // values takes the pending branch.
            this.session.save(this);
        }
        this.eventTracker = new DeviceEventLogger((String) this.orderData.get("appId"), (String) this.orderData.get("orderId"), this, (String) this.orderData.get("source"));
    }

    public boolean shouldConfirmOnExit() {
        SessionStore sessionStore = (SessionStore) this.session.store;
        String defaultValue = Boolean.TRUE.toString();
        String confirmOnExit = (String) sessionStore.values.get("confirmOnExit");
        // An absent flag defaults to true; any stored text other than "true", ignoring case, gives
        // false.
        return Boolean.parseBoolean(confirmOnExit != null ? confirmOnExit : defaultValue);
    }

    public int getOrientation() {
        SessionStore sessionStore = (SessionStore) this.session.store;
        String orientation = (String) sessionStore.values.get("orientation");
        return Integer.parseInt(orientation == null ? "0" : orientation);
    }

    public final void logEvent(String eventName) {
        // valueOf throws IllegalArgumentException when eventName matches no payment event
        // constant. The logger's full text is then uploaded under eventLog to the current stage.
        this.eventTracker.logEvent(ApiConstants.PAYMENT_EVENTS.valueOf(eventName), toString(), null);
        HashMap eventLog = MapUtils.hashMapOf("eventLog", this.eventTracker.toString());
        EventLogUploader uploader = new EventLogUploader(1);
        getApplicationContext();
        uploader.upload(getStage(), eventLog, null, new h_2());
    }

    public static void callSuperOnBackPressed(CashfreePaymentFragment activity) {
        // Lets code outside the class reach the base back-press behaviour, which skips the
        // confirmation in onBackPressed.
        activity.superOnBackPressed();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        if (shouldConfirmOnExit()) {
            showExitDialog();
        } else {
            PaymentHelper.cancelPayment(this);
        }
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
        this.session.save(this);
    }

    public String getStage() {
        if (this.orderData.containsKey("stage")) {
            return (String) this.orderData.get("stage");
        }
        return "PROD";
    }

    public final void showExitDialog() {
        Dialog dialog = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Exiting payment").setMessage("Are you sure you want to exit payment?").setPositiveButton("Yes", new DialogClickListener(this, 1)).setNegativeButton("No", null).create();
        // No dialog is shown on an activity that is already finishing. "No" only dismisses the
        // dialog, because its listener is null.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
