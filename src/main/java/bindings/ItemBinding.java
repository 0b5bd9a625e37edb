package bindings;

/**
 * Written from its one caller, com.fentaro.stickermaker.ClickHandler kind 3, which only checks that
 * the binding's listener is set: an item binding with its click listener.
 */
public final class ItemBinding {
    public final Object listener;

    public ItemBinding(Object listener) {
        this.listener = listener;
    }
}
