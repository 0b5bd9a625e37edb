/*
 * Drives the navigation drawer's RecyclerView from a DrawerModel list passed in by the caller.
 * Each entry's view type becomes one of six layout codes, and header, version, community and
 * ordinary rows are each filled in their own way. getItemViewType maps the type to a code,
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder fills the row and
 * wires its taps, so codes 0 to 5 must agree between those methods. Row taps go through
 * handleClick, which closes the drawer and picks a behavior from the entry's action type, falling
 * back to dispatchAction; header and version taps go to the optional listener with the row
 * position.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.FacebookSdk
import com.money91.R
import com.elrevik.common.models.HomeDrawerViewType
import com.elrevik.common.models.app_home.DrawerModel
import com.elrevik.common.models.app_home.HomeDataActionType
import com.elrevik.common.utils.RequestCodes
import com.elrevik.common.utils.UserPrefs
import fonts.FontManager
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.ui.dashboard.SupportDialogFragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils2
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.MediaUtils
import java.util.Locale

/**
 * The list is held by reference, so removeItem changes the caller's list, and the item count, view
 * types and dividers all read that same list. The listener and drawer layout may be null; each use
 * checks first, so without a listener the header and version taps do nothing, and without a drawer
 * layout rows act without closing it. Some actions cast the context to Activity, AppCompatActivity
 * or DashBoardActivity, so it must be such an activity for those rows to work.
 */
class DrawerAdapter(
    @JvmField
    val context: Context,
    val drawerList: ArrayList<DrawerModel>,
    @JvmField
    val listener: DrawerActionListener?,
    @JvmField
    val drawerLayout: DrawerLayout?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /** A community row whose channels could not be loaded is dropped. */
    fun onCommunityLoadFailed(position: Int) {
        // The entry at this index is removed whatever its type, so callers must pass the community
        // row's current position.
        removeItem(position)
    }

    /**
     * Removes one entry and redraws the whole list. The position must be below the current size,
     * or removeAt throws. The notify call runs inside a main-thread coroutine (MediaUtils.launchMain), not inline.
     */
    fun removeItem(position: Int) {
        val drawerList = this.drawerList;
        if (drawerList != null && position >= 0 && drawerList.size > 0) {
            drawerList.removeAt(position)
            // A full refresh, rather than an item-removed notice, rebinds every row, so divider
            // choices and the positions captured by click listeners are worked out again after the
            // shift.
            MediaUtils.launchMain {
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        // Returns the list size, or 0 when the list is empty, so an empty list shows no rows at
        // all.
        var itemCount = 0
        drawerList.also {
            if (it != null && it.size > 0) {
                itemCount = it.size
            }
        }
        return itemCount
    }

    override fun getItemViewType(i: Int): Int {
        var viewType: Int
        drawerList.also {
            // Codes line up with onCreateViewHolder: 0 single row, 2 header, 3 loader, 4 gap, 5
            // community, and 1 for any other type, which includes the version row. The index is
            // read without a range check, so it must lie inside the list.
            viewType = when {
                it!![i].viewType.equals(HomeDrawerViewType.DRAWER_SINGLE_VIEW) -> {
                    0
                }
                it[i].viewType.equals(HomeDrawerViewType.DRAWER_HEADER_VIEW) -> {
                    2
                }
                it[i].viewType.equals(HomeDrawerViewType.DRAWER_LOADER) -> {
                    3
                }
                it[i].viewType.equals(HomeDrawerViewType.DRAWER_GAP) -> {
                    4
                }
                it[i].viewType.equals(HomeDrawerViewType.DRAWER_COMMUNITY) -> {
                    5
                }
                else -> {
                    1
                }
            }
        }
        return viewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only ever builds DrawerViewHolder instances.
        val drawerViewHolder = viewHolder as DrawerViewHolder
        // Any failure while binding leaves the row as it is
        try {
            var drawerModel: DrawerModel
            drawerList.also {
                // A position at or past the end, which can happen when the list shrinks before the
                // refresh, returns without binding anything.
                if (i >= it!!.size) {
                    return
                }
                drawerModel = it[i]
                if (drawerModel == null) {
                    return
                }
            }

            if (drawerModel.viewType.equals(HomeDrawerViewType.DRAWER_HEADER_VIEW)) {
                drawerViewHolder.userPic?.setVisibility(View.GONE)
                var firstName: String? = ""
                var nickName: String? = ""
                var shortName = ""
                // Builds the full name and initials from preferences: first name "Ana" and last
                // name "Ruiz" give "Ana Ruiz" and "AR". The initials are upper-cased with the
                // default locale. A last name that is blank after trimming is left out of both.
                try {
                    firstName = UserPrefs.getFirstName(FacebookSdk.getApplicationContext())
                    if (!firstName.isNullOrEmpty()) {
                        shortName = firstName!!.substring(0, 1)
                    }
                    val last_name = UserPrefs.getLastName(FacebookSdk.getApplicationContext())
                    if (last_name != null && last_name.trim { it <= ' ' }.length > 0) {
                        firstName += " $last_name"
                        shortName += last_name.substring(0, 1)
                    }
                    nickName = UserPrefs.getNickName(FacebookSdk.getApplicationContext())
                } catch (e: NullPointerException) {
                    return
                }
                // Any non-null nickname, even an empty one, is shown in parentheses; only null
                // hides it, and INVISIBLE keeps the view's space in the layout.
                if (nickName != null) {
                    if (drawerViewHolder.nickNameText != null) {
                        drawerViewHolder.nickNameText!!.setText("(" + UserPrefs.getNickName(FacebookSdk.getApplicationContext()) + ")")
                    }
                    drawerViewHolder.nickNameText?.setVisibility(View.VISIBLE)
                } else {
                    if (drawerViewHolder.nickNameText != null) {
                        drawerViewHolder.nickNameText!!.setVisibility(View.INVISIBLE)
                    }
                }
                if (drawerViewHolder.nameText != null) {
                    drawerViewHolder.nameText!!.setText(firstName)
                }
                if (drawerViewHolder.shortNameText != null) {
                    drawerViewHolder.shortNameText!!.setText(shortName.uppercase(Locale.getDefault()))
                }
                // A stored profile picture URL goes through the cached loader. Without one, the
                // placeholder picture appears only when the nickname view holds no text; otherwise
                // the picture stays hidden, as set at the top of this branch.
                if (UserPrefs.getProfilePicUrl(context) != null) {
                    AppUtils.loadImageCached(
                        context,
                        drawerViewHolder.userPic!!,
                        UserPrefs.getProfilePicUrl(context)
                    )
                    drawerViewHolder.userPic!!.setVisibility(View.VISIBLE)
                } else if (drawerViewHolder.nickNameText?.getText().toString().length == 0) {
                    Glide.with(context).load(R.drawable.placeholder_img).into(
                        drawerViewHolder.userPic!!
                    )
                    drawerViewHolder.userPic!!.setVisibility(View.VISIBLE)
                }
                if (drawerViewHolder.scanButton != null) {
                    // The listener gets i, the position when this row was bound, not a position
                    // looked up at tap time.
                    drawerViewHolder.scanButton!!.setOnClickListener { v ->
                        listener?.onActionScanQrCode(
                            i
                        )
                    }
                }

                if (drawerViewHolder.avatarFrame != null) {
                    drawerViewHolder.avatarFrame!!.setOnClickListener { view: View? ->
                        listener?.onActionEditProfile(
                            i
                        )
                    }
                }
            } else if (drawerModel.getViewType().equals(HomeDrawerViewType.DRAWER_VERSION_VIEW)) {
                // The version row uses the single text view layout (code 1), so every view here is
                // checked for null before use.
                if (drawerViewHolder.versionNameSuffix != null) {
                    drawerViewHolder.versionNameSuffix!!.setText(
                        context.resources.getString(R.string.version_name_suffix)
                    )
                }
                if (drawerViewHolder.versionName != null) {
                    // The version text is the app's display name followed by a version string
                    // fixed in this code, not read from the installed package.
                    drawerViewHolder.versionName!!.setText(context.getString(R.string.display_name) + " - v3.2.16")
                    drawerViewHolder.versionName!!.setTypeface(FontManager.getInstance().getMediumTypeface(context))
                }
                if (drawerViewHolder.versionNameSuffix != null) {
                    drawerViewHolder.versionNameSuffix!!.setTypeface(FontManager.getInstance().getBoldTypeface(context))
                }
                if (drawerViewHolder.termsText != null) {
                    drawerViewHolder.termsText!!.setOnClickListener { v ->
                        listener?.onActionTerms(
                            i
                        )
                    }
                }
                if (drawerViewHolder.privacyText != null) {
                    drawerViewHolder.privacyText!!.setOnClickListener { view: View? ->
                        listener?.onActionPrivacyPolicy(
                            i
                        )
                    }
                    drawerViewHolder.privacyText!!.setTypeface(FontManager.getInstance().getMediumTypeface(context))
                }
                if (drawerViewHolder.termsText != null) {
                    // OR-ing in the underline flag keeps the view's other paint flags while
                    // underlining the terms and privacy links.
                    drawerViewHolder.termsText!!.setPaintFlags(drawerViewHolder.termsText!!.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                }
                if (drawerViewHolder.privacyText != null) {
                    drawerViewHolder.privacyText!!.setPaintFlags(drawerViewHolder.privacyText!!.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                }
                if (drawerViewHolder.termsText != null) {
                    drawerViewHolder.termsText!!.setTypeface(FontManager.getInstance().getMediumTypeface(context))
                }
                if (drawerViewHolder.syncText != null) {
                    drawerViewHolder.syncText!!.setTypeface(FontManager.getInstance().getMediumTypeface(context))
                }
                if (drawerViewHolder.contactSyncSwitch != null) {
                    // The switch shows the stored contacts-sync preference each time the row is
                    // bound.
                    drawerViewHolder.contactSyncSwitch!!.setChecked(UserPrefs.isContactsSyncEnabled(context))
                }
                if (drawerViewHolder.contactSyncSwitch != null) {
                    // Stores the choice, syncs on (asking for the contacts permission when
                    // needed), and asks for confirmation before turning sync off.
                    drawerViewHolder.contactSyncSwitch!!.setOnCheckedChangeListener(
                        DrawerCheckedListener(0, this, drawerViewHolder)
                    )
                }
            } else if (drawerModel.getViewType().equals(HomeDrawerViewType.DRAWER_COMMUNITY)) {
                // A non-empty image URL loads from the local icon cache file when that file
                // exists, with a rounded placeholder, and otherwise from the URL with rounded
                // corners. With no URL, a drawable resource id above zero is used instead, and a
                // failure to load it is only printed.
                if (!TextUtils.isEmpty(drawerModel.getImageUrl())) {
                    val file = AppUtils.getIconCacheFile(context, drawerModel.getImageUrl())
                    if (file!!.exists()) {
                        Glide.with(context).load(file.absolutePath)
                            .apply(RequestOptions().placeholder(R.drawable.placeholder_img_rounded_corner))
                            .into(
                                drawerViewHolder.image!!
                            )
                    } else {
                        AppUtils.loadImageWithRoundedCorners(
                            context,
                            drawerViewHolder.image,
                            drawerModel.getImageUrl()
                        )
                    }
                } else {
                    if (drawerModel.getImageId() > 0 && drawerViewHolder.image != null) {
                        try {
                            drawerViewHolder.image!!
                                .setImageDrawable(context.getResources().getDrawable(drawerModel.getImageId()))
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
                // An empty title clears the text, so a recycled row does not keep the title of the
                // entry it showed before.
                if (!TextUtils.isEmpty(drawerModel.getTitle())) {
                    if (drawerViewHolder.titleText != null) {
                        drawerViewHolder.titleText!!.setText(drawerModel.getTitle())
                    }
                    if (drawerViewHolder.titleText != null) {
                        drawerViewHolder.titleText!!.setTypeface(
                            FontManager.getInstance().getMediumTypeface(
                                context
                            )
                        )
                    }
                } else {
                    if (drawerViewHolder.titleText != null) {
                        drawerViewHolder.titleText!!.setText("")
                    }
                }
                // New entries get an animated GIF badge. Other entries hide it, which resets
                // recycled rows that earlier showed a new entry.
                if (drawerModel.isNew()) {
                    Glide.with(context).asGif().load(R.drawable.iv_new)
                        .into(drawerViewHolder.newBadge!!)
                    drawerViewHolder.newBadge!!.setVisibility(View.VISIBLE)
                } else {
                    if (drawerViewHolder.newBadge != null) {
                        drawerViewHolder.newBadge!!.setVisibility(View.GONE)
                    }
                }
                // The click listener is set from a main-thread coroutine, so it takes effect after
                // this bind returns rather than at once.
                MediaUtils.launchMain {
                    drawerViewHolder.parentLayout
                        ?.setOnClickListener { handleClick(drawerModel, drawerViewHolder) }
                }
                // The row's channels load from its apiUrl (a tap on the row opens or closes them).
                DrawerAdapterOnBindViewHolder9(drawerModel, this, i, drawerViewHolder).execute()
                updateDividers(drawerViewHolder, i)
            } else {
                // Loader, gap and any other type that maps to code 1 stop here with no further
                // binding.
                val isSingleRow =
                    drawerModel.getViewType().equals(HomeDrawerViewType.DRAWER_SINGLE_VIEW)
                if (!isSingleRow) return
                // Icon, title and badge follow the same rules as the community row above.
                if (!TextUtils.isEmpty(drawerModel.getImageUrl())) {
                    val file = AppUtils.getIconCacheFile(context, drawerModel.getImageUrl())
                    if (file!!.exists()) {
                        Glide.with(context).load(file.absolutePath)
                            .apply(RequestOptions().placeholder(R.drawable.placeholder_img_rounded_corner))
                            .into(
                                drawerViewHolder.image!!
                            )
                    } else {
                        AppUtils.loadImageWithRoundedCorners(
                            context,
                            drawerViewHolder.image,
                            drawerModel.getImageUrl()
                        )
                    }
                } else {
                    if (drawerModel.getImageId() > 0 && drawerViewHolder.image != null) {
                        try {
                            drawerViewHolder.image!!
                                .setImageDrawable(context.getResources().getDrawable(drawerModel.getImageId()))
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
                if (!TextUtils.isEmpty(drawerModel.getTitle())) {
                    if (drawerViewHolder.titleText != null) {
                        drawerViewHolder.titleText!!.setText(drawerModel.getTitle())
                    }
                    if (drawerViewHolder.titleText != null) {
                        drawerViewHolder.titleText!!.setTypeface(
                            FontManager.getInstance().getMediumTypeface(
                                context
                            )
                        )
                    }
                } else {
                    if (drawerViewHolder.titleText != null) {
                        drawerViewHolder.titleText!!.setText("")
                    }
                }
                if (drawerModel.isNew()) {
                    Glide.with(context).asGif().load(R.drawable.iv_new)
                        .into(drawerViewHolder.newBadge!!)
                    drawerViewHolder.newBadge!!.setVisibility(View.VISIBLE)
                } else {
                    if (drawerViewHolder.newBadge != null) {
                        drawerViewHolder.newBadge!!.setVisibility(View.GONE)
                    }
                }
                val isSwitchEnabled = drawerModel.isToggleEnabled()
                val toggleImage = drawerViewHolder.toggleLay
                val forwardArrowImage = drawerViewHolder.arrow
                val actionLayout = drawerViewHolder.parentLayout
                val langText = drawerViewHolder.languageText
                // Toggle rows hide the arrow, show the switch and disable the row layout; a
                // disabled view does not perform clicks, so tapping such a row does not reach
                // handleClick. Other rows show the forward arrow and stay enabled. The language
                // label is hidden in both cases and shown again below only for the language row.
                if (isSwitchEnabled) {
                    if (langText != null) {
                        langText.setVisibility(View.GONE)
                    }
                    if (forwardArrowImage != null) {
                        forwardArrowImage.setVisibility(View.GONE)
                    }
                    if (toggleImage != null) {
                        toggleImage.setVisibility(View.VISIBLE)
                    }
                    if (actionLayout != null) {
                        actionLayout.setEnabled(false)
                    }
                } else {
                    if (langText != null) {
                        langText.setVisibility(View.GONE)
                    }
                    if (forwardArrowImage != null) {
                        forwardArrowImage.setVisibility(View.VISIBLE)
                    }
                    if (toggleImage != null) {
                        toggleImage.setVisibility(View.GONE)
                    }
                    if (actionLayout != null) {
                        actionLayout.setEnabled(true)
                    }
                }
                if (actionLayout != null) {
                    actionLayout.setOnClickListener { handleClick(drawerModel, drawerViewHolder) }
                }
                val toggleSwitch = drawerViewHolder.aiSwitch
                if (toggleSwitch != null) {
                    // setChecked notifies the current listener, so clearing it first stops a
                    // listener left from the row's previous binding from firing when the stored
                    // state is restored.
                    toggleSwitch.setOnCheckedChangeListener(null)
                }
                // Every toggle row reads the same flag, "TOGGLE_VOICE_AI" in the
                // "pay_board_user_data" preferences, off by default, so all such rows show one
                // shared state.
                val themePreferences = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                val isToggleVoiceAi = themePreferences.getBoolean("TOGGLE_VOICE_AI", false)
                if (toggleSwitch != null) {
                    toggleSwitch.setChecked(isToggleVoiceAi)
                }
                if (toggleSwitch != null) {
                    toggleSwitch.setOnCheckedChangeListener(
                        DrawerModelCheckListener(
                            drawerModel,
                            this,
                            drawerViewHolder
                        )
                    )
                }
                // The language row is found by its click URL matching the language screen's class
                // name. It shows the language field of the stored language in bold; every other
                // row hides the label.
                if (drawerModel.getClickUrl() == "org.jalnefen.inputmethod.payboard.ui.language.SelectLanguageActivity") {
                    if (langText != null) {
                        langText.setVisibility(View.VISIBLE)
                    }
                    if (langText != null) {
                        langText.setText(
                            UserPrefs.getLanguage(context).language
                        )
                    }
                    if (langText != null) {
                        langText.setTypeface(FontManager.getInstance().getBoldTypeface(context))
                    }
                } else {
                    if (langText != null) {
                        langText.setVisibility(View.GONE)
                    }
                }
                updateDividers(drawerViewHolder, i)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Chooses top and bottom dividers from the neighboring entries. The row at position 1 gets a
     * top line, a row just before a gap gets a bottom line, a row just after a gap gets a top
     * line, and all other rows get none. For [header, A, gap, B, C, gap, D], A gets both lines, B
     * top only, C bottom only and D top only.
     */
    fun updateDividers(drawerViewHolder: DrawerViewHolder, i: Int) {
        if (i == 1) {
            if (drawerViewHolder.topDivider != null) {
                drawerViewHolder.topDivider!!.setVisibility(View.VISIBLE)
            }
            if (drawerViewHolder.bottomDivider != null) {
                drawerViewHolder.bottomDivider!!.setVisibility(View.GONE)
            }
        } else if (i < drawerList.size - 1 && drawerList.get(i + 1).getViewType() === HomeDrawerViewType.DRAWER_GAP) {
            if (drawerViewHolder.bottomDivider != null) {
                drawerViewHolder.bottomDivider!!.setVisibility(View.VISIBLE)
            }
            if (drawerViewHolder.topDivider != null) {
                drawerViewHolder.topDivider!!.setVisibility(View.GONE)
            }
        } else if (i > 1 && drawerList.get(i - 1).getViewType() === HomeDrawerViewType.DRAWER_GAP) {
            if (drawerViewHolder.topDivider != null) {
                drawerViewHolder.topDivider!!.setVisibility(View.VISIBLE)
            }
            if (drawerViewHolder.bottomDivider != null) {
                drawerViewHolder.bottomDivider!!.setVisibility(View.GONE)
            }
        } else {
            if (drawerViewHolder.bottomDivider != null) {
                drawerViewHolder.bottomDivider!!.setVisibility(View.GONE)
            }
            if (drawerViewHolder.topDivider != null) {
                drawerViewHolder.topDivider!!.setVisibility(View.GONE)
            }
        }
        // This runs after the chain above, so position 1 also gets a bottom line when a gap
        // follows it, as A does in the example.
        if (i < drawerList.size - 1 && drawerList.get(i + 1).getViewType() === HomeDrawerViewType.DRAWER_GAP) {
            if (drawerViewHolder.bottomDivider != null) {
                drawerViewHolder.bottomDivider!!.setVisibility(View.VISIBLE)
            }
        }
        // A row with a gap on both sides gets both lines, although the chain picked only one. In
        // [header, X, gap, E, gap], E at index 3 shows both.
        if (i > 1 && i < drawerList.size - 1 && (drawerList.get(
                i + 1
            )
                .getViewType() === HomeDrawerViewType.DRAWER_GAP && drawerList.get(
                i - 1
            ).getViewType() === HomeDrawerViewType.DRAWER_GAP)
        ) {
            if (drawerViewHolder.bottomDivider != null) {
                drawerViewHolder.bottomDivider!!.setVisibility(View.VISIBLE)
            }
            if (drawerViewHolder.topDivider != null) {
                drawerViewHolder.topDivider!!.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * The code from getItemViewType picks the layout, and the holder gets that code as well. Code
     * 1 uses the single text view layout, which the version row binds to, and unknown codes fall
     * back to the single row layout. Passing false lets RecyclerView attach each view, while the
     * parent still supplies layout params.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return DrawerViewHolder(
            i, when (i) {
                0 -> {
                    LayoutInflater.from(context).inflate(
                        R.layout.drawer_layout_single_row,
                        viewGroup,
                        false
                    )
                }

                1 -> {
                    LayoutInflater.from(context).inflate(
                        R.layout.layout_single_text_view,
                        viewGroup,
                        false
                    )
                }
                2 -> {
                    LayoutInflater.from(context).inflate(R.layout.drawer_header, viewGroup, false)
                }
                3 -> {
                    LayoutInflater.from(context).inflate(R.layout.single_row_loading, viewGroup, false)
                }
                4 -> {
                    LayoutInflater.from(context).inflate(
                        R.layout.drawer_gap_view,
                        viewGroup,
                        false
                    )
                }
                5 -> {
                    LayoutInflater.from(context).inflate(
                        R.layout.drawer_layout_community,
                        viewGroup,
                        false
                    )
                }
                else -> {
                    LayoutInflater.from(context).inflate(
                        R.layout.drawer_layout_single_row,
                        viewGroup,
                        false
                    )
                }
            }

        )
    }

    /**
     * Closes the left drawer first, and any failure there is only printed, so the row's action
     * still runs.
     */
    fun handleClick(drawerModel: DrawerModel, drawerViewHolder: DrawerViewHolder) {
        try {
            if (drawerLayout != null) {
                drawerLayout.closeDrawer(Gravity.LEFT)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        if (drawerModel.getActionType() === HomeDataActionType.NAVIGATION_SHARE) {
            AppUtils.shareApp(PayBoardIndicApplication.getInstance())
        } else if (drawerModel.getActionType() === HomeDataActionType.NAVIGATION_SUPPORT) {
            // Support rows with a mini-app model go through dispatchAction. Otherwise a support
            // dialog opens under the tag "HomeSupportDialog", and the context must be an
            // AppCompatActivity for its fragment manager.
            if (drawerModel.getMiniAppModel() != null) {
                dispatchAction(drawerModel, drawerViewHolder)
            } else {
                SupportDialogFragment()
                val dialogFragment: DialogFragment = SupportDialogFragment()
                dialogFragment.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "HomeSupportDialog"
                )
            }
        } else if (drawerModel.getActionType() === HomeDataActionType.JOIN_TELEGRAM) {
            // A null click URL is passed on as an empty string.
            AppUtils2.openTelegram(context, drawerModel.getClickUrl() ?: "")
        } else if (drawerModel.getActionType() === HomeDataActionType.CREATE_ROVI_WALLET) {
            // The two wallet actions differ only in the walletType stored on DashBoardActivity.
            // The credential request with code 202 is the same for both, and a context that is not
            // an Activity makes the cast throw.
            if (context is DashBoardActivity) {
                (context as DashBoardActivity).walletType = RequestCodes.requestCodeSecond
            }
            AppUtils2.requestDeviceCredential(context as Activity, 202)
        } else if (drawerModel.getActionType() === HomeDataActionType.CREATE_ROVI_WALLET_V2) {
            if (context is DashBoardActivity) {
                (context as DashBoardActivity).walletType = RequestCodes.requestCodeThird
            }
            AppUtils2.requestDeviceCredential(context as Activity, 202)
        } else {
            // Any other action needs a data map, click URL and action type. If any of them is
            // null, the tap only closes the drawer.
            if (drawerModel.getDataMap() == null || drawerModel.getClickUrl() == null ||
                drawerModel.getActionType() == null
            ) {
                return
            }
            dispatchAction(drawerModel, drawerViewHolder)
        }
    }

    /**
     * Passes the entry's action type, click URL, data map, mini-app model and event name to
     * AppUtils.bindHomeAction, with null as the second argument, true, and an empty final string.
     * The view holder parameter is not used.
     */
    fun dispatchAction(drawerModel: DrawerModel, drawerViewHolder: DrawerViewHolder) {
        AppUtils.bindHomeAction(
            context,
            null,
            drawerModel.getActionType(),
            drawerModel.getClickUrl(),
            drawerModel.getDataMap(),
            drawerModel.getMiniAppModel(),
            true,
            drawerModel.getEventName(),
            ""
        )
    }
}
