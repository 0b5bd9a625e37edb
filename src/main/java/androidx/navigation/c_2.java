package androidx.navigation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.CityModel;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.miniapp_help.HelpVideoDTO;
import com.elrevik.common.utils.UserPrefs;
import com.selderix.adresponse.CampaignActionDTO;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ContactListAdapter;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.StatusFeedAdapter;
import org.jalnefen.inputmethod.payboard.ui.dashboard.MiniAppAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.callbacks.StickerDetailAdapter;
import app.daldenix.HelpVideoAdapter;
import app.media.CityListAdapter;
import app.profile.FeedGridAdapter;
import chat.ui.adapters.GroupMembersAdapter;

/**
 * Row click of a list, holding the adapter and the row position it was bound at; kind picks the
 * adapter and what the tap does:
 * 1 sticker slot (StickerDetailAdapter): an empty slot asks for a new sticker image,
 * 3 member mention (GroupMembersAdapter): hands the member to the mention listener,
 * 4 contact gift/invite (ContactListAdapter): opens the contact's chat screen, where the invite is sent,
 * 5 status feed ad (StatusFeedAdapter): opens the ad's link,
 * 6 mini app (MiniAppAdapter): opens the mini app,
 * 7 help video (HelpVideoAdapter): plays the video,
 * 8 city or state (CityListAdapter): stores the choice, marks the row and moves on (state: its
 *   districts; district: done),
 * 9 profile feed grid (FeedGridAdapter): opens the post.
 */
public final class c_2 implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int kind;

    public c_2(RecyclerView.Adapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                StickerDetailAdapter stickers = (StickerDetailAdapter) adapter;
                if (position >= stickers.stickers.size() && stickers.callback != null) {
                    stickers.callback.showImageSourceDialog();
                }
                return;
            }
            case 3: {
                GroupMembersAdapter members = (GroupMembersAdapter) adapter;
                if (members.listener != null && members.filteredMembers != null && position < members.filteredMembers.size()) {
                    members.listener.onMemberSelected(members.filteredMembers.get(position));
                }
                return;
            }
            case 4: {
                ContactListAdapter contacts = (ContactListAdapter) adapter;
                Context context = contacts.context;
                Intent intent = new Intent(context, GenericActivityForFragment.class);
                intent.putExtra("FRAGMENT_TO_OPEN", "phoneContact");
                intent.putExtra("phoneContact", (PhoneContact) contacts.data.get(position));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            }
            case 5: {
                StatusFeedAdapter feed = (StatusFeedAdapter) adapter;
                FeedLiteModel item = feed.getItems().get(position);
                CampaignActionDTO action = item.getNativeProductAdDTO() != null ? item.getNativeProductAdDTO().getCampaignActionDTO() : null;
                if (action != null && action.getActionURL() != null) {
                    AppUtils.openMiniApp(view.getContext(), action.getActionURL());
                }
                return;
            }
            case 6: {
                MiniAppAdapter miniApps = (MiniAppAdapter) adapter;
                MiniAppModel model = miniApps.appHomeDTO.getMiniAppModelList().get(position);
                if (model != null) {
                    AppUtils.openMiniApp(miniApps.context, model, true, true);
                }
                return;
            }
            case 7: {
                HelpVideoAdapter videos = (HelpVideoAdapter) adapter;
                HelpVideoDTO video = (HelpVideoDTO) videos.items.get(position);
                AppUtils.openHelpVideo(videos.context, video.getHelpVideoId());
                return;
            }
            case 8: {
                CityListAdapter cities = (CityListAdapter) adapter;
                CityModel city = cities.filteredList.get(position);
                if ("state".equalsIgnoreCase(cities.type)) {
                    UserPrefs.setState(cities.context, city);
                } else {
                    UserPrefs.setDistrict(cities.context, city);
                }
                cities.position = position;
                cities.notifyDataSetChanged();
                // A state leads on to its districts (LocationActivity's CityFragment); a district
                // ends the choice.
                if (cities.context instanceof android.app.Activity) {
                    if ("state".equalsIgnoreCase(cities.type)) {
                        cities.context.startActivity(new Intent(cities.context,
                                org.jalnefen.inputmethod.payboard.ui.news.LocationActivity.class)
                                .putExtra("FRAGMENT_TO_OPEN", "CityFragment"));
                    }
                    ((android.app.Activity) cities.context).finish();
                }
                return;
            }
            default: {
                FeedGridAdapter grid = (FeedGridAdapter) adapter;
                grid.getItemClickHandler().onFeedItemClick(position);
            }
        }
    }
}
