package com.fasterxml.jackson.databind.util;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * A three-slot state (no Jackson code). A feed row's pending like: the adapter, the row position
 * and the item that was liked on screen before the server answered. The rotation state of
 * app.orientation.RotationListener: the context in d, the last rotation applied in c.
 */
public final class b_2 {
    public final Object b;
    public int c;
    public final Object d;

    public b_2(Object adapter, int position, FeedLiteModel model) {
        this.b = adapter;
        this.c = position;
        this.d = model;
    }

    /** The like was not accepted: the row's like shown ahead of the answer is taken back. */
    public void h() {
        FeedLiteModel model = (FeedLiteModel) d;
        Long likes = model.getNoOfLikes();
        model.setNoOfLikes(likes == null || likes <= 0 ? 0 : likes - 1);
        model.setLiked(false);
        model.getUserFriendsXAuthIdSet().remove(UserPrefs.getUserId(PayBoardIndicApplication.getInstance()));
        ((RecyclerView.Adapter<?>) b).notifyItemChanged(c);
    }
}
