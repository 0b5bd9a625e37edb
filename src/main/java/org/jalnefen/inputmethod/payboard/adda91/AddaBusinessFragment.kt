/*
 * Shows a searchable, paged list of businesses. It sends the search box text and the number of
 * items already held to the view model, and collects the view model's result flow while the
 * fragment is at least started. The items list goes to the adapter, and loadEnabled decides
 * whether any request is sent. The view binding is built by hand in onCreateView, and every later
 * method reads it.
 */
package org.jalnefen.inputmethod.payboard.adda91

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.MultiLayoutBinding
import com.money91.R
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.adda.BusinessListNew
import fonts.FontManager
import kotlinx.coroutines.launch
import app.support.SearchActionListener
import app.support.SearchTextWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.hide
import org.jalnefen.inputmethod.payboard.ui.dashboard.show

class AddaBusinessFragment : Fragment() {

    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiLayoutBinding

    /**
     * Built in onViewCreated only when an activity is attached, so it can stay null.
     */
    var adapter: BusinessListAdapter? = null

    private val viewModel: Adda91BusinessViewModel by viewModel()

    /**
     * Passed to the adapter in onViewCreated. Its size also serves as the paging offset in search.
     */
    val items = arrayListOf<BusinessListNew>()
    /**
     * When false, search sends no request. Only resetState and the initializer set it to true
     * here.
     */
    var loadEnabled = true

    /**
     * Does nothing when the fragment is detached or loading is disabled. For example, with 20
     * items held and the box reading "tea", it requests offset 20 for "tea"; with an empty list
     * the offset is 0.
     */
    fun search() {

        activity?.let {

            if (loadEnabled) {

                // The current item count is the offset of the next page
                val page = items.size

                // The cast throws ClassCastException if actionView is not an EditTextLocalized.
                val searchWord = (binding.actionView as EditTextLocalized).text.toString()

                viewModel.getBusinessData(page, searchWord)

            }
        }


    }


    /**
     * Shows the retry area with the given message. Passing enableRetry = false hides container,
     * which is also the view whose click reruns search.
     */
    fun showRetry(message: String, enableRetry: Boolean = true) {

        with(binding) {

            rightView.show()
            titleText.text = message
            container.visibility = if (enableRetry) View.VISIBLE else View.GONE;

        }

    }

    /**
     * Clears the list so the next search starts at offset 0, and hides the retry area. It neither
     * notifies the adapter nor sends a request.
     */
    fun resetState() {

        items.clear()

        loadEnabled = true

        binding.rightView.hide()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with no parent. The root must be a ConstraintLayout, or the cast below throws.
        val view = inflater.inflate(R.layout.fragment_adda_business, null, false)
        // looks up each child in order; the first missing one aborts with its resource name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = MultiLayoutBinding(
            view as ConstraintLayout,
            findRequired<ButtonLocalized>(R.id.btn_retry),
            findRequired<ImageView>(R.id.iv_smiley),
            findRequired<RecyclerView>(R.id.recyclerViewBusiness),
            findRequired<RecyclerView>(R.id.recyclerViewCategory),
            findRequired<RelativeLayout>(R.id.rl_progress_bar),
            findRequired<RelativeLayout>(R.id.rl_retry),
            findRequired<EditTextLocalized>(R.id.searchEditText),
            findRequired<LinearLayout>(R.id.searchLayout),
            findRequired<TextViewLocalized>(R.id.tv_error_message_retry_layout),
            findRequired<TextViewLocalized>(R.id.txtSearchHint)
        )

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears anything left from an earlier view before the first search, so that request uses
        // offset 0.
        resetState()

        PayBoardIndicApplication.logFirebaseEvent("ALL_METASHOPS")

        activity?.let {

            binding.subtitleText.typeface =
                FontManager.getInstance().getTypeface(it)

        }

        // Null when detached, in which case the RecyclerView below gets no adapter.
        adapter = activity?.let { BusinessListAdapter(it, items, AddaBusinessRef(this)) }

        // The first request is sent before the collector below is launched.
        search()

        binding.container.setOnClickListener {
            search()
        }

        with(binding.headerView as RecyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@AddaBusinessFragment.adapter
        }

        try {

            lifecycleScope.launch {

                // Collection is cancelled when the lifecycle drops below STARTED and restarted
                // each time it returns, so results are handled only while started.
                repeatOnLifecycle(Lifecycle.State.STARTED) {

                    viewModel.businessDataAlias.collect(ApiResultCollector(this@AddaBusinessFragment, 6))
                }
            }
        } catch (e: Exception) {
            e.message
        }

        (binding.actionView as EditTextLocalized).setOnEditorActionListener(SearchActionListener(this, 2))

        (binding.actionView as EditTextLocalized).addTextChangedListener(SearchTextWatcher(this, 1))

    }

    companion object {
        // First offset of the business list; a reset starts the search again from here.
        const val pageStart = 0
    }

}
