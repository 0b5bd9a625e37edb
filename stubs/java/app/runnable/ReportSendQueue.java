package app.runnable;

import com.google.android.datatransport.Transport;

/** Stand-in for Crashlytics' report queue (not served): the transport its reports are sent through. */
public final class ReportSendQueue {
    public final Transport<?> transport;

    public ReportSendQueue(Transport<?> transport) {
        this.transport = transport;
    }
}
