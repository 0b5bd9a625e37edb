/*
 * Handles a confirmed single tap on a floating native ad. It records one served-ad row, then
 * passes the campaign action and id to the holder's ad loader, the same steps ClickHandler kind 0
 * takes for a click.
 */
package ads2

import android.view.GestureDetector
import android.view.MotionEvent
import com.selderix.adresponse.CampaignActionDTO
import com.selderix.adresponse.ProductMediaDTO
import com.elrevik.common.appdb.utils.AdUtils
import com.elrevik.common.enums.AdNetwork
import com.elrevik.common.models.ads.AdPosition
import com.elrevik.common.models.ads.AdsType
import com.elrevik.common.models.ads.UserAdServedData

class GestureHandler(
    val owner: AdContainerHolder,
    val adsType: AdsType,
    val actionDto: CampaignActionDTO?,
    val mediaDto: ProductMediaDTO?
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * The detector calls this only after ruling out a double tap. Returning true marks the event
     * as consumed.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Save to database
        val data = UserAdServedData(
            0L, 1L, AdNetwork.M91_NATIVE, adsType, AdPosition.FLOATING
        )
        AdUtils.saveAdServedInDB(owner.context, data)

        // A null media DTO forwards a null campaign id. A null adLoader skips forwarding, but the
        // row has already been saved.
        owner.adLoader?.O(actionDto, mediaDto?.campaignId)

        return true
    }
}
