// Stand-in for an ExoPlayer internal (the served 2.14.2's VideoRendererEventListener.EventDispatcher
// keeps these private): the video renderer's event dispatcher, its handler and listener (loader).
package community;

import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class CommunityCategoriesAdapter {
    public final Handler handler;
    public final Listener loader;

    public CommunityCategoriesAdapter(Handler handler, Listener loader) {
        this.handler = handler;
        this.loader = loader;
    }

    /** The video renderer's listener told of an input format change: prepare() first, then dispatch(). */
    public interface Listener {

        void prepare();

        void dispatch(Format format, DecoderReuseEvaluation evaluation);
    }
}
