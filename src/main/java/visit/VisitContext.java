package visit;

/**
 * Where a visitor stands while it visits an index.
 */
public interface VisitContext {
}
