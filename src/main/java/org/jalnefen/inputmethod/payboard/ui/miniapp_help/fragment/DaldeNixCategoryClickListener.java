/*
 * Reacts to a tap on a help category by putting that category's videos into the fragment's video
 * list and logging an analytics event. It keeps the fragment it was built for and writes straight
 * into that fragment's recyclerView field.
 */
package org.jalnefen.inputmethod.payboard.ui.miniapp_help.fragment;

import com.elrevik.common.models.miniapp_help.HelpVideoCategoryAndVideoDTO;

import app.daldenix.HelpVideoAdapter;

import listeners.CategoryClickListener;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class DaldeNixCategoryClickListener implements CategoryClickListener {
    public final DaldeNixHelpFragment fragment;

    public DaldeNixCategoryClickListener(DaldeNixHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCategoryClick(HelpVideoCategoryAndVideoDTO helpVideoCategoryAndVideoDTO) {
        DaldeNixHelpFragment daldeNixHelpFragment = this.fragment;
        // A new adapter is built on each tap and replaces the previous one rather than updating
        // it.
        HelpVideoAdapter helpVideoAdapter = new HelpVideoAdapter(daldeNixHelpFragment.getActivity(), helpVideoCategoryAndVideoDTO.getHelpVideoDTOs());
        daldeNixHelpFragment.getClass();
        daldeNixHelpFragment.recyclerView.setAdapter(helpVideoAdapter);
        PayBoardIndicApplication.logFirebaseEvent("MINIAPP_HELP_LIST_CLICK");
    }
}
