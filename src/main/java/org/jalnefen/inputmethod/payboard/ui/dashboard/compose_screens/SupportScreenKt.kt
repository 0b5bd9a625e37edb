/*
 * Builds the support screen in Compose from two repository flows: the support drawer entries and
 * the Telegram channel list. SupportScreen collects both as state and renders one SupportItem per
 * drawer entry in a lazy column under a top bar. Each SupportItem draws a clickable row with a
 * circular avatar and the entry title, plus an end arrow for entries that are not community
 * entries, and closes with a divider. A community entry with an apiUrl asks the view model to load
 * channels for that URL. It then shows the shared channel state as a horizontal row of icons.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.money91.R
import com.elrevik.common.models.HomeDrawerViewType
import com.elrevik.common.models.app_home.DrawerModel
import com.elrevik.common.models.app_home.TelegramChannelDTO
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.GenericComposeViewModel
import org.jalnefen.inputmethod.payboard.ui.theme.AppColors

@Composable
fun SupportScreen(viewModel: GenericComposeViewModel) {

    // Calling collectAsState without an initial value means supportDrawer is a StateFlow, so its
    // current list is shown first and each new list recomposes the LazyColumn.
    val supportDrawer = viewModel.repository.supportDrawer.collectAsState()
    // This is handed down as the State holder rather than its value, so SupportItem always reads
    // the latest channel list rather than one captured here.
    val telegramChannels = viewModel.repository.telegramChannels.collectAsState()

    Scaffold(topBar = { SupportScreenLambda4() }) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues)
        ) {
            Spacer(Modifier.height(12.dp))

            LazyColumn(
                verticalArrangement = Arrangement.Top
            ) {
                // An empty drawer list leaves only the 12dp spacer. The as? cast passes null to
                // DrawerItemClickAction when the composition's context is not an Activity.
                items(supportDrawer.value) { item ->
                    SupportItem(item, viewModel, telegramChannels, onClick = DrawerItemClickAction(LocalContext.current as? Activity, item))
                }
            }
        }
    }
}

@Composable
fun ChannelItem(
    telegramChannel: TelegramChannelDTO,
    onClick: () -> Unit)
{

    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Each channel icon is a 24dp circle and is itself the click target.
        Image(
            rememberImagePainter(telegramChannel.groupIcon), null,
            Modifier
                .size(24.dp)
                .clip(CircleShape)
                .clickable(
                    onClick = onClick,
                )
        )
    // The spacer sits inside the Row after the icon, so each channel item is 34dp wide (24 + 10)
    // and neighbouring icons are 10dp apart.
    Spacer(modifier = Modifier.width(10.dp))
    }
}

@Composable
fun SupportItem(
    drawerModel: DrawerModel, viewModel: GenericComposeViewModel, telegramChannels: State<List<TelegramChannelDTO>> ,
    onClick: () -> Unit
) {
    // Only the first child is clickable; the channel row and the divider below it sit outside the
    // touch target.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clickable comes before padding in the chain, so the 10dp vertical padding is part of the
        // touch area and of the ripple.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onClick
                )
                .padding(horizontal = 0.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
        ) {
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(contentAlignment = Alignment.Center) {
                    // The transparent drawable only carries the 32dp circular background and 1dp
                    // border. The Box centres any remote icon on top of it.
                    Image(
                        painter = painterResource(R.drawable.transparent),
                        contentDescription = "background",
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(AppColors.avatarBackground, CircleShape)
                            .border(1.dp, AppColors.avatarBorder, CircleShape),
                        contentScale = ContentScale.Crop,
                    )

                    // The 6dp padding on each side leaves a 20dp icon centred in the 32dp circle.
                    // A null imageUrl leaves the bare circle.
                    drawerModel.imageUrl?.let { url ->
                        Image(rememberImagePainter(url), null, Modifier
                            .size(32.dp)
                            .padding(6.dp))
                    }
                }

                // weight(1f) gives the title all the width left after the avatar and, on
                // non-community rows, the arrow. That pushes the arrow to the row's end.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = drawerModel.title.toString(),
                        color = Color.White,
                        style = MaterialTheme.typography.body2
                    )
                }

                // The arrow appears only on entries whose viewType is not DRAWER_COMMUNITY.
                if (drawerModel.viewType!=HomeDrawerViewType.DRAWER_COMMUNITY){
                    Image(
                        painter = painterResource(R.drawable.arrow_end),
                        contentDescription = "background",
                        modifier = Modifier.size(8.dp),
                        contentScale = ContentScale.Crop,
                    )}
            }
        }
        // Community entries also list their Telegram channels
        if (drawerModel.viewType == HomeDrawerViewType.DRAWER_COMMUNITY && drawerModel.apiUrl != null) {
            // This runs from the composable body, so the load is requested each time this item
            // composes or recomposes, always with this entry's apiUrl.
            viewModel.loadTelegramChannels(
                drawerModel.apiUrl
            )
            // The 72dp start inset lines channels up under the title: 20dp row padding, 32dp
            // avatar and 20dp title padding.
            // Every community entry reads the same shared telegramChannels state, so two
            // community entries would show the same channel list, whichever load finished
            // last. Each channel opens its group link (ChannelsRowContent, OpenChannelAction).
            LazyRow(
                modifier = Modifier
                    .padding(start = 72.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                content = ChannelsRowContent(telegramChannels)
            )
            // The 12dp gap separates the channel row from the divider. Entries without channels go
            // straight to the divider.
            Spacer(modifier = Modifier.height(12.dp))
        }

            // Padding comes before background, so the 1dp line is drawn inset by 20dp from each
            // side rather than across the full width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(horizontal = 20.dp, vertical = 0.dp)
                    .background(color = AppColors.divider, shape = RectangleShape)
            )
    }
}
