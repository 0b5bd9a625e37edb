/*
 * Maps a drawer list index to a Compose content type by applying the given function to the item at
 * that index.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

import com.elrevik.common.models.app_home.DrawerModel

internal class ScreenItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<DrawerModel>
) : (Int) -> Any? {

    override fun invoke(
        pos: Int
    ): Any? {
        return contentType(items[pos])
    }
}
