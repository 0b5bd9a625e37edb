/*
 * Builds the per-index composable for the drawer list. Each position looks up its DrawerModel and
 * renders SupportItem with a fresh DrawerItemClickAction bound to that model and the activity.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.elrevik.common.models.app_home.DrawerModel
import com.elrevik.common.models.app_home.TelegramChannelDTO
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.GenericComposeViewModel

/**
 * pos must be a valid index into items. LazyListScope.items supplies only indices below the count
 * it was given.
 */
internal fun ScreenItemContent(
    items: List<DrawerModel>,
    viewModel: GenericComposeViewModel,
    telegramChannels: State<List<TelegramChannelDTO>>,
    activity: Activity?
): @Composable LazyItemScope.(Int) -> Unit = { pos ->
    val model = items[pos]
    SupportItem(
        model,
        viewModel,
        telegramChannels,
        DrawerItemClickAction(
            activity,
            model
        )
    )
}
