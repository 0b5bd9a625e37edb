package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.firebase.database.ServerValue;


import kotlin.collections.MapsKt;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import kotlin.Pair;

import app.countdown.CountdownTimer;
import org.jalnefen.inputmethod.payboard.fcm.MyFirebaseMessagingService;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;

@StabilityInferred(parameters = 0)
public abstract class ChatBaseActivity extends BaseActivity {
    public static final int $stable = 0;
    public CountdownTimer timer;
    public final long timeoutMillis;
    public final String activeChatId;
    public final String opponentId;

    public ChatBaseActivity() {
        // 30000 ms is 30 seconds. It is used as both the total time and the tick interval of the
        // countdown.
        timeoutMillis = 30000L;
        new ArrayList<>();
        activeChatId = "";
        opponentId = "";
    }

    public abstract ChatScreen createChatScreen();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        createChatScreen();
    }

    @Override
    public final void onStart() {
        super.onStart();
        MapsKt.mapOf(new Pair[]{new Pair<>("oppunentId", this.opponentId), new Pair<>("timeInMillis", ServerValue.TIMESTAMP)});
        // Both time arguments are timeoutMillis, so the timer ticks at most once, at the 30 s
        // mark, before it finishes.
        CountdownTimer countdownTimer = new CountdownTimer(this, this.timeoutMillis, this.timeoutMillis, 2);
        this.timer = countdownTimer;
        countdownTimer.start();
        // Stays set only between onStart and onStop; onStop resets it to an empty string.
        MyFirebaseMessagingService.currentChannelName = this.activeChatId;
    }

    @Override
    public final void onStop() {
        super.onStop();
        CountDownTimer countDownTimer = this.timer;
        // The timer is null until the first onStart has run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        MyFirebaseMessagingService.currentChannelName = "";
    }
}
