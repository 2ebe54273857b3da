/*
 * Computes a class's short Kotlin name when invoked as a Function0. Anonymous classes give null.
 * For local classes it strips the text that names the enclosing method or constructor, or else
 * everything up to the first '$'. Any other class uses the short name of its mapped ClassId.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.RuntimeTypeMapper;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.text.StringsKt;

public final class ClassNameResolver implements Function0 {

    public final KClassImpl classRef;

    /**
     * The owner argument is not stored; only classRef is used by invoke.
     */
    public ClassNameResolver(KClassImpl.Data owner, KClassImpl classRef) {
        this.classRef = classRef;
    }

    @Override
    public final Object invoke() {
        KClassImpl classRef;
        // Anonymous classes have no name to report, so the result is null, not a string.
        if ((classRef = this.classRef).getJClass().isAnonymousClass()) {
            return null;
        }

        ClassId classId;
        // Local classes get their name from the JVM simple name; non-local classes take the
        // ClassId route at the end of the method.
        if ((classId = RuntimeTypeMapper.INSTANCE.mapJvmClassToKotlinClassId(classRef.getJClass())).isLocal()) {

            Class jClass = classRef.getJClass();
            String simpleName = jClass.getSimpleName();

            Method enclosingMethod;
            if ((enclosingMethod = jClass.getEnclosingMethod()) != null) {
                // Example: simple name "run$Helper" inside method "run" becomes "Helper". If the
                // prefix is not found, the whole simple name is returned unchanged.
                return StringsKt.substringAfter(simpleName, enclosingMethod.getName() + '$', simpleName);
            }

            Constructor enclosingConstructor;
            if ((enclosingConstructor = jClass.getEnclosingConstructor()) != null) {
                return StringsKt.substringAfter(simpleName, enclosingConstructor.getName() + '$', simpleName);
            }

            // With no enclosing method or constructor, the text after the first '$' is kept, e.g.
            // "a$b$C" gives "b$C". A name without '$' is returned as it is.
            int index;
            if ((index = StringsKt.indexOf(simpleName, '$', 0, false)) == -1) {
                return simpleName;
            }
            index++;
            return simpleName.substring(index, simpleName.length());
        }

        return classId.getRelativeClassName().toUnsafe().shortName().asString();
    }
}
