package app.feed.detail;

/**
 * Bookkeeping for a page held by the pager.
 */
public final class PageItemInfo {
    public Object object;
    public int position;
    public boolean scrolling;
    public float offset;

    /**
     * Share of the pager size this page takes up.
     */
    public float widthFactor;
}
