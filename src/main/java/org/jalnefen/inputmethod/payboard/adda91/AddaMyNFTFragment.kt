package org.jalnefen.inputmethod.payboard.adda91

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.lockscreen.FragmentResultCallback
import app.ui.binding.LayoutVariantsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.hide
import org.jalnefen.inputmethod.payboard.ui.dashboard.show

class AddaMyNFTFragment : Fragment() {

    lateinit var binding: LayoutVariantsBinding

    var adapter: NftListAdapter? = null

    private val viewModel: Adda91BusinessViewModel by viewModel()

    private val items = arrayListOf<Any>()
    private var loadEnabled = true
    private var pageNumber = 0

    private fun loadUserNfts() {

        activity?.let {

            if (loadEnabled) {

                val dataUrl: String = "http://203.0.113.10:8080/rest/paymentShop/user-owned/" + (pageNumber)

                viewModel.getNFTList(dataUrl)
            }

        }

    }

    fun resetState() {

        items.clear()

        pageNumber = 0

        loadEnabled = true

        binding.rlRetry.hide()

        loadUserNfts()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = LayoutVariantsBinding.inflate(inflater, null, false)

        return binding.root

    }

    override fun onResume() {
        super.onResume()
        resetState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PayBoardIndicApplication.logFirebaseEvent("MINE_SHOP")

        adapter = activity?.let {
            NftListAdapter(
                it,
                viewModel,
                items,
                AddaMyNftRef(this),
                FragmentResultCallback(this)
            )
        }

        with(binding.footerView) {
            layoutManager = GridLayoutManager(context, 2)
            this.adapter = this@AddaMyNFTFragment.adapter
        }

        binding.secondaryView.setOnClickListener {
            loadUserNfts()
        }

        lifecycleScope.launchWhenStarted {

            viewModel.nftListAlias.collect { result ->

                if (result?.getItems()?.data != null) {

                    pageNumber += 1

                    val mainList = items

                    val newList = result.getItems()?.data?.content

                    if (!newList.isNullOrEmpty()) {

                        mainList.addAll(newList)

                        adapter?.notifyDataSetChanged()

                    } else {

                        loadEnabled = false

                        showError(result.getItems()?.message ?: "No Content", true)

                    }

                }

                else {
                    loadEnabled = false

                    showError(
                        result?.getItems()?.message.orEmpty(), result?.getItems()?.message.orEmpty()
                            .contains("No Content").not()
                    )

                }

            }

        }

    }


    private fun showError(message: String, showButton: Boolean) {

        binding.rlRetry.show()

        binding.contentView.text = message

        binding.secondaryView.visibility = if (showButton) View.VISIBLE else View.GONE

    }

}
