/*
 * Starts the scratch-card screen for a reward, or marks the utility card as unavailable when no
 * scratch card can be shown. It keeps the adapter, whose context starts the activity, and the
 * holder, whose parentContainer is tinted in the unavailable case.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.state.ArrayUtils;

import com.money91.R;
import com.elrevik.common.models.scratch_card.RewardDTO;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchTransparentActivity;

public final class ScratchCardClickHandler {
    public final UtilityCardAdapter adapter;
    public final UtilityCardViewHolder holder;

    public ScratchCardClickHandler(UtilityCardAdapter utilityCardAdapter, UtilityCardViewHolder utilityCardViewHolder) {
        this.adapter = utilityCardAdapter;
        this.holder = utilityCardViewHolder;
    }

    public final void launchScratchCard(RewardDTO rewardDTO) {
        // When there is no application instance or the reward has no scratch card, the row's
        // container is tinted and the shared ArrayUtils.scratchCardUnavailable flag is set instead
        // of launching.
        if (PayBoardIndicApplication.getInstance() == null || rewardDTO.getScratchcardDTO() == null) {
            View constraintLayout = this.holder.parentContainer;
            if (constraintLayout != null) {
                constraintLayout.setBackgroundResource(R.drawable.rounded_corner_deep_saffron_alpha_80);
                ArrayUtils.scratchCardUnavailable = true;
                return;
            } else {
                // parentContainer is set only for type-2 holders, so reaching this with a shimmer
                // holder throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("parentContainer");
                throw null;
            }
        }
        Intent intent = new Intent();
        intent.setClass(PayBoardIndicApplication.getInstance(), ScratchTransparentActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the adapter's context is not
        // an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("scratchCardDTO", rewardDTO.getScratchcardDTO());
        intent.putExtra("rewardDTO", rewardDTO);
        Number id = rewardDTO.getId();
        // The reward id must be non-null; it is unboxed to a long extra.
        Intrinsics.checkNotNullExpressionValue(id, "rewardDTO.id");
        intent.putExtra("id", id.longValue());
        intent.putExtra("normalScratch", true);
        this.adapter.context.startActivity(intent);
        PayBoardIndicApplication.logFirebaseEvent("UTILITY_CARD_SCRATCH_CLICK");
    }
}
