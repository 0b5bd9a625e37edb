package coil.size;

/**
 * A size resolver that measures a view (coil.size.e: the view, and whether its padding is taken
 * off); its callers need only the type.
 */
public interface i_2 {
}
