/*
 * Routes clicks from many screens through one View.OnClickListener: the integer action picks a
 * branch of a when, and that branch casts primary and secondary to the pair of types it expects. A
 * wrong pairing of action and arguments is not caught when the listener is built; it fails with a
 * ClassCastException only when the view is clicked. Branches start activities, show fragments,
 * dialogs or bottom sheets, change adapter state, log analytics events, or enqueue network calls
 * whose callbacks are separate classes. Several branches reuse the lang variable to build a
 * localized message with a bundled fallback. Any action outside 0–28 falls into the else branch,
 * which expects a LevelAdapter and a LevelDTO.
 */
package app.home

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

import okhttp3.MultipartBody

import okhttp3.RequestBody

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.CommentSuggestionDTO
import com.elrevik.common.models.ContentTagWithSubTag
import com.elrevik.common.models.DynamicClickModelForDailyTools
import com.elrevik.common.models.EncModel
import com.elrevik.common.models.MiniAppWrapModel
import com.elrevik.common.models.NewsCommentDTO
import com.elrevik.common.models.UserLiteModel
import com.elrevik.common.models.VideoCommentSuperModel
import com.elrevik.common.models.WalletHistoryTransactionModel
import com.elrevik.common.models.app_home.LevelDTO
import com.elrevik.common.models.app_home.TrendingGame
import com.elrevik.common.models.chat.model.Community
import com.elrevik.common.models.chat.model.CommunityCategory
import com.elrevik.common.models.chat.model.PayItemMarker
import com.elrevik.common.models.dailytask.DailyTaskAction
import com.elrevik.common.models.dailytask.DailyTaskResponseWrapper
import com.elrevik.common.models.wallet.M91CryptoWalletCreationRequestDTO
import com.elrevik.common.models.withdraw_models.ExchangeOption
import com.elrevik.common.models.withdraw_models.UserWithDrawalOptionsDTO
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs

import java.io.File
import java.util.Date

import kotlin.jvm.internal.Ref

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.customwidgets.ElasticAction
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.CreateCryptoWalletViewModel
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.ScratchListActivityViaJSBridge
import org.jalnefen.inputmethod.payboard.ui.create_post.AddTagActivity
import org.jalnefen.inputmethod.payboard.ui.create_post.SelectMainTagFragment
import org.jalnefen.inputmethod.payboard.ui.create_post.SelectSubTagFragment
import org.jalnefen.inputmethod.payboard.ui.create_post.TagListAdapter
import org.jalnefen.inputmethod.payboard.ui.cryptowallet.CreateCryptoWalletFragment
import org.jalnefen.inputmethod.payboard.ui.cryptowallet.RecoverRoviWalletBottomSheet
import org.jalnefen.inputmethod.payboard.ui.dashboard.CommunityCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.CommunityCategoryAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.CreateCommunityFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.DailyLuckFragAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.DailyLuckViewHolder
import org.jalnefen.inputmethod.payboard.ui.dashboard.DailyTaskResponseCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardCardHolder
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardPayAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragmentAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragmentCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeItemViewHolder
import org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixAdapter2
import org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixGridCategoryAdapterNew
import org.jalnefen.inputmethod.payboard.ui.dashboard.PayItemViewHolder
import org.jalnefen.inputmethod.payboard.ui.dashboard.TrendingGameHolder
import org.jalnefen.inputmethod.payboard.ui.earnings.EarningsTransactionAdapter
import org.jalnefen.inputmethod.payboard.ui.earnings.ExchangeOptionAdapter
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawOptionsAdapter
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawStatusBottomSheet
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.AudioCommentViewHolder
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.CommentSuggestionAdapter
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.DetailFragmentActivity
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftUtils
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.QnADetailCallback
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.QnADetailFragmentNew
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.SubTagViewHolder
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.VideoCommentAdapter
import org.jalnefen.inputmethod.payboard.ui.news.NewsActivity
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils3
import org.jalnefen.inputmethod.payboard.utils.DialogCloseListener
import org.jalnefen.inputmethod.payboard.utils.scratchCard.BecomeALuckyWinner
import services.ServiceFactory
import app.background.StringResolver
import app.network.LevelAdapter
import app.network.MyNetworkLevelFragment
import app.network.NetworkEarningFragment
import app.media.DelayedTask
import app.media.NewsCommentHolder
import app.media.UserListAdapter
import app.daldenix.ResolveAppAdapter
import app.profile.UserProfileDialogFragment
import resources.ResourceUtils
import network.RetrofitProvider
import helpers.ArrayUtils
import app.tools.DailyToolsAdapter
import app.checks.AesDecryptor
import app.ui.binding.PanelLayoutBinding
import app.ui.binding.ProfileToolbarBinding
import fonts.FontManager
import chat.ui.adapters.DispatchRunnable
import ads2.ClickHandler

/**
 * Shared click listener; [action] selects which handler runs on [primary] and [secondary].
 */
class ActionClickListener(val action: Int, val primary: Any?, val secondary: Any?) : View.OnClickListener {
    /**
     * The clicked view v is used only by action 18, which passes it on to openHomeAction; the
     * other branches take any views they need from primary or secondary.
     */
    override fun onClick(v: View?) {
        // Shared scratch for the localized strings some branches resolve; it starts empty and is
        // set from the localized or bundled string when a context is available, then goes through
        // the newline replacement.
        var lang = ""
        // Each code below is tied to the casts in its branch. A new action needs its own branch
        // placed before else, because else catches every value that no branch matches.
        when (action) {
            0 -> {
                val thiz1 = primary as UtilityCardAdapter
                val deleteDialog = secondary as Dialog

                // The dialog is dismissed only while the adapter's context is still an alive
                // activity. If that activity has gone, the click leaves the dialog untouched.
                if (AppUtils.isActivityAlive(thiz1.context)) {
                    deleteDialog.dismiss()
                }
            }
            1 -> {
                val context = primary as Context
                val community = secondary as Community

                // The extras choose the community screen inside the generic host. The id is
                // widened with toLong() so that a receiver reading a Long extra finds it; a Bundle
                // returns the default value when the stored type does not match.
                val intent = Intent(context, GenericActivityForFragment::class.java)
                intent.putExtra("FRAGMENT_TO_OPEN", "M91Community")
                intent.putExtra("m91community", true)
                intent.putExtra("cmGroupId", community.id.toLong())
                intent.putExtra("title", community.subject)
                context.startActivity(intent)
            }
            2 -> {
                val thiz1 = primary as ImageSelectAdapter
                val holder = secondary as ImageViewHolder
                // getAdapterPosition() is passed on unchanged, so it can be -1 (no position) while
                // the holder is being removed. A null listener makes the click a no-op.
                thiz1.listener?.onPositionClick(holder.getAdapterPosition())
            }
            3 -> {
                val thiz = primary as TagListAdapter
                val tagObj = secondary as ContentTagWithSubTag

                val tagModelDTO = tagObj.contentTagDTO

                // This assumes the adapter's tag fragment is a SelectMainTagFragment hosted by
                // an AddTagActivity; any other host throws here.
                val activity = (thiz.tagFragment as SelectMainTagFragment?)!!.activity as AddTagActivity

                val fm = activity.getSupportFragmentManager()
                val fragmentTransaction = fm.beginTransaction()

                // setCustomAnimations has to be called before add() so that the slide animations
                // apply to the sub-tag fragment.
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)

                // The new sub-tag fragment is stored on the activity before it is added, so the
                // activity keeps a reference to the fragment that is on screen.
                activity.subTagFragment = SelectSubTagFragment()
                val bundle = Bundle()
                // The bundle carries the tapped main tag and the activity's app id. The sub-tag
                // screen gets both through its arguments, not through shared state.
                bundle.putSerializable("TAG_MODEL", tagModelDTO)
                bundle.putLong("APP_ID", activity.appId)
                activity.subTagFragment!!.setArguments(bundle)
                fragmentTransaction.add(R.id.container, activity.subTagFragment!!)
                // Adding to the back stack means that Back removes the sub-tag fragment and shows
                // the main tag list again.
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
            4 -> {
                val thiz = primary as TagListAdapter
                val view = secondary as TextView
                // The tapped sub-tag view and the adapter are handed to the adapter's static
                // helper, which does all the work for this action.
                TagListAdapter.onSubTagClick(thiz, view)
            }
            5 -> {
                val thiz13 = primary as CreateCryptoWalletFragment?
                val view = secondary as LinearLayout?
                thiz13!!.savedValueD = Settings.Secure.getString(view!!.context.contentResolver, Settings.Secure.ANDROID_ID)
                thiz13.openOnBoardingScreens()
            }
            6 -> {
                val thiz = primary as RecoverRoviWalletBottomSheet
                val binding = secondary as ProfileToolbarBinding

                val context = thiz.activity

                // The binding's profileLayout must be an EditText, or the cast throws. The entered
                // text is kept on the sheet's password field.
                thiz.password = (binding.profileLayout as EditText).getText().toString()

                // An empty password only shows a toast, and the recovery request is not built.
                if (TextUtils.isEmpty(thiz.password)) {
                    Toast.makeText(context, "Please enter password", Toast.LENGTH_LONG).show()
                } else if (TextUtils.isEmpty(thiz.password)) {
                    Toast.makeText(thiz.getContext(), R.string.password_required___, Toast.LENGTH_LONG).show()
                } else {
                    UserPrefs.getInstance()
                    // The Google account id comes from the "pay_board_user_data" preferences. If
                    // the GOOGLE_AUTH key is missing, the !! on the next-but-one line throws a
                    // NullPointerException.
                    val googleAccountId = thiz.getContext()!!.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("GOOGLE_AUTH", null)
                    val androidId: String = Settings.Secure.getString(thiz.context?.contentResolver, Settings.Secure.ANDROID_ID)
                    // The request holds account id, password and Android ID, and Gson serializes
                    // it to JSON. The JSON is then encrypted, so the plain password never goes
                    // into the model that is sent.
                    val walletCreationRequestDTO = M91CryptoWalletCreationRequestDTO(googleAccountId!!, thiz.password!!, androidId)
                    val gson = Gson()
                    val json = gson.toJson(walletCreationRequestDTO, M91CryptoWalletCreationRequestDTO::class.java)

                    UserPrefs.getInstance()
                    val applicationInstance = PayBoardIndicApplication.getInstance()
                    val aesKeysModel = UserPrefs.getAesKeysModel(applicationInstance)
                    // Key, init vector and cipher name all come from the stored AES keys model.
                    // The resulting ciphertext must be non-null (the !! below), and it is wrapped
                    // in an EncModel for recoverWallet.
                    val encryptedJson = AesDecryptor.encrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), json)
                    val recoverRoviWalletModel = EncModel(encryptedJson!!)
                    // viewModel.value is cast to CreateCryptoWalletViewModel, and recoverWallet
                    // receives only the encrypted model.
                    val model = thiz.viewModel.value as CreateCryptoWalletViewModel
                    model.recoverWallet(recoverRoviWalletModel)

                }
            }
            7 -> {
                val thiz = primary as CommunityCategoryAdapter
                val category = secondary as CommunityCategory
                val context = thiz.context
                val intent = Intent(context, GenericActivityForFragment::class.java)
                intent.putExtra("FRAGMENT_TO_OPEN", "M91CommunityList")
                intent.putExtra("categoryId", category.id.toLong())
                // The title is the category name, a space, then the localized word for
                // communities. For example, "Sports" and "Communities" give "Sports Communities".
                val builder = StringBuilder().append(category.name).append(' ')
                // With a null context lang stays empty, so the title would be just the name plus a
                // space, and the ?. call below skips starting the activity.
                if (context != null) {
                    val applicationContext = context.applicationContext
                    if (applicationContext is ScrollStateAware && applicationContext is PayBoardIndicApplication) {
                        // The localized override wins; the bundled resource string is used when
                        // the resolver returns null or localized strings are unavailable.
                        lang = StringResolver.resolve(applicationContext, R.string.communities, (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                                ?: context.resources.getString(R.string.communities)
                    } else {
                        lang = context.resources.getString(R.string.communities)
                    }
                    // Literal backslash-n pairs in the stored text become real line breaks. For
                    // example, the six characters a\nb become a, a newline, then b.
                    lang = lang.replace("\\n", "\n")
                }
                intent.putExtra("title", builder.append(lang).toString())
                context?.startActivity(intent)
            }
            8 -> {
                val thiz = primary as PanelLayoutBinding
                val pos = secondary as CreateCommunityFragment?
                val description = thiz.inputEdit.text.toString().trim()
                if (description.length > 0) {
                    if (pos!!.city != null) {
                        // A null image path does not raise an error message. It calls openAddTag
                        // on the fragment instead.
                        if (pos.imagePath != null) {
                            if (AppUtils.isNetworkAvailable(pos.activity)) {
                                pos.binding.relativeTop.visibility = View.VISIBLE
                                val currentDate = Date()
                                // The upload file name is the current time in milliseconds plus
                                // ".jpg"; for example, a time of 12345 gives "12345.jpg".
                                val fileName = currentDate.time.toString() + ".jpg"
                                val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), File(pos.imagePath!!))
                                val body = MultipartBody.Part.createFormData("media_file", fileName, requestFile)
                                // 60 * 1 evaluates to 60, and it is passed as a Long to the
                                // Retrofit provider along with the activity.
                                val game = RetrofitProvider.getRetrofit(pos.activity, (60 * 1).toLong())
                                        .create(PayBoardApi::class.java)
                                // The upload is asynchronous. Its result is handled by
                                // CommunityCallback, built with this fragment and the code 1.
                                game.uploadMediaFile(body).enqueue(CommunityCallback(pos, 1))
                            } else {
                                // Without network, the no-internet text is resolved and passed
                                // with the activity to h_2.h0. If the fragment has no activity,
                                // nothing is shown.
                                val activity = pos.activity
                                if (activity != null) {
                                    val hostActivity = pos.activity
                                    if (hostActivity != null) {
                                        val applicationContext = hostActivity.applicationContext
                                        if (applicationContext is ScrollStateAware && applicationContext is PayBoardIndicApplication) {
                                            lang = StringResolver.resolve(applicationContext, R.string.no_internet_message, (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                                                    ?: hostActivity.resources.getString(R.string.no_internet_message)
                                        } else {
                                            lang = hostActivity.resources.getString(R.string.no_internet_message)
                                        }
                                        lang = lang.replace("\\n", "\n")
                                    }
                                    org.jalnefen.inputmethod.payboard.utils.merged.h_2.h0(activity, lang)
                                }
                            }
                        } else {
                            pos.openAddTag()
                        }
                    } else {
                        // A null city resolves the location error text the same way, with the
                        // localized override first and the bundled string as fallback.
                        val activity = pos.activity
                        if (activity != null) {
                            val hostActivity = pos.activity
                            if (hostActivity != null) {
                                val applicationContext = hostActivity.applicationContext
                                if (applicationContext is ScrollStateAware && applicationContext is PayBoardIndicApplication) {
                                    lang = StringResolver.resolve(applicationContext, R.string.community_location_error, (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                                            ?: hostActivity.resources.getString(R.string.community_location_error)
                                } else {
                                    lang = hostActivity.resources.getString(R.string.community_location_error)
                                }
                                lang = lang.replace("\\n", "\n")
                            }
                            org.jalnefen.inputmethod.payboard.utils.merged.h_2.h0(activity, lang)
                        }
                    }
                } else {
                    // An empty name leads here. pos is force-unwrapped here as well, so a null
                    // fragment throws even on this error path.
                    val activity = pos!!.activity
                    if (activity != null) {
                        val hostActivity = pos.activity
                        if (hostActivity != null) {
                            val applicationContext = hostActivity.applicationContext
                            if (applicationContext is ScrollStateAware && applicationContext is PayBoardIndicApplication) {
                                lang = StringResolver.resolve(applicationContext, R.string.community_name_error, (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                                        ?: hostActivity.resources.getString(R.string.community_name_error)
                            } else {
                                lang = hostActivity.resources.getString(R.string.community_name_error)
                            }
                            lang = lang.replace("\\n", "\n")
                        }
                        org.jalnefen.inputmethod.payboard.utils.merged.h_2.h0(activity, lang)
                    }
                }
            }
            9 -> {
                val thiz = primary as DailyLuckFragAdapter
                val holder = secondary as DailyLuckViewHolder
                val activity = thiz.context
                if (activity != null) {
                    // The tapped position is written to the fragment before the screen opens, so
                    // the fragment knows which card was chosen.
                    thiz.fragment.position = holder.getAdapterPosition()

                    val intent = Intent(activity, BecomeALuckyWinner::class.java)
                    // CLEAR_TOP means that if a BecomeALuckyWinner activity is already in the
                    // task, the activities above it are finished instead of a second copy being
                    // stacked.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Only a ScratchListActivityViaJSBridge host starts the screen for a result,
                    // with request code 888. Any other host starts it without expecting a result.
                    if (activity is ScratchListActivityViaJSBridge) {
                        (activity as Activity).startActivityForResult(intent, 888)
                    } else {
                        activity.startActivity(intent)
                    }
                }
            }
            10 -> {
                val holder = primary as HomeItemViewHolder
                val adapter = secondary as FeedAdapter

                // ElasticAction.doAction runs on the holder's update text before the Play Store
                // page opens through the adapter's context.
                ElasticAction.doAction(holder.updateAppText, 400, 0.9f, 0.9f)
                AppActionUtils.openAppOnPlayStore(adapter.context)
            }
            11 -> {
                val thiz11 = primary as HomeFragmentCallback
                val dtlWrapper = secondary as DailyTaskResponseWrapper?

                val fragment = thiz11.fragment
                // Only the first task in the list is inspected. An empty list matches neither
                // branch, so the click does nothing.
                if (dtlWrapper != null && dtlWrapper.dailyTasksListResponse != null && dtlWrapper.dailyTasksListResponse.dailyTaskDtoList != null && dtlWrapper.dailyTasksListResponse.dailyTaskDtoList.isNotEmpty() && dtlWrapper.dailyTasksListResponse.dailyTaskDtoList[0].actionType == DailyTaskAction.UPDATE_TWITTER_HANDLE) {
                    // The dialog is built only while the fragment is attached to an activity. If
                    // the fragment is detached, the click is ignored.
                    val activity = fragment.activity
                    val listener = DailyTaskResponseCallback(thiz11, dtlWrapper)
                    if (activity != null) {
                        val dialog = Dialog(activity)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.dialog_twitter_handle)
                        // The dialog cannot be cancelled, so it closes only through the close
                        // button's listener or the confirm handler.
                        dialog.setCancelable(false)
                        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        dialog.window?.decorView?.setBackgroundResource(R.color.transparent)
                        val close = dialog.findViewById<ImageView>(R.id.close_dialog_btn)!!
                        val txtUserPayId = dialog.findViewById<TextViewLocalized>(R.id.txtTwitterHandle)!!
                        val btnNo = dialog.findViewById<EditText>(R.id.etEnterTwitterHandle)!!
                        val btnYes = dialog.findViewById<TextViewLocalized>(R.id.txtConfirm)!!
                        FontManager.getInstance()
                        txtUserPayId.setTypeface(FontManager.getTypeface(activity))
                        close.setOnClickListener(DialogCloseListener(dialog, 13))
                        // Confirm passes the handle EditText, the daily-task callback, the dialog
                        // and the activity to ClickHandler with code 4. Reading and submitting the
                        // handle is left to ClickHandler.
                        btnYes.setOnClickListener(ClickHandler(btnNo, listener, dialog, activity, 4))
                        dialog.show()
                    }
                } else if (dtlWrapper != null && dtlWrapper.dailyTasksListResponse != null && dtlWrapper.dailyTasksListResponse.dailyTaskDtoList != null && dtlWrapper.dailyTasksListResponse.dailyTaskDtoList.isNotEmpty() && dtlWrapper.dailyTasksListResponse.dailyTaskDtoList[0].clickUrl != null) {
                    // Logging failures are swallowed, so they never stop the URL from opening. The
                    // event name is the action type plus "_EVENT"; for example, an action type
                    // SHARE logs "SHARE_EVENT".
                    try {
                        PayBoardIndicApplication.logEvent(dtlWrapper.dailyTasksListResponse.dailyTaskDtoList[0].actionType.toString() + "_EVENT")
                    } catch (e: Exception) {
                        e.message
                    }

                    // The task's URL opens first, and then the task is reported as completed with
                    // a null third argument. Completion does not wait for the user to act on the
                    // URL.
                    AppActionUtils.openUrlChooser(fragment.activity, dtlWrapper.dailyTasksListResponse.dailyTaskDtoList[0].clickUrl)
                    HomeFragment.completeTask(fragment, dtlWrapper.dailyTasksListResponse.dailyTaskDtoList[0].taskId, null)

                }
            }
            12 -> {
                val thiz12 = primary as DashboardCardHolder?
                val view = secondary as View?

                val visible = thiz12!!.inflateLayout.visibility == View.VISIBLE
                val imageView = thiz12.expandImage
                val layout = thiz12.stepsLayoutView
                val inflateLayout = thiz12.inflateLayout
                if (visible) {
                    val transition = AutoTransition()
                    // beginDelayedTransition has to run before the visibility changes, so that
                    // AutoTransition animates them within the clicked view, cast to ViewGroup.
                    TransitionManager.beginDelayedTransition((view as ViewGroup?), transition)
                    inflateLayout.visibility = View.GONE
                    layout.visibility = View.VISIBLE

                    // The arrow is rotated with false when collapsing back to the steps view and
                    // with true when expanding.
                    AppUtils3.rotateArrow(imageView, false)
                } else {
                    val transition = AutoTransition()
                    TransitionManager.beginDelayedTransition((view as ViewGroup?), transition)
                    inflateLayout.visibility = View.VISIBLE
                    layout.visibility = View.GONE
                    AppUtils3.rotateArrow(imageView, true)
                }
            }
            13 -> {
                val thiz = primary as HomeFragmentAdapter
                val permissions = secondary as Array<String?>
                PayBoardIndicApplication.logEvent("home_permission_card_location_tick_click")
                // Request code 138 identifies this request when the fragment's permission result
                // arrives. The event is logged before the system prompt appears.
                thiz.fragment.requestPermissions(permissions, 138)

            }
            14 -> {
                val thiz = primary as TrendingGameHolder
                val ref = secondary as Ref.ObjectRef<*>
                // A Kotlin ObjectRef is the holder for a captured var, so element is read at click
                // time and gives the game that was bound most recently.
                val trendingGame = ref.element as TrendingGame
                val model = trendingGame.miniAppModel
                AppUtils.openMiniApp(thiz.context, model, false, false)
            }
            15 -> {
                val thiz = primary as DaldeNixAdapter2
                val shortcutModel = secondary as MiniAppWrapModel
                // Both mini-app adapters log the same event name, so analytics cannot tell them
                // apart.
                PayBoardIndicApplication.logEvent("sl_try_miniapp_tab")
                ArrayUtils.openSpotlightMiniApp(thiz.context, shortcutModel.getSpotlightMiniApp())
            }
            16 -> {
                val thiz = primary as DaldeNixGridCategoryAdapterNew
                val miniAppWrapModel = secondary as MiniAppWrapModel
                PayBoardIndicApplication.logEvent("sl_try_miniapp_tab")
                ArrayUtils.openSpotlightMiniApp(thiz.context, miniAppWrapModel.getSpotlightMiniApp())
            }
            17 -> {
                val holder = primary as PayItemViewHolder?
                val adapter = secondary as DashboardPayAdapter?
                ElasticAction.showElasticAction(holder!!.arrowImage)
                val items = adapter!!.items
                if (items.size > adapter.visibleItems.size) {
                    adapter.visibleItems.clear()
                    adapter.visibleItems.addAll(items)
                    val moreItem = PayItemMarker()
                    moreItem.isMoreBtn = true
                    adapter.visibleItems.add(moreItem)
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.setGridSize(adapter.columns, adapter.rows)
                }
            }
            18 -> {
                val thiz = primary as DailyToolsAdapter
                val ref = secondary as Ref.ObjectRef<*>

                // Every argument is read from the same captured element at click time. The clicked
                // view is passed along, and the final true is passed unchanged.
                AppUtils.openHomeAction(thiz.context, v, (ref.element as DynamicClickModelForDailyTools).getMiniAppModel(), (ref.element as DynamicClickModelForDailyTools).getActionType(), (ref.element as DynamicClickModelForDailyTools).getClickUrl(), (ref.element as DynamicClickModelForDailyTools).getEventName(), (ref.element as DynamicClickModelForDailyTools).getDataMap(), true)
            }
            19 -> {
                val thiz = primary as ExchangeOptionAdapter
                val option = secondary as ExchangeOption

                // A null clickHandler makes the tap a no-op. Otherwise the tapped exchange option
                // is handed over as is.
                thiz.clickHandler?.onClick(option)
            }
            20 -> {
                val thiz = primary as EarningsTransactionAdapter
                val transactionModel = secondary as WalletHistoryTransactionModel

                PayBoardIndicApplication.logEvent("withdraw_status_check")
                val statusBottomSheet = WithdrawStatusBottomSheet()
                val bundle = Bundle()
                // The sheet gets the transaction identifier as a Long and the adapter's container
                // id as the wallet type. It is shown under the tag "withdrawStatus".
                bundle.putLong("TRANSACTION_IDENTIFIER", transactionModel.identifier.toLong())
                bundle.putInt("WALLET_TYPE", thiz.containerId)
                statusBottomSheet.arguments = bundle
                statusBottomSheet.show(thiz.fragmentManager, "withdrawStatus")
            }
            21 -> {
                val thiz = primary as WithdrawOptionsAdapter?
                val optionsDTO = secondary as UserWithDrawalOptionsDTO?

                PayBoardIndicApplication.logEvent("change_upi_text_click")
                // The option's account information is cleared and it is flagged isToDeleteFirst.
                // notifyDataSetChanged then redraws every row so the change appears.
                optionsDTO!!.accountInformation = null
                optionsDTO.isToDeleteFirst = true
                thiz!!.notifyDataSetChanged()
            }
            22 -> {
                val thiz = primary as ResolveAppAdapter
                val info = secondary as ResolveInfo
                val packageName = info.activityInfo.packageName
                val intent = thiz.launchIntent
                // setPackage changes the adapter's own launchIntent, so each click sets the
                // package of the app that was tapped.
                intent.setPackage(packageName)
                (thiz.context as Activity).startActivityForResult(intent, 1990)
                if (thiz.clickListener != null) thiz.clickListener!!.onSuccess("")
            }
            23 -> {
                val thiz1 = primary as VideoCommentAdapter?
                val videoCommentSuperModel = secondary as VideoCommentSuperModel?
                if (!thiz1!!.isPlaying) {
                    val userProfileDialogFragment = UserProfileDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("XMPP_ID", videoCommentSuperModel!!.getxAuthId())
                    userProfileDialogFragment.setArguments(bundle)

                    if (thiz1.context is DetailFragmentActivity) {
                        val activity = thiz1.context as DetailFragmentActivity?
                        userProfileDialogFragment.show(activity!!.supportFragmentManager, "openProfileDialog")
                    }
                    if (thiz1.context is LockScreenActivity) {
                        val activity = thiz1.context as LockScreenActivity?
                        userProfileDialogFragment.show(activity!!.supportFragmentManager, "openProfileDialog")
                    }
                    thiz1.isPlaying = true
                }
                // This delayed DispatchRunnable with code 21 is posted on every click, including
                // clicks made while isPlaying is already true. Handler() binds to the looper of
                // the calling thread.
                Handler().postDelayed(DispatchRunnable(thiz1, 21), 2000)
            }
            24 -> {
                val thiz = primary as VideoCommentAdapter
                val holder = secondary as AudioCommentViewHolder
                VideoCommentAdapter.togglePlayback(thiz, holder)
            }
            25 -> {
                val thiz = primary as QnADetailFragmentNew
                val sheet = secondary as BottomSheetDialog
                if (thiz.selectedGift != null) {
                    // The progress dialog is created once and reused on later gift posts. Its text
                    // comes from the please_wait resource.
                    if (thiz.progressDialog == null) {
                        val activity = thiz.activity
                        thiz.progressDialog = ProgressDialog(activity)
                        thiz.progressDialog.setMessage(ResourceUtils.getString(R.string.please_wait, thiz.activity))
                        thiz.progressDialog.setCancelable(false)
                    }
                    thiz.progressDialog.show()

                    // The gift is posted for the current post's id, and QnADetailCallback with
                    // code 2 handles the reply. Clearing selectedGift right after means a second
                    // tap does nothing until a new gift is chosen.
                    GiftUtils.postEncryptedGift(thiz.activity, thiz.selectedGift.id, thiz.postWrapper.postdata.videoDetail.postDetail.id, QnADetailCallback(thiz, 2))
                    thiz.selectedGift = null

                    sheet.dismiss()
                }
            }
            26 -> {
                val thiz = primary as CommentSuggestionAdapter
                val holder = secondary as SubTagViewHolder

                PayBoardIndicApplication.logEvent("comment_suggestion")
                // adapterPosition indexes originalList directly, so a position of -1 during
                // removal would throw an IndexOutOfBoundsException.
                val id = (thiz.originalList[holder.adapterPosition] as CommentSuggestionDTO).id
                val context = thiz.context
                if (context != null) {
                    // The frequency update is sent only with a context and network access, and it
                    // is not awaited. The comment text is passed to the listener in either case.
                    if (AppUtils.isNetworkAvailable(context)) {
                        val apiService = ServiceFactory.createService(PayBoardApi::class.java)
                        apiService.updateCommentSuggestionsFrequency(id).enqueue(io.sentry.hints.h_2(14))
                    }
                } else {
                    AppUtils.contactList
                }

                val comment = (thiz.originalList[holder.adapterPosition] as CommentSuggestionDTO).comment
                // An empty or null suggestion text is not forwarded to the comment listener.
                if (!TextUtils.isEmpty(comment)) thiz.listener.onCommentInput(comment)
            }
            27 -> {
                val thiz = primary as NewsCommentHolder
                val data = secondary as NewsCommentDTO

                // The whole branch runs only when b_2.z returns false for the UserPrefs instance.
                if (!com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance())) {
                    // loading blocks repeat dialogs. It is set after the host activity check, so
                    // it is set even when none of the three activity types matches.
                    if (!thiz.loading) {
                        val userProfileDialogFragment = UserProfileDialogFragment()
                        val bundle = Bundle()
                        bundle.putString("XMPP_ID", data.xmppUserId)
                        userProfileDialogFragment.setArguments(bundle)

                        if (thiz.context is DetailFragmentActivity) {
                            val activity = thiz.context as DetailFragmentActivity
                            userProfileDialogFragment.show(activity.supportFragmentManager, "openProfileDialog")
                        }
                        if (thiz.context is LockScreenActivity) {
                            val activity = thiz.context as LockScreenActivity
                            userProfileDialogFragment.show(activity.supportFragmentManager, "openProfileDialog")
                        }
                        if (thiz.context is NewsActivity) {
                            val activity = thiz.context as NewsActivity
                            userProfileDialogFragment.show(activity.supportFragmentManager, "openProfileDialog")
                        }
                        thiz.loading = true
                    }
                    // DelayedTask with code 0 is posted 2000 ms later on every click that passes
                    // the outer check, whether or not the dialog was shown.
                    Handler().postDelayed(DelayedTask(thiz, 0), 2000)
                }
            }
            28 -> {
                val thiz = primary as UserListAdapter?
                val xmppModel = secondary as UserLiteModel?
                if (!thiz!!.isLoading) {
                    val userProfileDialogFragment = UserProfileDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("XMPP_ID", xmppModel!!.getXmppUserId())
                    userProfileDialogFragment.setArguments(bundle)

                    if (thiz.context is DetailFragmentActivity) {
                        val activity = thiz.context as DetailFragmentActivity
                        userProfileDialogFragment.show(activity.supportFragmentManager, "openProfileDialog")
                    }
                    if (thiz.context is LockScreenActivity) {
                        val activity = thiz.context as LockScreenActivity
                        userProfileDialogFragment.show(activity.supportFragmentManager, "openProfileDialog")
                    }
                    if (thiz.context is NewsActivity) {
                        val activity = thiz.context as NewsActivity
                        userProfileDialogFragment.show(activity.supportFragmentManager, "openProfileDialog")
                    }

                    thiz.isLoading = true

                    Handler().postDelayed(DelayedTask(thiz, 1), 2000)

                }
            }
            else -> {
                // The else branch handles every action value that no branch above matches.
                val thiz = primary as LevelAdapter

                val item = secondary as LevelDTO

                val level = item.level

                // The listener's target must be a NetworkEarningFragment, or the cast throws.
                // requireActivity() throws if that fragment is not attached.
                val fragment = thiz.listener.target as NetworkEarningFragment

                PayBoardIndicApplication.logEvent("mynetwork_levelone_screen_click")
                var args: Bundle? = Bundle()
                // The level from the tapped row becomes USER_LEVEL, and FOR_ORDER is false. The
                // next screen reads both from its arguments.
                args!!.putLong("USER_LEVEL", level)
                args.putBoolean("FOR_ORDER", false)

                val fManager = fragment.requireActivity().supportFragmentManager
                val myNetworkLevelFragment = MyNetworkLevelFragment()
                AppUtils.contactList
                myNetworkLevelFragment.setArguments(args)
                val fragmentTransaction = fManager.beginTransaction()
                // The level fragment is added on top in R.id.container, not swapped in, and the
                // back-stack entry is named "". Back removes it again.
                fragmentTransaction.add(R.id.container, myNetworkLevelFragment)
                fragmentTransaction.addToBackStack("")
                fragmentTransaction.commit()
            }
        }
    }
}
