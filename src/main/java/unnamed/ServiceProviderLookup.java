package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderLookup implements Function0 {
    public final yv6 owner;
    public final xv6 context;

    public ServiceProviderLookup(xv6 context, yv6 owner) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            // sje.c selects between reading class annotation metadata and reading the descriptor
            // from context.e.
            if (sje.c) {
                wi8 annotation = (wi8) this.owner.d.getAnnotation(wi8.class);
                f27 metadata = annotation != null ? z17.a(annotation) : null;
                if (metadata instanceof a27) {
                    return Collections.singletonList(((a27) metadata).a);
                }
                if (metadata instanceof c27) {
                    return Collections.singletonList(((c27) metadata).a);
                }
                if (metadata instanceof b27) {
                    // Class names use '/' separators and load through the owner's class loader.
                    // Each class's entries are appended in listed order.
                    Iterable classNames = ((b27) metadata).a;
                    ArrayList arrayList = new ArrayList();
                    for (String name : (Iterable<String>) classNames) {
                        Class<?> cls = this.owner.d.getClassLoader().loadClass(name.replace('/', '.'));
                        mc1.a(arrayList, (List) ((xv6) ((yv6) (gu6) as0.b.a(cls)).q.getValue()).c.getValue());
                    }
                    return arrayList;
                }
                // A missing annotation or unmatched metadata kind falls through to xx3.c.
                return xx3.c;
            }
            ozb source = this.context.e;
            hg8 descriptor;
            Iterable iterable;
            if ((descriptor = (hg8) source.invoke()) instanceof s53) {
                iterable = Collections.singletonList(descriptor);
            } else if (descriptor instanceof qx0) {
                iterable = RRYe.f(((qx0) descriptor).c);
            } else {
                iterable = xx3.c;
            }
            ArrayList arrayList2 = new ArrayList(dc1.a(iterable, 10));
            for (hg8 element : (Iterable<hg8>) iterable) {
                // Assumes every element is an s53; any other kind throws ClassCastException.
                s53 member = (s53) element;
                arrayList2.add(ctb.a(member.h, member.b.b, false, 6));
            }
            return arrayList2;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, propagates unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from loadClass) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
