/*
 * Shows a vertical list of channels for one category, using a view model shared through Koin.
 * newInstance stores the category in the arguments Bundle, and onViewCreated reads it back and
 * shows the progress bar. It then starts a coroutine through Coroutines.main, asks the view model
 * for that category's channels and sets a ChannelListAdapter on the RecyclerView. The progress bar
 * is hidden after success and after any exception.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.features.chat.ui.channels.adapters.ChannelListAdapter
import app.features.chat.ui.channels.listeners.channel.ChannelListener
import com.elrevik.common.models.chat.model.channel_model.ChannelCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.NewGroupListFragmentViewModel
import org.jalnefen.inputmethod.payboard.ui.BaseFragment
import org.jalnefen.inputmethod.payboard.utils.Coroutines

class ChannelGroupListFragment : BaseFragment() {
    /**
     * sharedViewModel scopes the view model to the host activity, so fragments in that activity
     * get the same instance.
     */
    private val viewModel: NewGroupListFragmentViewModel by sharedViewModel()

    /**
     * The key this method stores must match the one read back in onViewCreated.
     */
    fun newInstance(channelCategory: ChannelCategory): ChannelGroupListFragment {
        val fragment = ChannelGroupListFragment()
        val args = Bundle()
        args.putSerializable("channelCategory", channelCategory)
        fragment.arguments = args
        return fragment
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById<View>(R.id.listRV) as RecyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        // as? yields null instead of throwing when the argument is missing or of another type.
        channelCategory = arguments?.getSerializable("channelCategory") as? ChannelCategory
        (requireView().findViewById<View>(R.id.rl_progress_bar) as RelativeLayout).visibility = View.VISIBLE
        Coroutines.main {
            try {
                // A null category or id makes the Int cast throw, so the catch below takes it and
                // hides the progress bar.
                val channelList = viewModel.showChannels(channelCategory?.id as Int) as MutableList?
                withContext(Dispatchers.Main) {
                    // A null result leaves the RecyclerView without an adapter, but the progress
                    // bar below is still hidden.
                    channelList?.let { addList ->
                        (requireView().findViewById<View>(R.id.listRV) as RecyclerView).adapter =
                            ChannelListAdapter(requireActivity(), addList, ChannelListener(this@ChannelGroupListFragment))
                    }

                    (requireView().findViewById<View>(R.id.rl_progress_bar) as RelativeLayout?)?.visibility = View.GONE
                }
            } catch (e: Exception) {
                // A failed load hides the progress bar and leaves the rest of the screen as it is
                getView()?.findViewById<View>(R.id.rl_progress_bar)?.visibility = View.GONE
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_list_only
    }

    /**
     * Null until onViewCreated reads the category from the arguments.
     */
    var channelCategory: ChannelCategory? = null
}
