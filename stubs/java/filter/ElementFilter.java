// Stand-in for a library internal under an invented name: whether an element is active.
package filter;

public interface ElementFilter {

    boolean isActive(Object element);
}
