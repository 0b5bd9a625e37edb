/*
 * Runs the click action of one drawer entry. It switches on the model's action type and, for
 * native actions, on the METHOD_NAME entry of its data map. Depending on that, it opens dashboard
 * tabs, posts a delayed runnable, sends a scratch-card broadcast, launches an activity, package or
 * store page, opens a mini app, or opens a URL chooser or Telegram. Dashboard tab calls go
 * straight to DashBoardActivity.navFragmentHost and set its loading flag first. From any other
 * activity, the mall, local and tab-position methods hand the same fields on through a delayed
 * runnable or a broadcast. Nothing runs when the activity or action type is null, and unlisted
 * action types do nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.elrevik.common.models.DashboardTabEnum
import com.elrevik.common.models.app_home.DrawerModel
import com.elrevik.common.models.app_home.HomeDataActionType
import com.elrevik.common.models.scratch_card.ScratchCardLocalBroadCastDTO
import com.elrevik.common.utils.UserPrefs
import org.jalnefen.inputmethod.payboard.utils.merged.c_2
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils2
import org.jalnefen.inputmethod.payboard.utils.BroadcastActionRunnable
import org.jalnefen.inputmethod.payboard.utils.DeferredActionRunnable
import org.jalnefen.inputmethod.payboard.utils.MiniAppActionHandler

/**
 * Holds the activity, which may be null, and the drawer model. Each invoke reads the model's
 * fields afresh at click time, not at construction.
 */
internal class DrawerItemClickAction(
    private val activity: Activity?,
    private val drawerModel: DrawerModel
) : () -> Unit {
    override fun invoke() {
        val activity = activity
        // A null activity, as when the composition's context is not an Activity, makes the whole
        // click a no-op, with no event logged.
        if (activity != null) {
            val drawerModel = drawerModel
            val actionType = drawerModel.actionType
            val clickUrl = drawerModel.clickUrl
            val dataMap = drawerModel.dataMap
            val miniAppModel = drawerModel.miniAppModel
            val eventName = drawerModel.eventName
            val contacts = AppUtils.contactList
            if (actionType != null) {
                when (actionType) {
                    HomeDataActionType.NATIVE_ACTION -> {
                        // The event is logged for every native action before METHOD_NAME is
                        // checked, so it is recorded even when the map is null or names an unknown
                        // method.
                        PayBoardIndicApplication.logEventIfNotEmpty(
                            eventName
                        )
                        // Method names are compared ignoring case, so "OPENTABAT" selects
                        // openTabAt. A name not listed below does nothing after the logging.
                        if (dataMap != null && dataMap.containsKey(
                                "METHOD_NAME"
                            )
                        ) {
                            if ((
                                    dataMap[
                                        "METHOD_NAME",
                                    ]
                                )!!.equals(
                                    "openMall91Tab",
                                    ignoreCase = true
                                )
                            ) {
                                // Inside DashBoardActivity the mall tab opens in place. From any
                                // other activity the request is deferred instead.
                                if (activity is DashBoardActivity) {
                                    activity.navFragmentHost.loading = true
                                    // Without a mini-app model, the MALL tab is opened by its enum
                                    // name. With one, the tab comes from AppUtils.getTabForModel
                                    // and the model is passed along, with -1 and true as the
                                    // remaining arguments.
                                    if (miniAppModel == null) {
                                        activity.navFragmentHost.openTabByName(
                                            DashboardTabEnum.MALL.name
                                        )
                                    } else {
                                        activity.navFragmentHost.openTabWithPosition(
                                            AppUtils.getTabForModel(
                                                miniAppModel
                                            ),
                                            miniAppModel,
                                            -1,
                                            true
                                        )
                                    }
                                } else {
                                    // From another activity, the same action fields plus true and
                                    // 0 go to BroadcastActionRunnable, which runs on the main
                                    // looper 500 ms later.
                                    Handler(
                                        Looper.getMainLooper()
                                    ).postDelayed(
                                        BroadcastActionRunnable(
                                            actionType,
                                            clickUrl,
                                            dataMap,
                                            miniAppModel,
                                            true,
                                            eventName,
                                            activity,
                                            0
                                        ),
                                        500
                                    )
                                }
                            } else if ((
                                    dataMap[
                                        "METHOD_NAME",
                                    ]
                                )!!.equals(
                                    "openTabAt",
                                    ignoreCase = true
                                )
                            ) {
                                // openTabAt acts in DashBoardActivity only when TAB_POSITION is
                                // present. Without that key nothing happens, and the loading flag
                                // is not set either.
                                if (activity is DashBoardActivity) {
                                    if (dataMap.containsKey(
                                            "TAB_POSITION"
                                        )
                                    ) {
                                        val activity = activity
                                        activity.navFragmentHost.loading = true
                                        // When SUB_TAB_POSITION is also given, both positions go
                                        // to openTabAndSubTab. Otherwise only the tab position is
                                        // opened.
                                        if (dataMap.containsKey(
                                                "SUB_TAB_POSITION"
                                            )
                                        ) {
                                            // Both values must be decimal integer strings, because
                                            // toInt throws on anything else. For example, "2" and
                                            // "1" reach openTabAndSubTab as 2 and 1.
                                            activity.navFragmentHost.openTabAndSubTab(
                                                (
                                                    dataMap[
                                                        "TAB_POSITION",
                                                    ]
                                                )!!.toInt(),
                                                (
                                                    dataMap[
                                                        "SUB_TAB_POSITION",
                                                    ]
                                                )!!.toInt()
                                            )
                                        } else {
                                            activity.navFragmentHost.openTabPosition(
                                                (
                                                    dataMap[
                                                        "TAB_POSITION",
                                                    ]
                                                )!!.toInt()
                                            )
                                        }
                                    }
                                } else {
                                    // Outside the dashboard, the fields are copied into a
                                    // ScratchCardLocalBroadCastDTO with performClick set to true
                                    // and sent at once as a broadcast. The mall and local branches
                                    // post a delayed runnable instead.
                                    val broadcastDTO = ScratchCardLocalBroadCastDTO()
                                    broadcastDTO.setActionType(
                                        actionType
                                    )
                                    broadcastDTO.setClickUrl(
                                        clickUrl
                                    )
                                    broadcastDTO.setDataMap(
                                        dataMap
                                    )
                                    broadcastDTO.setMiniAppModel(
                                        miniAppModel
                                    )
                                    broadcastDTO.setPerformClick(
                                        true
                                    )
                                    broadcastDTO.setEventName(
                                        eventName
                                    )
                                    AppUtils.sendScratchCardBroadcast(
                                        activity,
                                        broadcastDTO
                                    )
                                }
                            } else if ((
                                    dataMap[
                                        "METHOD_NAME",
                                    ]
                                )!!.equals(
                                    "openTabByEnum",
                                    ignoreCase = true
                                )
                            ) {
                                // openTabByEnum works only in DashBoardActivity with a TAB_ENUM
                                // entry. From other activities, or without TAB_ENUM, the click
                                // ends after logging.
                                if (activity is DashBoardActivity) {
                                    if (dataMap.containsKey(
                                            "TAB_ENUM"
                                        )
                                    ) {
                                        val activity = activity
                                        activity.navFragmentHost.loading = true
                                        // The checks run in priority order: a mini-app model
                                        // first, then a non-null SUB_TAB_ENUM, then
                                        // SUB_TAB_POSITION, then the plain tab name. For example,
                                        // TAB_ENUM with both sub-tab keys and no model opens by
                                        // SUB_TAB_ENUM and ignores the position.
                                        if (miniAppModel != null) {
                                            activity.navFragmentHost.openTabWithModel(
                                                dataMap[
                                                    "TAB_ENUM",
                                                ],
                                                miniAppModel
                                            )
                                        } else if (dataMap.containsKey(
                                                "SUB_TAB_ENUM"
                                            ) && dataMap[
                                                "SUB_TAB_ENUM",
                                            ] != null
                                        ) {
                                            // The sub-tab is chosen by SUB_TAB_ENUM, with null, -1
                                            // and false filling the other arguments.
                                            activity.navFragmentHost.openSubTab(
                                                dataMap[
                                                    "TAB_ENUM",
                                                ],
                                                null,
                                                -1,
                                                false,
                                                dataMap[
                                                    "SUB_TAB_ENUM",
                                                ]
                                            )
                                        } else if (dataMap.containsKey(
                                                "SUB_TAB_POSITION"
                                            )
                                        ) {
                                            // SUB_TAB_POSITION must parse with toInt. It is passed
                                            // as the position argument, with no model and false.
                                            activity.navFragmentHost.openTabWithPosition(
                                                dataMap[
                                                    "TAB_ENUM",
                                                ],
                                                null,
                                                (
                                                    dataMap[
                                                        "SUB_TAB_POSITION",
                                                    ]
                                                )!!.toInt(),
                                                false
                                            )
                                        } else {
                                            // This is the fallback when there is no model and no
                                            // sub-tab key: TAB_ENUM is opened by name.
                                            activity.navFragmentHost.openTabByName(
                                                dataMap[
                                                    "TAB_ENUM",
                                                ]
                                            )
                                        }
                                    }
                                }
                            } else if ((
                                    dataMap[
                                        "METHOD_NAME",
                                    ]
                                )!!.equals(
                                    "playYoutubeVideo",
                                    ignoreCase = true
                                )
                            ) {
                                // This method works from any activity. With no VIDEO_ID entry, the
                                // click only logs its event.
                                if (dataMap.containsKey(
                                        "VIDEO_ID"
                                    )
                                ) {
                                    AppUtils.playYoutubeVideo(
                                        activity,
                                        dataMap[
                                            "VIDEO_ID",
                                        ]
                                    )
                                }
                            } else if ((
                                    dataMap[
                                        "METHOD_NAME",
                                    ]
                                )!!.equals(
                                    "openLocal91Tab",
                                    ignoreCase = true
                                )
                            ) {
                                // Mirrors openMall91Tab but targets the SHOP91 tab. Outside the
                                // dashboard it defers through DeferredActionRunnable rather than
                                // BroadcastActionRunnable, with the same 500 ms delay and
                                // arguments.
                                if (activity is DashBoardActivity) {
                                    activity.navFragmentHost.loading = true
                                    if (miniAppModel == null) {
                                        activity.navFragmentHost.openTabByName(
                                            DashboardTabEnum.SHOP91.name
                                        )
                                    } else {
                                        activity.navFragmentHost.openTabWithPosition(
                                            AppUtils.getTabForModel(
                                                miniAppModel
                                            ),
                                            miniAppModel,
                                            -1,
                                            true
                                        )
                                    }
                                } else {
                                    Handler(
                                        Looper.getMainLooper()
                                    ).postDelayed(
                                        DeferredActionRunnable(
                                            actionType,
                                            clickUrl,
                                            dataMap,
                                            miniAppModel,
                                            true,
                                            eventName,
                                            activity,
                                            0
                                        ),
                                        500
                                    )
                                }
                            }
                        }
                    }

                    // Native activities log the event first, then pass clickUrl and dataMap to
                    // AppActionUtils.launchActivityByName.
                    HomeDataActionType.NATIVE_ACTIVITY -> {
                        PayBoardIndicApplication.logEventIfNotEmpty(
                            eventName
                        )
                        // Both branches pass miniAppModel's current value, so a null model reaches
                        // the call as null either way.
                        if (miniAppModel != null) {
                            AppActionUtils.launchActivityByName(
                                activity,
                                clickUrl,
                                dataMap,
                                miniAppModel
                            )
                        } else {
                            AppActionUtils.launchActivityByName(
                                activity,
                                clickUrl,
                                dataMap,
                                null
                            )
                        }
                    }

                    // Web-view actions need a mini-app model. With none, the click does nothing
                    // and logs nothing.
                    HomeDataActionType.NATIVE_WEB_VIEW -> {
                        if (miniAppModel != null) {
                            // A non-empty package name takes precedence over the id checks below.
                            // Neither path in this branch logs the event.
                            if (miniAppModel.packageName != null && !TextUtils.isEmpty(
                                    miniAppModel.packageName
                                )
                            ) {
                                // An installed package is launched directly. Otherwise its store
                                // listing is opened.
                                if (AppUtils.isPackageInstalled(
                                        activity,
                                        miniAppModel.packageName
                                    )
                                ) {
                                    AppUtils.launchPackage(
                                        activity,
                                        miniAppModel.packageName
                                    )
                                } else {
                                    // The store page opens through an ACTION_VIEW intent on a
                                    // store details URL built from the package name.
                                    val intent = Intent("android.intent.action.VIEW")
                                    intent.data = Uri.parse(
                                        "https://play.google.com/store/apps/details?id=" + miniAppModel.packageName
                                    )
                                    activity.startActivity(
                                        intent
                                    )
                                }
                            } else if (miniAppModel.id == 148L) {
                                // Id 148 logs the event and opens the mini app with true, true.
                                // Its applicationURL and any placeholder in it are left untouched.
                                PayBoardIndicApplication.logEventIfNotEmpty(
                                    eventName
                                )
                                AppUtils.openMiniApp(
                                    activity,
                                    miniAppModel,
                                    true,
                                    true
                                )
                            } else if (miniAppModel.id != 137L) {
                                // Ids other than 148 and 137 take this path. A non-empty clickUrl
                                // first replaces the model's applicationURL, so the placeholder
                                // substitution below works on clickUrl.
                                if (!TextUtils.isEmpty(
                                        clickUrl
                                    )
                                ) {
                                    miniAppModel.applicationURL =
                                        clickUrl
                                }
                                // Every "_xauthId" in the URL is replaced by the stored XMPP id.
                                // For example, "page?u=_xauthId" with id "abc" becomes
                                // "page?u=abc". With no stored id, the placeholder stays as it is.
                                if (miniAppModel.applicationURL != null && miniAppModel.applicationURL.contains(
                                        "_xauthId"
                                    )
                                ) {
                                    if (UserPrefs.getXmppId(
                                            activity
                                        ) != null
                                    ) {
                                        miniAppModel.applicationURL =
                                            miniAppModel.applicationURL.replace(
                                                "_xauthId",
                                                UserPrefs.getXmppId(
                                                    activity
                                                )
                                            )
                                    }
                                }
                                // The event is not logged here. Instead, eventName goes into the
                                // MiniAppActionHandler, which is handed to c_2.s together with the
                                // activity and the tag "guest_apputil_native_webview".
                                c_2.s(
                                    activity,
                                    "guest_apputil_native_webview",
                                    MiniAppActionHandler(
                                        activity,
                                        eventName,
                                        miniAppModel,
                                        0
                                    )
                                )
                            } else {
                                // Id 137 keeps its own applicationURL and ignores clickUrl. It
                                // substitutes the placeholder the same way, logs the event, and
                                // opens the mini app with false, true instead of the true, true
                                // used for id 148.
                                if (miniAppModel.applicationURL != null && miniAppModel.applicationURL.contains(
                                        "_xauthId"
                                    )
                                ) {
                                    if (UserPrefs.getXmppId(
                                            activity
                                        ) != null
                                    ) {
                                        miniAppModel.applicationURL =
                                            miniAppModel.applicationURL.replace(
                                                "_xauthId",
                                                UserPrefs.getXmppId(
                                                    activity
                                                )
                                            )
                                    }
                                }
                                PayBoardIndicApplication.logEventIfNotEmpty(
                                    eventName
                                )
                                AppUtils.openMiniApp(
                                    activity,
                                    miniAppModel,
                                    false,
                                    true
                                )
                            }
                        }
                    }

                    // External URLs are logged and passed to the chooser helper unchanged.
                    HomeDataActionType.OTHER_BROWSER -> {
                        PayBoardIndicApplication.logEventIfNotEmpty(
                            eventName
                        )
                        AppActionUtils.openUrlChooser(
                            activity,
                            clickUrl
                        )
                    }

                    // Telegram joins go straight to AppUtils2.openTelegram with clickUrl. Like the
                    // package-launch path, this branch never logs the event.
                    HomeDataActionType.JOIN_TELEGRAM -> AppUtils2.openTelegram(
                        activity,
                        clickUrl
                    )

                    else -> {}
                }
            }
        }
    }
}
