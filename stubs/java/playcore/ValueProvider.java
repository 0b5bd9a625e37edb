// Stand-in for Play Core's internal provider (Play Core is not served): hands out a value.
package playcore;

public interface ValueProvider<T> {
    T zza();
}
