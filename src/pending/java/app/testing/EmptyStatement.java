/*
 * A BaseStatement subtype that adds no members or behaviour.
 */
package app.testing;

import app.statement.BaseStatement;

public final class EmptyStatement extends BaseStatement {
}
