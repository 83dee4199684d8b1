// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served here).
package androidx.databinding;

/** Hands binding adapters their instances; the app's layouts need none, so it has no members. */
public interface DataBindingComponent {
}
