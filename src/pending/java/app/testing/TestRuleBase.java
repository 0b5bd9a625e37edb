/*
 * Rule base whose default apply always returns a fresh EmptyStatement, whatever base and
 * description are.
 */
package app.testing;

import app.statement.BaseStatement;

import org.junit.runner.Description;

public abstract class TestRuleBase {
    public BaseStatement apply(BaseStatement base, Description description) {
        return new EmptyStatement();
    }
}
