/*
 * Routes the outcome of a Retrofit call that returns a raw OkHttp ResponseBody back to the screen
 * object that started it. The constructor's index picks one branch in both onResponse and
 * onFailure, and target is cast to the type that branch expects. The flag picks between two
 * variants of the same outcome, such as the added versus removed message or the channel for
 * sending an invite. Several branches hide a progress indicator and then show a dialog or toast
 * only while the target still has an activity or live context. Index 1 also updates the
 * phone-contacts table, index 2 notifies connection listeners, and index 7 edits a like list. Any
 * index outside 0 to 8 falls to the FeedCardFragment branch, so callers must pair each index with
 * the matching target type.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities

import android.os.Handler
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.models.UserLiteModel
import com.elrevik.common.models.chat.model.ConnectionsResponse
import com.elrevik.common.models.chat.model.InviteAndGiftResponseParentDTO
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import app.callbacks2.TaskDispatcher
import app.lockscreen.FeedDetailFragment
import app.callbacks.ConfirmDialogListener
import app.feed.detail.FeedCardFragment
import resources.ResourceUtils
import java.io.IOException
import kotlin.jvm.internal.Ref
import app.background.StringResolver
import app.media.LocalNewsChildFragment
import app.media.NewsLikeSheet
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PhoneContactFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.NoOpDialogClickListener
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.PostDetailFragment
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.QnADetailFragmentNew
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.VideoDetailFragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils3
import resources.ResourceLookup
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.runnable.TaskRunnable

/**
 * Shared retrofit callback; [index] selects which screen's response handling runs.
 */
class ApiCallback(val index : Int, val flag : Boolean ,val target : Any ) : Callback<ResponseBody> {
    /**
     * Retrofit calls this for every HTTP reply, including error statuses. Only branches 1, 2 and 7
     * look at the body, status or error body; the others treat any reply as a success and show the
     * added or removed message.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        when (index) {
            0 -> {
                // If target is not a ChatPresenter, this cast throws ClassCastException before
                // anything is shown, so index 0 must always come with a ChatPresenter.
                val presenter = target as ChatPresenter

                // When the context is no longer alive, the progress is not hidden and no dialog
                // appears, because both steps sit inside this check.
                if (AppUtils.isActivityAlive(presenter.context)) {
                    val message = if (flag) {
                        ResourceUtils.getString(R.string.post_added_to_sandook,presenter.context)
                    } else {
                        ResourceUtils
                            .getString(R.string.post_removed_from_sandook,presenter.context)
                    }
                    // The progress is hidden before the dialog opens, so the spinner does not stay
                    // behind the dialog.
                    presenter.showProgress(false)
                    DialogUtils.showOkDialog(presenter.context, "", message, EmptyDialogClickListener(0))
                }

            }
            1 -> {
                val frag = target as PhoneContactFragment

                // The progress bar is hidden before any parsing, so it also disappears when the
                // body is empty, the status is not 200, or parsing throws.
                ViewUtils.hide(frag.binding.progressBar)

                val body = response.body()
                try {
                    // Both conditions are required. A 2xx reply other than 200, or one with no
                    // body, matches neither arm because a successful Retrofit response has no
                    // error body, so nothing happens. For example, code 201 with a body leaves the
                    // contact unchanged.
                    if (body != null && response.code() == 200) {
                        // string() reads the whole OkHttp body stream, which can be consumed only
                        // once. Gson returns null for empty input, which is why dto is checked
                        // with a safe call.
                        val dto = Gson().fromJson(body.string(), InviteAndGiftResponseParentDTO::class.java)
                        if (dto?.data != null) {
                            val contact = frag.viewModel.contact
                            if (contact != null) {
                                val contactNo = contact.contactNo
                                if (contactNo != null) {
                                    // The contact is marked as invited in the local table before
                                    // the share or SMS screen opens, so the flag is stored even if
                                    // the user then cancels sending.
                                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).phoneContactsDao()
                                        .updateInvitedStatus(contactNo, true)
                                    val message = dto.data.message
                                    if (message != null) {
                                        // flag true sends the invite through WhatsApp, false as
                                        // an SMS; a detached fragment sends nothing.
                                        frag.activity?.let { activity ->
                                            if (flag) {
                                                AppUtils3.shareOnWhatsapp(activity, contactNo, message)
                                            } else {
                                                AppUtils3.sendSms(activity, contactNo, message)
                                            }
                                        }
                                    }
                                }
                            }
                            // This runs for any reply with data, even when the contact or its
                            // number is null. In that case a null number is passed to
                            // updateLastMessageTime.
                            val dao = AppDB.getInstance(PayBoardIndicApplication.getInstance())
                                .phoneContactsDao()
                            dao.updateLastMessageTime(
                                frag.viewModel.contact?.contactNo,
                                System.currentTimeMillis()
                            )
                        }
                    } else if (response.errorBody() != null) {
                        // Only non-2xx replies carry an error body, and that case is handed to the
                        // shared error handler with the fragment's context.
                        AppUtils.handleErrorResponse(frag.context, response)
                    }
                } catch (e: Exception) {
                }
            }
            // Branch 2 reports the outcome of a connections request to every
            // ConnectionStateListener stored in the dispatcher's target map.
            2 -> { val taskDispatcher = target as TaskDispatcher
                val body = response.body()
                if (body != null) {
                    try {
                        // The body is read once and parsed into ConnectionsResponse. An
                        // IOException from reading or a RuntimeException from Gson is caught
                        // below, so control still reaches the listener loop.
                        val connectionsResponse = Gson().fromJson(body.string(), ConnectionsResponse::class.java)
                        // The check uses httpStatus from the JSON payload, not the HTTP status
                        // code. The connection data is handed on, together with flag, only when
                        // the payload itself reports 200.
                        if (connectionsResponse.httpStatus.toLong() == 200L) {
                            TaskDispatcher.handleConnections(taskDispatcher, connectionsResponse.data, flag)
                        }
                        connectionsResponse.toString()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                    // Every listener gets onSuccess once a body was present, whatever httpStatus
                    // said and even after a caught parse error. The unchecked cast requires target
                    // to be a HashMap whose values are listeners or null.
                    val arlIds = taskDispatcher.target as HashMap<*, listeners.ConnectionStateListener?>
                    // Keys are walked and each value is fetched by key. Null values are skipped by
                    // the safe call.
                    val iterator = arlIds.keys.iterator()
                    while (iterator.hasNext()) {
                        val sbc = arlIds[iterator.next()]
                        sbc?.onSuccess()
                    }
                    // Returning here keeps the onError loops below from also running after
                    // onSuccess.
                    return
                }
                // A reply without a body reaches this point. Both arms call onError on every
                // listener, so any bodiless reply ends as an error for all of them.
                if (response.errorBody() != null) {
                    val arlIds = taskDispatcher.target as HashMap<*, listeners.ConnectionStateListener?>
                    val iterator = arlIds.keys.iterator()
                    while (iterator.hasNext()) {
                        val sbc = arlIds[iterator.next()]
                        sbc?.onError()
                    }
                } else {
                    val arlIds = taskDispatcher.target as HashMap<*, listeners.ConnectionStateListener?>
                    val iterator = arlIds.keys.iterator()
                    while (iterator.hasNext()) {
                        val sbc = arlIds[iterator.next()]
                        sbc?.onError()
                    }
                }
            }
            // The message is resolved through StringResolver with the application's
            // languageStrings, falling back to ResourceLookup when the resolver returns null. An
            // application context that is not ScrollStateAware yields an empty message.
            3 -> {
                val presenter = target as FeedDetailFragment

                if (presenter.activity != null) {
                    presenter.setLoadingVisible(false)
                    val message = if (flag) {
                        val activity = presenter.activity
                        if (activity != null) {
                            val applicationContext = activity.applicationContext
                            // Inside this check the context is cast to PayBoardIndicApplication.
                            // Any other ScrollStateAware application class would throw here.
                            val parsedMsg = if (applicationContext is ScrollStateAware) {
                                // The "as String?" cast lets a null result from resolve fall
                                // through the elvis operator to ResourceLookup.lookup, which uses
                                // the activity instead of the application context.
                                StringResolver.resolve(
                                    applicationContext, R.string.post_added_to_sandook,
                                    (applicationContext as PayBoardIndicApplication).languageStrings
                                ) as String?
                                    ?: ResourceLookup.lookup(activity, R.string.post_added_to_sandook, "context.resources.getString(resName)")
                            } else {
                                ""
                            }
                            // This turns the two-character sequence backslash plus n in the stored
                            // text into a real line break. For example, "Saved\\nDone" becomes two
                            // lines.
                            parsedMsg.replace("\\n", "\n")
                        } else {
                            ""
                        }
                    } else {
                        val activity = presenter.activity
                        if (activity != null) {
                            val applicationContext = activity.applicationContext
                            val parsedMsg = if (applicationContext is ScrollStateAware) {
                                StringResolver.resolve(
                                    applicationContext, R.string.post_removed_from_sandook,
                                    (applicationContext as PayBoardIndicApplication).languageStrings
                                ) as String?
                                    ?: ResourceLookup.lookup(activity, R.string.post_removed_from_sandook, "context.resources.getString(resName)")
                            } else {
                                ""
                            }
                            parsedMsg.replace("\\n", "\n")
                        } else {
                            ""
                        }
                    }
                    // The listener argument is 5 here and 6 in onFailure for the same screen, and
                    // it is passed on as is.
                    DialogUtils.showOkDialog(presenter.activity, "", message, ConfirmDialogListener(5))
                }
            }
            4 -> {
                // Branches 4 to 6 take the text straight from ResourceUtils. No language lookup
                // and no backslash-n replacement is done, unlike branches 3 and 8 and the default
                // branch.
                val presenter = target as PostDetailFragment

                if (presenter.activity != null) {
                    presenter.setProgressVisible(false)
                    val message = if (flag) {
                        ResourceUtils.getString(R.string.post_added_to_sandook,presenter.activity)
                    } else {
                        ResourceUtils
                            .getString(R.string.post_removed_from_sandook,presenter.activity)
                    }
                    DialogUtils.showOkDialog(presenter.activity, "", message, NoOpDialogClickListener(0))
                }
            }
            5 -> {
                val presenter = target as QnADetailFragmentNew

                if (presenter.activity != null) {
                    presenter.showProgress(false)
                    val message = if (flag) {
                        ResourceUtils.getString(R.string.post_added_to_sandook,presenter.activity)
                    } else {
                        ResourceUtils
                            .getString(R.string.post_removed_from_sandook,presenter.activity)
                    }
                    DialogUtils.showOkDialog(presenter.activity, "", message, NoOpDialogClickListener(0))
                }
            }
            6 -> {
                val frag = target as VideoDetailFragment

                if (frag.activity != null) {
                    frag.setProgressVisible(false)
                    val message = if (flag) {
                        ResourceUtils.getString(R.string.post_added_to_sandook,frag.activity)
                    } else {
                        ResourceUtils
                            .getString(R.string.post_removed_from_sandook,frag.activity)
                    }
                    DialogUtils.showOkDialog(frag.activity, "", message, NoOpDialogClickListener(0))
                }
            }
            // Branch 7 handles a like or unlike on a news item. Flag true means liked.
            7 -> {
                val fragment = target as NewsLikeSheet
                // This check encloses the whole branch up to its closing brace. When the sheet has
                // no activity, the progress bar is not hidden and the like list is not touched
                // either.
                if (fragment.activity != null) {
                    PayBoardIndicApplication.logFirebaseEvent(
                        "vertical_national_news_like")

                // The progress bar is hidden before the body is checked, so it also goes away when
                // the reply has no body.
                fragment.progressBar?.visibility =
                    View.GONE
                try {
                    // A non-null body is the only success test here. The HTTP status and the body
                    // contents are not read.
                    if (response.body()!=null){

                        // Held in a shared reference so the delayed task sees the same model
                        val chatProfileModel = Ref.ObjectRef<UserLiteModel>()
                        chatProfileModel.element = UserLiteModel()
                        chatProfileModel.element.xmppUserId = UserPrefs.getXmppId(PayBoardIndicApplication.getInstance())
                        // The display name joins first and last name with one space. For example,
                        // "Asha" and "Rao" give "Asha Rao".
                        chatProfileModel.element.userName= UserPrefs.getFirstName(PayBoardIndicApplication.getInstance())+" "+UserPrefs.getLastName(PayBoardIndicApplication.getInstance())
                        chatProfileModel.element.profileImageUrl = UserPrefs.getProfilePicUrl(PayBoardIndicApplication.getInstance())
                        // A user with no saved city likes without one.
                        if (UserPrefs.getCity(PayBoardIndicApplication.getInstance())?.name != null)
                            chatProfileModel.element.usercity = UserPrefs.getCity(PayBoardIndicApplication.getInstance())?.name
                        else
                            chatProfileModel.element.usercity = null

                        // The no-argument Handler binds to the Looper of the calling thread. On
                        // Android, Retrofit delivers enqueued callbacks on the main thread by
                        // default.
                        val handler = Handler()
                        if (!flag) {
                            // On unlike, comments must be non-null, or the !! throws and the catch
                            // below swallows the exception before isLiked is updated.
                            val size = fragment.comments!!.size
                            for (i in 0 until size) {
                                // Kotlin's String?.equals returns true when both sides are null.
                                // So if the stored id is null, the first comment with a null
                                // xmppUserId is removed. The match is case-sensitive.
                                if (fragment.comments?.get(i)?.xmppUserId.equals(
                                        chatProfileModel.element.xmppUserId,
                                        ignoreCase = false
                                    )
                                ) {
                                    // Only the first match is removed. The break is needed because
                                    // the loop bound was fixed before the removal, so continuing
                                    // would index one past the shrunken list. For example, in [u1,
                                    // me, u2] index 1 is removed and the loop stops.
                                    fragment.comments?.removeAt(i)
                                    break
                                }
                            }
                            fragment.comments?.remove(chatProfileModel.element)
                            fragment.adapter?.notifyDataSetChanged()
                        } else {
                            // On like, the shared reference, not a copy of the model, is handed to
                            // TaskRunnable with a 500 ms delay. Whatever the delayed task does
                            // therefore happens after isLiked and updateLikeState below.
                            handler.postDelayed(
                                TaskRunnable(
                                    25,
                                    fragment,
                                    chatProfileModel
                                ), 500
                            )
                        }
                        // The like state is updated at once in both cases, so for a like the UI
                        // state changes before the delayed task runs.
                        fragment.isLiked = flag
                        fragment.updateLikeState()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                }
            }
            // Branch 8 shows a short toast, not a dialog. parsedMsg starts empty and stays empty
            // when the application context is not ScrollStateAware, and the toast is still shown
            // then.
            8 -> { val fragment = target as LocalNewsChildFragment

                if (fragment.activity != null) {
                    var parsedMsg = ""
                    if (flag) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val applicationContext = activity.applicationContext
                            if (applicationContext is ScrollStateAware) {
                                parsedMsg = StringResolver.resolve(
                                    applicationContext, R.string.post_added_to_sandook,
                                    (applicationContext as PayBoardIndicApplication).languageStrings
                                ) as String?
                                    ?: ResourceLookup.lookup(activity, R.string.post_added_to_sandook, "context.resources.getString(resName)")
                            }
                            // The escape replacement runs even on an empty message, which is
                            // harmless.
                            parsedMsg = parsedMsg.replace("\\n", "\n")
                        }
                    } else {
                        val activity = fragment.activity
                        if (activity != null) {
                            val applicationContext = activity.applicationContext
                            if (applicationContext is ScrollStateAware) {
                                parsedMsg = StringResolver.resolve(
                                    applicationContext, R.string.post_removed_from_sandook,
                                    (applicationContext as PayBoardIndicApplication).languageStrings
                                ) as String?
                                    ?: ResourceLookup.lookup(activity, R.string.post_removed_from_sandook, "context.resources.getString(resName)")
                            }
                            parsedMsg = parsedMsg.replace("\\n", "\n")
                        }
                    }
                    // The !! relies on the activity check at the start of this branch, with no
                    // detach in between since everything runs on one thread.
                    Toast.makeText(fragment.activity!!, parsedMsg, Toast.LENGTH_SHORT).show()
                    }
            }
            else -> {
                // Any index other than 0 to 8 lands here, including negative ones. The message is
                // resolved the same way as in branch 3, and the dialog gets listener argument 9.
                val presenter = target as FeedCardFragment

                if (presenter.activity != null) {
                    presenter.setLoadingVisible(false)
                    val message = if (flag) {
                        val activity = presenter.activity
                        if (activity != null) {
                            val applicationContext = activity.applicationContext
                            val parsedMsg = if (applicationContext is ScrollStateAware) {
                                StringResolver.resolve(
                                    applicationContext, R.string.post_added_to_sandook,
                                    (applicationContext as PayBoardIndicApplication).languageStrings
                                ) as String?
                                    ?: ResourceLookup.lookup(activity, R.string.post_added_to_sandook, "context.resources.getString(resName)")
                            } else {
                                ""
                            }
                            parsedMsg.replace("\\n", "\n")
                        } else {
                            ""
                        }
                    } else {
                        val activity = presenter.activity
                        if (activity != null) {
                            val applicationContext = activity.applicationContext
                            val parsedMsg = if (applicationContext is ScrollStateAware) {
                                StringResolver.resolve(
                                    applicationContext, R.string.post_removed_from_sandook,
                                    (applicationContext as PayBoardIndicApplication).languageStrings
                                ) as String?
                                    ?: ResourceLookup.lookup(activity, R.string.post_removed_from_sandook, "context.resources.getString(resName)")
                            } else {
                                ""
                            }
                            parsedMsg.replace("\\n", "\n")
                        } else {
                            ""
                        }
                    }
                    DialogUtils.showOkDialog(
                        presenter.activity,
                        "",
                        message,
                        ConfirmDialogListener(9)
                    )

                }
            }
        }

    }



    /**
     * Retrofit calls this when no HTTP reply was obtained, for example on a network error, or when
     * building the request or processing the response threw. Each branch shows the generic failure
     * text for its screen.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        when (index) {
            0 -> {
                val presenter = target as ChatPresenter

                if (AppUtils.isActivityAlive(presenter.context)) {
                    presenter.showProgress(false)
                    // context!! throws if the presenter's context is null, so this relies on
                    // isActivityAlive having seen a non-null context.
                    DialogUtils.showOkDialog(presenter.context, "", presenter.context!!.getString(R.string.something_went_wrong), EmptyDialogClickListener(1))
                }

            }
            1 -> {
                val frag = target as PhoneContactFragment

                ViewUtils.hide(frag.binding.progressBar)

                // This branch hides the progress bar and reports the failure without checking
                // whether the fragment is still attached.
                AppUtils.showSomethingWentWrong(frag.activity)
            }
            2 -> {
                val taskDispatcher = target as TaskDispatcher
                // Every listener in the dispatcher's map gets onError, the same as for a reply
                // with no body.
                val arlIds = taskDispatcher.target as HashMap<*, listeners.ConnectionStateListener?>
                val iterator = arlIds.keys.iterator()
                while (iterator.hasNext()) {
                    val sbc = arlIds[iterator.next()]
                    sbc?.onError()
                }


            }
            // The text is resolved through the same language lookup and fallback as in onResponse,
            // here for something_went_wrong, and a non-ScrollStateAware context gives an empty
            // message.
            3 -> {
                val presenter = target as FeedDetailFragment

                if (presenter.activity != null) {
                    presenter.setLoadingVisible(false)
                    val activity = presenter.activity
                    val message = if (activity == null) {
                        ""
                    } else {
                        val applicationContext = activity.applicationContext
                        val parsedMsg = if (applicationContext is ScrollStateAware) {
                            StringResolver.resolve(
                                applicationContext, R.string.something_went_wrong,
                                (applicationContext as PayBoardIndicApplication).languageStrings
                            ) as String?
                                ?: ResourceLookup.lookup(activity, R.string.something_went_wrong, "context.resources.getString(resName)")
                        } else {
                            ""
                        }
                        parsedMsg.replace("\\n", "\n")
                    }
                    DialogUtils.showOkDialog(
                        presenter.activity,
                        "",
                        message,
                        ConfirmDialogListener(6)
                    )
                }
            }
            4 -> {
                val presenter = target as PostDetailFragment

                if (presenter.activity != null) {
                    presenter.setProgressVisible(false)
                    // Branches 4 to 6 show the generic failure through ResourceUtils, using
                    // listener argument 1 where their success path used 0.
                    DialogUtils.showOkDialog(presenter.activity, "", ResourceUtils.getString(R.string.something_went_wrong, presenter.activity), NoOpDialogClickListener(1))
                }
            }
            5 -> {
                val presenter = target as QnADetailFragmentNew

                if (presenter.activity != null) {
                    presenter.showProgress(false)
                    DialogUtils.showOkDialog(
                        presenter.activity,
                        "",
                        ResourceUtils.getString(R.string.something_went_wrong, presenter.activity),
                        NoOpDialogClickListener(1)
                    )
                }
            }
            6 -> {
                val frag = target as VideoDetailFragment

                if (frag.activity != null) {
                    frag.setProgressVisible(false)
                    DialogUtils.showOkDialog(frag.activity, "", ResourceUtils.getString(R.string.something_went_wrong, frag.activity), NoOpDialogClickListener(1))
                }
            }
            // On failure the like sheet only hides its progress bar. It shows no message, and the
            // comments and like state stay as they were.
            7 -> {
                val fragment = target as NewsLikeSheet
                fragment.progressBar?.visibility = View.GONE
            }
            // Unlike its success path, which shows a toast, branch 8 shows a dialog on failure,
            // with listener argument 7.
            8 -> {
                val presenter = target as LocalNewsChildFragment

                if (presenter.activity != null) {
                    val activity = presenter.activity
                    val message = if (activity == null) {
                        ""
                    } else {
                        val applicationContext = activity.applicationContext
                        val parsedMsg = if (applicationContext is ScrollStateAware) {
                            StringResolver.resolve(
                                applicationContext, R.string.something_went_wrong,
                                (applicationContext as PayBoardIndicApplication).languageStrings
                            ) as String?
                                ?: ResourceLookup.lookup(activity, R.string.something_went_wrong, "context.resources.getString(resName)")
                        } else {
                            ""
                        }
                        parsedMsg.replace("\\n", "\n")
                    }
                    DialogUtils.showOkDialog(
                        presenter.activity,
                        "",
                        message,
                        ConfirmDialogListener(7)
                    )
                }
            }
            else -> {
                // The default branch mirrors branch 3's failure handling for FeedCardFragment,
                // with listener argument 8.
                val presenter = target as FeedCardFragment

                if (presenter.activity != null) {
                    presenter.setLoadingVisible(false)
                    val activity = presenter.activity
                    val message = if (activity == null) {
                        ""
                    } else {
                        val applicationContext = activity.applicationContext
                        val parsedMsg = if (applicationContext is ScrollStateAware) {
                            StringResolver.resolve(
                                applicationContext, R.string.something_went_wrong,
                                (applicationContext as PayBoardIndicApplication).languageStrings
                            ) as String?
                                ?: ResourceLookup.lookup(activity, R.string.something_went_wrong, "context.resources.getString(resName)")
                        } else {
                            ""
                        }
                        parsedMsg.replace("\\n", "\n")
                    }
                    DialogUtils.showOkDialog(
                        presenter.activity,
                        "",
                        message,
                        ConfirmDialogListener(8)
                    )
                }
            }
        }
    }
}
