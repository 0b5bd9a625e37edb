/*
 * Hosts the dashboard as this activity's root fragment and decides where back presses go. onCreate
 * applies IaAppUtils.setLocale before super.onCreate, inflates the layout, swaps a new dashboard
 * fragment into the container and then calls IaAppUtils.fireInstatAppEvent. A back press goes
 * first to oneAppWebViewFragment, then to the mall tab's web view fragment, and only then to the
 * default handling.
 */
package com.garrolix.base.dashboard

import android.os.Bundle
import com.garrolix.R
import org.jalnefen.inputmethod.payboard.ui.BaseActivity as IaBaseActivity
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardFragment as IaDashBoardFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.`DashBoardPagerAdapter$Position` as IaDashBoardPagerAdapterPosition
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment as IaOneAppWebViewFragment
import com.garrolix.base.utils.IaAppUtils
import java.util.Locale

class HomeScreenInstantApp : IaBaseActivity() {
    var oneAppWebViewFragment: IaOneAppWebViewFragment? = null

    lateinit var iaDashBoardFragment : IaDashBoardFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        IaAppUtils.setLocale(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instant_app_home_screen)
        initObject()
        IaAppUtils.fireInstatAppEvent(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super is not called, so no instance state is saved
    }

    private fun setLocale() {
        val config = resources.configuration
        val res = resources
        val dm = res.displayMetrics
        config.locale = Locale("hi")
        res.updateConfiguration(config, dm)
    }

    private fun initObject() {
        setRootFragment()
    }

    private fun setRootFragment() {
        val transaction = supportFragmentManager.beginTransaction()
         iaDashBoardFragment= IaDashBoardFragment()
        // The launch intent's extras become the fragment's arguments, so whatever the caller put
        // in the intent reaches the dashboard; they are null if the intent has no extras.
        iaDashBoardFragment.arguments = intent.extras
        transaction.replace(R.id.container, iaDashBoardFragment)
        transaction.commit()
    }

    override fun onBackPressed() {
        val supportFragmentManager = supportFragmentManager
        // This branch runs only when the back stack has entries and oneAppWebViewFragment is set.
        // If that fragment does not consume the press, the process is ended. Either way the method
        // returns without calling super.
        if (supportFragmentManager.backStackEntryCount > 0 && oneAppWebViewFragment != null) {
            if (!oneAppWebViewFragment!!.onBackPressed()) {
                oneAppWebViewFragment!!.finishAndKillProcess()
            }
            return
        }

        // Each nullable link is checked in turn. The press is consumed only when the mall tab is
        // showing and its web view fragment returns true; otherwise it falls through to super.
        if (iaDashBoardFragment.viewpager != null) {
            if (iaDashBoardFragment.viewpager!!.currentItem == IaDashBoardPagerAdapterPosition.MALL) {
                if (iaDashBoardFragment.dashBoardPagerAdapter != null) {
                    if (iaDashBoardFragment.dashBoardPagerAdapter!!
                            .oneAppWebViewFragment != null) {
                        if (iaDashBoardFragment.dashBoardPagerAdapter!!.oneAppWebViewFragment!!.onBackPressed()) {
                            return
                        }
                    }
                }
            }
        }
        super.onBackPressed()
    }

    companion object {
        val TAB_TO_OPEN = "TAB_TO_OPEN"
    }
}
