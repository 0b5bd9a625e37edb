package logging;

/** Stand-in: a log entry handed to a Handler (a library piece no file holds; no caller calls a member). */
public final class LogItem {
}
