package pincode;

import android.content.Context;
import android.content.Intent;

import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;

/**
 * Opens the discount tab of a pincode group for the JS bridge's openPincodeGroupTab (the same
 * screen as DiscountTabOpenRunnable, without a basket).
 */
public final class OpenPincodeGroupTabTask implements Runnable {
    public final OneAppWebViewFragment fragment;
    public final long groupId;
    public final String groupName;

    public OpenPincodeGroupTabTask(OneAppWebViewFragment fragment, long groupId, String groupName) {
        this.fragment = fragment;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() != null) {
            Context context = fragment.getActivity();
            Intent intent = new Intent(context, GenericActivityForFragment.class);
            intent.putExtra("FRAGMENT_TO_OPEN", "DiscountTabFragment");
            intent.putExtra("groupId", groupId);
            intent.putExtra("groupName", groupName);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
