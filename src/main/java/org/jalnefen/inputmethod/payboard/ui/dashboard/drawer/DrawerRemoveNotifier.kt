/*
 * Tells the drawer adapter its whole data set changed, so every row is redrawn.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer

class DrawerRemoveNotifier(private val adapter: DrawerAdapter) {

    fun execute() {
        adapter.notifyDataSetChanged()
    }
}
