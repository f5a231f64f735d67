package androidx.databinding;

/**
 * The data-binding compiler generates this interface with one getter for every class whose
 * binding adapters are instance methods. All of this app's binding adapters are static, so it
 * declares none.
 */
public interface DataBindingComponent {
}
