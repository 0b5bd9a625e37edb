package statusadapter;

/** A row holder of the status list (app.dispatch.ViewClickListener kind 9 is its tap, which does nothing). */
public class StatusAdapterHolder {
}
