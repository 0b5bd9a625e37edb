/*
 * Shows a full-screen dialog for one shopping group and pages its member list in from the server.
 * The GroupDetailDTO travels through the fragment arguments. onViewCreated reads it back, takes
 * the group id, binds the adapter to the shared groupMembers list, fills in the product image and
 * name, and requests the first page. refreshDetails sends the current pageIndex, appends the
 * parsed rows, advances the page, and marks the end when a page parses empty. The adapter's
 * load-more callback asks for later pages, and leaving the group goes through a confirmation
 * dialog.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import com.app.common.network.ShoppingGroupService
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import resources.ResourceUtils
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.money91.R
import com.elrevik.common.models.chat.model.GroupDetailDTO
import com.elrevik.common.models.chat.model.ShoppingGroupMembers
import com.elrevik.common.models.chat.model.ShoppingGroupMembersReq
import java.io.IOException
import java.util.Arrays
import androidx.recyclerview.widget.RecyclerView
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.firebasechat.ShoppingMemberAdapter
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShoppingGroupDetailsDialog : DialogFragment() {
    /**
     * Copied from the DTO's id in onViewCreated; while it is still 0, onLeaveGroup shows no
     * confirmation.
     */
    var groupId: Long = 0

    private fun dismissDialog() {
        dismiss()
    }

    /**
     * Page number sent with each request. It is advanced only after a body is read and parsed, so
     * a failed or empty-bodied call repeats the same page next time.
     */
    var pageIndex = 0
    lateinit var memberAdapter: ShoppingMemberAdapter
    var groupDetailDTO = GroupDetailDTO()
    /**
     * Set to false after the first page that parses to zero rows and never set back, so onLoadMore
     * stops requesting from then on.
     */
    var haveMoreMembers = true
    /**
     * The same list object is handed to the adapter, so refreshDetails appends to it in place and
     * calls notifyDataSetChanged rather than swapping in a new list.
     */
    private var groupMembers = ArrayList<ShoppingGroupMembers>()
    // The views of layout_group_shopping_details, looked up by id (null once the view is gone).
    private val membersRV: RecyclerView get() = requireView().findViewById(org.jalnefen.inputmethod.indic.R.id.membersRV)
    /**
     * Unlike membersRV, these use view?, so the response callbacks can reach them after the view
     * is destroyed and get null instead of an exception.
     */
    private val rl_progress_bar: RelativeLayout? get() = view?.findViewById(org.jalnefen.inputmethod.indic.R.id.rl_progress_bar)
    private val loadBottom: ConstraintLayout? get() = view?.findViewById(org.jalnefen.inputmethod.indic.R.id.loadBottom)

    /**
     * Called on an existing instance, it returns a fresh dialog carrying the DTO under the
     * "groupDetailDTO" key that onViewCreated reads; the DTO must be Serializable.
     */
    fun newInstance(groupDetailDTO: GroupDetailDTO): ShoppingGroupDetailsDialog {
        val dialog = ShoppingGroupDetailsDialog()
        val args = Bundle()
        args.putSerializable("groupDetailDTO", groupDetailDTO)
        dialog.arguments = args
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(org.jalnefen.inputmethod.indic.R.layout.layout_group_shopping_details, container, false)
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Done in onStart, when the dialog's window exists, to stretch it to the full screen
            // in both directions.
            dialog.window?.setLayout(width, height)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On M and above the window is allowed to draw the system bar background, and the
                // status bar is made transparent.
                dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                dialog.window?.statusBarColor = Color.TRANSPARENT
            }
        }


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PayBoardIndicApplication.logEvent("Shopping_group_details_show")


        requireView().findViewById<RelativeLayout>(org.jalnefen.inputmethod.indic.R.id.backBtn).setOnClickListener { dismissDialog() }
        val layoutManager = LinearLayoutManager(activity)
        // The layout manager is attached before the adapter, which is set below only when the
        // fragment has an activity.
        membersRV.layoutManager = layoutManager
        if (arguments != null) {
            groupDetailDTO = arguments?.getSerializable("groupDetailDTO") as GroupDetailDTO
            groupId = groupDetailDTO.id
            if (activity != null) {
                // The adapter shares groupMembers, gets the local XMPP auth id from LocalDB, and
                // reports load-more and leave-group events back to this dialog.
                memberAdapter = ShoppingMemberAdapter(activity!!, groupMembers, LocalDB.getInstance().getXmppAuthId(context),
                    object : ShoppingMemberAdapter.ShoppingMemberAction {
                        override fun onLoadMore() {
                            if (haveMoreMembers) {
                                refreshDetails()
                            }
                        }

                        override fun onLeaveGroup() {
                            if (groupId != 0L) {
                                // Yes and No are handled by LeaveGroupConfirmListener, which
                                // receives this dialog.
                                DialogUtils.showConfirmDialog(
                                    activity,
                                    ResourceUtils.getString(activity, R.string.confirm),
                                    ResourceUtils.getString(activity, R.string.confirm_leave_group),
                                    ResourceUtils.getString(activity, R.string.yes),
                                    ResourceUtils.getString(activity, R.string.no),
                                    LeaveGroupConfirmListener(
                                        this@ShoppingGroupDetailsDialog
                                    ), true
                                )

                            }
                        }
                    })

                membersRV.adapter = memberAdapter
            }

            // The product image is loaded only when present, with a placeholder shown until Glide
            // finishes.
            if(groupDetailDTO.productLiteDto.image!=null){
                Glide.with(this)
                    .load(groupDetailDTO.productLiteDto.image)
                    .placeholder(R.drawable.placeholder_img)
                    .into(requireView().findViewById<ImageView>(org.jalnefen.inputmethod.indic.R.id.toolbarImage))
            }

            if(groupDetailDTO.productLiteDto.productName!=null){
                requireView().findViewById<TextView>(org.jalnefen.inputmethod.indic.R.id.subjectName).text = groupDetailDTO.productLiteDto.productName
            }
            // Requests page 0. Later pages come only through onLoadMore.
            refreshDetails()
        }
    }

    private fun refreshDetails() {
        val shoppingGroupService = ApiClient.getClient(context).create(ShoppingGroupService::class.java)
        val shoppingGroupMembersReq = ShoppingGroupMembersReq()
        shoppingGroupMembersReq.setGroupId(groupId)
        shoppingGroupMembersReq.pageIndex = pageIndex
        // The first page shows the full-screen spinner and later pages show the bottom loader. For
        // example, after page 0 parses, pageIndex is 1, so the next call shows loadBottom.
        if (pageIndex == 0) {
            requireView().findViewById<RelativeLayout>(org.jalnefen.inputmethod.indic.R.id.rl_progress_bar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(org.jalnefen.inputmethod.indic.R.id.loadBottom).visibility = View.VISIBLE
        }
        // The call is asynchronous. Retrofit on Android runs these callbacks on the main thread,
        // which is why they touch views directly.
        shoppingGroupService.getShoppingGroupMembers(shoppingGroupMembersReq).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    // A null body, as Retrofit gives for a non-2xx response, appends nothing and
                    // leaves pageIndex unchanged.
                    if (response.body() != null) {
                        val responseString = response.body()!!.string()
                        val groupMembersTemp =
                            GsonBuilder().create().fromJson<Array<ShoppingGroupMembers>>(
                                responseString,
                                Array<ShoppingGroupMembers>::class.java
                            ) ?: emptyArray()
                        // The whole page is copied into a new list before being appended, so
                        // groupMembers keeps only rows that parsed. An empty array, or an empty
                        // body, yields an empty list rather than failing.
                        val tempList = ArrayList(Arrays.asList(*groupMembersTemp))

                        // Example: page 0 returns 20 members, so the list holds 20 and pageIndex
                        // becomes 1. Page 1 then returns [], so nothing is added, pageIndex
                        // becomes 2 and haveMoreMembers turns false.
                        groupMembers.addAll(tempList)
                        memberAdapter.notifyDataSetChanged()
                        pageIndex++
                        if (tempList.size == 0) haveMoreMembers = false
                    }
                } catch (e: IOException) {
                    // On a read or parse error the page is not advanced and nothing is added. Only
                    // a stack trace is printed.
                    e.printStackTrace()
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }

                // Both loaders are hidden whatever happened above, so a spinner never stays up
                // after a reply. Null views, after the dialog closes, are skipped.
                val rlProgressBar: RelativeLayout? = rl_progress_bar
                if (rlProgressBar != null) {
                    try {
                        rlProgressBar.visibility = View.GONE
                    } catch (e: IllegalStateException) {
                        // ignored
                    }
                }
                val loadingLayout: ConstraintLayout? = loadBottom
                if (loadingLayout != null) {
                    try {
                        loadingLayout.visibility = View.GONE
                    } catch (e: IllegalStateException) {
                        // ignored
                    }
                }
            }

            // There is no retry; pageIndex stays as it was, so the next onLoadMore asks for the
            // same page again.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                val rlProgressBar: RelativeLayout? = rl_progress_bar
                if (rlProgressBar != null) {
                    try {
                        rlProgressBar.visibility = View.GONE
                    } catch (e: IllegalStateException) {
                        // ignored
                    }
                }
                val loadingLayout: ConstraintLayout? = loadBottom
                if (loadingLayout != null) {
                    try {
                        loadingLayout.visibility = View.GONE
                    } catch (e: IllegalStateException) {
                        // ignored
                    }
                }
            }

        })
    }


    /**
     * Only calls super.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
