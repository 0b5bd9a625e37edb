/*
 * Bundles the context and ad container for one banner load; adLoader is left null by the
 * constructor and can be assigned afterwards.
 */
package ads2;

import android.content.Context;

import com.google.firebase.messaging.t_2;

import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;

public final class AdContainerHolder {
    public t_2 adLoader;
    public final Context context;
    public final MyAdViewContainer container;

    public AdContainerHolder(Context context, MyAdViewContainer myAdViewContainer) {
        this.context = context;
        this.container = myAdViewContainer;
    }
}
