/*
 * Hosts a banner ad slot. The order of ad networks comes from a JSON list in local key-value
 * storage, and the count limits come from shared preferences. startLoadingAd checks that the
 * screen is interactive and that the list is non-empty, then hands off to checkAndUpdateCounter.
 * That method walks the list using counters kept as statics on FeedsInFriendsFragment, so every
 * instance shares one position. proceedToNextAdNetwork moves to the next entry, and resetCounters
 * rewinds to the start, reloads the settings and clears the child views.
 */
package org.jalnefen.inputmethod.payboard.customwidgets

import android.content.Context
import android.os.PowerManager
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.utils.UserPrefs
import ads2.AdLoadCallback
import keyboard91.custom_widgets.AdSequenceModel
import keyboard91.custom_widgets.AdType
import org.jalnefen.inputmethod.payboard.chat.ui.activities.FeedsInFriendsFragment

class MyMediumBannerAdView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attributeSet, defStyleAttr) {
    private var isEligibleForAd = false
    private var myProgressListener: AdLoadCallback? = null


    /**
     * Keeps this value only if loadAdUnitIds throws before reading the preference, which otherwise
     * defaults to 45.
     */
    private var adRefreshThresholdSeconds = 30

    private fun attachAd(view: View?) {
        if (view == null) return

        this.removeAllViews()
        this.addView(view)
    }

    /**
     * With entries A (count 2) and B (count 1) and a total of 5, calls load A, load A, then switch
     * to B and load it. The next call steps past the end and resets.
     */
    private fun checkAndUpdateCounter() {
        if (adSequenceList == null) {
            return
        }
        // An index past the last entry rewinds the whole cycle, so the get below stays in range.
        if (FeedsInFriendsFragment.loadedPageCount >= adSequenceList!!.size) {
            resetCounters()
            return
        }

        val itemToLoad: AdSequenceModel = adSequenceList!!.get(FeedsInFriendsFragment.loadedPageCount)
        // firstPage counts how many loads the current entry has had; count is that entry's quota.
        if (FeedsInFriendsFragment.firstPage <= itemToLoad.count) {
            FeedsInFriendsFragment.firstPage++
            FeedsInFriendsFragment.currentPage++
             loadAd()
        } else {
            proceedToNextAdNetwork()
        }
    }



    private var adSequenceList: MutableList<AdSequenceModel>? = null

    /**
     * As with the threshold, the preference read replaces this, defaulting to 10 when the key is
     * missing.
     */
    private var totalAdCountFromServer = 5

    private var adLoadInProgress = false

    init {
        loadAdUnitIds()
    }
    private fun loadAd() {
            if (adSequenceList.isNullOrEmpty()) {
                return
            }

            if (adLoadInProgress) {
                return
            }

        // Assumes loadedPageCount is a valid index, which checkAndUpdateCounter checks before
        // calling.
        val itemToLoad: AdSequenceModel? =if (adSequenceList != null)  adSequenceList!!.get(FeedsInFriendsFragment.loadedPageCount)else null
            if (itemToLoad == null) {
                return
            }
            when (itemToLoad.adType) {
                AdType.ADMOB ->{

                }

                AdType.INMOBI ->{

                }

                else ->{

                }
            }
        }





    private fun loadAdUnitIds() {

        try {
            // Define the type for the List<AdSequenceModel>
            val listType = object : TypeToken<List<AdSequenceModel>>() {}.type

            // Deserialize the JSON string into a List<AdSequenceModel>
            UserPrefs.getInstance()
            // If parsing throws, the catch skips the preference reads below, and the fields keep
            // their earlier values.
            adSequenceList = Gson().fromJson(
                AppDB.getInstance(context.applicationContext).keyValueLocalStorageDao()
                    .getStringValueFor("AD_UNIT_IDS_FB_STYLE_FEEDS"),
                listType
            )
            // Entries without an adType are dropped, so later code can branch on adType.
            adSequenceList = adSequenceList?.filter {
                it.adType!=null
            }?.toMutableList()
            UserPrefs.getInstance()
            totalAdCountFromServer =
                context.getSharedPreferences("pay_board_user_data", 0).getInt("AD_COUNTER_FB_FEEDS", 10)

            UserPrefs.getInstance()
            adRefreshThresholdSeconds =
                context.getSharedPreferences("pay_board_user_data", 0).getInt("AD_LOAD_THRESHOLD_TIME", 45)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    private fun proceedToNextAdNetwork() {
        FeedsInFriendsFragment.loadedPageCount++
        FeedsInFriendsFragment.firstPage = 1
        // Once the shared load count reaches the server total, the cycle starts over from the
        // first entry.
        if (FeedsInFriendsFragment.currentPage >= totalAdCountFromServer) {
            resetCounters()

        }
        // Recurses until an entry still has quota left or the index runs past the end and triggers
        // a reset.
        checkAndUpdateCounter()
    }

    fun destroy() {
        adLoadInProgress = false
        this.removeAllViews()
    }

    fun resetCounters() {
        FeedsInFriendsFragment.loadedPageCount = 0
        FeedsInFriendsFragment.firstPage = 1
        FeedsInFriendsFragment.currentPage = 1
        loadAdUnitIds()
        // Also clears the hosted view and the in-progress flag.
        destroy()
    }

    @RequiresApi(20)
    fun setEligibleForAd(isEligibleForAd: Boolean) {
        this.isEligibleForAd = isEligibleForAd
        // Passing false only stores the flag and does not stop or remove a loaded ad.
        if (isEligibleForAd) {
            startLoadingAd()
        }
    }

    @RequiresApi(20)
    fun startLoadingAd() {
        if (adLoadInProgress) {
            return
        }

        /*Check if Screen ON*/
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        if (powerManager?.isInteractive == false) {
            return
        }

        if (adSequenceList == null) {
            loadAdUnitIds()
        }

        // Filtering again covers a list that was already set before this call, not just one just
        // reloaded.
        adSequenceList = adSequenceList?.filter {
            it.adType != null
        }?.toMutableList()



        if (adSequenceList.isNullOrEmpty()) {
            return
        }

        isEligibleForAd = true
        checkAndUpdateCounter()
    }

    fun setListener(adLoadCallback: AdLoadCallback?) {
        myProgressListener = adLoadCallback
    }

    companion object {
        private const val TAG = "MyMediumBannerAdView"
    }
}
