/*
 * Shows a full-screen dialog that lists public chat groups from a view model and lets the user
 * search, join or create one. onViewCreated hands the view model's group list to the adapter, then
 * observes the loading and error LiveData to toggle the progress bar and error text. It either
 * loads groups or asks for a city when no named city is stored. A broadcast receiver, registered
 * only between onStart and onStop, inserts newly created groups at the top of that same list.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.money91.R
import com.elrevik.common.models.chat.model.UserGroupData

import android.widget.EditText
import android.widget.TextView

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.adapter.ChatGroupAdapter
import org.jalnefen.inputmethod.payboard.chat.adapter.ChatGroupCallback
import org.jalnefen.inputmethod.payboard.chat.ui.view_models.ChatPublicGroupViewModel

import org.jalnefen.inputmethod.payboard.utils.LocalDB

import resources.ResourceUtils

class ChatPublicGroupFragment : DialogFragment() {
    /**
     * Kept across onCreateView calls, so an earlier inflated view can be reused when inflation
     * fails.
     */
    var fView: View? = null
    lateinit var groupAdapter: ChatGroupAdapter

    private var createGroupReceiver = CreateGroupReceiver()
    var viewModel: ChatPublicGroupViewModel? = null
    private val img_back: View? get() = fView?.findViewById(R.id.img_back)
    /**
     * Each getter runs a fresh findViewById on fView and throws if fView is null; only img_back
     * returns null instead.
     */
    private val groupList: RecyclerView get() = fView!!.findViewById(R.id.groupList)
    private val searchEditText: EditText get() = fView!!.findViewById(R.id.searchEditText)
    private val rl_progress_bar: View get() = fView!!.findViewById(R.id.rl_progress_bar)
    private val error_message: TextView get() = fView!!.findViewById(R.id.error_message)
    private val selectCityLayout: View get() = fView!!.findViewById(R.id.selectCityLayout)
    private val addCityButton: View get() = fView!!.findViewById(R.id.addCityButton)
    private val createGroup: View get() = fView!!.findViewById(R.id.createGroup)
    private val createGroupText: TextView get() = fView!!.findViewById(R.id.createGroupText)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame and the white app theme, so the dialog draws as a plain full screen.
        setStyle(STYLE_NO_FRAME, R.style.AppThemeWhite)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Detach the previously inflated view from its old parent before it is reused
        if (fView != null) {
            // A view still attached to an old parent cannot be returned again, so it is removed
            // from that parent first.
            val parent = fView!!.parent as ViewGroup?
            if (parent != null)
                parent.removeView(fView)
        }
        try {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            fView = inflater.inflate(org.jalnefen.inputmethod.indic.R.layout.fragment_chatgroup, container, false)
        } catch (ia: InflateException) {
            /* keep the existing view and return it as it is */
        }

        // Returns the earlier view if inflation failed, or null if it failed on the first call.
        return fView
    }

    /**
     * The receiver is live only between onStart and onStop, so a group created while this screen
     * is stopped is not added here.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            // RECEIVER_NOT_EXPORTED means broadcasts sent by other apps are not delivered to this
            // receiver.
            it.registerReceiver(
                createGroupReceiver,
                IntentFilter("create_new_public_group"),
                Context.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so the receiver is live only while the fragment
        // is started.
        activity?.unregisterReceiver(createGroupReceiver)
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.visibility = View.VISIBLE
        // Scoped to this fragment, so the loaded list survives configuration changes.
        viewModel = ViewModelProvider(this).get(ChatPublicGroupViewModel::class.java)
        img_back?.setOnClickListener {

            dismiss()
        }
        groupList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The adapter receives the view model's list object itself, so edits to that list become
        // visible after notifyDataSetChanged.
        groupAdapter = ChatGroupAdapter(
            activity!!,
            viewModel?.getGroupList()!!,
            object : ChatGroupCallback {
                override fun onGroupClick(data: UserGroupData) {
                    if (activity != null) {
                        viewModel?.joinGroup(activity!!, data)

                    }
                }

                override fun onSearchCleared() {
                    if (activity != null) {
                        val searchText = searchEditText.text?.trim()
                        // Groups are reloaded only when the trimmed search text is empty, not
                        // while a query is still typed.
                        if (searchText != null && searchText.isEmpty()) {
                           viewModel?.loadGroups(activity!!, false)
                        }
                    }
                }
            },
            true
        )
        groupList.adapter = groupAdapter
       // When loading ends, the adapter is refreshed and the error text is hidden only if groups
       // exist; otherwise the error observer decides what is shown.
       viewModel?.isLoading()?.observe(this, Observer {
           if(it) {
               rl_progress_bar.visibility = View.VISIBLE
           }
            else {
                rl_progress_bar.visibility = View.GONE
               groupAdapter.notifyDataSetChanged()
               if (viewModel?.getGroupList()!!.size > 0) {
                   error_message.visibility = View.GONE

               }

           }

       })
        viewModel?.errorMessage()?.observe(this, Observer {
            // The error text is shown only when the list is empty and a message is present; any
            // non-empty list hides it.
            if (viewModel?.getGroupList()!!.size == 0) {
                if (it != null) {
                    error_message.visibility = View.VISIBLE
                    error_message.text = it
                }

                else {
                    error_message.visibility = View.GONE
                }
            } else {
                error_message.visibility = View.GONE
            }

        })

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Filters on every keystroke using the adapter's own Filter.
                groupAdapter.filter.filter(s.toString())
            }
        })
        if (activity != null) {
            // Groups load only when a stored city with a non-null name exists; otherwise the
            // select-city layout is shown and nothing is loaded.
            if (LocalDB.getInstance().getCity(PayBoardIndicApplication.getInstance()) == null || LocalDB.getInstance().getCity(
                    PayBoardIndicApplication.getInstance()
                ).name == null
            ) {
                selectCityLayout.visibility = View.VISIBLE
                addCityButton.setOnClickListener {
                    val cityDialogFragment = ShowCityDialogFragment()
                    // The city dialog is shown on the activity's fragment manager, not on this
                    // fragment's child manager.
                    cityDialogFragment.show(activity!!.supportFragmentManager, "city_dialog_fragment")
                }
            } else {
                selectCityLayout.visibility = View.GONE
                viewModel?.loadGroups(activity!!, true)
            }
            // Colours the create-group button and label green, and sets the label text, once per
            // view creation.
            createGroup.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.green_color)))
            createGroupText.setTextColor(ContextCompat.getColor(activity!!, R.color.green_color))
            createGroupText.text = ResourceUtils.getString(activity, R.string.new_public_group)
        }
        createGroup.setOnClickListener {
            // The created group arrives back through the create_new_public_group broadcast, not
            // through an activity result.
            val intent = Intent(requireContext(), CreateGroupActivity::class.java)
            startActivity(intent)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class CreateGroupReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.hasExtra("groupData")) {
                    // Expects a Serializable UserGroupData under groupData; any other type fails
                    // the cast.
                    val data = intent.getSerializableExtra("groupData") as UserGroupData
                    // Inserted at index 0 so the new group appears first in the list.
                    viewModel?.getGroupList()!!.add(0, data)
                    groupAdapter.notifyDataSetChanged()
                }
            }
        }
    }

}
