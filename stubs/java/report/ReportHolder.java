// Stand-in for a Play Core internal under an invented name (not served): makes the executor its
// work runs on.
package report;

public interface ReportHolder {

    Object createExecutor();
}
