// Stand-in for a library listener under an invented name: told a flag's new value.
package social;

public interface FlagListener {

    void I(boolean enabled);
}
