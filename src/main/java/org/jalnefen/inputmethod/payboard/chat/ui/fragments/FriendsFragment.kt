/*
 * Hosts the friends area: it swaps a chat list or a feed into its child container and keeps a
 * parent ConnectionFragment's chats up to date. onCreateView supplies the layout, onViewCreated
 * puts the chat list in, and onStart re-applies the position held in pos. Three broadcast
 * receivers are registered from onStart to onStop. A message-list update asks the parent to
 * refresh its chats, while pair-request and breakup broadcasts post, through a Handler, a detach
 * and reattach of the connection list fragment found by tag.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConnectionFragment
import org.jalnefen.inputmethod.payboard.chat.ui.activities.FeedsInFriendsFragment

import org.jalnefen.inputmethod.payboard.utils.AppUtils

/**
 * Screen to access friends and feed in friends
 */
class FriendsFragment : Fragment() {


    /**
     * The view is kept across onCreateView calls so it can be reused. It must first be removed
     * from its old parent, because adding a view that still has a parent throws.
     */
    var fView: View? = null
    /**
     * Holds the last position given to setFragmentPosition: 0 is the chat list and 1 is the feed.
     */
    var pos = 0
    var fbChatMessageListReceiver: FBChatMessageListReceiver = FBChatMessageListReceiver()
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so the refresh
     * runs on that thread.
     */
    var chatRequestNotifyReceiver: ChatRequestNotifyReceiver = ChatRequestNotifyReceiver(Handler())
    var chatBreakupNotifyReceiver: ChatBreakupNotifyReceiver = ChatBreakupNotifyReceiver(Handler())
    val connectionListFragment:ChatConnectionListFragment = ChatConnectionListFragment()
    val feedsInFriendsFragment = FeedsInFriendsFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (fView != null && fView!!.parent != null){
            (fView!!.parent as? ViewGroup)?.removeView(fView)
        }

        try {

            // If inflation throws, the exception is swallowed and fView keeps its earlier value,
            // which is null on the first call.
            fView = inflater.inflate(R.layout.fragment_friends, container, false)
        } catch (exception: Exception) {
           exception.message
        }

        return fView
    }

    override fun onResume() {
        super.onResume()
        // Each time the fragment resumes, it asks a ConnectionFragment parent to refresh its
        // chats. With any other parent, nothing happens.
        if(parentFragment is ConnectionFragment){
            (parentFragment as ConnectionFragment).refreshChats()
        }

    }

    override fun onStart() {
        super.onStart()
        val mActivity = activity
        if (mActivity != null) {

                // These registrations must stay paired with the unregistrations in onStop, because
                // unregistering a receiver that was never registered throws.
                mActivity.registerReceiver(fbChatMessageListReceiver, IntentFilter("com.fbchat.listmessageupdate"))
                mActivity.registerReceiver(chatRequestNotifyReceiver, IntentFilter("request_pair"))
                mActivity.registerReceiver(chatBreakupNotifyReceiver, IntentFilter("payboard.chat.breakupnotify"))

            // Re-applies the stored position on every start, which replaces the child fragment
            // again.
            setFragmentPosition(pos)
        }
    }


    override fun onStop() {
        super.onStop()
        val mActivity = activity
        if(mActivity != null){
            mActivity.unregisterReceiver(fbChatMessageListReceiver)
            mActivity.unregisterReceiver(chatRequestNotifyReceiver)
            mActivity.unregisterReceiver(chatBreakupNotifyReceiver)
        }

    }

    /**
     * Receiver to notify when list of messages updated
     */
    inner class FBChatMessageListReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if(parentFragment is ConnectionFragment){
                (parentFragment as ConnectionFragment).refreshChats()
            }
        }
    }

    /**
     * Function to set fragment position in order to set initial position of fragment
     */
    private fun setFragmentPosition(position: Int){
        this.pos = position
        when (position){
            // A new ChatListFragment is made on each call, while position 1 reuses the single
            // feedsInFriendsFragment instance.
            0 -> {
                ChatListFragment().let { AppUtils.replaceFragment(R.id.fragmentContener, childFragmentManager, it,null,false, ChatListFragment::class.java.simpleName) }
            }
            1 -> {
                feedsInFriendsFragment.let { AppUtils.replaceFragment(R.id.fragmentContener, childFragmentManager, it,null,false, FeedsInFriendsFragment::class.java.simpleName) }
            }
        }
    }

    inner class ChatRequestNotifyReceiver constructor(private val handler: Handler) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                handler.post { refreshConnectionList() }
            }
        }
    }

    inner class ChatBreakupNotifyReceiver constructor(private val handler: Handler) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                handler.post { refreshConnectionList() }
            }
        }
    }

      private fun refreshConnectionList() {
        // The tag is looked up in fragmentManager rather than childFragmentManager. If no fragment
        // has that tag, nothing happens.
        var fragment = fragmentManager?.findFragmentByTag(ChatConnectionListFragment::class.java.simpleName)
        val fragmentTransaction = fragmentManager?.beginTransaction();
        if (fragment != null && fragmentTransaction != null) {

            fragmentTransaction?.apply {
                // Detaching and then attaching in one transaction destroys and recreates the
                // fragment's view, which rebuilds the list.
                detach(fragment)
                attach(fragment)
                commit()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This also sets pos to 0, so the onStart that follows shows the chat list again.
        setFragmentPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
