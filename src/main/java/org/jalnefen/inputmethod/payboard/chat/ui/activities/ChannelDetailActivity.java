package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The channel detail screen that ClickDispatcher's kind 0 (its back arrow) goes back from;
 * nothing opens it.
 */
public class ChannelDetailActivity extends AppCompatActivity {
    /** The tab the screen starts on. */
    public static int defaultIndex;
}
