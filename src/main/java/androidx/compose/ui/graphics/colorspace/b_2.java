package androidx.compose.ui.graphics.colorspace;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener of a Firebase task that hands the result to a Kotlin function (kind 14: the
 * chat message write of ChatUtilSend).
 */
public final class b_2 implements OnSuccessListener<Object> {
    public final Function1<Object, ?> block;
    public final int kind;

    public b_2(Function1<Object, ?> block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        block.invoke(result);
    }
}
