package com.fentaro.stickermaker;

import android.view.View;

import chat.ui.adapters.ButtonHolder;

/**
 * A click handler holding one owner and one payload; kind picks what runs:
 * 4 a connection row (ConnectionAdapter2) without a picture: its initials open the profile, as the
 * picture does.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public a_2(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        if (kind == 4) {
            ((ButtonHolder) payload).circleImage.performClick();
        }
    }
}
