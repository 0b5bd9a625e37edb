package visit;

/**
 * Prints the indexes a visitor hands it.
 */
public interface IndexPrinter {
}
