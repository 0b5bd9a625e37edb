package app.ads.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.selderix.adresponse.CampaignAction;
import com.selderix.adresponse.CampaignActionDTO;

/**
 * Opens what a tapped campaign's action says (`CampaignAction`): its link, a WhatsApp chat with its
 * number, the dialler with its call number, or its WhatsApp group link (`BannerClickListener`).
 */
public final class CampaignActionHandler {

    private CampaignActionHandler() {
    }

    public static void handle(Context context, CampaignActionDTO action) {
        String kind = action.getAction();
        Intent intent;
        if (CampaignAction.WHATS_APP_OPEN.name().equals(kind) && !TextUtils.isEmpty(action.getWhatsAppNumber())) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + action.getWhatsAppNumber()));
        } else if (CampaignAction.CALL_START.name().equals(kind) && !TextUtils.isEmpty(action.getCallNumber())) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + action.getCallNumber()));
        } else if (!TextUtils.isEmpty(action.getActionURL())) {
            // LINK_OPEN and WHATS_APP_GROUP_OPEN open the campaign's link.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.getActionURL()));
        } else {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
