/*
 * Reposts a channel post when clicked. It switches the dialog from its choice groups to its result
 * group, builds a RepostResultCallback from the dialog's views and a RepostCountCallback, and
 * enqueues a repost request through Retrofit. The request carries the post id as a number, plus
 * the last stored location when both coordinates are present. Without a network it shows a
 * localized no-internet toast and reports failure to the same callback, so the result views go
 * through one path in both cases.
 */
package org.jalnefen.inputmethod.payboard.utils;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.money91.R;
import com.elrevik.common.models.ChannelContentRePostRequestDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import app.background.StringResolver;
import callbacks.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import network.RetrofitProvider;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.RepostCountCallback;

public final class RepostClickListener implements View.OnClickListener {
    public final Group firstGroup;
    public final Group secondGroup;
    public final Group resultGroup;
    public final Context context;
    public final String postId;
    public final Dialog dialog;
    public final ResultCallback listener;
    public final TextView statusText;
    public final LottieAnimationView animation;

    public RepostClickListener(Group group, Group group2, Group group3, FragmentActivity context, String postId, Dialog dialog, RepostCountCallback repostCountCallback, TextView textView, LottieAnimationView lottieAnimationView) {
        this.firstGroup = group;
        this.secondGroup = group2;
        this.resultGroup = group3;
        this.context = context;
        this.postId = postId;
        this.dialog = dialog;
        this.listener = repostCountCallback;
        this.statusText = textView;
        this.animation = lottieAnimationView;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Dialog dialog = this.dialog;
        ResultCallback listener = this.listener;
        TextView statusText = this.statusText;
        LottieAnimationView animation = this.animation;
        // The choice groups are hidden and the result group is shown before the request starts.
        this.firstGroup.setVisibility(View.GONE);
        this.secondGroup.setVisibility(View.GONE);
        this.resultGroup.setVisibility(View.VISIBLE);
        RepostResultCallback resultCallback = new RepostResultCallback(dialog, listener, context, statusText, this.resultGroup, this.secondGroup, animation);
        // These checks throw if context or postId is null, before any request is built.
        Intrinsics.checkNotNull(context, "context");
        String postId = this.postId;
        Intrinsics.checkNotNull(postId, "postId");
        if (AppUtils.isNetworkAvailable(context)) {
            ChannelContentRePostRequestDTO request = new ChannelContentRePostRequestDTO();
            // postId must be a decimal number, since Long.parseLong throws NumberFormatException
            // otherwise; for example "123" gives 123L.
            request.setContentId(Long.parseLong(postId));
            String latitude = UserPrefs.getInstance().getLatestLatitude(context);
            String longitude = UserPrefs.getInstance().getLatestLongitude(context);
            // Location is attached only when both coordinates are stored, and each must parse as a
            // double.
            if (latitude != null && longitude != null) {
                request.setLatitude(Double.parseDouble(latitude));
                request.setLongitude(Double.parseDouble(longitude));
            }
            // The Retrofit client is built on the application context, and ApiResponseCallback
            // with code 6 receives the response together with the result callback.
            RetrofitProvider.getClient(context.getApplicationContext()).create(PayBoardApi.class).repostContent(request).enqueue(new ApiResponseCallback(context, resultCallback, 6));
        } else {
            Context applicationContext = context.getApplicationContext();
            String message;
            // The message comes from the application's languageStrings when the application
            // implements ScrollStateAware, with the Android resource as fallback; otherwise it
            // stays empty.
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                message = StringResolver.resolve(applicationContext, R.string.no_internet_message, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                if (message == null) {
                    message = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.no_internet_message, "context.resources.getString(resName)");
                }
            } else {
                message = "";
            }

            // A literal backslash-n in the stored text becomes a line break before the toast is
            // shown.
            Toast.makeText(context, StringsKt.replace(message, "\\n", "\n", false), Toast.LENGTH_SHORT).show();
            // Calling onFailure here lets the result callback handle the offline case the same way
            // as a failed request.
            resultCallback.onFailure();
        }
    }
}
