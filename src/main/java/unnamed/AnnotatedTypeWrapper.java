/*
 * Represents a Java package found through reflection and identified only by its fully qualified
 * name. Every lookup member returns a fixed empty or negative answer. Equality, hashing and the
 * string form all derive from that one name.
 */
package unnamed;

import java.util.Collection;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;
import kotlin.reflect.jvm.internal.impl.name.FqName;

// Wraps a package name and exposes no annotations.
public final class AnnotatedTypeWrapper extends ReflectJavaElement implements JavaPackage {
    public final FqName fqName;

    public AnnotatedTypeWrapper(FqName fqName) {
        this.fqName = fqName;
    }

    @Override
    public final JavaAnnotation findAnnotation(FqName type) {
        return null;
    }

    @Override
    public final Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isDeprecatedInJavaDoc() {
        return false;
    }

    @Override
    public final FqName getFqName() {
        return fqName;
    }

    // A package seen through reflection lists no subpackages and no classes.
    @Override
    public final Collection getSubPackages() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Collection getClasses(Function1 nameFilter) {
        // The name filter is never applied, and the result is empty for any filter.
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal when their names are equal. Intrinsics.areEqual also treats two
        // null names as equal.
        return other instanceof AnnotatedTypeWrapper
                && Intrinsics.areEqual(fqName, ((AnnotatedTypeWrapper) other).fqName);
    }

    @Override
    public final int hashCode() {
        // Hash uses the fqName's name value, while equality compares the fqNames themselves.
        return fqName.asString().hashCode();
    }

    @Override
    public final String toString() {
        // Gives the class name, a colon and the package name, such as
        // "unnamed.AnnotatedTypeWrapper: a.b".
        return AnnotatedTypeWrapper.class.getName() + ": " + fqName;
    }
}
