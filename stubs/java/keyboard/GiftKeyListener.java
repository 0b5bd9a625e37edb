// Stand-in for a list-scrolling helper of a library the app carried (not served under this name):
// remembers whether the last scroll went down, for what hides or shows on scroll.
package keyboard;

public class GiftKeyListener {
    public boolean scrollingDown;
}
