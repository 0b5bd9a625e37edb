package io.persona3.android.pms.ads

import android.view.ViewTreeObserver
import android.widget.ImageView
import io.sentry.ITransaction
import io.sentry.hints.h_2
import org.jalnefen.inputmethod.payboard.utils.ViewVisibilityUtils
import java.util.Date

/**
 * Layout listener of a rendered creative: at its layout pass it measures how much of the creative
 * shows and hands that, with the time, to the chargeable-impression callback (which detaches it).
 */
class BurnRewardLoadCallback(
    private val creativeImageView: ImageView,
    private val adView: BaseAdView,
    private val creativeId: String,
    private val transaction: ITransaction?
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        ImpressionLayoutLambda(adView, creativeImageView, creativeId, transaction, this)
            .invoke(ViewVisibilityUtils.visibleAreaRatio(creativeImageView), h_2.formatUtcDate(Date()))
    }
}
