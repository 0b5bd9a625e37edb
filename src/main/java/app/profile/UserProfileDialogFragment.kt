/*
 * Shows a full-screen dialog for one user's profile, named by the XMPP_ID argument, and tells
 * apart the signed-in user's own profile from someone else's. onViewCreated looks up every view,
 * builds three FeedFragment tabs in a ViewPager and starts a network fetch of that user. The
 * companion's bindProfile then fills in the counts, picture, buttons and wallet from the fetched
 * model, so the views must be bound before it runs. An own profile gets post buttons and, when
 * opened from the lock screen, the wallet balances; another user's profile gets follow and
 * chat-request buttons. requestConnection sends follow or unfollow calls, and closeScreen ends
 * either the lock-screen activity or just the dialog.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import okhttp3.ResponseBody
import retrofit2.Callback
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.models.videodetail.ChatConnectionStatus
import com.elrevik.common.models.AuthTokenModel
import com.elrevik.common.models.UserLiteModel
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs

import app.network.TabPagerAdapter
import network.RetrofitProvider
import resources.ResourceUtils

import app.feed.DialogClickListener

import callbacks.ResultCallback
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.firebasechat.ApiCallback
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils

/**
 * The lateinit views are set only in onViewCreated, and only after its network check passes.
 * Reading them before that, or after an offline close, throws.
 */
class UserProfileDialogFragment : DialogFragment() {

    lateinit var hostActivity : FragmentActivity
    /**
     * Read from the FROM_LOCK_SCREEN argument. When it is set, the owner's own profile also shows
     * the wallet card.
     */
    var fromLockScreen = false
    lateinit var followButton: Button
    lateinit var chatButton: Button
    lateinit var profileImage : ImageView
    lateinit var nickNameText : TextView
    lateinit var nameText : TextView
    /**
     * Id of the profile being shown, taken from the XMPP_ID argument. It is compared
     * case-insensitively with the signed-in id to tell an own profile from another user's.
     */
    @JvmField
    var xmppId : String? = null
    lateinit var firstLayCount : TextView
    lateinit var secondLayCount : TextView
    lateinit var thirdLayCount : TextView
    lateinit var thirdLayLabel : TextView
    lateinit var backButton : RelativeLayout
    lateinit var viewPager: ViewPager
    lateinit var firstFragment : FeedFragment
    lateinit var secondFragment: FeedFragment
    lateinit var thirdFragment : FeedFragment
    lateinit var progressBar: RelativeLayout
    lateinit var firstImage : ImageView
    lateinit var secondImage : ImageView
    lateinit var thirdImage : ImageView
    lateinit var firstLayout : RelativeLayout
    lateinit var secondLayout : RelativeLayout
    lateinit var thirdLayout : RelativeLayout
    lateinit var friendStatusLayout : ConstraintLayout
    lateinit var middleGuideline : Guideline
    lateinit var topGuideline : Guideline
    lateinit var goLiveFrame : FrameLayout
    lateinit var walletCard: CardView
    lateinit var walletValueText : TextView
    lateinit var shoppingValueText : TextView
    lateinit var gemsValueText : TextView


    companion object {
        /**
         * Passed to setStyle together with the slide-in full-screen theme.
         */
        const val DEFAULT_STYLE = STYLE_NORMAL

        /**
         * Fills the fragment's views from a fetched user model, so it needs the views that
         * onViewCreated binds.
         */
        @JvmStatic
        fun bindProfile(context : UserProfileDialogFragment, userLiteModel: UserLiteModel) {
            //profile
            if(userLiteModel.profileImageUrl!=null){
                // With a picture URL, the initials text is hidden. Without one, the placeholder is
                // loaded and initials built from the first and last name are shown instead.
                context.nickNameText.visibility  = View.GONE
                Glide.with(context.hostActivity as Context).load(userLiteModel.profileImageUrl).placeholder(R.drawable.placeholder_img).into(context.profileImage)
            }else{
                context.nickNameText.visibility  = View.VISIBLE
                Glide.with(context.hostActivity as Context).load(R.drawable.placeholder_img).into(context.profileImage)
                context.nickNameText.text = AppUtils.buildInitials(userLiteModel.userName, userLiteModel.lastName)
            }
            var name = userLiteModel.userName ?: ""
            // For example, userName A and usercity B give the text "A ,B". A null city adds
            // nothing, and a null name becomes empty.
            val city =  if(userLiteModel.usercity!=null) (" ,"+userLiteModel.usercity) else ""
            context.nameText.text = name + city
            // Each count shows 0 when its field is null, and otherwise the value passed through
            // h_2.y.
            context.firstLayCount.text = (if (userLiteModel.userFollowerCount != null) org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(userLiteModel.userFollowerCount!!.toInt().toLong()) else 0).toString()
            context.secondLayCount.text = (if (userLiteModel.userAdmirerCount != null) org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(userLiteModel.userAdmirerCount!!.toInt().toLong()) else 0).toString()
            // The third counter shows posted content on one's own profile and likes on anyone
            // else's. This matches the label set in onViewCreated.
            if (UserPrefs.getXmppId(context.hostActivity!!).equals(context.xmppId,true)) {
                context.thirdLayCount.text = (if (userLiteModel.contentPostedCount != null) org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(userLiteModel.contentPostedCount!!.toInt().toLong()) else 0).toString()
            }else{
                context.thirdLayCount.text = (if (userLiteModel.numberOfLikeCount != null) org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(userLiteModel.numberOfLikeCount!!.toLong()) else 0).toString()
            }
            // Binding resets the tab strip to the first tab, both its icon and the pager page.
            context.setSelectedTab(context.hostActivity!!, context.firstImage, R.drawable.ic_all_feed_select)
            context.viewPager.setCurrentItem(0, true);

            // The tab layouts report indexes 1 to 3 to the click listener. The back button uses 0,
            // go-live uses 4 and chat uses 5.
            context.firstLayout.setOnClickListener(ProfileTabClickListener(context, 1))
            context.secondLayout.setOnClickListener(ProfileTabClickListener(context, 2))
            context.thirdLayout.setOnClickListener(ProfileTabClickListener(context, 3))

            // Without a signed-in id, binding stops here, so the buttons, wallet and their
            // listeners are left as the layout had them.
            if(UserPrefs.getXmppId(context.hostActivity) == null)
                return
            if(userLiteModel.xmppUserId == null){
                context.closeScreen()
                Toast.makeText(context.hostActivity, ResourceUtils.getString(R.string.something_went_wrong, context.hostActivity), Toast.LENGTH_SHORT).show()
            }

            // On one's own profile, the two buttons become the picture-post and video-post
            // actions.
            if(UserPrefs.getXmppId(context.hostActivity)!!.equals(context.xmppId, true)){
                context.chatButton.visibility = View.VISIBLE
                context.chatButton.text = ResourceUtils.getString(R.string.picture_post, context.hostActivity)
                context.followButton.text = ResourceUtils.getString(R.string.video_post, context.hostActivity)
                if(context.fromLockScreen) {
                    context.walletCard.visibility = View.VISIBLE
                    // Each balance is written only when present. A null balance leaves the view
                    // showing the text from the layout.
                    if(userLiteModel.walletBalance!=null)
                    context.walletValueText.text = userLiteModel.walletBalance.toString()
                    if(userLiteModel.shoppingBalance!=null)
                     context.shoppingValueText.text = userLiteModel.shoppingBalance.toString()
                     if(userLiteModel.gemsBalance!=null)
                     context.gemsValueText.text = userLiteModel.gemsBalance.toString()
                } else
                    context.walletCard.visibility = View.GONE
            }else{

                // For another user's profile, both guidelines move, to 22% and 52% of the parent.
                // The go-live frame, the wallet card and the chat button are then hidden.
                var layParams = context.topGuideline.layoutParams as ConstraintLayout.LayoutParams
                layParams.guidePercent = 0.22f
                context.topGuideline.layoutParams = layParams
                layParams = context.middleGuideline.layoutParams as ConstraintLayout.LayoutParams
                layParams.guidePercent = 0.52f
                context.middleGuideline.layoutParams = layParams
                context.goLiveFrame.visibility = View.GONE
                context.walletCard.visibility = View.GONE
                context.chatButton.visibility = View.GONE

                // The chat button text is chosen as follows: a paired user or a CONNECTED status
                // gets the chat text; PENDING gets the pending text and a disabled button; null,
                // DECLINED or NOT_PAIRED get the send-request text. Only the text is set here,
                // since the button was hidden just above.
                if(userLiteModel.isPaired){
                    context.chatButton.text = ResourceUtils.getString(R.string.chat_with_me, context.hostActivity)
                }else{
                    if (userLiteModel.chatConnectionStatus == null) {
                        context.chatButton.text = ResourceUtils.getString(R.string.send_request, context.hostActivity)
                    } else {
                        when (userLiteModel.chatConnectionStatus) {
                            ChatConnectionStatus.PENDING -> {
                                context.chatButton.text = ResourceUtils.getString(R.string.pending_connection, context.hostActivity)
                                context.chatButton.isEnabled = false
                            }
                            ChatConnectionStatus.CONNECTED -> {
                                context.chatButton.text = ResourceUtils.getString(R.string.chat_with_me, context.hostActivity)
                            }
                            ChatConnectionStatus.DECLINED -> {
                                context.chatButton.text = ResourceUtils.getString(R.string.send_request, context.hostActivity)
                            }
                            ChatConnectionStatus.NOT_PAIRED -> {
                                context.chatButton.text = ResourceUtils.getString(R.string.send_request, context.hostActivity)
                            }
                            else -> {
                            }
                        }
                    }
                }

                // Only an explicit true counts as following. Null or false shows the green follow
                // button.
                if (userLiteModel.following == true) {
                    context.followButton.text = ResourceUtils.getString(R.string.unfollow, context.hostActivity)
                    context.followButton.background = context.hostActivity!!.resources?.getDrawable(R.drawable.unfollow_red_color)
                }else{
                    context.followButton.text = ResourceUtils.getString(R.string.follow, context.hostActivity)
                    context.followButton.background = context.hostActivity!!.resources?.getDrawable(R.drawable.dark_green_background)
                }
            }
            context.friendStatusLayout.visibility  = View.VISIBLE

            context.goLiveFrame.setOnClickListener(ProfileTabClickListener(context, 4))
            // The follow button gets a DialogClickListener with code 8 and the model, so it acts
            // on the bound user.
            context.followButton.setOnClickListener(DialogClickListener(8, context, userLiteModel))
            context.chatButton.setOnClickListener(ProfileTabClickListener(context, 5))
        }

        /**
         * Despite its name, this sends a follow request when isConnect is true and an unfollow
         * request otherwise. When offline it shows an alert and calls the callback's onFailure.
         */
        fun requestConnection(context: Context, userId : String, isConnect: Boolean, callback: ResultCallback) {
            if (!AppUtils.isNetworkAvailable(context)) {
                DialogUtils.showAlertDialog(context, ResourceUtils.getString(R.string.error, context), ResourceUtils.getString(R.string.no_internet_message, context))
                callback.onFailure()
            } else {
                // Both calls send an AuthTokenModel whose only field set is connectionXAuthId, the
                // target id. The response goes to an ApiCallback built from the caller's callback
                // and the code 3.
                val api = RetrofitProvider.getInstance(context).create(PayBoardApi::class.java)
                val authModel = AuthTokenModel()
                authModel.connectionXAuthId = userId
                val request = if (isConnect) api.followUser(authModel) else api.unfollowUser(authModel)
                @Suppress("UNCHECKED_CAST")
                request.enqueue(ApiCallback(callback, 3) as Callback<ResponseBody>)
            }
        }
    }

    /**
     * Resets all three tab icons to their unselected drawables, then sets the given image to
     * select_image. Passing one of the three tab images leaves exactly one tab looking selected.
     */
    fun setSelectedTab(context: FragmentActivity, image: ImageView, select_image: Int) {
        firstImage.setImageDrawable(context.resources?.getDrawable(R.drawable.ic_all_feed_un_select))
        secondImage.setImageDrawable(context.resources?.getDrawable(R.drawable.ic_like_heart_unselect))
        thirdImage.setImageDrawable(context.resources?.getDrawable(R.drawable.ic_medal_unselect))
        image.setImageDrawable(context.resources?.getDrawable(select_image))
    }

    fun closeScreen() {
        // On the lock screen, the whole activity is finished. Otherwise only the dialog is
        // dismissed, and any exception from dismiss, such as one thrown after state is saved, is
        // printed and then dropped.
        if (hostActivity is LockScreenActivity) {
            (hostActivity as LockScreenActivity).finish()
        } else {
            try {
                dismiss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Closes the profile first. It then loads the stored mini-app with id 154 from the local
     * database and opens it through AppUtils from the host activity.
     */
    fun openMiniApp() {
        closeScreen()
        val miniAppId = 154L
        val app = AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao().fetMiniAppData(miniAppId)
        AppUtils.openMiniApp(hostActivity, app, false, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(DEFAULT_STYLE, R.style.FullScreenDialogSlideAnim)
    }

    override fun onDestroy() {
        super.onDestroy()
        // On the lock screen, the screen is finished once the profile closes; a rotation keeps it.
        val host = activity
        if (host is LockScreenActivity && !host.isChangingConfigurations) {
            host.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.user_profile_detail, container, false)
        return root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A permission result can arrive after the host is destroyed. In that case nothing is
        // shown.
        if (this.activity!!.lifecycle.currentState == Lifecycle.State.DESTROYED ) {
            return
        }
        // A single denial ends the handling with a toast, so request code 105 opens video capture
        // only when every requested permission was granted.
        for (result in grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {

                Toast.makeText(hostActivity, ResourceUtils.getString(R.string.all_permissions_not_grated, hostActivity), Toast.LENGTH_SHORT).show()
                return
            }
        }
        when (requestCode) {
            105 -> {
                // Camera, storage and audio access are checked again through AppUtils before
                // capture starts. If any is missing, the same toast is shown.
                if (AppUtils.hasCameraPermission(hostActivity.applicationContext) && AppUtils.hasStorageAccess(hostActivity.applicationContext) && AppUtils.hasRecordAudioPermission(hostActivity.applicationContext)) {
                    openVideoCapture()
                } else {
                    Toast.makeText(hostActivity, ResourceUtils.getString(R.string.all_permissions_not_grated, hostActivity), Toast.LENGTH_SHORT).show()
                }
                return
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set first, because closeScreen and the toasts below read it.
        hostActivity = activity!!
        if (arguments != null) {
            // A missing XMPP_ID gives an empty string, which the check below treats as no id.
            xmppId = arguments?.getString("XMPP_ID","")!!
            fromLockScreen = arguments?.getBoolean("FROM_LOCK_SCREEN", false)!!
        }
        // An empty id closes the screen and shows an error toast.
        if (TextUtils.isEmpty(xmppId)) {
            closeScreen()
            Toast.makeText(hostActivity, ResourceUtils.getString(R.string.something_went_wrong, hostActivity), Toast.LENGTH_SHORT).show()
        }
        // When offline, the method returns before any view is looked up or the fetch is started,
        // so the lateinit views stay unset.
        if(!AppUtils.isNetworkAvailable(activity!!)){
            DialogUtils.showAlertDialog(activity!!, ResourceUtils.getString(R.string.error, activity!!), ResourceUtils.getString(R.string.no_internet_message, hostActivity))
            closeScreen()
            return
        }

        thirdLayLabel = view.findViewById<TextView>(R.id.text_third_lay)!!
        // The third tab label reads post on one's own profile and likes otherwise, including when
        // no one is signed in. The same analytics event is logged in every branch.
        if(UserPrefs.getXmppId(hostActivity) != null){
            if (UserPrefs.getXmppId(hostActivity)!!.equals(xmppId, true)) {
                PayBoardIndicApplication.logFirebaseEvent("user_profile_post_image")
                thirdLayLabel.text = ResourceUtils.getString(R.string.post, hostActivity)
            }else{
                PayBoardIndicApplication.logFirebaseEvent("user_profile_post_image")
                thirdLayLabel.text = ResourceUtils.getString(R.string.only_likes, hostActivity)
            }
        }else{
            PayBoardIndicApplication.logFirebaseEvent("user_profile_post_image")
            thirdLayLabel.text = ResourceUtils.getString(R.string.only_likes, hostActivity)
        }
        viewPager = view.findViewById<ViewPager>(R.id.viewpager)!!
        friendStatusLayout = view.findViewById<ConstraintLayout>(R.id.frd_status_lay)!!
        walletCard = view.findViewById<CardView>(R.id.wallet_layout)!!
        profileImage = view.findViewById<ImageView>(R.id.iv_profile_pic)!!
        nameText = view.findViewById<TextView>(R.id.tv_name)!!
        nickNameText = view.findViewById<TextView>(R.id.tv_nick_name)!!
        backButton = view.findViewById<RelativeLayout>(R.id.back_btn)!!
        firstLayCount = view.findViewById<TextView>(R.id.tv_first_lay_count)!!
        secondLayCount = view.findViewById<TextView>(R.id.tv_second_lay_count)!!
        thirdLayCount = view.findViewById<TextView>(R.id.tv_third_lay_count)!!
        progressBar = view.findViewById<RelativeLayout>(R.id.rl_progress_bar)!!
        // The progress overlay is made visible before the user fetch starts.
        progressBar.visibility = View.VISIBLE
        thirdImage = view.findViewById<ImageView>(R.id.third_img)!!
        firstImage = view.findViewById<ImageView>(R.id.first_img)!!
        secondImage = view.findViewById<ImageView>(R.id.second_img)!!
        firstLayout = view.findViewById<RelativeLayout>(R.id.first_lay)!!
        secondLayout = view.findViewById<RelativeLayout>(R.id.second_lay)!!
        thirdLayout = view.findViewById<RelativeLayout>(R.id.third_lay)!!
        middleGuideline = view.findViewById<Guideline>(R.id.frcv_guide_43)!!
        topGuideline = view.findViewById<Guideline>(R.id.frcv_guide_13)!!
        goLiveFrame = view.findViewById<FrameLayout>(R.id.go_live_frm)!!
        followButton = view.findViewById<Button>(R.id.btn_follow_unfollow)!!
        chatButton = view.findViewById<Button>(R.id.btn_chat_with_me)!!
        walletValueText = view.findViewById<TextView>(R.id.walletValueText)!!
        shoppingValueText = view.findViewById<TextView>(R.id.shoppingValueText)!!
        gemsValueText = view.findViewById<TextView>(R.id.gemsValueText)!!
        // Three FeedFragment tabs are added in order, each with its fragment_type key and the same
        // XMPP_ID. That order gives pager pages 0, 1 and 2, and the type strings match those that
        // FeedGridAdapter switches on.
        val auditAdapter = TabPagerAdapter(childFragmentManager)
        firstFragment = FeedFragment()
        val bundle =  bundleOf(Pair("fragment_type", "first_fragment"))
        bundle.putString("XMPP_ID", xmppId)
        firstFragment.arguments = bundle
        auditAdapter.addFragment(firstFragment, "")

        secondFragment = FeedFragment()
        val secondArgs =  bundleOf(Pair("fragment_type", "second_fragment"))
        secondArgs.putString("XMPP_ID", xmppId)
        secondFragment.arguments = secondArgs
        auditAdapter.addFragment(secondFragment, "")

        thirdFragment = FeedFragment()
        val thirdArgs =  bundleOf(Pair("fragment_type", "third_fragment"))
        thirdArgs.putString("XMPP_ID", xmppId)
        thirdFragment.arguments = thirdArgs
        auditAdapter.addFragment(thirdFragment, "")

        viewPager.adapter = auditAdapter
        // Page swipes are reported to ProfileTabPageListener with this fragment, alongside the tab
        // clicks.
        viewPager.addOnPageChangeListener(ProfileTabPageListener(this))

        backButton.setOnClickListener(ProfileTabClickListener(this, 0))

        //fetch user data
        val fetchCallback = UserFetchCallback(this)
        // The earlier check has already returned when offline, so this alert appears only if the
        // connection drops between the two checks.
        if (!AppUtils.isNetworkAvailable(hostActivity)) {
            DialogUtils.showAlertDialog(hostActivity, ResourceUtils.getString(R.string.error, hostActivity), ResourceUtils.getString(R.string.no_internet_message, hostActivity))
        } else {
            // The fetched user comes back through UserFetchCallback, wrapped in an ApiCallback
            // with code 2. bindProfile is the method that fills the views from such a model.
            RetrofitProvider.getInstance(hostActivity).create(PayBoardApi::class.java).getUserLiteWithTotalContentCount(xmppId).enqueue(ApiCallback(fetchCallback, 2) as Callback<ResponseBody>)
        }
    }

    /**
     * Opens the generic fragment host on the video-shooting fragment named in FRAGMENT_TO_OPEN,
     * with request code 106. With no attached activity, nothing happens.
     */
    fun openVideoCapture(){
        activity?.let {
            val intent = Intent(it, GenericActivityForFragment::class.java)
            intent.putExtra("FRAGMENT_TO_OPEN", "ShootBroadCastVideoFragment")
            startActivityForResult(intent, 106)
        }
    }
}
