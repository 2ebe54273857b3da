package unnamed;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

/**
 * A serializable node of a composite model; its serializer writes each kind with its serial name.
 */
public interface Composite {
    Companion Companion = new Companion();

    final class Companion {
        public final KSerializer<Composite> serializer() {
            return new SealedClassSerializer<>("unnamed.Composite", Reflection.getOrCreateKotlinClass(Composite.class),
                    new KClass[] {Reflection.getOrCreateKotlinClass(CompositeArray.class)},
                    new KSerializer[] {CompositeSerializer.INSTANCE}, new Annotation[0]);
        }
    }
}
