// Stand-in for a Play Core internal under an obfuscated name (Play Core is not served): the listener
// told that a task failed, with its exception (app.checks.CompositeHelper: the asset pack sync).
package l5;

public interface a_2 {
    void onFailure(Exception exception);
}
