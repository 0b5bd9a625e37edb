/*
 * Pre-draw listener that asks the resolver b for a size through i_2.d on each pass. Once a size is
 * available, it passes the observer and itself to i_2.b and resumes the continuation with that
 * size. Returning true never blocks the frame.
 */
package coil.size;

import android.view.ViewTreeObserver;

import kotlin.Result;

public final class h_2 implements ViewTreeObserver.OnPreDrawListener {
    public final kotlinx.coroutines.g_2 d;
    public boolean a;
    public final ViewTreeObserver c;
    public final i_2 b;

    @Override
    public boolean onPreDraw() {
        i_2 resolver = this.b;
        f_2 size = i_2.d(resolver);
        if (size != null) {
            i_2.b(resolver, this.c, this);
            // Flag a keeps the continuation resumed at most once across later passes.
            if (!this.a) {
                this.a = true;
                int resultCompanion = Result.a;
                this.d.resumeWith(size);
            }
        }
        return true;
    }

    public h_2(i_2 resolver, ViewTreeObserver viewTreeObserver, kotlinx.coroutines.h_2 continuation) {
        this.b = resolver;
        this.c = viewTreeObserver;
        this.d = continuation;
    }
}
