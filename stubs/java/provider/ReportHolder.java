// Stand-in for a Play Asset Delivery internal (not served under this name): provides one
// dependency when asked.
package provider;

public interface ReportHolder {

    Object zza();
}
