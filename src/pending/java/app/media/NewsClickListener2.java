package app.media;

import android.view.View;

import adapter.StatusAdapterHolder;

/**
 * Both action codes call handleClick(), so the action value does not change what a click does.
 */
public final class NewsClickListener2 implements View.OnClickListener {
    public final int action;
    public final StatusAdapterHolder host;

    public NewsClickListener2(StatusAdapterHolder statusAdapterHolder, int i) {
        this.action = i;
        this.host = statusAdapterHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                host.handleClick();
                return;
            default:
                host.handleClick();
                return;
        }
    }
}
