/*
 * Stand-in for androidx.databinding's DataBindingComponent: the data binding runtime is served by
 * no registry here. The app's bindings pass it on and never call it.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
