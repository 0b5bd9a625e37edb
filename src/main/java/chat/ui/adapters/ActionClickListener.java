/*
 * Runs a fixed action chosen by an integer code when a view is clicked. Code 2 shares the app, 3
 * clears the chat messages held in ChatLiveDataHolder, and 4 and 5 each log their own analytics
 * event.
 */
package chat.ui.adapters;

import android.view.View;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatLiveDataHolder;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }
    @Override
    public void onClick(View view) {
        // Every other code, listed or not, does nothing. Cases 6 and 12 to 16 fall through to the
        // break under 20.
        switch (action) {
            case 0:
            case 1:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 17:
            case 18:
                break;
            case 2:
                AppUtils.shareApp(PayBoardIndicApplication.getInstance());
                break;
            case 3:
                // The live value is set to null rather than to an empty list, so observers receive
                // null.
                ChatLiveDataHolder.chatMessages.setValue(null);
                break;
            case 4:
                PayBoardIndicApplication.logFirebaseEvent("Mall91_dost_chat_click_cod");
                break;
            case 6:
                //Do nothing
            case 12:
                //Do nothing
            case 13:
                //Do nothing
            case 14:
                //Do nothing
            case 15:
                //Do nothing
            case 16:
                //Do nothing
            case 20:
                //Do nothing
                break;
            case 5:
                PayBoardIndicApplication.logFirebaseEvent("daily_task_verify_claim");
                break;
        }
    }
}
