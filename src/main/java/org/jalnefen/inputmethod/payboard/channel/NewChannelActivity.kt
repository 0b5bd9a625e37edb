/*
 * Opens a channel screen from its launching intent and shows one of two fragments, depending on
 * whether the channel has a shop. It also records a timed session on every pause. onResume sets
 * the start time that onPause reads, so each record covers one foreground stretch. isShop is set
 * in onCreate and chooses both the fragment and the session type. fromNotif decides whether back
 * navigation opens another screen.
 */
package org.jalnefen.inputmethod.payboard.channel

import android.os.Bundle

import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.models.chat.model.channel_model.ChannelData

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.BaseActivity

import org.jalnefen.inputmethod.payboard.utils.AppUtils
import app.shared.core.helpers.utils.NavigationIntents

class NewChannelActivity: BaseActivity() {

    /**
     * Comes from the "is_notif" extra, or is forced true when the channel extra is unusable.
     */
    var fromNotif : Boolean = false
    var isShop : Boolean = false
    /**
     * Stays -1 until the first onResume, which runs before any onPause.
     */
    private var sessionStartMillis: Long = -1

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default handling, a notification launch opens the shop or chat screen, both
        // built with argument 0.
        if(fromNotif){
            if(isShop)
                startActivity(NavigationIntents.shopIntent(this,0))
            else
                startActivity(NavigationIntents.chatIntent(this,0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_channel_data)
        // Without extras no fragment is placed, and isShop stays false.
        if(intent != null && intent.extras != null){
            fromNotif = intent.extras!!.getBoolean("is_notif", false)
            try {
                val channel = intent.extras!!.getSerializable("CHANNEL_OBJ")
                // a missing or other-typed channel fails the cast with ClassCastException, handled below
                if((channel as? ChannelData ?: throw ClassCastException("no channel")).shop != null) {
                    isShop = true
                    val bundle = Bundle()
                    bundle.putSerializable("CHANNEL_OBJ", channel)
                    AppUtils.replaceFragment(
                        R.id.fragmentContener, supportFragmentManager, ChannelContentFragment(),
                        bundle,
                        false
                    )
                }else{
                    isShop = false
                    val bundle = Bundle()
                    bundle.putSerializable("CHANNEL_OBJ", channel)
                    AppUtils.replaceFragment(
                        R.id.fragmentContener, supportFragmentManager, ChannelGroupFragment(),
                        bundle,
                        false
                    )
                }
            } catch (ex: ClassCastException) {
                // The cast failed before isShop was set, so it is still false and the back call
                // below opens the chat screen.
                fromNotif = true
                onBackPressed()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val sessionStopTime = System.currentTimeMillis()
        // For example, resumed at 1000 and paused at 4000 gives about 3000 ms.
        val duration = System.currentTimeMillis() - sessionStartMillis
        Utils.createSessionBeanAndInsert(
            PayBoardIndicApplication.i(), null, sessionStartMillis, sessionStopTime,
            duration,
            if (isShop) SessionType.SHOP else SessionType.CHAT
        )
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the clock, so earlier foreground time is not counted again.
        sessionStartMillis = System.currentTimeMillis()
    }

}
