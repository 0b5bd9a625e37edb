package app.dispatch2;


import kotlin.jvm.internal.Intrinsics;
import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.utils.UserPrefs;

import java.util.Calendar;
import java.util.Date;

import app.ui.binding.BottomDialogBinding;
import org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode.MessengerService;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import stepcount.StepCountFragment;

/**
 * Runs one of the step counter's message protocols picked by kind; target holds the object that
 * protocol acts on and is cast to the matching type on every message. (The Facebook platform
 * service reply and the media codec queue kinds 0 and 1 of the decompiled original are library
 * internals that stay in src/pending.)
 */
public final class MessageHandler extends Handler {
    public final int kind;
    public final Object target;

    /**
     * kind 2 expects a StepCountFragment, and any other value a MessengerService. super() binds to
     * the calling thread's Looper.
     */
    public MessageHandler(Object target, int i) {
        super();
        this.kind = i;
        this.target = target;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        Object obj = this.target;
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(message, "msg");
                // Only message 3 updates progress. Everything else goes to the base Handler.
                if (message.what == 3) {
                    int stepsIn = message.arg1;
                    StepCountFragment stepCountFragment = (StepCountFragment) obj;
                    FragmentActivity requireActivity = stepCountFragment.requireActivity();
                    Date startOfDay = AppUtils.startOfDay(Calendar.getInstance().getTime());
                    long time = startOfDay.getTime();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Today's total is the stored count from start of day to now plus arg1. For
                    // example, 4000 stored plus 250 gives 4250.
                    int fetchStepsCountForToday = AppDB.getInstance(requireActivity).stepCountDao().fetchStepsCountForToday(time, currentTimeMillis) + stepsIn;
                    stepCountFragment.updateStepProgress(fetchStepsCountForToday);
                    if (stepCountFragment.requireActivity() != null) {
                        UserPrefs userPrefs = UserPrefs.getInstance();
                        FragmentActivity requireActivity2 = stepCountFragment.requireActivity();
                        int arg1 = message.arg1;
                        userPrefs.getClass();
                        // Saves the raw arg1 from the message, not the summed total.
                        UserPrefs.setStepsIn(arg1, requireActivity2);
                    }
                    long steps = fetchStepsCountForToday;
                    UserPrefs userPrefs2 = UserPrefs.getInstance();
                    FragmentActivity requireActivity3 = stepCountFragment.requireActivity();
                    userPrefs2.getClass();
                    // Reaching or passing the daily maximum shows the goal state. Below it, both
                    // bottom dialogs are hidden (8 is View.GONE).
                    if (steps >= UserPrefs.getMaxStepsPerDay(requireActivity3)) {
                        stepCountFragment.showGoalReached();
                    } else {
                        BottomDialogBinding bottomDialogBinding = stepCountFragment.binding;
                        if (bottomDialogBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        bottomDialogBinding.bottomDialogWithoutAlpha.setVisibility(8);
                        BottomDialogBinding bottomDialogBinding2 = stepCountFragment.binding;
                        if (bottomDialogBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        bottomDialogBinding2.bottomDialogWithAlpha.setVisibility(8);
                    }
                    float f = fetchStepsCountForToday;
                    UserPrefs userPrefs3 = UserPrefs.getInstance();
                    FragmentActivity requireActivity4 = stepCountFragment.requireActivity();
                    userPrefs3.getClass();
                    // Progress fraction, e.g. 4250 / 8000 = 0.53125. A maximum of 0 gives Infinity
                    // or NaN, and both fail the check below.
                    float maxStepsPerDay = f / UserPrefs.getMaxStepsPerDay(requireActivity4);
                    // The arc is only moved while under the goal. At 1.0 or more it keeps its last
                    // value.
                    if (maxStepsPerDay < 1.0f) {
                        BottomDialogBinding bottomDialogBinding3 = stepCountFragment.binding;
                        if (bottomDialogBinding3 != null) {
                            bottomDialogBinding3.seekArcStep.setProgress(maxStepsPerDay);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                }
                super.handleMessage(message);
                return;
            default:
                int what = message.what;
                // what 1 registers replyTo, 2 unregisters it, 3 broadcasts the count and 4 stops
                // the service. Other codes go to the base Handler.
                if (what == 1) {
                    MessengerService messengerService = (MessengerService) obj;
                    // Writes the current count into the incoming message, not into a reply.
                    message.arg1 = messengerService.stepCount;
                    messengerService.clients.add(message.replyTo);
                    return;
                }
                if (what != 2) {
                    if (what == 3) {
                        MessengerService messengerService2 = (MessengerService) obj;
                        // Walks backwards so removing a dead client does not shift clients that
                        // have not yet been sent to.
                        for (int index = messengerService2.clients.size() - 1; index >= 0; index--) {
                            try {
                                Messenger messenger = (Messenger) ((MessengerService) obj).clients.get(index);
                                messenger.send(Message.obtain(null, 3, ((MessengerService) obj).stepCount, 0));
                            } catch (RemoteException unreachable) {
                                // the client is gone, stop sending to it
                                messengerService2.clients.remove(index);
                            }
                        }
                        return;
                    } else if (what != 4) {
                        super.handleMessage(message);
                        return;
                    } else {
                        Service service = (MessengerService) obj;
                        // Drops the foreground notification before stopping, so the service does
                        // not end while still in the foreground.
                        service.stopForeground(true);
                        service.stopSelf();
                        return;
                    }
                } else {
                    MessengerService messengerService5 = (MessengerService) obj;
                    message.arg1 = messengerService5.stepCount;
                    messengerService5.clients.remove(message.replyTo);
                    return;
                }
        }
    }
}
