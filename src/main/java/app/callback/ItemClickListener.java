package app.callback;

/**
 * Told which option of a list (for example a size or a colour of a product) was picked.
 */
public interface ItemClickListener {

    void onItemClick(String item);
}
