/*
 * Computes, on demand, the list of package metadata objects for the Kotlin file or multifile class
 * behind owner. When the direct-metadata switch is on, it reads the @Metadata annotation of
 * owner's class; for a multifile facade it gathers the cached data of each part class. Otherwise
 * it converts the deserialized member scopes exposed by context into the same kind of objects. Any
 * failure is rethrown unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.ReflectProperties.LazySoftVal;
import kotlin.reflect.jvm.internal.SystemPropertiesKt;
import kotlin.reflect.jvm.internal.impl.km.internal.ReadersKt;
import kotlin.reflect.jvm.internal.impl.km.jvm.KotlinClassMetadata;
import kotlin.reflect.jvm.internal.impl.km.jvm.KotlinClassMetadata.FileFacade;
import kotlin.reflect.jvm.internal.impl.km.jvm.KotlinClassMetadata.MultiFileClassFacade;
import kotlin.reflect.jvm.internal.impl.km.jvm.KotlinClassMetadata.MultiFileClassPart;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPackageMemberScope;

import static kotlin.reflect.jvm.internal.impl.km.jvm.KotlinClassMetadata.Companion;

public final class ServiceProviderLookup implements Function0 {
    public final PackageOwner owner;
    public final PackageData context;

    public ServiceProviderLookup(PackageData context, PackageOwner owner) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            // SystemPropertiesKt.loadMetadataDirectly selects between reading class annotation metadata and reading the descriptor
            // from context.scope.
            if (SystemPropertiesKt.getLoadMetadataDirectly()) {
                Metadata annotation = (Metadata) this.owner.jClass.getAnnotation(Metadata.class);
                // A class without @Metadata leaves metadata null, which no branch below matches.
                KotlinClassMetadata metadata = annotation != null ? Companion.readLenient(annotation) : null;
                if (metadata instanceof FileFacade) {
                    return Collections.singletonList(((FileFacade) metadata).getKmPackage());
                }
                if (metadata instanceof MultiFileClassPart) {
                    return Collections.singletonList(((MultiFileClassPart) metadata).getKmPackage());
                }
                if (metadata instanceof MultiFileClassFacade) {
                    Iterable classNames = ((MultiFileClassFacade) metadata).getPartClassNames();
                    ArrayList arrayList = new ArrayList();
                    for (String name : (Iterable<String>) classNames) {
                        // Part names use '/' as the package separator, so they are turned into
                        // binary names and loaded through owner's class loader; a missing class
                        // throws ClassNotFoundException.
                        Class<?> cls = this.owner.jClass.getClassLoader().loadClass(name.replace('/', '.'));
                        // Each part's packages come from the PackageOwner found in CACHE for that
                        // class. Results are appended in part order, and each part's lazy values
                        // are computed on first request.
                        CollectionsKt.addAll(arrayList, (List) ((PackageData) ((PackageOwner) (Object) PackageOwner.CACHE.get(cls)).data.getValue()).kmPackages.getValue());
                    }
                    return arrayList;
                }
                // A missing annotation or unmatched metadata kind falls through to EmptyList.INSTANCE.
                return EmptyList.INSTANCE;
            }
            LazySoftVal source = this.context.scope;
            MemberScope descriptor;
            Iterable iterable;
            // A single package scope becomes a one-element list, a chained scope contributes its
            // component scopes, and any other scope gives no packages.
            if ((descriptor = (MemberScope) source.invoke()) instanceof DeserializedPackageMemberScope) {
                iterable = Collections.singletonList(descriptor);
            } else if (descriptor instanceof ChainedMemberScope) {
                iterable = ((ChainedMemberScope) descriptor).getComponentScopes();
            } else {
                iterable = EmptyList.INSTANCE;
            }
            // Sized from the source when it is a collection, otherwise 10.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (MemberScope element : (Iterable<MemberScope>) iterable) {
                // Assumes every element is a DeserializedPackageMemberScope; any other kind throws ClassCastException.
                DeserializedPackageMemberScope member = (DeserializedPackageMemberScope) element;
                // Each scope's protobuf and name resolver are converted directly, with false and
                // an empty list as the remaining arguments.
                arrayList2.add(ReadersKt.toKmPackage(member.getProto(), member.getC().getNameResolver(), false, EmptyList.INSTANCE));
            }
            return arrayList2;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves this method as the same object without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from loadClass) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
