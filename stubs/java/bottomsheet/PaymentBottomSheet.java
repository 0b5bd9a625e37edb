// Stand-in for a Cashfree SDK internal (not served): the checkout's bottom sheet of payment
// options. The payment gateway is not rebuilt: the sheet shows the state it is given as text and
// takes no payment.
package bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class PaymentBottomSheet {

    /** The mode the sheets open in (read by app.dispatch.TaskDispatcher kind 7). */
    public static int sheetMode;

    public final Context context;
    public final Dialog dialog;
    /** The state the sheet shows. */
    public String state;
    private TextView content;

    public PaymentBottomSheet(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
    }

    /** Builds the sheet's content; expanded shows the full list of options. */
    public View createContentView(boolean expanded) {
        content = new TextView(context);
        content.setTag(expanded);
        return content;
    }

    /** Shows the given state in the sheet's content. */
    public void render(String state) {
        this.state = state;
        if (content != null) {
            content.setText(state);
        }
    }

    /** A tap on the sheet's close control: the sheet closes. */
    public void handleClick() {
        dialog.dismiss();
    }

    /** Shows the sheet's state again (app.dispatch.TaskDispatcher kind 7). */
    public void refresh() {
        render(state);
    }
}
