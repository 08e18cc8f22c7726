// Stand-in for the data-binding runtime: marker interface passed to generated bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
