/*
 * A BaseKeyframeValue made either with code 5 and a non-empty string value or with code 1 and no
 * value set here.
 */
package app.share;

import com.google.android.gms.common.internal.Preconditions;

import app.animation.value.BaseKeyframeValue;

public final class OpenGraphBuilder extends BaseKeyframeValue {
    public OpenGraphBuilder(String str) {
        super(5);
        // checkNotEmpty throws on a null or empty string, so nothing is stored for one.
        this.value = Preconditions.checkNotEmpty(str);
    }

    public OpenGraphBuilder() {
        super(1);
    }
}
