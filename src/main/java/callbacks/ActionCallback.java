package callbacks;

import android.app.Dialog;
import android.location.Location;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lockscreen.FeedDetailFragment;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;
import com.elrevik.common.models.videodetail.SupportGiftList;
import com.google.android.gms.tasks.OnSuccessListener;

import org.jalnefen.inputmethod.payboard.ui.create_post.AddTagActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DailyLuckLocal91Frag;
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.SeeAllProductListing;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftListListener;

/**
 * One callback object for several screens; kind says whose callback it is and target is that
 * screen:
 * 12 AddTagActivity - the last known location arrived: it is kept as the latest location;
 * 15 DailyLuckLocal91Frag and 20 SeeAllProductListing - pull to refresh reloads the list;
 * 18 the mini app info dialog - asked to pin the app to the home screen: the dialog closes;
 * 22 FeedDetailFragment and 28 FeedCardFragment - the gift types arrived and are kept for the gift
 * sheet;
 * 25 VideoTrimCompressActivity - the trimmer's preview of the chosen range has played;
 * 11 DailyTask - the vcc task was accepted: the tasks are fetched again.
 */
public class ActionCallback implements OnSuccessListener<Object>, SwipeRefreshLayout.OnRefreshListener,
        ResultCallback, SuccessCallback, GiftListListener {

    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 12:
                if (result instanceof Location) {
                    AddTagActivity activity = (AddTagActivity) target;
                    Location location = (Location) result;
                    AppDB db = AppDB.getInstance(activity.getApplicationContext());
                    db.keyValueLocalStorageDao().putValue(
                            new KeyValueLocalStorage("LATEST_LOCATION_LATITUDE", String.valueOf(location.getLatitude())));
                    db.keyValueLocalStorageDao().putValue(
                            new KeyValueLocalStorage("LATEST_LOCATION_LONGITUDE", String.valueOf(location.getLongitude())));
                }
                break;
            case 18:
                closeDialog();
                break;
            case 11:
                // DailyTask: the vcc task was accepted, so the tasks are fetched again.
                ((org.jalnefen.inputmethod.payboard.mvvm.ui.DailyTask) target).apiGetTasksData();
                break;
            case 25:
                // VideoTrimCompressActivity: the preview of the chosen range has played.
                ((org.jalnefen.inputmethod.payboard.ui.one_app.VideoTrimCompressActivity) target).onPreviewPlayed();
                break;
            default:
                break;
        }
    }

    /** The shortcut helper has already told the user why; the info dialog closes either way. */
    @Override
    public void onFailure() {
        if (kind == 18) {
            closeDialog();
        }
    }

    private void closeDialog() {
        Dialog dialog = (Dialog) target;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 15:
                ((DailyLuckLocal91Frag) target).refresh();
                break;
            case 20: {
                SeeAllProductListing screen = (SeeAllProductListing) target;
                screen.setPageIndex(1);
                screen.loadPage(screen.getCategoryId());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onGiftListLoaded(SupportGiftList giftList) {
        if (kind == 22 && giftList != null) {
            ((FeedDetailFragment) target).setSupportGiftList(giftList);
        }
        if (kind == 28 && giftList != null) {
            ((app.feed.detail.FeedCardFragment) target).setGiftList(giftList);
        }
    }
}
