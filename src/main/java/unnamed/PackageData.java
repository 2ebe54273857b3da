package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.jvm.internal.ModuleByClassLoaderKt;
import kotlin.reflect.jvm.internal.ReflectProperties;
import kotlin.reflect.jvm.internal.ReflectProperties.LazySoftVal;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.km.KmPackage;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/**
 * The data of a {@link PackageOwner}: the member scope its descriptors give, and its package metadata,
 * which {@link ServiceProviderLookup} reads from either.
 */
public final class PackageData {
    /** The package part scope of the owner's class; the empty scope when the class has no Kotlin metadata. */
    public final LazySoftVal<MemberScope> scope;
    public final Lazy<List<KmPackage>> kmPackages;

    @SuppressWarnings("unchecked")
    public PackageData(PackageOwner owner) {
        this.scope = ReflectProperties.lazySoft(() -> {
            ReflectKotlinClass kotlinClass = ReflectKotlinClass.Factory.create(owner.jClass);
            return kotlinClass == null ? MemberScope.Empty.INSTANCE
                    : ModuleByClassLoaderKt.getOrCreateModule(owner.jClass).getPackagePartScopeCache().getPackagePartScope(kotlinClass);
        });
        this.kmPackages = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceProviderLookup(this, owner));
    }
}
