package org.jalnefen.inputmethod.payboard.chat.listners;

/** Told which row of a ChannelAdapter (the channel categories) was tapped. */
public interface OnChannelListClickListener {
    void onItemClick(int position);
}
