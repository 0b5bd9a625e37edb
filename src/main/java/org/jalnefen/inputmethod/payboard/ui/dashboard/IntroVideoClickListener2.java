/*
 * Handles two clicks on EarnRewardsFragment, chosen by clickId. Id 0 opens an IntroVideoDialog
 * that plays the fragment's help video. Any other id reloads the fragment's data.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.os.Bundle;
import android.view.View;

import com.elrevik.common.models.IntroVideoDto;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.IntroVideoDialog;

public final class IntroVideoClickListener2 implements View.OnClickListener {
    public final int clickId;
    public final EarnRewardsFragment owner;

    @Override
    public final void onClick(View v) {
        switch (this.clickId) {
            case 0: {
                int version = EarnRewardsFragment.version;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // The dialog reads a list stored under INTRO_VIDEO_LIST. Here that list holds a
                // single DTO carrying only helpVideoId, and it is stored as a Serializable
                // argument.
                ArrayList introVideoDtoList = new ArrayList<>();
                IntroVideoDto introVideoDto = new IntroVideoDto();
                introVideoDto.setVideoId(this.owner.helpVideoId);
                introVideoDtoList.add(introVideoDto);
                IntroVideoDialog introVideoDialog = new IntroVideoDialog();
                Bundle args = new Bundle();
                args.putSerializable("INTRO_VIDEO_LIST", introVideoDtoList);
                introVideoDialog.setArguments(args);
                // The child fragment manager ties the dialog to this fragment's lifecycle rather
                // than to the activity's.
                introVideoDialog.show(this.owner.getChildFragmentManager(), "IntroVideoDto");
                return;
            }
            default: {
                int version = EarnRewardsFragment.version;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Any clickId other than 0 lands here and calls loadData on the owner.
                this.owner.loadData();
                return;
            }
        }
    }

    public IntroVideoClickListener2(EarnRewardsFragment owner, int clickId) {
        this.clickId = clickId;
        this.owner = owner;
    }
}
