/*
 * Runs one of several deferred UI steps on an AuthenticationWhatsAppFragment, picked by the
 * integer action given at construction. Action 0 does the one-time screen setup: it applies fonts,
 * hides groups, builds the GoogleApiClient and language bottom sheet, wires click listeners,
 * builds the linked texts and finally calls setupMobileInput. It also posts action 5, which has to
 * run after that setup to put the layout transition back. The other actions move the caret or
 * focus, fill in a code or scroll the form. Every branch except 5 returns without touching views
 * once the fragment has no activity.
 */
package app.registration

import android.animation.LayoutTransition
import android.os.Handler
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.utils.UserPrefs
import resources.ResourceUtils
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationActivity
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import fonts.FontManager
import app.crypto.GcmCipher

/**
 * The same class serves every step, and the stored action code alone decides which branch run
 * takes.
 */
class RegistrationRunnable : Runnable {
    /**
     * Branch selector for run: 0 to 5 pick specific steps, and any other value falls through to
     * scrolling the form down.
     */
    val action: Int
    /**
     * Target whose binding and view fields each branch reads or assigns; it is held strongly for
     * as long as this runnable is kept or queued.
     */
    val fragment: AuthenticationWhatsAppFragment

    constructor(fragment: AuthenticationWhatsAppFragment, action: Int) {
        this.action = action
        this.fragment = fragment
    }

    /**
     * Each branch returns right after its work, so one call does at most one step. A delayed post
     * can run after the fragment detaches, and requireActivity would then throw, which is why most
     * branches check activity first.
     */
    public override fun run() {
        when (this.action) {
            0 -> if (this.fragment.activity != null) {
                // Clearing the transition makes the visibility changes below take effect at once
                // instead of animating; the delayed action 5 installs a new LayoutTransition.
                this.fragment.binding?.contentLayout?.layoutTransition = null
                // Restores the layout transition once the initial setup has been laid out
                Handler().postDelayed(RegistrationRunnable(this.fragment, 5), 250)
                if (this.fragment.activity != null) {
                    val activity = this.fragment.activity
                    // All view setup is gated on firstGroup being bound; if it is null, only
                    // setupMobileInput at the end still runs.
                    if (this.fragment.binding?.firstGroup != null) {
                        // Labels and inputs get the regular font and the message and headline
                        // texts get the bold one; each line asks the FontManager singleton again.
                        this.fragment.binding?.titleText?.typeface =
                            FontManager.getInstance().getRegularFont(activity)
                        this.fragment.binding?.firstLabel?.typeface =
                            FontManager.getInstance().getRegularFont(activity)
                        this.fragment.binding?.secondLabel?.typeface =
                            FontManager.getInstance().getRegularFont(activity)
                        this.fragment.binding?.thirdMessage?.typeface =
                            FontManager.getInstance().getBoldFont(activity)
                        this.fragment.binding?.firstMessage?.typeface =
                            FontManager.getInstance().getBoldFont(activity)
                        this.fragment.binding?.firstText?.typeface =
                            FontManager.getInstance().getBoldFont(activity)
                        this.fragment.binding?.secondMessage?.typeface =
                            FontManager.getInstance().getBoldFont(activity)
                        this.fragment.binding?.eighthText?.typeface =
                            FontManager.getInstance().getRegularFont(activity)
                        this.fragment.binding?.thirdText?.typeface =
                            FontManager.getInstance().getRegularFont(activity)
                        this.fragment.binding?.secondText?.typeface =
                            FontManager.getInstance().getRegularFont(activity)
                        this.fragment.binding?.sixthText?.typeface =
                            FontManager.getInstance().getRegularFont(activity)
                        this.fragment.binding?.infoText?.typeface =
                            FontManager.getInstance().getRegularFont(activity)
                        this.fragment.binding?.secondInputText?.typeface =
                            FontManager.getInstance().getRegularFont(activity)
                        this.fragment.binding?.firstInputText?.typeface =
                            FontManager.getInstance().getRegularFont(activity)
                        this.fragment.binding?.thirdInputText?.typeface =
                            FontManager.getInstance().getRegularFont(activity)
                        this.fragment.binding?.editText?.typeface =
                            FontManager.getInstance().getRegularFont(activity)
                        this.fragment.binding?.ninthText?.typeface =
                            FontManager.getInstance().getBoldFont(activity)
                        this.fragment.binding?.seventhText?.typeface =
                            FontManager.getInstance().getBoldFont(activity)
                        // Both groups and secondMessage start hidden, and these are the changes
                        // that must not animate.
                        this.fragment.binding?.firstGroup?.visibility = View.GONE
                        this.fragment.binding?.secondMessage?.visibility = View.GONE
                        this.fragment.binding?.secondGroup?.visibility = View.GONE
                        // The !! throws a NullPointerException if firstInputText is unbound even
                        // though firstGroup was bound; the GcmCipher gets the fragment and that
                        // input and is stored as otpListener.
                        this.fragment.otpListener =
                            GcmCipher(this.fragment, this.fragment.binding?.firstInputText!!)
                        this.fragment.binding?.firstInputText?.requestFocus()
                        // Any exception while building the client is only printed, and
                        // googleApiClient then keeps whatever value it had before.
                        try {
                            // The fragment is passed both as connection callbacks and as the
                            // auto-manage failure listener, so it has to implement both
                            // interfaces.
                            this.fragment.googleApiClient =
                                GoogleApiClient.Builder(this.fragment.requireActivity())
                                    .addConnectionCallbacks(this.fragment)
                                    .enableAutoManage(this.fragment.requireActivity(), this.fragment)
                                    .addApi(Auth.CREDENTIALS_API).build()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        // These views are looked up on the fragment's root view, not through
                        // binding; without a view each lookup yields null and the later ?. calls
                        // skip them.
                        this.fragment.themeIcon = this.fragment.view?.findViewById(R.id.iv_close)
                        this.fragment.themeIcon?.setOnClickListener(
                            RegistrationClickListener(
                                this.fragment,
                                7
                            )
                        )
                        this.fragment.mobileLayout =
                            this.fragment.view?.findViewById(R.id.rl_guest_login)
                        this.fragment.closeButton =
                            this.fragment.view?.findViewById(R.id.progress_bar_guest_login)
                        // The guest entry is shown only inside AuthenticationActivity and only
                        // when the stored IS_GUEST_LOGIN_ENABLED flag is true, with == true
                        // turning a null lookup into GONE. Any other host shows the close icon and
                        // hides the guest entry.
                        if (fragment.activity is AuthenticationActivity) {
                            // The UserPrefs instance handed to let is not used; the condition
                            // comes only from the key-value DAO.
                            this.fragment.mobileLayout?.visibility = (if (UserPrefs.getInstance().let {
                                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).keyValueLocalStorageDao()
                                        .getBooleanValueFor("IS_GUEST_LOGIN_ENABLED") == true
                                }
                            ) View.VISIBLE else View.GONE)
                            fragment.themeIcon?.visibility = View.GONE
                        } else {
                            fragment.themeIcon?.visibility = View.VISIBLE
                            fragment.mobileLayout?.visibility = View.GONE
                        }

                        this.fragment.mobileLayout?.setOnClickListener(
                            RegistrationClickListener(
                                this.fragment,
                                8
                            )
                        )
                        this.fragment.loadingLayout =
                            this.fragment.view?.findViewById(R.id.rl_progress_bar)
                        this.fragment.errorLayout = this.fragment.view?.findViewById(R.id.rl_retry)
                        this.fragment.retryButton = this.fragment.view?.findViewById(R.id.btn_retry)
                        this.fragment.errorText =
                            this.fragment.view?.findViewById(R.id.tv_error_message_retry_layout)
                        this.fragment.retryButton?.setOnClickListener(
                            RegistrationClickListener(
                                this.fragment,
                                9
                            )
                        )
                        // The language sheet is built here but not shown.
                        this.fragment.bottomSheetDialog =
                            BottomSheetDialog(this.fragment.requireActivity())
                        val view = LayoutInflater.from(this.fragment.activity)
                            .inflate(R.layout.bottom_sheet_language, null as ViewGroup?, false)
                        // setContentView has to come first, because only then does the inflated
                        // view have a parent; the cast below throws if that parent is null. Making
                        // the parent transparent drops the container's own background.
                        this.fragment.bottomSheetDialog?.setContentView(view)
                        (view.parent as View).setBackgroundColor(
                            this.fragment.requireActivity().resources
                                .getColor(android.R.color.transparent)
                        )
                        val recyclerView: RecyclerView? =
                            fragment.bottomSheetDialog?.findViewById(R.id.recycler_view)
                        // Two-column grid; the let means no layout manager is built when the sheet
                        // has no recycler_view.
                        recyclerView?.layoutManager =
                            recyclerView?.let { GridLayoutManager(fragment.activity, 2) }
                        // Every RegistrationClickListener gets the fragment plus a code, and in
                        // this method each code from 4 to 15 is used once, so one listener class
                        // tells all these taps apart.
                        this.fragment.binding?.firstInputText?.setOnClickListener(
                            RegistrationClickListener(
                                this.fragment,
                                10
                            )
                        )
                        this.fragment.binding?.editText?.setOnClickListener(
                            RegistrationClickListener(
                                this.fragment,
                                11
                            )
                        )
                        this.fragment.binding?.secondImage?.setOnClickListener(
                            RegistrationClickListener(
                                this.fragment,
                                12
                            )
                        )
                        this.fragment.binding?.thirdImage?.setOnClickListener(
                            RegistrationClickListener(
                                this.fragment,
                                13
                            )
                        )
                        this.fragment.binding?.firstImage?.setOnClickListener(
                            RegistrationClickListener(
                                this.fragment,
                                14
                            )
                        )
                        // scrollToTerms and skipReferral are the substrings to mark, and each is
                        // also passed as the format argument of its full-sentence template.
                        val scrollToTerms =
                            ResourceUtils.getString(R.string.terms_n_conditions_small, fragment.requireActivity())
                        val skipReferral =
                            ResourceUtils.getString(R.string.p_c, fragment.requireActivity())
                        val completePC: String = String.format(
                            ResourceUtils.getString(R.string.p_c_complete, fragment.requireActivity()),
                            skipReferral
                        )
                        val str: String = String.format(
                            ResourceUtils.getString(R.string.tnc_complete_text, fragment.requireActivity()),
                            scrollToTerms
                        )
                        // linkHighlight receives the whole sentence, the substring to mark, the
                        // yellow color and a listener: code 15 for the terms text, code 4 for the
                        // referral text.
                        val termsText: SpannableString = AppUtils.linkHighlight(
                            str,
                            scrollToTerms,
                            this.fragment.resources.getColor(R.color.yellow_DAA71D),
                            RegistrationClickListener(this.fragment, 15)
                        )
                        val completePCText: SpannableString = AppUtils.linkHighlight(
                            completePC,
                            skipReferral,
                            this.fragment.resources.getColor(R.color.yellow_DAA71D),
                            RegistrationClickListener(this.fragment, 4)
                        )
                        // Unlike ninthText, seventhText gets no LinkMovementMethod; taps on it
                        // reach this whole-view listener with code 5.
                        this.fragment.binding?.seventhText?.setOnClickListener(
                            RegistrationClickListener(
                                this.fragment,
                                5
                            )
                        )
                        this.fragment.binding?.seventhText?.text = completePCText
                        // LinkMovementMethod is what lets clickable spans in the assigned text
                        // receive taps.
                        this.fragment.binding?.ninthText?.movementMethod =
                            LinkMovementMethod.getInstance()
                        this.fragment.binding?.ninthText?.text = termsText
                        // fifthText takes the localized font rather than the fixed regular or bold
                        // one.
                        this.fragment.binding?.fifthText?.typeface =
                            FontManager.getInstance().getLocalizedFont(this.fragment.activity)
                        this.fragment.binding?.fifthText?.setOnClickListener(
                            RegistrationClickListener(
                                this.fragment,
                                6
                            )
                        )
                    }
                }
                // Runs whenever the fragment has an activity, even when firstGroup was null and
                // the setup above was skipped.
                this.fragment.setupMobileInput()
                return
            }
            1 -> if (this.fragment.activity != null) {
                // Places the caret at the length of the trimmed text, which stays within the full
                // length; for " 98" the trimmed length is 2, so the caret lands between the two
                // digits.
                this.fragment.binding?.firstInputText
                    ?.let { it.setSelection(it.text.toString().trim().length) }
                return
            } else {
                return
            }
            // Actions 2 and 3 only move focus, to the second and third inputs.
            2 -> {
                if (this.fragment.activity != null) {
                    this.fragment.binding?.secondInputText?.requestFocus()
                }
                return
            }
            3 -> {
                if (this.fragment.activity != null) {
                    this.fragment.binding?.thirdInputText?.requestFocus()
                }
                return
            }
            4 -> {
                if (this.fragment.activity != null) {
                    // Copies the fragment's referCode into the third input, replacing anything
                    // already typed there.
                    this.fragment.binding?.thirdInputText?.setText(
                        this.fragment.referCode
                    )
                }
                return
            }
            5 -> {
                // Runs without an activity check; a fresh LayoutTransition turns animated child
                // visibility changes back on once setup has been laid out.
                this.fragment.binding?.contentLayout?.layoutTransition =
                    LayoutTransition()
                return
            }
            else -> {
                // Reached for every action code outside 0 to 5.
                if (this.fragment.activity != null) {
                    // fullScroll scrolls the form to its bottom.
                    this.fragment.binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
                }
                return
            }
        }
    }

}
