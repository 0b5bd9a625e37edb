/*
 * Shows a one-to-one chat screen for a single phone contact that arrives in the fragment
 * arguments. onCreateView inflates the layout, checks that every required view id is present, and
 * wraps the views in ScreenRootBinding. onViewCreated then reads the chat type and contact from
 * the arguments into the activity-shared PhoneContactViewModel. When online, it starts a referral
 * lookup for the contact's number, and it always sets fonts, title and back navigation. The
 * companion helpers work on an existing fragment instance: getUsername needs viewModel.contact to
 * be set, and sendInvite needs binding, so both belong after the view has been created.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar
import com.money91.R
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.PhoneContact
import com.elrevik.common.models.chat.model.InviteAndGiftContactNewDTO
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import ads.events.DispatchingCallback
import app.background.StringResolver
import app.ui.binding.AudioRecordingBinding
import app.ui.binding.ChatScreenBinding
import app.ui.binding.MixedVariantBinding
import app.ui.binding.MultiLayoutBinding3
import app.ui.binding.ScreenRootBinding
import network.RetrofitProvider
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.PhoneContactViewModel
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ApiCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.SmartTextView
import fonts.FontManager

class PhoneContactFragment : Fragment() {

    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity and shared with
     * that activity's other fragments; chatType and contact stored here outlive this fragment's
     * view.
     */
    val viewModel: PhoneContactViewModel by sharedViewModel()

    /**
     * Assigned only at the very end of onCreateView; reading it earlier, including from sendInvite
     * on a fragment whose view was never created, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenRootBinding

    /**
     * Passed as the serializable "chatType" argument; onViewCreated runs its contact setup and
     * placeholder only for PHONE_CONTACT, the enum's one value.
     */
    enum class ChatType {
        PHONE_CONTACT
    }


    companion object {

        @JvmStatic
        fun getUsername(phoneContactFragment: PhoneContactFragment): String {
            return if(phoneContactFragment.viewModel.contact!!.name!=null){
                if (phoneContactFragment.viewModel.contact!!.name!!.isNotEmpty())
                    phoneContactFragment.viewModel.contact!!.name!!
                else
                    phoneContactFragment.viewModel.contact!!.contactNo!!
            } else
                phoneContactFragment.viewModel.contact!!.contactNo!!
        }

        @JvmStatic
        fun sendInvite(phoneContactFragment: PhoneContactFragment, toWhatsApp: Boolean, contactId : Long) {
            if ((phoneContactFragment.activity) == null)
                return
            val mContext = phoneContactFragment.activity
            if (AppUtils.isNetworkAvailable(mContext!!)) {
                ViewUtils.show(phoneContactFragment.binding.progressBar)
                // A new PayBoardApi service is built from RetrofitProvider's client on each call;
                // enqueue runs the request asynchronously and returns at once.
                val apiService: PayBoardApi = RetrofitProvider.getClient(mContext).create(PayBoardApi::class.java)
                apiService.inviteAndGiftRewardsToContact(InviteAndGiftContactNewDTO(contactId)).enqueue(
                    ApiCallback(1, toWhatsApp, phoneContactFragment)
                )
            } else {
                var message = ""
                val applicationContext = mContext.applicationContext
                // Localized message when the application provides one, otherwise the plain resource string
                if (applicationContext is ScrollStateAware) {
                    // The cast requires the ScrollStateAware application to be a
                    // PayBoardIndicApplication, whose languageStrings feed the lookup; a null
                    // result from StringResolver falls back to the resource string.
                    message = StringResolver.resolve(applicationContext, R.string.no_internet_message, (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                        ?: mContext.resources.getString(R.string.no_internet_message)
                }
                // Turns each literal two-character backslash-n sequence in the text into a real
                // line break before display.
                message = message.replace("\\n", "\n")
                ViewUtils.showMessage(mContext, message)
            }
        }
    }

    /**
     * Builds the error thrown for an absent view, naming the view by the full resource name from
     * getResourceName (package:type/entry) rather than by the raw integer id.
     */
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * Inflates the chat layout and builds the view binding, failing when a required view is missing
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and without attaching, so the root's layout_ attributes do not
        // become layout params; the fragment manager attaches the returned view itself.
        val root = inflater.inflate(R.layout.fragment_phone_contact_chat, null, false)
        // Each lookup below throws through missingView when its id is absent, so the layout must
        // contain every one of these ids; findChildViewById searches the views below the given
        // root.
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.appBarLayout) ?: throw missingView(root, R.id.appBarLayout)
        val backButton = ViewBindings.findChildViewById<ImageView>(root, R.id.backButton) ?: throw missingView(root, R.id.backButton)
        val bottomAudioLayoutBinding = AudioRecordingBinding.bind(ViewBindings.findChildViewById<View>(root, R.id.bottomAudioLayout) ?: throw missingView(root, R.id.bottomAudioLayout))
        val circleProgressBar = ViewBindings.findChildViewById<CircleProgressBar>(root, R.id.circleProgressBar) ?: throw missingView(root, R.id.circleProgressBar)
        val descriptiontext = ViewBindings.findChildViewById<TextView>(root, R.id.descriptiontext) ?: throw missingView(root, R.id.descriptiontext)
        val gameToolBarLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.gameToolBarLayout) ?: throw missingView(root, R.id.gameToolBarLayout)
        // The two included message panels: the "gifted by someone" text bubble (chat-text row
        // variant of MixedVariantBinding: only the root and its SmartTextView are read) and the
        // payment panel (variant 0 of MultiLayoutBinding3: amount, message, "payment to" line,
        // status text and wallet icon).
        val includeChatText = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.includeChatText) ?: throw missingView(root, R.id.includeChatText)
        // Searched inside includeChatText rather than root, so an id repeated in several includes
        // resolves to this panel's copy; the error message still takes the name from root's
        // resources.
        val chatTextMessage = ViewBindings.findChildViewById<SmartTextView>(includeChatText, R.id.tvChatTextMessage) ?: throw missingView(root, R.id.tvChatTextMessage)
        val includeChatTextBinding = MixedVariantBinding(
            includeChatText, null as TextView?, null as FrameLayout?, null as ImageView?, null as ImageView?,
            null as LinearLayout?, null as ConstraintLayout?, null as RelativeLayout?, null as FrameLayout?,
            chatTextMessage, null as TextView?, null as TextView?, null as View?, null as ImageView?,
            null as CardView?, null as ImageView?
        )
        val includePayment = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.includeChatTextWithPayment) ?: throw missingView(root, R.id.includeChatTextWithPayment)
        // Like the four lookups after it, this searches only the payment include, which keeps its
        // ids separate from identical ones elsewhere in the layout.
        val paymentMessage = ViewBindings.findChildViewById<SmartTextView>(includePayment, R.id.tvPaymentMessage) ?: throw missingView(root, R.id.tvPaymentMessage)
        val paymentIcon = ViewBindings.findChildViewById<ImageView>(includePayment, R.id.ivPaymentWallet) ?: throw missingView(root, R.id.ivPaymentWallet)
        val paymentStatus = ViewBindings.findChildViewById<TextView>(includePayment, R.id.tvPaymentStatus) ?: throw missingView(root, R.id.tvPaymentStatus)
        val paymentTo = ViewBindings.findChildViewById<TextView>(includePayment, R.id.tvPaymentTo) ?: throw missingView(root, R.id.tvPaymentTo)
        val paymentAmount = ViewBindings.findChildViewById<TextView>(includePayment, R.id.tvPaymentAmount) ?: throw missingView(root, R.id.tvPaymentAmount)
        val includeChatTextWithPaymentBinding = MultiLayoutBinding3(
            includePayment, paymentMessage, null as ConstraintLayout?, null as LinearLayout?, null as ButtonLocalized?,
            paymentIcon, null as TextView?, paymentStatus, null as ConstraintLayout?, paymentTo, null as TextView?,
            null as RelativeLayout?, null as TextViewLocalized?, paymentAmount, null as View?
        )
        val iv_opponent_user_pic = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_opponent_user_pic) ?: throw missingView(root, R.id.iv_opponent_user_pic)
        val joinGroupBtn = ViewBindings.findChildViewById<ButtonLocalized>(root, R.id.joinGroupBtn) ?: throw missingView(root, R.id.joinGroupBtn)
        val joinLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.joinLayout) ?: throw missingView(root, R.id.joinLayout)
        val joinProgressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.joinProgressBar) ?: throw missingView(root, R.id.joinProgressBar)
        val keyboardContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.keyboard_container) ?: throw missingView(root, R.id.keyboard_container)
        val layoutContent = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.layoutContent) ?: throw missingView(root, R.id.layoutContent)
        val lnrAds = ViewBindings.findChildViewById<LinearLayout>(root, R.id.lnrAds) ?: throw missingView(root, R.id.lnrAds)
        val lnrSend = ViewBindings.findChildViewById<LinearLayout>(root, R.id.lnrSend) ?: throw missingView(root, R.id.lnrSend)
        val loadMoreButton = ViewBindings.findChildViewById<LinearLayout>(root, R.id.loadMoreButton) ?: throw missingView(root, R.id.loadMoreButton)
        val lockImage = ViewBindings.findChildViewById<ImageView>(root, R.id.lockImage) ?: throw missingView(root, R.id.lockImage)
        val menuPopup = ViewBindings.findChildViewById<CardView>(root, R.id.menuPopup) ?: throw missingView(root, R.id.menuPopup)
        val messageBottom_layout = ChatScreenBinding.bind(ViewBindings.findChildViewById<View>(root, R.id.messageBottom_layout) ?: throw missingView(root, R.id.messageBottom_layout))
        val miniAppList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.miniAppList) ?: throw missingView(root, R.id.miniAppList)
        val myAdViewContainer = ViewBindings.findChildViewById<MyAdViewContainer>(root, R.id.myAdViewContainer) ?: throw missingView(root, R.id.myAdViewContainer)
        val payBtn = ViewBindings.findChildViewById<TextViewLocalized>(root, R.id.payBtn) ?: throw missingView(root, R.id.payBtn)
        val rlBack = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlBack) ?: throw missingView(root, R.id.rlBack)
        val rlInclude = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlInclude) ?: throw missingView(root, R.id.rlInclude)
        val rlMore = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlMore) ?: throw missingView(root, R.id.rlMore)
        val rlUserInfo = ViewBindings.findChildViewById<LinearLayout>(root, R.id.rlUserInfo) ?: throw missingView(root, R.id.rlUserInfo)
        // The layout root must be a ConstraintLayout; otherwise this cast throws
        // ClassCastException and binding is never set.
        val rootBinding = root as ConstraintLayout
        val titleText = ViewBindings.findChildViewById<TextView>(root, R.id.titleText) ?: throw missingView(root, R.id.titleText)
        val txtSendSMS = ViewBindings.findChildViewById<TextViewLocalized>(root, R.id.txtSendSMS) ?: throw missingView(root, R.id.txtSendSMS)
        val txtSendWhatsApp = ViewBindings.findChildViewById<TextViewLocalized>(root, R.id.txtSendWhatsApp) ?: throw missingView(root, R.id.txtSendWhatsApp)
        val user_chat_list = ViewBindings.findChildViewById<RecyclerView>(root, R.id.user_chat_list) ?: throw missingView(root, R.id.user_chat_list)
        val userMentionList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.userMentionList) ?: throw missingView(root, R.id.userMentionList)
        // binding is assigned last, only after every lookup and cast has succeeded, so any failure
        // above leaves it uninitialized.
        binding = ScreenRootBinding(rootBinding, circleProgressBar, descriptiontext, includeChatTextBinding, includeChatTextWithPaymentBinding, iv_opponent_user_pic, keyboardContainer, lnrSend, rlBack, rlInclude, titleText, txtSendSMS, txtSendWhatsApp)
        return root
    }

    /**
     * Lifecycle function - called after the View is instantiated
     * Main view related initializations as well as view listener attachments
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the method returns here, so the fonts, the back listener and the
        // placeholder below are skipped as well.
        if (arguments == null)
            return

        // When "chatType" is absent, chatType keeps whatever value the shared view model already
        // holds, which may come from an earlier screen of the same activity.
        val hasChatType = arguments?.containsKey("chatType") == true
        if (hasChatType) {
            // The cast targets a non-null type, so a key that is present with a null value throws.
            viewModel.chatType = arguments?.getSerializable("chatType") as ChatType
        }

        if (viewModel.chatType == ChatType.PHONE_CONTACT) {
            // Also a non-null cast: a PHONE_CONTACT chat without a "phoneContact" argument throws
            // here.
            viewModel.contact = arguments?.getSerializable("phoneContact") as PhoneContact

            if (activity != null) {
                if (AppUtils.isNetworkAvailable(activity!!)) {
                    // Both let blocks below skip the lookup when the contact or its number is
                    // null.
                    ViewUtils.show(binding.progressBar)

                    viewModel.contact?.let {contact->
                        contact.contactNo?.let{contactNo->
                            val apiService: PayBoardApi = RetrofitProvider.getClient(this.activity).create(
                                PayBoardApi::class.java)
                            // Asks the server whether this number has already been referred; the
                            // reply goes to DispatchingCallback with this fragment, the number and
                            // code 4.
                            apiService.findIfContactAlreadyReferred(contactNo)
                                .enqueue(DispatchingCallback(this, contactNo, 4))
                        }
                    }
                } else {
                    // Takes the same no-internet message path as sendInvite, reading activity
                    // again into a local so that the null check and its use match.
                    val currentActivity = activity
                    if (currentActivity != null) {
                        var message = ""
                        val applicationContext = currentActivity.applicationContext
                        // Localized message when the application provides one, otherwise the plain resource string
                        if (applicationContext is ScrollStateAware) {
                            message = StringResolver.resolve(applicationContext, R.string.no_internet_message, (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                                ?: currentActivity.resources.getString(R.string.no_internet_message)
                        }
                        message = message.replace("\\n", "\n")
                        ViewUtils.showMessage(currentActivity, message)
                    }
                }
            }
        }

        // Reached for every chat type once arguments exist, after the network request, if any, has
        // been enqueued.
        val viewBinding = binding
        FontManager.getInstance()
        val ApplicationTypeface1 = FontManager.getSubtitleTypeface(this.activity)
        viewBinding.subtitleText.typeface = ApplicationTypeface1
        FontManager.getInstance()
        val ApplicationTypeface2 = FontManager.getTitleTypeface(this.activity)
        viewBinding.titleText.typeface = ApplicationTypeface2
        // Tapping the top panel acts like the system back button for the host activity.
        viewBinding.topPanel.setOnClickListener { activity?.onBackPressed() }

        // Unlike getUsername, a non-null but empty name is shown here as it is rather than being
        // replaced by the number.
        if (viewModel.chatType == ChatType.PHONE_CONTACT) {
            // Passing null as the theme loads the drawable without resolving theme attributes.
            val placeholder = ResourcesCompat.getDrawable(resources, R.drawable.ic_chat_placeholder_one_on_one, null)
            viewBinding.logoImage.background = placeholder
            if (viewModel.contact?.name != null)
                viewBinding.subtitleText.text = viewModel.contact?.name
            else
                viewBinding.subtitleText.text = viewModel.contact?.contactNo
        }
    }


}
