// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// kotlin-reflect's TypeVariance (in, out, invariant) under its own name.
package kotlin.reflect.jvm.internal.impl.types.model;

public enum TypeVariance {
    IN("in"), OUT("out"), INV("");

    public final String presentation;

    TypeVariance(String presentation) {
        this.presentation = presentation;
    }
}
