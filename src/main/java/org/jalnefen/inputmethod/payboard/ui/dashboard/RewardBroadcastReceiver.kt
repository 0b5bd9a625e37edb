package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.scratch_card.RewardBroadCastDTO
import io.sentry.SentryLevel
import java.nio.charset.Charset
import java.util.HashMap

/**
 * One receiver class serves two roles selected by kind: 0, 1 and 2 refresh a scratch card in a
 * ScratchCardAdapter, and any other value reports the intent through the io.sentry types.
 */
class RewardBroadcastReceiver : BroadcastReceiver {
    val source: Any?
    val kind: Int
    val target: Any?

    constructor(logger: io.sentry.f0_2) {
        // Kind 3 falls outside the when branches, so this constructor always takes the reporting
        // path, with source holding the logger used for per-key extraction errors.
        kind = 3
        target = io.sentry.a0_2.a
        source = logger
    }

    /**
     * The value of i picks the host fragment whose index field locates the reward row:
     * DaldeNixFragmentNew for 0, HomeFragment for 1, DailyLuckLocal91Frag for 2. Any other value
     * falls through to the reporting path, where the casts of source and target fail.
     */
    constructor(adapter: ScratchCardAdapter, daldeNixDetailsDTO: AppHomeDTO, i: Int) {
        target = adapter
        source = daldeNixDetailsDTO
        kind = i
    }

    @Override
    override fun onReceive(context: Context?, intent: Intent) {
        when (kind) {
            0 -> {
                try {
                    // A negative index means no row is waiting for an update, so the broadcast is
                    // ignored without any refresh.
                    if (((target as ScratchCardAdapter).fragment as DaldeNixFragmentNew).pendingCount >= 0) {
                        var rewardBroadCastDTO: RewardBroadCastDTO? = null
                        // A missing extra or one of another type leaves the DTO null, and the row
                        // is then only redrawn.
                        val serializableExtra: Any? = intent.getSerializableExtra("RewardBroadCastDTO");
                        if (serializableExtra is RewardBroadCastDTO) {
                            rewardBroadCastDTO = serializableExtra
                        }
                        if (rewardBroadCastDTO != null) {
                            (source as AppHomeDTO).getRewardWrapperDTO().getRewardDTOs()
                                .get((target.fragment as DaldeNixFragmentNew).pendingCount)
                                .setRewardValue(rewardBroadCastDTO.getRewardValue())
                            (source as AppHomeDTO).getRewardWrapperDTO().getRewardDTOs()
                                .get((target.fragment as DaldeNixFragmentNew).pendingCount)
                                .setRewardIcon(rewardBroadCastDTO.getRewardIcon())
                            (source as AppHomeDTO).getRewardWrapperDTO().getRewardDTOs()
                                .get((target.fragment as DaldeNixFragmentNew).pendingCount)
                                .setCardIcon(rewardBroadCastDTO.getCardIcon())
                            // The card status is copied only when the broadcast carries a scratch
                            // card; the value, icon and card icon above are copied in every case.
                            if (rewardBroadCastDTO.getScratchcardDTO() != null) {
                                (source as AppHomeDTO).getRewardWrapperDTO().getRewardDTOs()
                                    .get((target.fragment as DaldeNixFragmentNew).pendingCount)
                                    .getScratchcardDTO()
                                    .setCardStatus(rewardBroadCastDTO.getScratchcardDTO().getCardStatus())
                            }
                            // The row must be redrawn after the model fields change, or the list
                            // keeps showing the old reward.
                            target.notifyItemChanged((target.fragment as DaldeNixFragmentNew).pendingCount)
                        } else {
                            target.notifyItemChanged((target.fragment as DaldeNixFragmentNew).pendingCount)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, such as an index outside the reward list or a failed cast,
                    // still redraws the row so the card is not left stale.
                    e.message
                    val scratchCardAdapter = target as ScratchCardAdapter
                    scratchCardAdapter.notifyItemChanged((scratchCardAdapter.fragment as DaldeNixFragmentNew).pendingCount)
                }
                return
            }

            1 -> {
                try {
                    // Same flow as kind 0, but the row index comes from HomeFragment.scrollOffset.
                    if (((target as ScratchCardAdapter).fragment as HomeFragment).scrollOffset >= 0) {
                        var rewardBroadCastDTO: RewardBroadCastDTO? = null
                        val serializableExtra: Any? = intent.getSerializableExtra("RewardBroadCastDTO");
                        if (serializableExtra is RewardBroadCastDTO) {
                            rewardBroadCastDTO = serializableExtra
                        }
                        if (rewardBroadCastDTO != null) {
                            (source as AppHomeDTO).getRewardWrapperDTO().getRewardDTOs()
                                .get((target.fragment as HomeFragment).scrollOffset)
                                .setRewardValue(rewardBroadCastDTO.getRewardValue())
                            (source as AppHomeDTO).getRewardWrapperDTO().getRewardDTOs()
                                .get((target.fragment as HomeFragment).scrollOffset)
                                .setRewardIcon(rewardBroadCastDTO.getRewardIcon())
                            (source as AppHomeDTO).getRewardWrapperDTO().getRewardDTOs()
                                .get((target.fragment as HomeFragment).scrollOffset)
                                .setCardIcon(rewardBroadCastDTO.getCardIcon())
                            if (rewardBroadCastDTO.getScratchcardDTO() != null) {
                                (source as AppHomeDTO).getRewardWrapperDTO().getRewardDTOs()
                                    .get((target.fragment as HomeFragment).scrollOffset)
                                    .getScratchcardDTO()
                                    .setCardStatus(rewardBroadCastDTO.getScratchcardDTO().getCardStatus())
                            } else {
                                // Without a scratch card in the broadcast, the home scratch card
                                // is reloaded as a whole.
                                target.refreshHomeScratchCard()
                            }
                            target.notifyItemChanged((target.fragment as HomeFragment).scrollOffset)
                        } else {
                            // With no usable DTO the card is reloaded before the row is redrawn.
                            target.refreshHomeScratchCard()
                            target.notifyItemChanged((target.fragment as HomeFragment).scrollOffset)
                        }
                    }
                } catch (e: Exception) {
                    e.message
                    val scratchCardAdapter = target as ScratchCardAdapter
                    scratchCardAdapter.refreshHomeScratchCard()
                    scratchCardAdapter.notifyItemChanged((scratchCardAdapter.fragment as HomeFragment).scrollOffset)
                }
                return
            }

            2 -> {
                try {
                    // Same flow as kind 1, keyed on DailyLuckLocal91Frag.position and reloading
                    // the daily luck card instead.
                    if (((target as ScratchCardAdapter).fragment as DailyLuckLocal91Frag).position >= 0) {
                        var rewardBroadCastDTO: RewardBroadCastDTO? = null
                        val serializableExtra: Any? = intent.getSerializableExtra("RewardBroadCastDTO");
                        if (serializableExtra is RewardBroadCastDTO) {
                            rewardBroadCastDTO = serializableExtra
                        }
                        if (rewardBroadCastDTO != null) {
                            (source as AppHomeDTO).getRewardWrapperDTO().getRewardDTOs()
                                .get((target.fragment as DailyLuckLocal91Frag).position)
                                .setRewardValue(rewardBroadCastDTO.getRewardValue())
                            (source as AppHomeDTO).getRewardWrapperDTO().getRewardDTOs()
                                .get((target.fragment as DailyLuckLocal91Frag).position)
                                .setRewardIcon(rewardBroadCastDTO.getRewardIcon())
                            (source as AppHomeDTO).getRewardWrapperDTO().getRewardDTOs()
                                .get((target.fragment as DailyLuckLocal91Frag).position)
                                .setCardIcon(rewardBroadCastDTO.getCardIcon())
                            if (rewardBroadCastDTO.getScratchcardDTO() != null) {
                                (source as AppHomeDTO).getRewardWrapperDTO().getRewardDTOs()
                                    .get((target.fragment as DailyLuckLocal91Frag).position)
                                    .getScratchcardDTO()
                                    .setCardStatus(rewardBroadCastDTO.getScratchcardDTO().getCardStatus())
                            } else {
                                target.refreshDailyLuckScratchCard()
                            }
                            target.notifyItemChanged((target.fragment as DailyLuckLocal91Frag).position)
                        } else {
                            target.refreshDailyLuckScratchCard()
                            target.notifyItemChanged((target.fragment as DailyLuckLocal91Frag).position)
                        }
                    }
                } catch (e: Exception) {
                    e.message
                    val scratchCardAdapter = target as ScratchCardAdapter
                    scratchCardAdapter.refreshDailyLuckScratchCard()
                    scratchCardAdapter.notifyItemChanged((scratchCardAdapter.fragment as DailyLuckLocal91Frag).position)
                }
                return
            }
        }
        // Any other kind: report the received system intent to the hub, with its extras
        val event = io.sentry.e()
        event.c = "system"
        event.j = "device.event"
        val action = intent.action
        val charset: Charset = io.sentry.util.g_2.a
        var s = action
        if (action != null) {
            // Only the last dotted segment of the action is kept, so an action "a.b.C" is recorded
            // as "C". An action that ends in a dot, or has no dot, is kept whole.
            val lastIndexOf: Int = action.lastIndexOf(".")
            if (lastIndexOf >= 0 && action.length > lastIndexOf + 1) {
                s = action.substring(lastIndexOf + 1)
            }
        }
        if (s != null) {
            event.a(s, "action")
        }
        val extras: Bundle? = intent.getExtras()
        val hashMap = HashMap<String?, String?>()
        // Extras are recorded only when the bundle holds at least one key. An empty bundle adds no
        // "extras" entry at all.
        if (extras != null && !extras.isEmpty()) {
            val it = extras.keySet().iterator()
            while (it.hasNext()) {
                val str = it.next() as String
                try {
                    // Reading a value can throw for some bundle contents, so each key is guarded
                    // separately and a bad key is logged and skipped instead of dropping the whole
                    // map.
                    val obj: Any? = extras.get(str)
                    // Null values are left out of the map rather than stored as text.
                    if (obj != null) {
                        hashMap[str] = obj.toString()
                    }
                } catch (th: Throwable) {
                    (source as io.sentry.f0_2).f(SentryLevel.ERROR, th, "%s key of the %s action threw an error.", str, action)
                }
            }
            event.a(hashMap, "extras")
        }
        // The entry is filed at INFO level, as routine device activity rather than an error.
        event.k = SentryLevel.INFO
        val hint = io.sentry.u_2()
        // The original intent travels alongside the entry as a hint under "android:intent" and is
        // not copied into its data.
        hint.b("android:intent", intent)
        (target as io.sentry.e0_2).g(event, hint)
    }
}
