package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * A Kotlin file facade, multi-file facade or part class seen as a package, with its lazily read data.
 * One owner is made per class, through {@link #CACHE}.
 */
public final class PackageOwner {
    public static final ClassValue<PackageOwner> CACHE = new ClassValue<PackageOwner>() {
        @Override
        protected PackageOwner computeValue(Class<?> jClass) {
            return new PackageOwner(jClass);
        }
    };

    public final Class<?> jClass;
    public final Lazy<PackageData> data;

    private PackageOwner(Class<?> jClass) {
        this.jClass = jClass;
        this.data = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new PackageData(this));
    }
}
