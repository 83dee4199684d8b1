package androidx.databinding;

/** Hands binding adapters their instances; the app's layouts need none, so it has no members. */
public interface DataBindingComponent {
}
