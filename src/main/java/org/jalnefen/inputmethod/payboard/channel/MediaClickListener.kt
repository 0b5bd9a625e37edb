package org.jalnefen.inputmethod.payboard.channel

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.google.firebase.database.FirebaseDatabase
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix

/**
 * ChannelGroupFragment's media button: the picker (its options from initPixOption) when camera and
 * storage may be used, else the permissions are asked for (request 9921 opens the picker once granted).
 */
class MediaClickListener(private val fragment: ChannelGroupFragment, private val database: FirebaseDatabase) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.context ?: return
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            if (fragment.mediaOptions == null) {
                fragment.initPixOption()
            }
            Pix.start(fragment, fragment.mediaOptions)
        } else {
            fragment.requestPermissions(permissions, 9921)
        }
    }
}
