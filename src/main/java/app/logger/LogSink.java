package app.logger;

/** Receives the formatted ad-log lines that {@link LogDispatcher} lets through. */
public interface LogSink {
    void print(String className, String methodName, String message);
}
