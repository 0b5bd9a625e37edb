/*
 * Updates one reward row behind a ScratchCardAdapter when a broadcast carrying a
 * RewardBroadCastDTO extra arrives. The constructor binds the adapter, the AppHomeDTO whose reward
 * list backs it, and a kind. onReceive reads the row index from the adapter's host fragment and
 * copies the reward value, reward icon, card icon and, when present, card status from the extra
 * into that row. It then asks the adapter to redraw that row. The three fields are vals set once,
 * so a receiver stays bound to one adapter and one data object.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.scratch_card.RewardBroadCastDTO

/**
 * Refreshes a scratch card in a ScratchCardAdapter when a "RewardBroadCastDTO" broadcast arrives;
 * kind picks the host fragment: 0 DaldeNixFragmentNew, 1 HomeFragment, 2 DailyLuckLocal91Frag.
 */
class RewardBroadcastReceiver : BroadcastReceiver {
    /**
     * Holds the AppHomeDTO as Any?, so every use casts it back; its reward list is changed in
     * place, and the adapter only shows the change after notifyItemChanged.
     */
    val source: Any?
    val kind: Int
    /**
     * Because this is a val, the first cast to ScratchCardAdapter in each branch smart-casts it,
     * which lets later lines call fragment and notifyItemChanged without casting again.
     */
    val target: Any?

    /**
     * The value of i picks the host fragment whose index field locates the reward row:
     * DaldeNixFragmentNew for 0, HomeFragment for 1, DailyLuckLocal91Frag for 2. Any other value
     * is ignored.
     */
    constructor(adapter: ScratchCardAdapter, daldeNixDetailsDTO: AppHomeDTO?, i: Int) {
        target = adapter
        source = daldeNixDetailsDTO
        kind = i
    }

    /**
     * A kind other than 0, 1 or 2 matches no branch, so the broadcast is ignored and nothing is
     * redrawn.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        when (kind) {
            0 -> {
                try {
                    // The fragment's pendingCount is the row index; a negative value skips the
                    // whole update, including the redraw.
                    if (((target as ScratchCardAdapter).fragment as DaldeNixFragmentNew).pendingCount >= 0) {
                        var rewardBroadCastDTO: RewardBroadCastDTO? = null
                        // getSerializableExtra gives null when the key is absent, and the type
                        // check leaves the local null for a value of any other type, so both cases
                        // take the redraw-only path.
                        val serializableExtra: Any? = intent.getSerializableExtra("RewardBroadCastDTO");
                        if (serializableExtra is RewardBroadCastDTO) {
                            rewardBroadCastDTO = serializableExtra
                        }
                        // Each setter fetches the row again by the same index; for example, with
                        // pendingCount 3 all three fields are written into the fourth RewardDTO of
                        // the list.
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
                            // Card status is copied only when the broadcast carries a scratch
                            // card; otherwise the row keeps its current status.
                            if (rewardBroadCastDTO.getScratchcardDTO() != null) {
                                (source as AppHomeDTO).getRewardWrapperDTO().getRewardDTOs()
                                    .get((target.fragment as DaldeNixFragmentNew).pendingCount)
                                    .getScratchcardDTO()
                                    .setCardStatus(rewardBroadCastDTO.getScratchcardDTO().getCardStatus())
                            }
                            target.notifyItemChanged((target.fragment as DaldeNixFragmentNew).pendingCount)
                        } else {
                            // Without a payload the row is still redrawn from whatever data it
                            // already holds.
                            target.notifyItemChanged((target.fragment as DaldeNixFragmentNew).pendingCount)
                        }
                    }
                } catch (e: Exception) {
                    // A wrong fragment type, an index outside the list or a null along the getter
                    // chain lands here, and the row at pendingCount is redrawn as a fallback.
                    e.message
                    val scratchCardAdapter = target as ScratchCardAdapter
                    scratchCardAdapter.notifyItemChanged((scratchCardAdapter.fragment as DaldeNixFragmentNew).pendingCount)
                }
                return
            }

            1 -> {
                try {
                    // Mirrors kind 0, but it takes the index from HomeFragment.scrollOffset and
                    // also calls refreshHomeScratchCard whenever no card status is copied.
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
                                // Runs before the redraw, so the adapter's own refresh happens
                                // first and the row is then rebound.
                                target.refreshHomeScratchCard()
                            }
                            target.notifyItemChanged((target.fragment as HomeFragment).scrollOffset)
                        } else {
                            // With no payload, the adapter refresh stands in for the copied
                            // fields, and the row is then redrawn.
                            target.refreshHomeScratchCard()
                            target.notifyItemChanged((target.fragment as HomeFragment).scrollOffset)
                        }
                    }
                } catch (e: Exception) {
                    e.message
                    val scratchCardAdapter = target as ScratchCardAdapter
                    // The fallback path also refreshes before the redraw, matching the no-payload
                    // path.
                    scratchCardAdapter.refreshHomeScratchCard()
                    scratchCardAdapter.notifyItemChanged((scratchCardAdapter.fragment as HomeFragment).scrollOffset)
                }
                return
            }

            2 -> {
                try {
                    // Mirrors kind 1, using DailyLuckLocal91Frag.position as the row index and
                    // refreshDailyLuckScratchCard as the adapter refresh.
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
                            // As in the other kinds, card status is written only when the extra
                            // carries a scratch card.
                            if (rewardBroadCastDTO.getScratchcardDTO() != null) {
                                (source as AppHomeDTO).getRewardWrapperDTO().getRewardDTOs()
                                    .get((target.fragment as DailyLuckLocal91Frag).position)
                                    .getScratchcardDTO()
                                    .setCardStatus(rewardBroadCastDTO.getScratchcardDTO().getCardStatus())
                            } else {
                                // Reached when the payload has no scratch card; the refresh runs
                                // before the row is redrawn.
                                target.refreshDailyLuckScratchCard()
                            }
                            target.notifyItemChanged((target.fragment as DailyLuckLocal91Frag).position)
                        } else {
                            target.refreshDailyLuckScratchCard()
                            target.notifyItemChanged((target.fragment as DailyLuckLocal91Frag).position)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in this branch refreshes the daily luck card and redraws the
                    // row at position.
                    e.message
                    val scratchCardAdapter = target as ScratchCardAdapter
                    scratchCardAdapter.refreshDailyLuckScratchCard()
                    scratchCardAdapter.notifyItemChanged((scratchCardAdapter.fragment as DailyLuckLocal91Frag).position)
                }
                return
            }
        }
    }
}
