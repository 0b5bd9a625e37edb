package app.tasks

import com.soundcloud.android.crop.CropImageActivity
import com.soundcloud.android.crop.CropImageView

/*
 * The served android-crop's private state that DispatchRunnable kind 4 reads (under the library's
 * shrunk names): the activity's image view (B), its zoom scale and its centring.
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

/*
 * What app.dispatch.TaskDispatcher kinds 23 and 24 read and set: the activity's handler (b), its
 * loaded image (y) and that image's size as rotated, the aspect ratio asked for (c, d), the crop box
 * shown (C), and the crop boxes of the image view (y).
 */

val CropImageActivity.handler: android.os.Handler
    get() = activityField("handler").get(this) as android.os.Handler

val CropImageActivity.rotateBitmap: Any?
    get() = activityField("rotateBitmap").get(this)

val CropImageActivity.imageWidth: Int
    get() = rotateBitmap!!.javaClass.getDeclaredMethod("getWidth").also { it.isAccessible = true }.invoke(rotateBitmap) as Int

val CropImageActivity.imageHeight: Int
    get() = rotateBitmap!!.javaClass.getDeclaredMethod("getHeight").also { it.isAccessible = true }.invoke(rotateBitmap) as Int

val CropImageActivity.aspectX: Int
    get() = activityField("aspectX").get(this) as Int

val CropImageActivity.aspectY: Int
    get() = activityField("aspectY").get(this) as Int

var CropImageActivity.cropView: com.soundcloud.android.crop.a_2?
    get() = activityField("cropView").get(this) as com.soundcloud.android.crop.a_2?
    set(value) = activityField("cropView").set(this, value)

@Suppress("UNCHECKED_CAST")
val CropImageView.highlightViews: MutableList<Any?>
    get() = CropImageView::class.java.getDeclaredField("highlightViews").also { it.isAccessible = true }.get(this) as MutableList<Any?>

private fun activityField(name: String) =
    CropImageActivity::class.java.getDeclaredField(name).also { it.isAccessible = true }
