/*
 * Handles clicks for several list adapters with a single class: the type given at construction
 * decides which adapter class the stored adapter is cast to and what a click does. Type 0 shows a
 * toast, type 1 opens a feed item through ChatPresenter, type 2 selects a gift, and any other
 * value opens a supporter's profile dialog. The adapter and the type must match, because a
 * mismatch makes the cast throw ClassCastException.
 */
package chat.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.videodetail.SupportGift;
import com.elrevik.common.models.videodetail.TipObj;
import com.elrevik.common.utils.UserPrefs;

import java.util.List;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ChatPresenter;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.DetailFragmentActivity;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftAdapter;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.SupporterAdapter;

import app.profile.UserProfileDialogFragment;

public final class ChatItemClickListener implements View.OnClickListener
{
    public final int type;
    public final RecyclerView.Adapter adapter;
    /**
     * Row index captured when the listener was created; it is not refreshed if rows move later.
     */
    public final int position;

    public ChatItemClickListener(RecyclerView.Adapter adapter, int position, int type)
    {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        switch (type) {
            case 0 : {
                final Context context = ((ChannelFeedAdapter) adapter).context;
                Toast.makeText(context, "detail Position Click" + position, Toast.LENGTH_SHORT).show();
                break;
            }

            case 1 : {
                ChatPresenter feedAdapter = (ChatPresenter) this.adapter;
                UserPrefs.getInstance();
                Context context = feedAdapter.context;
                // Opens the feed item only when UserPrefs holds an XMPP id for this context;
                // otherwise the click does nothing.
                if (UserPrefs.getXmppId(context) != null) {
                    ChatPresenter.openFeedItem(feedAdapter, position, feedAdapter.getFeedModels(), feedAdapter.getSourceIndex());
                }
                break;
            }

            case 2 : {
                GiftAdapter giftAdapter = (GiftAdapter) adapter;
                List gifts = giftAdapter.gifts;
                // The listener is told about the gift before the adapter records it as selected.
                giftAdapter.listener.onGiftSelected((SupportGift) gifts.get(position));
                giftAdapter.setSelectedGift((SupportGift) gifts.get(position));
                break;
            }

            default : {
                SupporterAdapter supporterAdapter = (SupporterAdapter) adapter;
                // TextUtils.isEmpty covers both null and empty, so a supporter without a user hash
                // id makes the click do nothing.
                if (!TextUtils.isEmpty(((TipObj) supporterAdapter.supporters.get(position)).getUserHashId())) {
                    // The loading flag stops a second dialog from opening while one is already
                    // being shown; it is set below, after show.
                    if (!supporterAdapter.loading) {
                        UserProfileDialogFragment userProfileDialogFragment = new UserProfileDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("XMPP_ID", ((TipObj) supporterAdapter.supporters.get(position)).getUserHashId());
                        userProfileDialogFragment.setArguments(bundle);
                        Context context = supporterAdapter.context;
                        // The dialog is shown only when the context is a DetailFragmentActivity or
                        // a LockScreenActivity. With any other context no dialog appears, but
                        // loading is still set.
                        if (context instanceof DetailFragmentActivity) {
                            userProfileDialogFragment.show(((DetailFragmentActivity) context).getSupportFragmentManager(), "openProfileDialog");
                        }
                        if (context instanceof LockScreenActivity) {
                            // The lock screen is finished once the dialog shown on its fragment
                            // manager is closed.
                            userProfileDialogFragment.show(((LockScreenActivity) context).getSupportFragmentManager(), "openProfileDialog");
                        }
                        supporterAdapter.loading = true;
                    }
                    // The DispatchRunnable, built with this listener and the code 25, runs 2000 ms
                    // later on the looper of the thread that handled the click. It is posted
                    // whenever the hash id is non-empty, even if loading was already set.
                    final int millis = 2000;
                    (new Handler()).postDelayed(new DispatchRunnable(this, 25), millis);
                }
                break;
            }
        }
    }
}
