package androidx.databinding;

/** Stand-in for androidx.databinding (not served): the component type that bindings pass on. */
public interface DataBindingComponent {
}
