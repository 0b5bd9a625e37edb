package app.tasks

import com.soundcloud.android.crop.CropImageActivity
import com.soundcloud.android.crop.CropImageView

/*
 * The served android-crop's private state that DispatchRunnable kind 4 reads (the first commit names
 * it by the library's shrunk names): the activity's image view (B), its zoom scale and its centring.
 */

val CropImageActivity.B: CropImageView
    get() = CropImageActivity::class.java.getDeclaredField("imageView").let {
        it.isAccessible = true
        it.get(this) as CropImageView
    }

val CropImageView.scale: Float
    get() = baseMethod("getScale").invoke(this) as Float

/** Centres the image in the view. */
fun CropImageView.a() {
    baseMethod("center").invoke(this)
}

private fun baseMethod(name: String) =
    CropImageView::class.java.superclass.getDeclaredMethod(name).also { it.isAccessible = true }
