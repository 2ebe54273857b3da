/*
 * Serializable pairing of an Identifier with a Kind, exposed through Identifiable; equality and
 * hashing use both. The plain constructor builds values directly, while the bitmask constructor
 * takes decoded fields and rejects input that lacks either one.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TypedIdentifier implements Identifiable {

    public static final TypedIdentifierCompanion Companion = new TypedIdentifierCompanion();

    /**
     * Only the second entry is filled. It builds the Kind enum serializer on first access, and in
     * PUBLICATION mode racing threads may each compute it, but a single result is kept.
     */
    public static final Lazy[] serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
        // Gives one annotation array per enum entry, in Kind.values() order, holding field numbers
        // 1 and 2. The names array leaves both slots null.
        Annotation[][] entryAnnotations = new Annotation[2][];
        Annotation[] firstAnnotations = new Annotation[1];
        FieldNumberAnnotation annotation = new FieldNumberAnnotation(1);
        firstAnnotations[0] = annotation;
        entryAnnotations[0] = firstAnnotations;
        Annotation[] secondAnnotations = new Annotation[1];
        annotation = new FieldNumberAnnotation(2);
        secondAnnotations[0] = annotation;
        entryAnnotations[1] = secondAnnotations;
        return EnumsKt.createMarkedEnumSerializer("geb", Kind.values(), new String[2], entryAnnotations);
    })};

    public final Identifier identifier;

    public final Kind kind;

    @Override
    public final Identifier getId() {
        return this.identifier;
    }

    @Override
    public final Kind getKind() {
        return this.kind;
    }

    public TypedIdentifier(final Identifier identifier, final Kind kind) {
        super();
        this.identifier = identifier;
        this.kind = kind;
    }

    /**
     * Bit 0 of seenFields marks identifier as decoded and bit 1 marks kind. For example, 3 (binary
     * 11) succeeds, while 1 lacks kind and goes to throwMissingFieldException with the required
     * mask 3.
     */
    public TypedIdentifier(final int seenFields, final Identifier identifier, final Kind kind) {
        // both fields are required
        if (3 == (seenFields & 3)) {
            this.identifier = identifier;
            this.kind = kind;
            return;
        }
        // throwMissingFieldException is expected to throw; if it ever returns, throw null still ends
        // construction with a NullPointerException.
        PluginExceptionsKt.throwMissingFieldException(seenFields, 3, TypedIdentifierSerializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null. Kind's hash is the enum constant's identity hash, so it
        // can differ between runs.
        return this.identifier.hashCode() * 31 + this.kind.hashCode();
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypedIdentifier)) {
            return false;
        }
        final TypedIdentifier typed = (TypedIdentifier)other;
        if (!Intrinsics.areEqual(this.identifier, typed.identifier)) {
            return false;
        }
        if (this.kind != typed.kind) {
            return false;
        }
        return true;
    }
}
