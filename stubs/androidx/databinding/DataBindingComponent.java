// Stand-in for the androidx data-binding runtime (not served in this package by any registry): the component
// handed to bindings (this app declares no binding adapters, so it has no members).
package androidx.databinding;

public interface DataBindingComponent {
}
