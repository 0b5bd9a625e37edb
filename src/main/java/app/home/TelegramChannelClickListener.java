/*
 * Click listener that opens the stored channel's group deep link through
 * AppActionUtils.openUrlChooser, using the context it was built with.
 */
package app.home;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.app_home.TelegramChannelDTO;

import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;

public final class TelegramChannelClickListener implements
View.OnClickListener {
    public final Context context;
    public final TelegramChannelDTO channel;
    public final int mode;

    public TelegramChannelClickListener(Context context, TelegramChannelDTO community, int mode) {
        this.mode = mode;
        this.context = context;
        this.channel = community;
    }
    @Override
    public void onClick(View view) {
        // Both branches make the same call, so mode does not change the result; each branch first
        // checks that context and channel are non-null and throws if either is null.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(channel, "$community");
                AppActionUtils.openUrlChooser(context, channel.getGroupDeepLink());
                break;
            default:
                int i = ProductHolderWrapper.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(channel, "$community");
                AppActionUtils.openUrlChooser(context, channel.getGroupDeepLink());
                break;
        }
    }
}
