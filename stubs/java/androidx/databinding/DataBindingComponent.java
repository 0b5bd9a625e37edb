// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served on Maven
// Central): the per-binding component handed to generated binding classes.
package androidx.databinding;

public interface DataBindingComponent {
}
