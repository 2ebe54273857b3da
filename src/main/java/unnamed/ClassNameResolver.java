package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class ClassNameResolver implements Function0 {

    public final KClassImpl classRef;

    public ClassNameResolver(KClassOwner owner, KClassImpl classRef) {
        this.classRef = classRef;
    }

    @Override
    public final Object invoke() {
        KClassImpl classRef;
        // Anonymous classes have no simple name, so the result is null.
        if ((classRef = this.classRef).jClass.isAnonymousClass()) {
            return null;
        }

        KClassData data;
        if ((data = classRef.data()).isLocal) {

            Class jClass = classRef.jClass;
            Class localClass = jClass;
            String simpleName = jClass.getSimpleName();

            Method enclosingMethod;
            if ((enclosingMethod = jClass.getEnclosingMethod()) != null) {
                // A local class's simple name begins with the enclosing member's name and "$".
                // Only the text after that prefix is kept, e.g. "run$Task" becomes "Task".
                return StringUtil.substringAfter(simpleName, enclosingMethod.getName() + '$');
            }

            Constructor enclosingConstructor;
            if ((enclosingConstructor = localClass.getEnclosingConstructor()) != null) {
                return StringUtil.substringAfter(simpleName, enclosingConstructor.getName() + '$');
            }

            int index;
            // With no enclosing member known, everything up to the first '$' is dropped. A name
            // without '$' is returned whole.
            if ((index = StringUtil.indexOf(simpleName, '$', 0, 6)) == -1) {
                return simpleName;
            }
            index++;
            return simpleName.substring(index, simpleName.length());
        }

        // Non-local classes take the short name of their relative name.
        return data.relativeName.unsafeName.shortName().asString();
    }
}
