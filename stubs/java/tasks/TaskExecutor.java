// Stand-in for a Play Core task internal under an invented name (Play Core is not served): the
// executor a task's listener runs on.
package tasks;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
