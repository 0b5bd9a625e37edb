/*
 * Runs one of four click actions chosen by kind, with target, payload and extra holding whatever
 * that action needs, typed loosely and cast back in perform. The fragment constructor always sets
 * kind 0. The adapter constructor takes kind from the caller and stores the adapter and view
 * holder. perform acts only when its fragment activity or adapter context is present, and then
 * launches a create-post screen, opens a recent mini app, handles a drawer click, or opens a mini
 * app from the main list.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import java.io.Serializable
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.app_home.DrawerModel
import helpers.ArrayUtils
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.DisableMiniAppCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.MiniAppViewHolder as MiniAppViewHolder3
import org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixRecentAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.drawer.DrawerAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.drawer.DrawerViewHolder
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppLoadCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppViewHolder
import org.jalnefen.inputmethod.payboard.utils.AppUtils

/**
 * DeferredAction: Runs one of several deferred click actions, chosen by [kind].
 */
class DeferredAction : ActionListener {
    /**
     * Kind 0 expects the fragment constructor. Kinds 1 and 2 and any other value expect the
     * adapter constructor with a DaldeNixRecentAdapter, a DrawerAdapter or a MiniAppAdapter
     * respectively, or the casts in perform throw.
     */
    val kind: Int
    val target: Any
    /**
     * Its type depends on kind: a post type string for 0, a Ref.ObjectRef holding a MiniAppModel
     * for 1, a DrawerModel for 2, and a nullable MiniAppModel otherwise.
     */
    val payload: Serializable?
    val extra: Any

    constructor(adapter: RecyclerView.Adapter<*>, payload: Serializable?, holder: RecyclerView.ViewHolder, kind: Int) {
        this.kind = kind
        target = adapter
        this.payload = payload
        extra = holder
    }

    constructor(fragment: FeedsInFriendsFragment, intent: Intent, s: String?) {
        kind = 0
        extra = fragment
        target = intent
        payload = s
    }

    override fun perform() {
        when (kind) {
            0 -> {
                val fragment = extra as FeedsInFriendsFragment
                if (fragment.activity != null) {
                    PayBoardIndicApplication.logFirebaseEvent("from_fab_btn_share91")
                    val createpostIntent = target as Intent
                    createpostIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    createpostIntent.putExtra("postType", payload as String?)
                    // A communityId of 0 means a plain share, while any other value marks a
                    // community post and also passes the group id along.
                    if (fragment.communityId == 0L) {
                        createpostIntent.putExtra("shareTO", "ShareBoard")
                    } else {
                        // Community Share
                        createpostIntent.putExtra("shareTO", "communityPost")
                        createpostIntent.putExtra("cmGroupId", fragment.communityId)
                    }

                    createpostIntent.putExtra("from_fab", true)
                    fragment.startActivity(createpostIntent)
                }
            }
            1 -> {
                val adapter = target as DaldeNixRecentAdapter
                if (adapter.context != null) {
                    // The model is read through a Ref.ObjectRef, so its element is checked when
                    // the click happens rather than when the action was built, and a null element
                    // does nothing.
                    val ref = payload as Ref.ObjectRef<*>
                    if (ref.element != null) {
                        if (adapter.isRecentLayout) {
                            PayBoardIndicApplication.logFirebaseEvent("favourite_mini_app_open")
                        } else {
                            PayBoardIndicApplication.logFirebaseEvent("recent_mini_app_open")
                        }
                        val canBeInactive = (ref.element as MiniAppModel).isCanBeInactive
                        val ctx = adapter.context
                        // Apps that can be inactive are fetched again first, with the loading
                        // overlay made visible and the result handed to DisableMiniAppCallback
                        // with the holder and adapter. Other apps open immediately.
                        if (canBeInactive) {
                            val mvm = extra as MiniAppViewHolder3
                            mvm.loadingOverlay?.visibility = View.VISIBLE
                            AppUtils.fetchMiniAppWithCallback(
                                (ref.element as MiniAppModel).id,
                                DisableMiniAppCallback(mvm, adapter),
                                ctx, true
                            )
                        } else {
                            ArrayUtils.openMiniApp(ctx, ref.element as MiniAppModel)
                        }
                    }
                }
            }
            2 -> {
                val adapter = target as DrawerAdapter
                if (adapter.context != null) {
                    adapter.handleClick(payload as DrawerModel, extra as DrawerViewHolder)
                }
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so any unexpected kind is treated
                // as a main-list mini app click.
                val adapter = target as MiniAppAdapter
                if (adapter.context != null) {
                    val ma = payload as MiniAppModel?
                    if (ma != null) {
                        // The listener is told about the click before the inactive check, so it
                        // fires even when the app is then fetched again instead of opened
                        // directly.
                        adapter.listener.onMiniAppClicked(ma)
                        val canBeInactive = ma.isCanBeInactive
                        val ctx = adapter.context
                        if (canBeInactive) {
                            val mvm = extra as MiniAppViewHolder
                            mvm.loadingOverlay?.visibility = View.VISIBLE
                            AppUtils.fetchMiniAppWithCallback(
                                ma.id,
                                MiniAppLoadCallback(mvm, adapter),
                                ctx, true
                            )
                        } else {
                            ArrayUtils.openMiniApp(ctx, ma)
                        }
                    }
                }
            }
        }
    }
}
