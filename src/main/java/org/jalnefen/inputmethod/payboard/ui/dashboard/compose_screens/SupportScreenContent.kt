/*
 * Returns the support screen body for a slot that takes PaddingValues: a full-size column, padded
 * by those values, holding a LazyColumn whose entries come from ScreenDrawablesLazyColumn.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.elrevik.common.models.app_home.DrawerModel
import com.elrevik.common.models.app_home.TelegramChannelDTO
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.GenericComposeViewModel

internal fun SupportScreenContent(
    drawables: State<List<DrawerModel>>,
    viewModel: GenericComposeViewModel,
    telegramChannels: State<List<TelegramChannelDTO>>
): @Composable (PaddingValues) -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                it
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // as? yields null when the composition's context is not an Activity, such as a wrapping
        // context. Every DrawerItemClickAction then ignores clicks.
        val activity = LocalContext.current as? Activity
        // A new ScreenDrawablesLazyColumn is built each time the content block runs and is applied
        // to this LazyListScope, so the drawer state is read inside the list content.
        LazyColumn(
            content = {
                ScreenDrawablesLazyColumn(
                    drawables,
                    viewModel,
                    telegramChannels,
                    activity
                ).invoke(
                    this
                )
            }
        )
    }
}
