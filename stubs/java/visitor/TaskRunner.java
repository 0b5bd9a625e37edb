// Stand-in for a Firebase Realtime Database internal (the library is not served): the executor the
// database runs its listeners on.
package visitor;

import java.util.concurrent.Executor;

public interface TaskRunner extends Executor {
}
