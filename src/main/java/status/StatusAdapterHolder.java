package status;

import android.view.View;
import android.view.ViewGroup;

/**
 * A status bar shown in a container; a tap on it takes it away.
 */
public final class StatusAdapterHolder {
    public ViewGroup container;
    public View view;
    public boolean visible;

    public StatusAdapterHolder(ViewGroup container, View view) {
        this.container = container;
        this.view = view;
    }

    public void handleClick() {
        container.removeView(view);
        visible = false;
    }
}
