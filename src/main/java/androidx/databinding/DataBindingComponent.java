package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler would generate. Every binding
 * adapter of the app is static, so the component holds none.
 */
public interface DataBindingComponent {
}
