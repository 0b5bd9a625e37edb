package report;

import android.app.Dialog;

/** The holder of a report dialog (app.dispatch.ViewClickListener kind 3 closes it). */
public class ReportDialogHolder {

    public Dialog dialog;
}
