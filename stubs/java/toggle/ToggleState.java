// Stand-in for a library internal under an invented name: something that can be switched off.
package toggle;

public class ToggleState {
    public boolean disabled;
}
