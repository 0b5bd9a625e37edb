// Stand-in for a Play Core task internal under an invented name (Play Core is not served): the
// executor a success listener runs on.
package futures;

public interface CallbackExecutor extends tasks.TaskExecutor {
}
