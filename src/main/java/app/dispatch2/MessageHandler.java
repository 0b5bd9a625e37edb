/*
 * A Handler whose behaviour is picked by the kind fixed at construction, with target cast to the
 * type that kind expects. Kind 0 takes a reply from a bound service connection, hands it the data
 * or null, then unbinds. Kind 1 queues codec input buffers, drains output, records the first
 * failure in the session's shared errorRef, and returns each used request to a shared static pool.
 * Kind 2 adds incoming steps to today's stored count and updates the step fragment's progress
 * views. Any other kind manages the Messenger clients of a step-count service.
 */
package app.dispatch2;


import kotlin.jvm.internal.Intrinsics;
import android.app.Service;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.binding.BottomDialogBinding;
import codec.InputBufferRequest;
import codec.MediaEncoderSession;
import org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode.MessengerService;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import platform.FacebookServiceConnection;
import stepcount.StepCountFragment;

public final class MessageHandler extends Handler {
    /**
     * Selects the branch of handleMessage; 0, 1 and 2 have their own cases and every other value
     * goes to the service-client branch.
     */
    public final int kind;
    /**
     * Cast in handleMessage to the type the kind expects, so a mismatched target and kind fails
     * with ClassCastException when a message arrives.
     */
    public final Object target;

    /**
     * Runs on the Handler's default looper; the caller must pass a target matching kind.
     */
    public MessageHandler(Object target, int i) {
        super();
        this.kind = i;
        this.target = target;
    }

    /**
     * Fixes kind 1 and binds to the given looper, so codec calls and draining run on that looper's
     * thread.
     */
    public MessageHandler(MediaEncoderSession mediaEncoderSession, Looper looper) {
        super(looper);
        this.kind = 1;
        this.target = mediaEncoderSession;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                FacebookServiceConnection connection = (FacebookServiceConnection) obj;
                // Messages with any other what are ignored, and the connection stays bound.
                if (message.what == connection.replyMessageType) {
                    Bundle data = message.getData();
                    // A reply carrying an error type delivers null instead of the bundle, so the
                    // receiver sees only successful data.
                    if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                        connection.deliverResult(null);
                    } else {
                        connection.deliverResult(data);
                    }
                    // Unbinding follows delivery on both the error and success paths, so each
                    // connection serves one reply.
                    try {
                        connection.context.unbindService(connection);
                    } catch (IllegalArgumentException ignored) {
                        // the service may already be unbound
                    }
                }
                return;
            }
            case 1: {
                MediaEncoderSession mediaEncoderSession = (MediaEncoderSession) obj;
                // Throws NullPointerException here if the target is null, before any message field
                // is read.
                mediaEncoderSession.getClass();
                // Stays null for what 2 and unknown codes, so only requests taken at what 0 and 1
                // reach the pool at the end.
                InputBufferRequest inputBufferRequest = null;
                int what = message.what;
                if (what == 0) {
                    inputBufferRequest = (InputBufferRequest) message.obj;
                    try {
                        mediaEncoderSession.codec.queueInputBuffer(inputBufferRequest.index, inputBufferRequest.offset, inputBufferRequest.size, inputBufferRequest.presentationTimeUs, inputBufferRequest.flags);
                    } catch (RuntimeException e) {
                        AtomicReference atomicReference = mediaEncoderSession.errorRef;
                        // keep only the first recorded error
                        while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null) {
                        }
                    }
                } else if (what == 1) {
                    inputBufferRequest = (InputBufferRequest) message.obj;
                    int index = inputBufferRequest.index;
                    int offset = inputBufferRequest.offset;
                    MediaCodec.CryptoInfo cryptoInfo = inputBufferRequest.cryptoInfo;
                    long presentationTimeUs = inputBufferRequest.presentationTimeUs;
                    int flags = inputBufferRequest.flags;
                    try {
                        // Only the secure path holds the class-wide lock; the plain
                        // queueInputBuffer call above does not take it.
                        synchronized (MediaEncoderSession.lock) {
                            mediaEncoderSession.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
                        }
                    } catch (RuntimeException e2) {
                        AtomicReference atomicReference3 = mediaEncoderSession.errorRef;
                        while (!atomicReference3.compareAndSet(null, e2) && atomicReference3.get() == null) {
                        }
                    }
                } else if (what == 2) {
                    mediaEncoderSession.drainer.drain();
                } else {
                    AtomicReference atomicReference2 = mediaEncoderSession.errorRef;
                    // An unknown code is stored as an IllegalStateException whose message is that
                    // code, so what 7 records "7".
                    IllegalStateException unexpected = new IllegalStateException(String.valueOf(message.what));
                    while (!atomicReference2.compareAndSet(null, unexpected) && atomicReference2.get() == null) {
                    }
                }
                // The request goes back to the pool even if queueing threw; the pool is static and
                // shared, hence the lock around add.
                if (inputBufferRequest != null) {
                    ArrayDeque arrayDeque2 = MediaEncoderSession.pool;
                    synchronized (arrayDeque2) {
                        arrayDeque2.add(inputBufferRequest);
                    }
                }
                return;
            }
            case 2:
                // Throws if message is null before any field is read.
                Intrinsics.checkNotNullParameter(message, "msg");
                if (message.what == 3) {
                    int stepsIn = message.arg1;
                    StepCountFragment stepCountFragment = (StepCountFragment) obj;
                    FragmentActivity requireActivity = stepCountFragment.requireActivity();
                    Date startOfDay = AppUtils.startOfDay(Calendar.getInstance().getTime());
                    long time = startOfDay.getTime();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Today's total is the stored count from start of day to now plus the new
                    // steps, so 4000 stored and arg1 250 give 4250.
                    int fetchStepsCountForToday = AppDB.getInstance(requireActivity).stepCountDao().fetchStepsCountForToday(time, currentTimeMillis) + stepsIn;
                    stepCountFragment.updateStepProgress(fetchStepsCountForToday);
                    // Stores arg1, the new steps alone, not the summed total.
                    if (stepCountFragment.requireActivity() != null) {
                        UserPrefs userPrefs = UserPrefs.getInstance();
                        FragmentActivity requireActivity2 = stepCountFragment.requireActivity();
                        int arg1 = message.arg1;
                        userPrefs.getClass();
                        UserPrefs.setStepsIn(arg1, requireActivity2);
                    }
                    long steps = fetchStepsCountForToday;
                    UserPrefs userPrefs2 = UserPrefs.getInstance();
                    FragmentActivity requireActivity3 = stepCountFragment.requireActivity();
                    userPrefs2.getClass();
                    // Reaching or passing the daily maximum shows the goal state. Below it, both
                    // bottom dialogs are hidden.
                    if (steps >= UserPrefs.getMaxStepsPerDay(requireActivity3)) {
                        stepCountFragment.showGoalReached();
                    } else {
                        BottomDialogBinding bottomDialogBinding = stepCountFragment.binding;
                        // A binding not yet set throws instead of touching the views.
                        if (bottomDialogBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        bottomDialogBinding.bottomDialogWithoutAlpha.setVisibility(View.GONE);
                        BottomDialogBinding bottomDialogBinding2 = stepCountFragment.binding;
                        if (bottomDialogBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        bottomDialogBinding2.bottomDialogWithAlpha.setVisibility(View.GONE);
                    }
                    float f = fetchStepsCountForToday;
                    UserPrefs userPrefs3 = UserPrefs.getInstance();
                    FragmentActivity requireActivity4 = stepCountFragment.requireActivity();
                    userPrefs3.getClass();
                    // Fraction of the daily maximum; 4250 of 10000 gives 0.425 for the arc. A
                    // maximum of 0 gives Infinity or NaN, neither below 1.0f, so the arc is left
                    // as is.
                    float maxStepsPerDay = f / UserPrefs.getMaxStepsPerDay(requireActivity4);
                    // At 1.0 or above the arc is not updated here.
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
                // Codes other than 3 fall back to Handler's default handling.
                super.handleMessage(message);
                return;
            default:
                int what = message.what;
                // Registers the sender's replyTo as a client; arg1 is written on the incoming
                // message, which this branch does not send anywhere.
                if (what == 1) {
                    MessengerService messengerService = (MessengerService) obj;
                    message.arg1 = messengerService.stepCount;
                    messengerService.clients.add(message.replyTo);
                    return;
                }
                if (what != 2) {
                    if (what == 3) {
                        MessengerService messengerService2 = (MessengerService) obj;
                        // Walks from the end so removing a failed client does not shift the
                        // indices still to visit.
                        for (int index = messengerService2.clients.size() - 1; index >= 0; index--) {
                            try {
                                Messenger messenger = (Messenger) ((MessengerService) obj).clients.get(index);
                                // Each client gets what 3 with the current step count in arg1, the
                                // code and field the kind-2 branch reads.
                                messenger.send(Message.obtain(null, 3, ((MessengerService) obj).stepCount, 0));
                            } catch (RemoteException unreachable) {
                                // the client is gone, stop sending to it
                                messengerService2.clients.remove(index);
                            }
                        }
                        return;
                    } else if (what != 4) {
                        // Codes other than 1 to 4 go to Handler's default handling.
                        super.handleMessage(message);
                        return;
                    } else {
                        Service service = (MessengerService) obj;
                        // Passing true also removes the foreground notification before the service
                        // stops itself.
                        service.stopForeground(true);
                        service.stopSelf();
                        return;
                    }
                } else {
                    MessengerService messengerService5 = (MessengerService) obj;
                    message.arg1 = messengerService5.stepCount;
                    // Unregisters the sender; a replyTo never added leaves the list unchanged.
                    messengerService5.clients.remove(message.replyTo);
                    return;
                }
        }
    }
}
