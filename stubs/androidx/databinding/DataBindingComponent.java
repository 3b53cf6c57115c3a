/*
 * Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime of the Android
 * Gradle plugin, androidx.databinding:databinding-runtime, which Maven Central does not serve).
 * The layouts declare no binding adapters that need an instance, so it has no members.
 */
package androidx.databinding;

/** Holds the binding adapters that generated bindings call; none here. */
public interface DataBindingComponent {
}
