/*
 * Carries out one floating-action-button choice from the status feed, picked by the action code
 * passed in with the fragment. Code 0 starts the tag screen for a question post, and codes 1 and 3
 * go through the fragment's camera permission check. Code 2 opens a fixed live mini app, code 4
 * opens the system content picker for images, and any other code launches the Pix picker. Every
 * branch first checks that the fragment is attached to an activity and does nothing otherwise.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Intent;

import com.elrevik.common.models.MiniAppModel;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.create_post.AddTagActivity;
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Options;
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class FabActionListener implements ActionListener {
    public final StatusFeedFragment fragment;
    public final int action;

    public FabActionListener(StatusFeedFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void perform() {
        switch (action) {
            case 0:
                callbackQNAClicks();
                break;
            case 1:
                callbackReelClickCamera();
                break;
            case 2:
                callbackGoLiveClick();
                break;
            case 3:
                callbackCameraClicks();
                break;
            case 4:
                callbackGalleryClicks();
                break;
            default:
                callbackTagSharingFromStatusClicks();
                break;
        }
    }

    private void callbackQNAClicks() {
        if (fragment.getActivity() != null) {
            // The result comes back to the fragment's onActivityResult under request code 103. The
            // IS_QNA extra is sent as a long, so the receiving screen must read it as one.
            Intent intent = new Intent(fragment.getActivity(), AddTagActivity.class);
            intent.putExtra("IS_QNA", 160L);
            fragment.startActivityForResult(intent, 103);
        }
    }

    private void callbackReelClickCamera() {
        if (fragment.getActivity() != null) {
            // Makes the same permission call as action 3 and differs only by the analytics event
            // logged first.
            PayBoardIndicApplication.logEvent("from_fab_btn_video91");
            fragment.checkCameraPermissions(0, 0L);
        }
    }

    private void callbackGoLiveClick() {
        if (fragment.getActivity() != null) {
            PayBoardIndicApplication.logEvent("from_fab_btn_go_live91");
            // The mini app model is built here with a fixed id, name, icon, URL and description,
            // then opened through AppUtils with the flags false and true.
            MiniAppModel liveMiniApp = new MiniAppModel();
            liveMiniApp.setApplicationURL("https://live.app.example/#/");
            liveMiniApp.setIconImageURL("https://cdn.app.example/68f74f92-727a-4798-92d5-d9f10aaa942f_original.png");
            liveMiniApp.setId(154L);
            liveMiniApp.setName("Live91");
            liveMiniApp.setDescription("\u0967 \u0915\u094d\u0932\u093f\u0915 \u092e\u0947\u0902 \u0932\u093e\u0907\u0935 \u091f\u0940\u0935\u0940 \u092a\u0930 \u091c\u093e\u090f\u0901 \u0914\u0930 \u092e\u0936\u0939\u0942\u0930 \u092c\u0928\u0947\u0902 - ShopHub \u092a\u094d\u0930\u094b\u0921\u0915\u094d\u091f \u0938\u0947\u0932 \u092f\u093e \u0917\u093f\u092b\u094d\u091f\u094d\u0938 \u0938\u0947 \u0922\u0947\u0930\u094b\u0902 \u0935\u0949\u0932\u0947\u091f \u0915\u0948\u0936 \u0915\u092e\u093e\u090f\u0902!");
            AppUtils.openMiniApp(fragment.getActivity(), liveMiniApp, false, true);
        }
    }

    private void callbackCameraClicks() {
        if (fragment.getActivity() != null) {
            fragment.checkCameraPermissions(0, 0L);
        }
    }

    private void callbackGalleryClicks() {
        if (fragment.getActivity() != null) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            fragment.startActivityForResult(Intent.createChooser(intent, "Select File"), fragment.timeoutMillis);
        }
    }

    private void callbackTagSharingFromStatusClicks() {
        if (fragment.getActivity() != null) {
            PayBoardIndicApplication.logEvent("fab_status_btn_click_from_feed_tab");
            Options pixOptions = fragment.pixOptions;
            // When options exist, the fragment's current selection is stored in them as
            // preselected URLs, so the picker opens with those images already marked.
            if (pixOptions != null) {
                pixOptions.setPreSelectedUrls(fragment.selectedImages);
            }
            Pix.start(fragment, fragment.pixOptions);
        }
    }
}
