package listeners;

/**
 * A screen with a side drawer that a hosted web page may open or close (the page's home action).
 */
public interface HomeActionListener {

    void openDrawer();

    void closeDrawer();
}
