package androidx.compose.material.ripple;

import com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity;

import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;

import chat.ui.adapters.ConnectionAdapter2;
import chat.ui.adapters.ConnectionClickListener;

/**
 * Task posted to a Handler, holding one owner; kind picks what runs:
 * 21 sticker maker (CreateStickerActivity): starts listening for the spoken sticker text,
 * 25 ad container (MyAdViewContainer): refresh time is up, so the next ad is requested,
 * 28 chat connections with ads (ConnectionAdapter2): the loaded ads are shown,
 * 29 a connection's profile click (ConnectionClickListener): the profile can be opened again.
 */
public final class a_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21: {
                CreateStickerActivity activity = (CreateStickerActivity) owner;
                if (activity.speechRecognizer != null && activity.speechIntent != null) {
                    activity.speechRecognizer.startListening(activity.speechIntent);
                }
                return;
            }
            case 25:
                ((MyAdViewContainer) owner).requestAd();
                return;
            case 28:
                ((ConnectionAdapter2) owner).notifyDataSetChanged();
                return;
            case 29:
                // The profile of a connection can be opened again.
                ((ConnectionClickListener) owner).adapter.profileOpened = false;
                return;
            default:
                return;
        }
    }
}
