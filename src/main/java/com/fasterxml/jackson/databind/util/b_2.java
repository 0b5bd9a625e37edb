package com.fasterxml.jackson.databind.util;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * The pending like of one feed row (no Jackson code): the adapter, the row position and the item
 * that was liked on screen before the server answered.
 */
public final class b_2 {
    public final Object b;
    public final int c;
    public final FeedLiteModel d;

    public b_2(Object adapter, int position, FeedLiteModel model) {
        this.b = adapter;
        this.c = position;
        this.d = model;
    }

    /** The like was not accepted: the row's like shown ahead of the answer is taken back. */
    public void h() {
        Long likes = d.getNoOfLikes();
        d.setNoOfLikes(likes == null || likes <= 0 ? 0 : likes - 1);
        d.setLiked(false);
        d.getUserFriendsXAuthIdSet().remove(UserPrefs.getUserId(PayBoardIndicApplication.getInstance()));
        ((RecyclerView.Adapter<?>) b).notifyItemChanged(c);
    }
}
