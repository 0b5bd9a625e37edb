// Stand-in for a transport-runtime internal (its AutoValue builder of SchedulerConfig is package
// private in the served jar): the clock (b) and the delays of each priority (c) being collected.
package n0;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    public Object b;
    public Map<Object, Object> c = new HashMap<>();

    /** kind 9: the scheduler config builder. */
    public a_2(int kind) {
    }
}
