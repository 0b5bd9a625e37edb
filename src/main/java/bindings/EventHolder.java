package bindings;

/**
 * Written from its one caller, com.fentaro.stickermaker.ClickHandler kind 2, which only checks that
 * the holder's listener is set: the holder of a row's event listener.
 */
public final class EventHolder {
    public final Object listener;

    public EventHolder(Object listener) {
        this.listener = listener;
    }
}
