package org.jalnefen.inputmethod.payboard.adda91

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.MultiLayoutBinding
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

    lateinit var binding: MultiLayoutBinding

    var adapter: BusinessListAdapter? = null

    private val viewModel: Adda91BusinessViewModel by viewModel()

    private val items = arrayListOf<Any>()
    private var loadEnabled = true

    fun search() {

        activity?.let {

            if (loadEnabled) {

                // The current item count is the offset of the next page
                val page = items.size

                val searchWord = binding.actionView.text.toString()

                viewModel.getBusinessData(page, searchWord)

            }
        }


    }


    fun showRetry(message: String, enableRetry: Boolean = true) {

        with(binding) {

            rlRetry.show()
            titleText.text = message
            container.visibility = if (enableRetry) View.VISIBLE else View.GONE;

        }

    }

    fun resetState() {

        items.clear()

        loadEnabled = true

        binding.rlRetry.hide()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = MultiLayoutBinding.inflate(inflater, null, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resetState()

        PayBoardIndicApplication.logFirebaseEvent("ALL_METASHOPS")

        activity?.let {

            binding.subtitleText.typeface =
                FontManager.getInstance().getTypeface(it)

        }

        adapter = activity?.let { BusinessListAdapter(it, items, AddaBusinessRef(this)) }

        search()

        binding.container.setOnClickListener {
            search()
        }

        with(binding.headerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@AddaBusinessFragment.adapter
        }

        try {

            lifecycleScope.launch {

                repeatOnLifecycle(Lifecycle.State.STARTED) {

                    viewModel.businessDataAlias.collect { result ->

                        val data = result?.getItems()?.data

                        if (data != null) {

                            items.addAll(data)

                            adapter?.notifyDataSetChanged()

                        } else {

                            loadEnabled = false

                            showRetry(result?.getItems()?.message.orEmpty())

                        }

                    }
                }
            }
        } catch (e: Exception) {
            e.message
        }

        binding.actionView.setOnEditorActionListener(SearchActionListener(this))

        binding.actionView.addTextChangedListener(SearchTextWatcher(this))

    }

}
