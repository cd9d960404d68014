// Stand-in for androidx.databinding.DataBindingComponent of the data binding runtime
// (androidx.databinding:databinding-runtime, not served). The layouts bind no adapters through a
// component, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
