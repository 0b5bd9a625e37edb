package app.crypto;

/** Stand-in: the source that app.bridge.MultiTypeHandler's mode 0 wraps (a library piece no file holds; no caller calls a member). */
public interface EventSource {
}
