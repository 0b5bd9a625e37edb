package visit;

/**
 * Visits the indexes of a path, one at a time.
 */
public interface IndexVisitor {
    void b(int index, VisitContext context);
}
