package app.bridge;

/** The host StubCallback and MultiTypeHandler are built with; they call no member of it. */
public interface BridgeHost {
}
