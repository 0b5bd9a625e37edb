package bindings;

/**
 * An item binding with its click listener; com.fentaro.stickermaker.ClickHandler kind 3 only
 * checks that the listener is set.
 */
public final class ItemBinding {
    public final Object listener;

    public ItemBinding(Object listener) {
        this.listener = listener;
    }
}
