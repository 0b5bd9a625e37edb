/*
 * Runs the KYC flow: it obtains the user's verification status, then either opens the withdraw
 * screen or stacks the fragment for the next document step. The status response comes from the
 * USER_KYC_DATA extra and is replaced by a saved copy on recreation. When neither exists, it is
 * fetched through AppUtils3 with a progress view shown and a retry layout available. The
 * showPanStep, showIdProofStep and showNextStep methods chain into each other, skipping any step
 * whose document is present and not rejected. The two upload DTOs and the response are written in
 * onSaveInstanceState under the same keys that onCreate reads.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.money91.R;
import com.elrevik.common.models.kyc.KycDocumentVerificationStatus;
import com.elrevik.common.models.kyc.KycUploadDTO;
import com.elrevik.common.models.kyc.UserKycStatusDTO;
import com.elrevik.common.models.kyc.UserKycStatusResponse;
import com.elrevik.common.models.wallet.WalletType;

import databinding.ActivityKycBinding;

import java.io.Serializable;
import java.util.Objects;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

@StabilityInferred(
        parameters = 0
)
public final class KYCActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Non-null only when the activity is being recreated; routeAfterKycCheck then returns at once,
     * so the container is not filled again on top of fragments the fragment manager restores.
     */
    public Bundle savedState;
    public UserKycStatusResponse kycStatusResponse;
    /**
     * Restored from the PAN_UPLOAD_DTO key in onCreate and written back under it in
     * onSaveInstanceState.
     */
    public KycUploadDTO panUploadDto;
    /**
     * Restored from the ID_PROOF_DTO key and written back under it, the same way as panUploadDto.
     */
    public KycUploadDTO idProofUploadDto;
    public View progressBar;
    public RelativeLayout retryLayout;
    public TextView errorMessageView;
    public Button retryButton;
    public WalletType walletType;
    public String iconImageUrl;
    public ActivityKycBinding binding;

    public KYCActivity() {
        // Default wallet type, kept when the intent has no WALLET_TYPE extra.
        this.walletType = WalletType.WALLET;
    }

    /**
     * Switches the screen to its error state: the retry button and retry layout are shown, the
     * message is set and the progress view is hidden. Each view is null-checked, so a view that
     * has not been looked up yet is simply skipped.
     */
    public static final void showError(KYCActivity activity, String message) {
        View retryButton = activity.retryButton;
        if (retryButton != null) {
            retryButton.setVisibility(View.VISIBLE);
        }

        View retryLayout = activity.retryLayout;
        if (retryLayout != null) {
            retryLayout.setVisibility(View.VISIBLE);
        }

        TextView errorMessageView = activity.errorMessageView;
        if (errorMessageView != null) {
            errorMessageView.setText(message);
        }

        View progressBar = activity.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflated with no parent; setContentView attaches it later.
        View root = layoutInflater.inflate(R.layout.activity_kyc, null, false);
        // Records which required view is being looked up, so the exception below names the first
        // one absent. For example, if container is found but header is not, missingId stays
        // R.id.header and the message ends with that id's resource name.
        int missingId = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(root, R.id.container);
        if (container != null) {
            missingId = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.header);
            if (header != null) {
                missingId = R.id.iv_close;
                ImageView closeImage = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_close);
                if (closeImage != null) {
                    this.binding = new ActivityKycBinding((ConstraintLayout) root, container, header, closeImage, 0);
                    this.setContentView(this.binding.getRoot());
                    PayBoardIndicApplication.logFirebaseEvent("kyc_activity_opened");
                    // The caller may pass an already-loaded status, which avoids the network fetch
                    // further down.
                    if (this.getIntent().hasExtra("USER_KYC_DATA") && this.getIntent().getSerializableExtra("USER_KYC_DATA") != null) {
                        this.kycStatusResponse = (UserKycStatusResponse) this.getIntent().getSerializableExtra("USER_KYC_DATA");
                    }

                    if (this.getIntent().hasExtra("KYC_STATUS_FROM_NOTIFICATION") && this.getIntent().getBooleanExtra("KYC_STATUS_FROM_NOTIFICATION", false)) {
                        PayBoardIndicApplication.logFirebaseEvent("kyc_notification_clicked");
                    }

                    if (this.getIntent().hasExtra("WALLET_TYPE")) {
                        Serializable it = this.getIntent().getSerializableExtra("WALLET_TYPE");
                        WalletType type;
                        if (it instanceof WalletType) {
                            type = (WalletType) it;
                        } else {
                            type = null;
                        }

                        // An extra that is null or not a WalletType falls back to WALLET rather
                        // than leaving the field null.
                        this.walletType = type == null ? WalletType.WALLET : type;
                    }

                    if (this.getIntent().hasExtra("ICON_IMAGE_URL")) {
                        this.iconImageUrl = this.getIntent().getStringExtra("ICON_IMAGE_URL");
                    }

                    // Stored before the restore below, because routeAfterKycCheck relies on this
                    // field to tell a fresh start from a recreation.
                    this.savedState = savedInstanceState;

                    // A failed restore is logged as an analytics event; fields assigned before the
                    // failure keep their restored values and the rest keep their earlier values.
                    try {
                        Serializable panDto;
                        if (savedInstanceState != null) {
                            panDto = savedInstanceState.getSerializable("PAN_UPLOAD_DTO");
                        } else {
                            panDto = null;
                        }

                        this.panUploadDto = panDto instanceof KycUploadDTO ? (KycUploadDTO) panDto : null;
                        Bundle state = this.savedState;
                        Serializable idProofDto;
                        if (state != null) {
                            idProofDto = state.getSerializable("ID_PROOF_DTO");
                        } else {
                            idProofDto = null;
                        }

                        this.idProofUploadDto = idProofDto instanceof KycUploadDTO ? (KycUploadDTO) idProofDto : null;
                        Bundle state1 = this.savedState;
                        Serializable statusResponse;
                        if (state1 != null) {
                            statusResponse = state1.getSerializable("USER_KYC_STATUS_RESPONSE");
                        } else {
                            statusResponse = null;
                        }

                        // Keep the response passed in the intent when nothing was restored
                        this.kycStatusResponse = statusResponse instanceof UserKycStatusResponse
                                ? (UserKycStatusResponse) statusResponse : this.kycStatusResponse;
                    } catch (Exception e) {
                        e.printStackTrace();
                        PayBoardIndicApplication.logFirebaseEvent("EXCEPTION_IN_KYC_STATE_RESTORE");
                    }

                    // These ids are looked up in the whole content view, which the binding set
                    // just above.
                    this.progressBar = this.findViewById(R.id.rl_progress_bar);
                    this.progressBar = this.findViewById(R.id.rl_progress_bar);
                    this.retryLayout = (RelativeLayout) this.findViewById(R.id.rl_retry);
                    this.retryButton = (Button) this.findViewById(R.id.btn_retry);
                    this.errorMessageView = (TextView) this.findViewById(R.id.tv_error_message_retry_layout);
                    View retryButton = this.retryButton;
                    if (retryButton != null) {
                        retryButton.setOnClickListener(new KycActivityClickListener(this, 0));
                    }

                    ActivityKycBinding binding = this.binding;
                    if (binding != null) {
                        View ivClose = binding.ivClose;
                        if (ivClose != null) {
                            ivClose.setOnClickListener(new KycActivityClickListener(this, 1));
                        }
                    }

                    // With no response from the intent or saved state, the progress view is shown
                    // and the status is fetched for the current walletType; otherwise routing
                    // happens immediately.
                    if (this.kycStatusResponse == null) {
                        View progressBar = this.progressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        AppUtils3.sharedHelper.fetchWalletHistory(this, this.walletType, new ActionListener2(this, 0));
                    } else {
                        this.routeAfterKycCheck();
                    }
                    // Successful setup ends here; falling out of the nested checks means a
                    // required view was missing.
                    return;
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Decides the first screen on a fresh start. When both the PAN card and the ID proof have a
     * status string equal to VERIFIED.toString(), it moves on to WithdrawActivity. Otherwise it
     * adds KycStatusFragment; for example, a VERIFIED PAN with no ID proof gets the status
     * fragment. A null response adds nothing.
     */
    public final void routeAfterKycCheck() {
        if (this.savedState != null) {
            return;
        }

        UserKycStatusResponse user = this.kycStatusResponse;
        if (user != null) {
            if (user.getUserPanCard() != null) {
                UserKycStatusDTO panCard = user.getUserPanCard();
                String panStatus = panCard != null ? panCard.getKycDocumentVerificationStatus() : null;
                KycDocumentVerificationStatus verified = KycDocumentVerificationStatus.VERIFIED;
                if (Objects.equals(panStatus, verified.toString()) && user.getIdProof() != null) {
                    UserKycStatusDTO idProof = user.getIdProof();
                    if (Objects.equals(idProof != null ? idProof.getKycDocumentVerificationStatus() : null, verified.toString())) {
                        Intent intent = new Intent(this, WithdrawActivity.class);
                        // Every extra of this activity's intent is copied, so the withdraw screen
                        // receives the same wallet type, icon URL and KYC data.
                        intent.putExtras(this.getIntent());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        this.startActivity(intent);
                        // Finishing removes the KYC screen, so back from the withdraw screen does
                        // not return here.
                        this.finish();
                        return;
                    }
                }
            }

            // commitAllowingStateLoss lets the transaction run even after the state has been
            // saved; if recreation then happens, this fragment may be lost.
            this.getSupportFragmentManager().beginTransaction().add(R.id.container, new KycStatusFragment()).commitAllowingStateLoss();
        }

    }

    /**
     * A null URL is ignored. Otherwise GenericActivityForFragment opens with the fragment name and
     * the image URL as extras, and NO_CACHE set to true.
     */
    public final void openImageZoom(String imageUrl) {
        if (imageUrl != null) {
            Intent intent = new Intent(this, GenericActivityForFragment.class);
            intent.putExtra("IMAGE_URL", imageUrl);
            intent.putExtra("FRAGMENT_TO_OPEN", "ImageZoomViewFragment");
            intent.putExtra("NO_CACHE", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
        }

    }

    /**
     * The submitted fragment goes on the back stack, so back returns to the step below it.
     */
    public final void showNextStep() {
        this.getSupportFragmentManager().beginTransaction().add(R.id.container, new KycSubmittedFragment())
                .addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * An ID proof that exists with any status other than REJECTED skips to the submitted step. An
     * absent or rejected ID proof opens EarningsFragment with slide animations, on the back stack.
     */
    public final void showIdProofStep() {
        UserKycStatusResponse response = this.kycStatusResponse;
        if ((response != null ? response.getIdProof() : null) != null) {
            UserKycStatusDTO idProof;
            String status;
            if (response != null && (idProof = response.getIdProof()) != null) {
                status = idProof.getKycDocumentVerificationStatus();
            } else {
                status = null;
            }

            // Statuses are stored as strings, so they are compared with the enum's toString()
            // value.
            if (!Objects.equals(status, KycDocumentVerificationStatus.REJECTED.toString())) {
                this.showNextStep();
                return;
            }
        }

        this.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, 0, 0, R.anim.slide_out_right)
                .add(R.id.container, new EarningsFragment()).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * First step of the chain. A PAN that exists and is not REJECTED moves on to the ID-proof
     * check. For example, a pending PAN with no ID proof ends on EarningsFragment, while a pending
     * PAN with a pending ID proof ends on KycSubmittedFragment. An absent or rejected PAN opens
     * UploadPanCardFragment.
     */
    public final void showPanStep() {
        UserKycStatusResponse response = this.kycStatusResponse;
        if ((response != null ? response.getUserPanCard() : null) != null) {
            UserKycStatusDTO panCard;
            String status;
            if (response != null && (panCard = response.getUserPanCard()) != null) {
                status = panCard.getKycDocumentVerificationStatus();
            } else {
                status = null;
            }

            if (!Objects.equals(status, KycDocumentVerificationStatus.REJECTED.toString())) {
                this.showIdProofStep();
                return;
            }
        }

        this.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, 0, 0, R.anim.slide_out_right)
                .add(R.id.container, new UploadPanCardFragment()).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Null fields are saved as null; on restore a null fails the instanceof check, so the DTOs
        // come back as null and the response keeps the intent's value.
        outState.putSerializable("PAN_UPLOAD_DTO", this.panUploadDto);
        outState.putSerializable("ID_PROOF_DTO", this.idProofUploadDto);
        outState.putSerializable("USER_KYC_STATUS_RESPONSE", this.kycStatusResponse);
        super.onSaveInstanceState(outState);
    }
}
