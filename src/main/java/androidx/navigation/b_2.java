package androidx.navigation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.carousels.CarouselDto;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.firebasechat.ZoomImageDialogFragment;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.CarouselItemFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import chat.ui.adapters.ChatSettingAdapter;
import chat.ui.adapters.ConnectionRequestViewHolder;

/**
 * Click listener holding one owner; kind picks the owner's type and what the tap does:
 * 15 chat setting row (ChatSettingAdapter): opens the chat notification settings,
 * 16 connection request initials (ConnectionRequestViewHolder): acts as a tap on the user's picture,
 * 21 zoomed image back arrow (ZoomImageDialogFragment): closes the dialog,
 * 29 home carousel card (CarouselItemFragment): logs the card's event and opens its mini app.
 */
public final class b_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 15: {
                Context context = ((ChatSettingAdapter) owner).context;
                Intent intent = new Intent(context, GenericActivityForFragment.class);
                intent.putExtra("FRAGMENT_TO_OPEN", "NotificationSettings");
                context.startActivity(intent);
                return;
            }
            case 16:
                ((ConnectionRequestViewHolder) owner).userCircleImage.performClick();
                return;
            case 21:
                ((ZoomImageDialogFragment) owner).dismiss();
                return;
            case 29: {
                CarouselItemFragment fragment = (CarouselItemFragment) owner;
                CarouselDto carousel = fragment.carouselDto;
                Context context = fragment.getActivity();
                if (carousel == null || context == null) {
                    return;
                }
                if (!TextUtils.isEmpty(carousel.getEventName())) {
                    PayBoardIndicApplication.logFirebaseEvent(carousel.getEventName());
                }
                // A card without a click URL only shows its text.
                if (TextUtils.isEmpty(carousel.getClickUrl())) {
                    return;
                }
                MiniAppModel miniAppModel = null;
                if (carousel.getAppId() != null) {
                    miniAppModel = AppDB.getInstance(context.getApplicationContext()).miniAppModelDao()
                            .fetMiniAppData(carousel.getAppId());
                }
                if (miniAppModel == null) {
                    miniAppModel = new MiniAppModel();
                    if (carousel.getAppId() != null) {
                        miniAppModel.setId(carousel.getAppId());
                    }
                    miniAppModel.setName(carousel.getApplicationName());
                    miniAppModel.setIconImageURL(carousel.getAppIconUrl());
                }
                miniAppModel.setApplicationURL(carousel.getClickUrl());
                AppUtils.openMiniApp(context, miniAppModel, true, true);
                return;
            }
            default:
                return;
        }
    }
}
