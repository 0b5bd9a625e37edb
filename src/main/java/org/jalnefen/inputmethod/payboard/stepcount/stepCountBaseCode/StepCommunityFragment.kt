/*
 * Shows a paged list of community step-reward entries, built in Compose inside an XML layout, with
 * a reward total in a plain TextView above it. onCreateView inflates the layout and stores the
 * TextView and the ComposeView. onViewCreated then does two things: it binds the total to
 * CommunityDataHolder.totalM91Rewards, and it sets the Compose content to DrawCommunityList.
 * DrawCommunityList collects the view model's paging flow and draws one DrawCommunityListItem per
 * entry, followed by loading or error rows chosen from the paging load states. Every item formats
 * its timestamp through the shared dateFormat, and onCreateView must fill both view fields before
 * onViewCreated uses them.
 */
package org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import coil.compose.rememberImagePainter
import com.money91.R
import com.elrevik.common.models.UserStepsCoinResponseDTO
import com.elrevik.common.utils.CommunityDataHolder
import com.elrevik.common.utils.ScrollStateAware

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.CommunityFit91ViewModel
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment
import org.jalnefen.inputmethod.payboard.ui.theme.AppColors
import org.jalnefen.inputmethod.payboard.ui.theme.AppFonts
import org.jalnefen.inputmethod.payboard.utils.AppUtils3
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import fonts.FontManager
import java.text.SimpleDateFormat

import app.background.StringResolver

class StepCommunityFragment : ScreenTrackingFragment() {
    /**
     * Koin resolves this lazily, on first access. That first access comes when DrawCommunityList
     * reads usersPagingData during composition.
     */
    private val viewModel: CommunityFit91ViewModel by viewModel()

    /** The reward total above the list (fragment_step_community: tvRoviRwd). */
    var rewardText: TextView? = null
    /** The Compose host of the paged list (fragment_step_community: composeLayout). */
    var composeLayout: ComposeView? = null

    /** The view model's paged list of community step rewards. */
    @Suppress("UNCHECKED_CAST")
    private val usersPagingData: Flow<PagingData<UserStepsCoinResponseDTO>>
        get() = viewModel.usersPager as Flow<PagingData<UserStepsCoinResponseDTO>>
    @Composable
    fun DrawCommunityList() {
        // Each new PagingData from the flow is collected into LazyPagingItems, which is recomposed
        // whenever the page contents or load states change.
        val lazyPagingItems = usersPagingData.collectAsLazyPagingItems()

        LazyColumn {
            // Reading lazyPagingItems[index] lets Paging know which positions are visible, so
            // scrolling near the end triggers the next page load. The read can return null for an
            // unloaded slot, and DrawCommunityListItem handles that.
            items(lazyPagingItems.itemCount) { index ->
                DrawCommunityListItem(lazyPagingItems[index])
            }

            // The append state covers loading further pages. Loading adds a small spinner row
            // after the items, an error adds an error row, and NotLoading adds nothing.
            when (lazyPagingItems.loadState.append) {
                LoadState.Loading -> {
                    item { PaginationLoadingItem() }
                }

                is LoadState.Error -> {
                    item {
                        // If the throwable has no message, toString() on the null message makes
                        // the row read "null".
                        ErrorItem((lazyPagingItems.loadState.append as LoadState.Error).error.message.toString())
                    }
                }

                else -> {}
            }

            // The refresh state covers the initial or reloaded first page and is checked on its
            // own, after the append state. As a result, an append row and a refresh row can both
            // be added in the same pass.
            when (lazyPagingItems.loadState.refresh) {
                LoadState.Loading -> item { Loader() }
                is LoadState.Error -> item {
                    ErrorItem((lazyPagingItems.loadState.refresh as LoadState.Error).error.message.toString())
                }
                else -> {}
            }
        }

    }

    /**
     * A null entry produces no UI at all, so unloaded slots take no space in the list.
     */
    @Composable
    fun DrawCommunityListItem(userStepsCoinResponseDTO: UserStepsCoinResponseDTO?) {
        userStepsCoinResponseDTO?.let {
            Card(
                modifier = Modifier
                    .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp)
                    .fillMaxWidth(),
                elevation = 2.dp
            ) {

                Row(
                    modifier = Modifier.padding(
                        start = 10.dp, top = 12.dp, end = 8.dp, bottom = 12.dp
                    ),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The profile image is loaded by coil, showing placeholder_img until it arrives.
                    Image(
                        painter = rememberImagePainter(
                            data = it.userProfileImage,
                            builder = { placeholder(R.drawable.placeholder_img) }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .width(75.dp)
                            .height(64.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop
                    )


                    Column(
                        modifier = Modifier
                            .padding(start = 10.dp)
                    ) {
                        Spacer(modifier = Modifier.height(3.dp))
                        val message = it.message
                        // If there is no message, an invisible empty Text is drawn instead, so the
                        // column keeps the same children either way.
                        if (message != null) {
                            Text(
                                text = message,
                                modifier = Modifier.alpha(1f),
                                color = AppColors.textPrimary,
                                fontSize = 12.sp,
                                fontFamily = AppFonts.regular,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = TextStyle(
                                    letterSpacing = 0.2.sp,
                                    lineHeight = 17.sp
                                ),
                            )
                        } else {
                            Text(
                                text = "",
                                modifier = Modifier.alpha(0f), // Make it invisible
                                color = AppColors.textPrimary,
                                fontSize = 12.sp,
                                fontFamily = AppFonts.regular,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 5,
                                style = TextStyle(
                                    letterSpacing = 0.2.sp,
                                    lineHeight = 17.sp
                                ),
                            )
                        }

                        Spacer(modifier = Modifier.height(8.dp))

                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            // Rewards are shown only when the amount is present and non-zero. For
                            // example, 25 becomes "25 " followed by the localized coin word, while
                            // null or 0 draws an empty Text in the same slot.
                            if (it.m91RewardsCollected != null && it.m91RewardsCollected != 0L) {
                                // Localized string from the application, falling back to the resource
                                val activity = getActivity()
                                // With no attached activity the coin word is empty, so an amount
                                // of 25 shows as "25 ".
                                val mcoinString = if (activity == null) {
                                    ""
                                } else {
                                    val applicationContext = activity.applicationContext
                                    // The coin word is looked up through StringResolver with the
                                    // application's languageStrings. A null result falls back to
                                    // the R.string.mcoin resource, and an application that is not
                                    // ScrollStateAware gets an empty word.
                                    val text = if (applicationContext is ScrollStateAware) {
                                        StringResolver.resolve(
                                            applicationContext,
                                            R.string.mcoin,
                                            (applicationContext as PayBoardIndicApplication).languageStrings
                                        ) as String?
                                            ?: activity.resources.getString(R.string.mcoin)
                                    } else {
                                        ""
                                    }
                                    // This turns the literal two-character sequence backslash-n in
                                    // the resolved text into a real line break.
                                    text.replace("\\n", "\n")
                                }

                                Text(
                                    text = "${it.m91RewardsCollected} $mcoinString",
                                    modifier = Modifier.wrapContentWidth(Alignment.Start),
                                    color = AppColors.rewardColor,
                                    fontSize = 12.sp,
                                    fontFamily = AppFonts.regular,
                                    style = TextStyle(
                                        letterSpacing = 0.2.sp,
                                        lineHeight = 17.sp
                                    ),
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                            } else {
                                Text(
                                    text = "",
                                    modifier = Modifier.wrapContentWidth(Alignment.Start),
                                    fontSize = 12.sp
                                )
                            }

                            // createdAt is treated as epoch milliseconds. When it is null, an
                            // empty date-coloured Text keeps the row's shape.
                            it.createdAt?.let { createdAt ->
                                val millis = createdAt.toLong()
                                // The pattern "dd MMMM yy" yields three space-separated parts:
                                // two-digit day, month name, two-digit year. The fold adds
                                // AppUtils3's ordinal suffix only to part 0, whose "05" is parsed
                                // as 5, then rejoins all parts with single spaces and trims the
                                // trailing one.
                                val formattedTime = try {
                                    // Appends the ordinal suffix to the day part
                                    dateFormat.format(millis).split(" ").let { parts ->
                                        parts.foldIndexed("") { index, acc, part ->
                                            if (index == 0) "$acc$part${AppUtils3.getOrdinalSuffix(part.toInt())} "
                                            else "$acc$part "
                                        }.trim()
                                    }
                                } catch (e: Exception) {
                                    // Any exception while parsing the day or building the suffix
                                    // falls back to the plain formatted date, so the row still
                                    // shows a date.
                                    dateFormat.format(millis)
                                }

                                // The leading "- " separates the date from the reward amount drawn
                                // before it in the same row.
                                Text(
                                    text = "- $formattedTime",
                                    modifier = Modifier.wrapContentWidth(Alignment.Start),
                                    color = AppColors.dateColor,
                                    fontSize = 12.sp,
                                    fontFamily = AppFonts.regular,
                                    style = TextStyle(
                                        letterSpacing = 0.2.sp,
                                        lineHeight = 17.sp
                                    ),
                                )
                            } ?: run {
                                // Fallback UI if createdAt is null
                                Text(
                                    text = "",
                                    modifier = Modifier.wrapContentWidth(Alignment.Start),
                                    color = AppColors.dateColor,
                                    fontSize = 12.sp,
                                    fontFamily = AppFonts.regular,
                                    style = TextStyle(
                                        letterSpacing = 0.2.sp,
                                        lineHeight = 17.sp
                                    ),
                                )
                            }
                        }

                    }
                }
            }
        }
    }


    /**
     * Shows a load failure as a full-width card: a reward-coloured background, a white-tinted 42dp
     * error icon, and the message in white, vertically centred.
     */
    @Composable
    fun ErrorItem(message: String) {
        Card(
            modifier = Modifier
                .padding(4.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            elevation = 2.dp
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.rewardColor)
                    .padding(8.dp)
            ) {

                Image(
                    painter = painterResource(id = R.drawable.ic_error_outline_white_48dp),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(CircleShape)
                        .width(42.dp)
                        .height(42.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .align(Alignment.CenterVertically),
                    color = Color.White,
                    fontSize = 16.sp
                )

            }
        }
    }

    /**
     * One formatter is shared by every list item and uses the default locale, so month names
     * follow the device language. The ordinal logic depends on the day being the first
     * space-separated token of this pattern.
     */
    val dateFormat = SimpleDateFormat("dd MMMM yy")

    /**
     * This fills all available space with a centred spinner. It is used while the refresh
     * (first-page) load is in progress.
     */
    @Composable
    fun Loader() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }

    /**
     * This is a compact 42dp spinner centred in a full-width row, appended below the items while
     * the next page loads.
     */
    @Composable
    fun PaginationLoadingItem() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .width(42.dp)
                    .height(42.dp)
                    .padding(8.dp),
                strokeWidth = 4.dp,
            )
        }
    }

    /**
     * The stored views are what connect the XML layout to the reward observer and to the Compose
     * content set up in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without a parent; the view is attached by the fragment system.
        val root = inflater.inflate(R.layout.fragment_step_community, container, false)
        // Both lookups go into nullable fields, and every later use goes through a safe call. If
        // an id is missing from the layout, that step is skipped rather than throwing here.
        rewardText = root.findViewById(R.id.tvRoviRwd)
        composeLayout = root.findViewById(R.id.composeLayout)
        return root
    }

    /**
     * This runs after onCreateView, so rewardText and composeLayout are already set when the
     * observer and the Compose content are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The total is observed only while the fragment is attached to an activity. Without one,
        // the reward text keeps whatever the layout gave it.
        activity?.let {
            // Observation is tied to the fragment's view lifecycle, so it stops when this view
            // is destroyed.
            CommunityDataHolder.totalM91Rewards.observe(viewLifecycleOwner) { amount ->
                if (amount != null) {
                    try {
                        // The typeface is loaded from the assets path on each update before the
                        // amount is written. Any exception from loading the font or setting the
                        // text is caught, which leaves the previous text shown.
                        rewardText?.typeface = FontManager.getInstance().getTypeface(getActivity(), "fonts/space_grotesk_medium.ttf")
                        rewardText?.text = amount.toString()
                    } catch (e: Exception) {

                    }
                }
            }
        }

        // The paged list is drawn inside the Compose host, and everything from
        // DrawCommunityList down is recomposed from the paging flow.
        composeLayout?.setContent {
            // The whole list, including its loading and error rows, comes from this single
            // composable entry point.
            DrawCommunityList()
        }
    }
}
