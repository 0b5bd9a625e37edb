/*
 * Handles view clicks across payment, keyboard, media, sticker, lock-screen and story screens,
 * with one integer code picking the behaviour. Each case casts the stored target to the type that
 * code expects, so a target that does not match its code fails with ClassCastException on click.
 * Several cases act only when a guard holds: a chosen login option, a dialog that is showing, a
 * started activity, a loaded list of report reasons. The default branch covers every code not
 * listed, so any unknown value goes down the camera-switch path.
 */
package app.dispatch;

import bottomsheet.PaymentBottomSheet;
import app.callbacks.MyStickersFragment;
import app.countdown.PaymentLoginTrigger;
import report.ReportDialogHolder;
import statusadapter.StatusAdapterHolder;
import app.support.ContainerHolder;
import app.ui.touch.RevealAnimatorListener;
import tracks.TrackTags;

import android.animation.ObjectAnimator;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.cashfree.pg.ui.web_checkout.CFWebView;
import com.cashfree.pg.utils.ApiConstants.PAYMENT_EVENTS;
import com.goodiebag.pinview.Pinview;
import tracks.TrackSelectionView;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerPackDetailsActivity;
import com.elrevik.common.models.Language;
import com.elrevik.common.models.ReportAbuseReasonsDTO;
import com.elrevik.common.utils.UserPrefs;

import java.util.Iterator;

import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConfirmMenuItemClickListener;
import org.jalnefen.inputmethod.payboard.ui.customwidget.ScannedBarcodeActivity;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.EnableLockAdBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.ui.news.NewsActivity;
import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;
import org.jalnefen.inputmethod.payboard.ui.status.StoryStatusView;
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;

/*

SWITCH ACTION:

0 → CFPaymentActivity
1 → PaymentLoginTrigger
2 → PaymentBottomSheet
3 → ReportDialogHolder
4 → Pinview
5 → TrackSelectionView
6 → MyStickersFragment
7 → StickerPackDetailsActivity
8 → ContainerHolder
9 → StatusAdapterHolder
10 → ScannedBarcodeActivity
11 → EnableLockAdBoardActivity
12 → LockScreenActivity
13 → NewsActivity
14 → StatusStoriesActivity
other → Pix

*/

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Receiver of the click action, cast inside each case.
     */
    public final Object target;
    /**
     * Not final, unlike target, so the code can be changed after construction.
     */
    public int action;

    public ViewClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Shortcut that binds a track selection view to code 5.
     */
    public ViewClickListener(TrackSelectionView trackSelectionView) {
        this.target = trackSelectionView;
        this.action = 5;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {

            case 0:
                CFPaymentActivity cfPaymentActivity = (CFPaymentActivity) this.target;
                int i1 = CFPaymentActivity.B;
                cfPaymentActivity.handleBackNavigation();
                break;

            case 1:
                PaymentLoginTrigger paymentLoginTrigger = (PaymentLoginTrigger) this.target;
                String str = paymentLoginTrigger.selectedOption;
                // A null or empty selected option makes the click do nothing.
                if (str != null && !str.isEmpty()) {
                    paymentLoginTrigger.onLoginClicked();
                    CFPaymentActivity far = paymentLoginTrigger.activity;
                    String jsonObject = paymentLoginTrigger.loginParam;
                    CFWebView webView = far.l;
                    webView.c.logEvent(PAYMENT_EVENTS.NB_LOGIN_TRIG, webView.toString(), null);
                    // JSONObject.quote wraps the login parameter in double quotes and escapes any
                    // quote or backslash inside it, so the value reaches loginTriggered as one
                    // string literal.
                    webView.evaluateJavascript(" loginTriggered(" + JSONObject.quote(jsonObject) + ");", null);
                }
                break;

            case 2:
                PaymentBottomSheet paymentbottomSheet = (PaymentBottomSheet) this.target;
                paymentbottomSheet.handleClick();
                break;

            case 3:
                ReportDialogHolder dialogHolder = (ReportDialogHolder) this.target;
                dialogHolder.dialog.dismiss();
                break;

            case 4:
                Pinview obj = (Pinview) this.target;
                boolean complete = true;

                // Scans the boxes in order and focuses the first empty one, opening the soft
                // keyboard when the view's E flag is set.
                Iterator siterator = obj.b.iterator();
                while (siterator.hasNext()) {
                    EditText editText = (EditText) siterator.next();
                    if(editText.length() == 0){
                        editText.requestFocus();
                        if (obj.E) {
                            ((InputMethodManager) obj.getContext().getSystemService("input_method")).toggleSoftInput(2, 1);
                        }
                        complete = false;
                        break;
                    }
                }

                // Reached only when no box is empty; the size check keeps an empty list from being
                // passed to b_2.g.
                if (complete && obj.b.size() > 0) {
                    ((EditText) com.fasterxml.jackson.databind.node.b_2.g(obj.b, 1)).requestFocus();
                }

                // The view's own H listener, if set, gets the click whether or not every box was
                // filled.
                if (obj.H != null) {
                    obj.H.onClick(obj);
                    break;
                }

                break;

            case 5:
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
                CheckedTextView checkedTextView = trackSelectionView.a;
                SparseArray sparseArray = trackSelectionView.c;
                CheckedTextView checkedTextView2 = trackSelectionView.b;

                // The two fixed rows reset all per-group overrides; the first sets k to true and
                // the second sets it to false.
                if(view == checkedTextView) {
                    trackSelectionView.k = true;
                    sparseArray.clear();
                }
                else if(view == checkedTextView2) {
                    trackSelectionView.k = false;
                    sparseArray.clear();
                }
                else {
                    // A track entry selects that one track of its group in place of any other.
                    trackSelectionView.k = false;
                    Object tag = view.getTag();
                    // Throws NullPointerException if the entry carries no tag, before
                    // TrackTags.fromTag runs.
                    tag.getClass();
                    TrackTags track = TrackTags.fromTag(tag);
                    // Clearing before the put leaves at most one override across all groups, not
                    // one per group.
                    sparseArray.clear();
                    sparseArray.put(track.groupIndex, new DefaultTrackSelector.SelectionOverride(track.groupIndex, track.trackIndex));
                }
                trackSelectionView.a.setChecked(trackSelectionView.k);
                // The second row shows checked only with k false and no overrides; after a track
                // is picked the map holds 1 entry, so it clears.
                checkedTextView2.setChecked(!trackSelectionView.k && sparseArray.size() == 0);
                break;

            case 6:
                MyStickersFragment myStickersFragment = (MyStickersFragment) this.target;
                // Dismisses only when the dialog exists and is showing, so a tap with no dialog
                // open has no effect.
                if (myStickersFragment.pickerDialog != null && myStickersFragment.pickerDialog.isShowing()) {
                    myStickersFragment.pickerDialog.dismiss();
                    break;
                }
                break;

            case 7:
                StickerPackDetailsActivity stickerDetailActivity = (StickerPackDetailsActivity) this.target;
                if (stickerDetailActivity.dialog != null && stickerDetailActivity.dialog.isShowing()) {
                    stickerDetailActivity.dialog.dismiss();
                    break;
                }
                break;

            case 8:
                ContainerHolder containerHolder = (ContainerHolder) this.target;
                int i8 = ContainerHolder.DEFAULT_FLAG;
                ((InputMethodManager) containerHolder.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(containerHolder.searchBox.getWindowToken(), 0);
                containerHolder.searchBox.setText("");
                // Flag 0 pops the entries above the one named tag_emoticon_fragment and leaves
                // that entry in place.
                containerHolder.getFragmentManager().popBackStackImmediate("tag_emoticon_fragment", 0);
                break;

            case 9:
                StatusAdapterHolder statusAdapter = (StatusAdapterHolder) this.target;
                break;

            case 10:
                ScannedBarcodeActivity scanBarcodeActivity = (ScannedBarcodeActivity) this.target;
                ScannedBarcodeActivity.finishWithResult(scanBarcodeActivity);
                break;

            case 11:
                EnableLockAdBoardActivity enableLockAdBoardActivity = (EnableLockAdBoardActivity) this.target;
                EnableLockAdBoardActivity.requestOverlayPermission(enableLockAdBoardActivity);
                break;

            case 12:
                LockScreenActivity lockScreenActivity = (LockScreenActivity) this.target;
                // Finishes the activity only once it has been marked as started.
                if (lockScreenActivity.started) {
                    lockScreenActivity.finish();
                    break;
                }
                break;

            case 13:
                NewsActivity newsActivity = (NewsActivity) this.target;
                newsActivity.onBackPressed();
                break;

            case 14:
                StatusStoriesActivity storiesActivity = (StatusStoriesActivity) this.target;
                StoryStatusView statusView = StatusStoriesActivity.storiesView;
                // Runs before the null check, so it happens even when no report reasons are
                // loaded.
                storiesActivity.prepareReport();
                if (storiesActivity.userList != null) {
                    UserPrefs instance = UserPrefs.getInstance();
                    PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();

                    instance.getClass();
                    Language language = UserPrefs.getLanguage(application);
                    PopupMenu popup = new PopupMenu(storiesActivity, storiesActivity.optionsIcon);
                    int popupMenuId = 0;

                    while (popupMenuId < storiesActivity.userList.size()) {
                        // A language code of hi in any letter case picks the Hindi display name;
                        // any other code uses the default name.
                        if (language.getLanguage_code().equalsIgnoreCase("hi")) {
                            ReportAbuseReasonsDTO reportAbuseReasonsDTO = storiesActivity.userList.get(popupMenuId);
                            popup.getMenu().add(reportAbuseReasonsDTO.getDisplayNameHi());
                        } else {
                            ReportAbuseReasonsDTO reportAbuseReasonsDTO2 = storiesActivity.userList.get(popupMenuId);
                            popup.getMenu().add(reportAbuseReasonsDTO2.getDisplayName());
                        }

                        // Items are added in list order, so menu index popupMenuId is the item
                        // just added, and its listener gets the same index into userList.
                        popup.getMenu().getItem(popupMenuId).setOnMenuItemClickListener(new ConfirmMenuItemClickListener(storiesActivity, popupMenuId, 4));
                        popupMenuId++;
                    }
                    popup.show();
                    break;
                }

                break;

            default:
                Pix pix = (Pix) this.target;
                // The icon shrinks to zero width over 150 ms; the listener receives the second
                // animator, which grows it back over another 150 ms.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(pix.cameraSwitchIcon, "scaleX", new float[]{1.0f, 0.0f}).setDuration(150);
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(pix.cameraSwitchIcon, "scaleX", new float[]{0.0f, 1.0f}).setDuration(150);
                objectAnimator.addListener(new RevealAnimatorListener(2, this, objectAnimator2));
                objectAnimator.start();
                cameraconfig.CameraCaptureCallback callback;
                // Each click flips the camera: front goes to back with lensFacing 0, back goes to
                // front with lensFacing 1.
                if (pix.cameraState.isFrontCamera()) {
                    pix.cameraState.setFrontCamera(false);
                    callback = new cameraconfig.CameraCaptureCallback();
                    pix.fotoapparat.d(io.fotoapparat.selector.a_2.f(lensselector.BackCameraSelector.INSTANCE), callback);
                    pix.lensFacing = 0;
                    // Returning here ends onClick just as the break on the front-camera path does.
                    return;
                }
                callback = new cameraconfig.CameraCaptureCallback();
                pix.cameraState.setFrontCamera(true);
                pix.fotoapparat.d(io.fotoapparat.selector.a_2.f(lensselector.FrontCameraSelector.INSTANCE), callback);
                pix.lensFacing = 1;
                break;
        }
    }
}
