package client.feature.app.base.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Loads the picture at a URL as a bitmap and hands it to the callback (on the main thread). */
class BitmapLoadTask(private val context: Context, private val callback: Callback) {
    interface Callback {
        fun onBitmapLoaded(bitmap: Bitmap?)
        fun onLoadFailed(url: String?)
    }

    fun execute(url: String?) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onBitmapLoaded(resource)
            }

            override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                callback.onLoadFailed(url)
            }

            override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
        })
    }
}
