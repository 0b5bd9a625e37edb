// Stand-in for Play Core's internal lazy provider (Play Core is not served): asks the given provider
// once and keeps its value.
package playcore;

public final class DoubleCheck<T> implements ValueProvider<T> {
    private final ValueProvider<T> provider;
    private boolean done;
    private T value;

    private DoubleCheck(ValueProvider<T> provider) {
        this.provider = provider;
    }

    public static <T> ValueProvider<T> lazy(ValueProvider<T> provider) {
        return provider instanceof DoubleCheck ? provider : new DoubleCheck<>(provider);
    }

    @Override
    public synchronized T zza() {
        if (!done) {
            value = provider.zza();
            done = true;
        }
        return value;
    }
}
