package bindings;

/**
 * The holder of a row's event listener; com.fentaro.stickermaker.ClickHandler kind 2 only checks
 * that it is set.
 */
public final class EventHolder {
    public final Object listener;

    public EventHolder(Object listener) {
        this.listener = listener;
    }
}
