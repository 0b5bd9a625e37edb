/*
 * Click handler for the popular-tab fragment that either shows a help video or reloads the
 * fragment's data, chosen by the action code given at construction.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.os.Bundle;
import android.view.View;

import com.elrevik.common.models.IntroVideoDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.IntroVideoDialog;

public final class IntroVideoClickListener implements View.OnClickListener {

    /**
     * 0 shows the help video; any other value reloads data.
     */
    public final int clickAction;
    public final PopularOnRoviFragment fragment;

    public IntroVideoClickListener(PopularOnRoviFragment fragment, int action) {
        this.clickAction = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (clickAction) {
            case 0:
                // Builds a one-item list holding only the fragment's helpVideoId, read at tap
                // time, and passes it through the dialog's arguments under INTRO_VIDEO_LIST; the
                // Serializable cast holds because the list is an ArrayList.
                final List<IntroVideoDto> videos = new ArrayList<>();
                IntroVideoDto introVideoDto = new IntroVideoDto();
                introVideoDto.setVideoId(fragment.helpVideoId);
                videos.add(introVideoDto);
                IntroVideoDialog introVideoDialog = new IntroVideoDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("INTRO_VIDEO_LIST", (Serializable) videos);
                introVideoDialog.setArguments(bundle);
                introVideoDialog.show(fragment.getChildFragmentManager(), "IntroVideoDto");
                break;

            default:
                fragment.loadData();
        }
    }
}
