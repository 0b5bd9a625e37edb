package org.jalnefen.inputmethod.payboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

/**
 * The base of the shop, discount, basket, news and network screens: a reporting screen (see
 * AnalyticsBaseFragmentKotlin) whose view is the layout that getRootLayoutId names.
 */
abstract class AnalyticsBaseFragment : AnalyticsBaseFragmentKotlin() {

    abstract fun getRootLayoutId(): Int

    val lifecycleActivity: FragmentActivity?
        get() = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getRootLayoutId(), container, false)
}
