/*
 * Fills a lazy list with one entry per drawer model, each rendered by ScreenItemContent, with null
 * keys and the null content type from SupportScreenItemKeyNone. The view model, channel state and
 * activity are only forwarded to every item.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.elrevik.common.models.app_home.DrawerModel
import com.elrevik.common.models.app_home.TelegramChannelDTO
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.GenericComposeViewModel

internal class ScreenDrawablesLazyColumn(
    private val drawables: State<List<DrawerModel>>,
    private val viewModel: GenericComposeViewModel,
    private val telegramChannels: State<List<TelegramChannelDTO>>,
    private val activity: Activity?
) : (LazyListScope) -> Unit {
    override fun invoke(
        lazyListScope: LazyListScope
    ) {
        // A single read of the state per call keeps the item count and the item lambdas on the
        // same list.
        val list = drawables.value
        lazyListScope.items(
            list.size,
            null,
            ScreenItemContentType(
                SupportScreenItemKeyNone,
                list
            ),
            ScreenItemContent(
                list,
                viewModel,
                telegramChannels,
                activity
            )
        )
    }
}
