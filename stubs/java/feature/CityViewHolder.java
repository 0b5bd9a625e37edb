// Stand-in for the Facebook SDK's feature check callback under an invented name: told whether a
// feature is on.
package feature;

public interface CityViewHolder {

    void setCrashReportingEnabled(boolean enabled);
}
