package unnamed;

import java.util.Collection;

// Wraps a class reference and exposes no annotations.
public final class AnnotatedTypeWrapper extends ReflectElement implements AnnotationHolder {
    public final ClassRef owner;

    public AnnotatedTypeWrapper(ClassRef owner) {
        this.owner = owner;
    }

    @Override
    public final ResolvedAnnotation resolveFor(ClassRef type) {
        return null;
    }

    @Override
    public final Collection getAnnotations() {
        return EmptyListValue.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof AnnotatedTypeWrapper
                && ObjectsHelper.equal(owner, ((AnnotatedTypeWrapper) other).owner);
    }

    @Override
    public final int hashCode() {
        // Hash uses the owner's name value, while equality compares the owners themselves.
        return owner.name.value.hashCode();
    }

    @Override
    public final String toString() {
        return AnnotatedTypeWrapper.class.getName() + ": " + owner;
    }
}
