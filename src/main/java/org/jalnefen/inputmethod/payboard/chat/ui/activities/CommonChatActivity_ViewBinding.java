/*
 * Wires the chat activity's view fields and send button by resource id. The constructor looks up
 * each required view in the source view, which by default is the window's decor view, and assigns
 * it to the activity's package-visible fields. unbind reverses every assignment.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.money91.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommonChatActivity_ViewBinding implements Unbinder {
    private CommonChatActivity target;

    /**
     * Keeps the send button so that unbind can detach its listener.
     */
    private View view2131361905;

    @UiThread
    public CommonChatActivity_ViewBinding(CommonChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonChatActivity_ViewBinding(final CommonChatActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.pairProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'pairProfilePic'", CircleImageView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTv'", TextView.class);
        target.chatListView = Utils.findRequiredViewAsType(source, R.id.user_chat_list, "field 'chatListView'", RecyclerView.class);
        target.typeMessageEt = Utils.findRequiredViewAsType(source, R.id.edt_chatscreen_typeyourmessage, "field 'typeMessageEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_chatscreen_send, "method 'sendChatMessage'");
        view2131361905 = view;
        // The debouncing listener forwards taps to sendChatMessage, so rapid repeated taps are
        // filtered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sendChatMessage(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonChatActivity target = this.target;
        // The target is cleared first, so a second unbind throws instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleTv = null;
        target.pairProfilePic = null;
        target.statusTv = null;
        target.chatListView = null;
        target.typeMessageEt = null;

        view2131361905.setOnClickListener(null);
        view2131361905 = null;
    }
}
