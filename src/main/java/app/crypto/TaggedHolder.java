/*
 * Holds a kind tag and four untyped slots (head, tail, data, count), and each constructor fills
 * them for a different role, so a method only works on an instance built for its matching role. In
 * the chunk-builder role, start or startWith hands out a first buffer, appendChunk links each full
 * buffer into a chain and returns a larger empty one, and toArray or collectInto flatten the chain
 * plus the caller's partial last buffer and then reset. The Context role keeps weakly held
 * listeners and pushes count changes to them; other roles format templates, create a Hash DRBG, or
 * carry values.
 */
package app.crypto;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.firebase_auth_api.zzaaj;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.channels.BufferOverflow;

import app.animation.value.BaseKeyframeValue;
import app.share.OpenGraphBuilder;
import app.chat.util.CashfreeHolder;
import auth.ChallengeAction;
import execution.ExecutionKind;
import execution.ExecutionSignature;
import execution.ExecutionTarget;
import network.StateListener;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.prng.EntropySource;
import org.bouncycastle.crypto.prng.drbg.HashSP800DRBG;
import org.bouncycastle.crypto.prng.drbg.SP80090DRBG;
import prng.DrbgProvider;

public final class TaggedHolder implements org.aspectj.lang.a_2, DrbgProvider {
    public static TaggedHolder instance;

    /**
     * Role tag: 0 for the Context constructor, 1 by default, 3, 6, 7 and 8 from the fixed
     * constructors, or any value passed to the last constructor; toString only treats 8 specially.
     */
    public int kind;

    /**
     * In the chunk builder, head and tail are the first and last chain nodes, data is the reusable
     * first buffer, and count is the number of entries in linked chunks; in the Context role they
     * are a main-thread Handler, the listener list, the lock object and the last state.
     */
    public Object head;
    public Object tail;
    public Object data;
    public int count;


    public TaggedHolder(int kind) {
        this.kind = kind;
    }


    /**
     * Stores the new state under the lock held in data and returns early when it equals the
     * current one, so listeners hear each change once; notification runs after the lock is
     * released.
     */
    public static void updateCount(int i, TaggedHolder holder) {
        synchronized (holder.data) {
            if (holder.count == i) {
                return;
            }
            holder.count = i;
        }

        // notify live listeners, dropping the ones already collected
        Iterator iterator = ((CopyOnWriteArrayList) holder.tail).iterator();
        // A CopyOnWriteArrayList iterator walks a snapshot, so removing cleared references inside
        // the loop does not disturb it.
        while (iterator.hasNext()) {
            WeakReference weakReference = (WeakReference) iterator.next();
            StateListener stateListener = (StateListener) weakReference.get();
            if (stateListener != null) {
                stateListener.onStateChanged(i);
            } else {
                ((CopyOnWriteArrayList) holder.tail).remove(weakReference);
            }
        }
    }

    /**
     * Copies every linked chunk in chain order, then the first lastChunkEntries of lastChunk; for
     * example, chunks of 12 and 24 plus 5 trailing entries fill 41 slots, and any other totalSize
     * throws.
     */
    public final void copyChunksTo(Object resultArray, Object[] lastChunk, int totalSize, int lastChunkEntries) {
        com.fasterxml.jackson.databind.util.m chunkedBuffer = (com.fasterxml.jackson.databind.util.m) this.head;
        int i = 0;
        while (chunkedBuffer != null) {
            Object[] values = (Object[]) chunkedBuffer.a;
            int length = values.length;
            System.arraycopy(values, 0, resultArray, i, length);
            i += length;
            chunkedBuffer = chunkedBuffer.b;
        }
        System.arraycopy(lastChunk, 0, resultArray, i, lastChunkEntries);
        int copied = i + lastChunkEntries;
        if (copied != totalSize) {
            throw new IllegalStateException(androidx.compose.foundation.b_2.o("Should have gotten ", totalSize,
                    " entries, got ", copied));
        }
    }


    /**
     * head holds count+1 literal parts and tail holds count placeholder kinds; kind 1 inserts str
     * as is, kinds 2, 3 and 4 format j, i and j2 with data's pattern at the same index in
     * Locale.US, and any other kind inserts nothing.
     */
    public final String formatTemplate(int i, long j, long j2, String str) {
        StringBuilder stringBuilder = new StringBuilder();
        int index;
        // literal parts alternate with placeholders whose kind selects the value to insert
        for (index = 0; index < this.count; index++) {
            stringBuilder.append(((String[]) this.head)[index]);
            if (((int[]) this.tail)[index] == 1) {
                stringBuilder.append(str);
            } else if (((int[]) this.tail)[index] == 2) {
                stringBuilder.append(String.format(Locale.US, ((String[]) this.data)[index], Long.valueOf(j)));
            } else if (((int[]) this.tail)[index] == 3) {
                stringBuilder.append(String.format(Locale.US, ((String[]) this.data)[index], Integer.valueOf(i)));
            } else if (((int[]) this.tail)[index] == 4) {
                stringBuilder.append(String.format(Locale.US, ((String[]) this.data)[index], Long.valueOf(j2)));
            }
        }
        // After the loop, index equals count, so this appends the trailing literal; head must
        // therefore have one more entry than the number of placeholders.
        stringBuilder.append(((String[]) this.head)[index]);
        return stringBuilder.toString();
    }

    @Override
    public final SP80090DRBG get(EntropySource entropySource) {
        // Builds a new Hash DRBG on each call, using the digest in head, count as the security
        // strength, data as the personalization string and tail as the nonce.
        return new HashSP800DRBG((Digest) this.head, this.count, entropySource, (byte[]) this.data, (byte[]) this.tail);
    }

    /**
     * Clears the chain and the linked count; because chunks only grow, the tail chunk kept here is
     * the largest, so the next start begins with that capacity.
     */
    public final void reset() {
        // keep the last chunk for reuse by the next start
        if (this.tail != null) {
            this.data = (Object[]) ((com.fasterxml.jackson.databind.util.m) this.tail).a;
        }
        this.tail = null;
        this.head = null;
        this.count = 0;
    }

    /**
     * The caller passes a full buffer, which is linked at the end with its length added to count;
     * the returned empty array becomes the caller's next buffer.
     */
    public final Object[] appendChunk(Object[] chunk) {
        com.fasterxml.jackson.databind.util.m chunkedBuffer = new com.fasterxml.jackson.databind.util.m(chunk, null);
        if (((com.fasterxml.jackson.databind.util.m) this.head) == null) {
            this.tail = chunkedBuffer;
            this.head = chunkedBuffer;
        } else {
            // The tail must still be the end of the chain; overwriting an existing next link would
            // cut off the nodes after it.
            if (((com.fasterxml.jackson.databind.util.m) this.tail).b != null) {
                throw new IllegalStateException();
            }
            ((com.fasterxml.jackson.databind.util.m) this.tail).b = chunkedBuffer;

            this.tail = chunkedBuffer;
        }
        int length = chunk.length;
        this.count += length;

        // next chunk doubles while small, then grows by a quarter, then stays the same size
        if (length < 16384) {
            length += length;
        } else if (length < 262144) {
            length = length + (length >> 2);
        }
        return new Object[length];
    }

    @Override
    public final String toString() {
        // Kind 8 prints the text in head after its last '-', then the target description in
        // parentheses, so "method-execution" yields "execution(...)".
        switch (this.kind) {
            case 8: {
                ExecutionKind style = ExecutionKind.DEFAULT;
                StringBuffer stringBuffer = new StringBuffer();
                String str = (String) this.head;
                int lastIndexOf = str.lastIndexOf(45);
                if (lastIndexOf != -1) {
                    str = str.substring(lastIndexOf + 1);
                }
                return stringBuffer.append(str).append("(").append(((ExecutionTarget) this.tail).describe()).append(")").toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Adds every entry of the linked chunks in order, then the first lastChunkEntries of
     * lastChunk, and resets so the builder can be started again.
     */
    public final void collectInto(Object[] lastChunk, int lastChunkEntries, ArrayList list) {
        for (com.fasterxml.jackson.databind.util.m chunkedBuffer = (com.fasterxml.jackson.databind.util.m) this.head; chunkedBuffer != null; chunkedBuffer = chunkedBuffer.b) {
            Object[] values = (Object[]) chunkedBuffer.a;
            int length = values.length;
            for (int i = 0; i < length; i++) {
                list.add(values[i]);
            }
        }
        for (int i = 0; i < lastChunkEntries; i++) {
            list.add(lastChunk[i]);
        }
        reset();
    }

    /**
     * Sizes the result as linked entries plus the partial chunk; for example, count 36 and 5
     * trailing entries give a 41-element array of elementType.
     */
    public final <T> T[] toArray(T[] lastChunk, int lastChunkEntries, Class<T> elementType) {
        int size = this.count + lastChunkEntries;
        T[] values = (T[]) Array.newInstance(elementType, size);
        copyChunksTo(values, lastChunk, size, lastChunkEntries);
        reset();
        return values;
    }

    /**
     * Returns the kept buffer when there is one, or else a fresh 12-slot array; a reused buffer
     * may still hold entries from an earlier build, which the caller overwrites.
     */
    public final Object[] start() {
        reset();

        if (this.data == null) {
            this.data = new Object[12];
        }
        return (Object[]) this.data;
    }

    /**
     * Copies the first i elements of tArr into the buffer, allocating max(12, i) slots when the
     * kept buffer is missing or shorter than i; for example, i of 5 gives 12 slots and i of 30
     * gives 30.
     */
    public final Object[] startWith(int i, Object[] tArr) {
        reset();
        if (this.data == null || ((Object[]) this.data).length < i) {
            this.data = new Object[Math.max(12, i)];
        }
        System.arraycopy(tArr, 0, this.data, 0, i);
        return (Object[]) this.data;
    }


    public TaggedHolder() {
        this(1);
    }


    /**
     * Listeners go in a CopyOnWriteArrayList so updateCount can drop cleared ones while iterating,
     * and data is a plain object used only as count's lock.
     */
    public TaggedHolder(Context context) {
        this(0);

        this.head = new Handler(Looper.getMainLooper());
        this.tail = new CopyOnWriteArrayList();
        this.data = new Object();
        this.count = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new com.facebook.f_2(this), intentFilter);
    }

    /**
     * head takes zzd when zzh is true and zzc otherwise; when zzi is false, count is 3 and data is
     * null without reading the operation name.
     */
    public TaggedHolder(zzaaj zzaajVar) {
        this.kind = 6;
        this.head = zzaajVar.zzh() ? zzaajVar.zzd() : zzaajVar.zzc();
        this.tail = zzaajVar.zzc();
        if (!zzaajVar.zzi()) {
            this.count = 3;
            this.data = null;
            return;
        }
        // operation name to its numeric code; unknown names map to 3
        int i;
        switch (zzaajVar.zze()) {
            case "PASSWORD_RESET":
                i = 0;
                break;
            case "VERIFY_EMAIL":
                i = 1;
                break;
            case "RECOVER_EMAIL":
                i = 2;
                break;
            case "EMAIL_SIGNIN":
                i = 4;
                break;
            case "VERIFY_AND_CHANGE_EMAIL":
                i = 5;
                break;
            case "REVERT_SECOND_FACTOR_ADDITION":
                i = 6;
                break;

            default:
                i = 3;
                break;
        }
        this.count = i;

        BaseKeyframeValue mavValue = null;
        // Codes 4 and 3 carry no data object; otherwise the first true flag among zzg, zzh and zzf
        // picks a ChallengeAction or OpenGraphBuilder, and data stays null if none is true.
        if (i == 4 || i == 3) {
            this.data = null;
        } else {
            if (zzaajVar.zzg()) {
                mavValue = new ChallengeAction(zzaajVar.zzc(), CashfreeHolder.convert(zzaajVar.zzb()));
            } else if (zzaajVar.zzh()) {
                mavValue = new ChallengeAction(zzaajVar.zzd(), zzaajVar.zzc());
            } else if (zzaajVar.zzf()) {
                mavValue = new OpenGraphBuilder(zzaajVar.zzc());
            }

            this.data = mavValue;

        }
    }


    public TaggedHolder(int count, String str, ArrayList arrayList, byte[] bArr) {
        this(3);

        this.count = count;
        this.head = str;

        // A null list becomes an empty list and any other list is wrapped unmodifiable, so tail is
        // never null in this role.
        this.tail = (arrayList != null) ? Collections.unmodifiableList(arrayList) : Collections.emptyList();

        this.data = bArr;

    }

    public TaggedHolder(int count, kotlin.coroutines.CoroutineContext h_2, BufferOverflow bufferOverflow, kotlinx.coroutines.flow.Flow h_22) {
        this(7);

        this.head = h_22;
        this.count = count;
        this.tail = bufferOverflow;
        this.data = h_2;

    }

    public TaggedHolder(int count, ExecutionSignature executionSignature, com.fasterxml.jackson.databind.util.b_2 b_2Var) {
        this(8);

        this.head = "method-execution";
        this.tail = executionSignature;
        this.data = b_2Var;
        this.count = count;
    }

    /**
     * The caller chooses the kind through i2 and the count through i.
     */
    public TaggedHolder(Object obj, Object obj2, Serializable serializable, int i, int i2) {
        this(i2);

        this.head = obj;
        this.tail = obj2;
        this.data = serializable;
        this.count = i;
    }
}
