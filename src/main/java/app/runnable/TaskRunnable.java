package app.runnable;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.elrevik.common.models.UserLiteModel;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.mallFeed.SaleProductDTO;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DailyLuckLocal91Frag;
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.SeeAllProductListing;
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment;

import androidx.fragment.app.Fragment;

import app.callbacks.SearchRequest;
import app.crypto.GcmCipher;
import app.media.NewsLikeSheet;
import kotlin.jvm.internal.Ref;
import resources.ResourceUtils;

/**
 * A delayed or posted UI step; kind picks the step, owner is the screen it changes and payload the
 * value it adds:
 * 5/6 ask WhatsApp to add the sticker pack payload (UserListFragment / AllStickersFragment, result
 * code 200),
 * 21 appends the loading row payload to the daily luck list,
 * 23 puts the product payload into the free second slot of the last product row,
 * 24 shows the comment payload (a NewsCommentDTO just sent) at the top of the news comments sheet,
 * 25 shows the like payload (a Ref holding the user) at the top of the likes sheet,
 * 26 gives the OTP field of the WhatsApp sign-in screen focus and the keyboard (payload the
 * app.crypto.GcmCipher keyboard helper: its state the field, its output the input method manager).
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public TaskRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
            case 6: {
                Fragment fragment = (Fragment) owner;
                SearchRequest pack = (SearchRequest) payload;
                Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                intent.putExtra("sticker_pack_id", pack.identifier);
                intent.putExtra("sticker_pack_authority", "com.money91.StickerContentProvider");
                intent.putExtra("sticker_pack_name", pack.name);
                try {
                    fragment.startActivityForResult(intent, 200);
                } catch (ActivityNotFoundException e) {
                    if (fragment.getActivity() != null) {
                        Toast.makeText(fragment.getActivity(),
                                ResourceUtils.getString(R.string.error_adding_sticker_pack, fragment.getActivity()),
                                Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            case 21: {
                DailyLuckLocal91Frag fragment = (DailyLuckLocal91Frag) owner;
                fragment.items.add((AppHomeDTO) payload);
                if (fragment.adapter != null) {
                    fragment.adapter.notifyItemInserted(fragment.items.size() - 1);
                }
                return;
            }
            case 23: {
                SeeAllProductListing listing = (SeeAllProductListing) owner;
                int last = listing.getItems().size() - 1;
                if (last >= 0) {
                    listing.getItems().get(last).setSaleProductDataTwo((SaleProductDTO) payload);
                    if (listing.getAdapter() != null) {
                        listing.getAdapter().notifyItemChanged(last);
                    }
                }
                return;
            }
            case 24: {
                app.media.CommentsBottomSheet sheet = (app.media.CommentsBottomSheet) owner;
                ((java.util.List) sheet.comments).add(0, payload);
                if (sheet.adapter != null) {
                    sheet.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 26: {
                AuthenticationWhatsAppFragment fragment = (AuthenticationWhatsAppFragment) owner;
                GcmCipher helper = (GcmCipher) payload;
                if (fragment.getActivity() != null) {
                    ((View) helper.state).requestFocus();
                    InputMethodManager imm = (InputMethodManager) helper.output;
                    if (imm != null) {
                        imm.showSoftInput((View) helper.state, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
                return;
            }
            default: {
                NewsLikeSheet sheet = (NewsLikeSheet) owner;
                @SuppressWarnings("unchecked")
                UserLiteModel like = ((Ref.ObjectRef<UserLiteModel>) payload).element;
                sheet.getComments().add(0, like);
                if (sheet.getAdapter() != null) {
                    sheet.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }
}
