package org.jalnefen.inputmethod.payboard.ui.cryptowallet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

/**
 * Frosted look for a locked step on devices older than Android 12, where RenderEffect blur is not
 * available: the view is drawn into a small bitmap and scaled back up (which smooths it), tinted with
 * the given colour and laid over the view as its foreground.
 */
object PorterDuffColorToBlurFilter {

    /**
     * @param viewAlpha alpha given to the view itself
     * @param tintAlpha alpha of the colour laid over the blurred snapshot
     * @param cornerRadius corner radius of the overlay, in pixels
     * @param scale size of the intermediate bitmap relative to the view (0.1 = a tenth)
     * @param blurRadius strength of the smoothing; each 8 units add one more down/up-scale pass
     * @param overlayAlpha alpha of the whole overlay
     * @param color overlay colour, e.g. "#FF640000"
     */
    @JvmStatic
    fun handleSDKLowerThanAndroidS(
        context: Context,
        view: View,
        viewAlpha: Float,
        tintAlpha: Float,
        cornerRadius: Float,
        scale: Float,
        blurRadius: Float,
        overlayAlpha: Float,
        color: String
    ) {
        view.alpha = viewAlpha
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        view.post {
            if (view.width <= 0 || view.height <= 0) return@post
            val snapshot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(snapshot))
            var blurred = snapshot
            val passes = maxOf(1, (blurRadius / 8f).toInt())
            repeat(passes) {
                val small = Bitmap.createScaledBitmap(
                    blurred,
                    maxOf(1, (blurred.width * scale).toInt()),
                    maxOf(1, (blurred.height * scale).toInt()),
                    true
                )
                blurred = Bitmap.createScaledBitmap(small, view.width, view.height, true)
            }
            // Tint the smoothed snapshot with the colour at tintAlpha
            val tinted = blurred.copy(Bitmap.Config.ARGB_8888, true)
            val tint = Color.parseColor(color)
            val paint = Paint().apply {
                colorFilter = PorterDuffColorFilter(
                    Color.argb((tintAlpha * 255).toInt(), Color.red(tint), Color.green(tint), Color.blue(tint)),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            Canvas(tinted).drawBitmap(tinted, 0f, 0f, paint)
            val overlay = RoundedBitmapDrawableFactory.create(context.resources, tinted).apply {
                this.cornerRadius = cornerRadius
                alpha = (overlayAlpha * 255).toInt()
            }
            view.foreground = overlay
        }
    }
}
