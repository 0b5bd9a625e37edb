package listeners;

/**
 * Told what was tapped in a list of pages, tabs or banners: the URL the item carries and its
 * position.
 */
public interface PositionListener {

    void onPositionClick(int position);

    void onUrlClick(String url);
}
