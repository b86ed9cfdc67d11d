package androidx.lifecycle;

/** The placeholder delegate of a TypedDelegate built for a kind without a delegate of its own. */
public final class a0_2 {
}
