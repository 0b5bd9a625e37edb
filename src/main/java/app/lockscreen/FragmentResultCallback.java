/*
 * One callback object serving several listener interfaces for different fragments, with kind
 * choosing how each callback is handled. In onSuccess, kind 0 resets an AddaMyNFTFragment. Other
 * kinds treat the argument as a Retrofit response for a UserProfileDialogFragment: they parse its
 * body into a MiniAppModel, store it in the app database and open the mini app. onGiftSelected
 * records the gift on a FeedDetailFragment or FeedCardFragment and pushes it into their adapters.
 * onFailure shows a localized toast for non-zero kinds. Each method casts the same fragment by its
 * own kind mapping, so an instance only suits the methods whose mapping matches its fragment.
 */
package app.lockscreen;

import android.view.View;
import okhttp3.ResponseBody;

import retrofit2.Response;


import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.videodetail.SupportGift;

import app.feed.detail.FeedCardFragment;

import java.io.IOException;

import resources.ResourceUtils;

import callbacks.ResultCallback3;


import org.jalnefen.inputmethod.payboard.adda91.AddaCallbackMarker;
import org.jalnefen.inputmethod.payboard.adda91.AddaMyNFTFragment;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftAdapter;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftSelectListener;

import app.profile.UserProfileDialogFragment;


public final class FragmentResultCallback implements GiftSelectListener, AddaCallbackMarker, ResultCallback3 {
    // selects which host fragment this instance works for
    public final int kind;
    public final Fragment fragment;

    @Override
    public void onSuccess(Object o) {
        int kind = this.kind;
        Fragment owner = this.fragment;
        switch (kind) {
            case 0:
                AddaMyNFTFragment adda = (AddaMyNFTFragment) owner;
                int startPage = AddaMyNFTFragment.startPage;
                adda.resetState();
                return;
            default:
                // Anything other than a Response response hides goLiveFrame on the profile dialog.
                if (o == null || !(o instanceof Response)) {
                    ((UserProfileDialogFragment) owner).goLiveFrame.setVisibility(View.INVISIBLE);
                    return;
                }
                try {
                    // Only an IOException from reading the body as a string is caught; it is
                    // printed and the mini app is not opened.
                    com.google.gson.Gson gsonConverter = new com.google.gson.Gson();
                    Object object = ((Response) o).body();
                    MiniAppModel model = gsonConverter.fromJson(((ResponseBody) object).string(), MiniAppModel.class);
                    // The click frequency is set to 0 before insertion, so the stored row starts
                    // at 0 whatever the parsed body held.
                    model.setClickFrequency(0);
                    com.elrevik.common.appdb.database.AppDB.getInstance(org.jalnefen.inputmethod.indic.PayBoardIndicApplication.getInstance()).miniAppModelDao().insertData(model);
                    UserProfileDialogFragment profile = (UserProfileDialogFragment) owner;
                    int defaultStyle = UserProfileDialogFragment.DEFAULT_STYLE;
                    // openMiniApp is called only after insertData has been called for the parsed
                    // model.
                    profile.openMiniApp();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    @Override
    public void onGiftSelected(SupportGift gift) {
        int kind = this.kind;
        Fragment owner = this.fragment;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(gift, "SupportGift");
                ((FeedDetailFragment) owner).selectedGift = gift;
                GiftAdapter cashAdapter = ((FeedDetailFragment) owner).cashAdapter;
                if (cashAdapter != null) {
                    cashAdapter.setSelectedGift(gift);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(gift, "SupportGift");
                FeedCardFragment feedCardFragment = (FeedCardFragment) owner;
                feedCardFragment.selectedGift = gift;
                GiftAdapter cashAdapter2 = feedCardFragment.cashAdapter;
                if (cashAdapter2 != null) {
                    cashAdapter2.setSelectedGift(gift);
                }
                // The card fragment also updates walletAdapter, passing selectedGift, which at
                // this point is the same gift.
                GiftAdapter walletAdapter = ((FeedCardFragment) owner).walletAdapter;
                if (walletAdapter != null) {
                    walletAdapter.setSelectedGift(((FeedCardFragment) owner).selectedGift);
                    return;
                }
                return;
        }
    }

    @Override
    public void onFailure() {
        // Kind 0 ignores failures. Every other kind expects a UserProfileDialogFragment and shows
        // a short toast only while hostActivity is set.
        switch (kind) {
            case 0:
                return;
            default:
                androidx.fragment.app.FragmentActivity hostActivity = ((UserProfileDialogFragment) fragment).hostActivity;
                if (hostActivity != null) {
                    android.widget.Toast.makeText(hostActivity, ResourceUtils.getLocalizedString(com.money91.R.string.something_went_wrong, hostActivity), android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }

    public FragmentResultCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
