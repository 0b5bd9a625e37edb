package org.jalnefen.inputmethod.payboard.channel

import androidx.fragment.app.Fragment

/**
 * The channel content screen. Written from its callers, with only what they use: the name of the
 * Firebase app whose database holds the channels' posts and comments (the application starts it).
 */
class ChannelContentFragment : Fragment() {
    companion object {
        const val channelFBDBName = "mall91-channels"
    }
}
