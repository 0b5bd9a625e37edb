/*
 * Receives item click, item check and last-item-bound events from a list.
 */
package chat.ui.adapters;

public interface SelectionListener {
    void onItemClicked(int position);
    void onItemChecked(int position);

    void onLastItemBound();
}
