package unnamed;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

public final class PolymorphicSerializers {
    public static final PolymorphicSerializers INSTANCE = new PolymorphicSerializers();

    public final KSerializer serializer() {
        // Subclasses and serializers are matched by index, so the serializer at position i handles
        // the class at position i. Both arrays must change together and stay the same length. Each
        // call builds a new SealedClassSerializer with base name "zxa" and no annotations.
        return new SealedClassSerializer(
            "zxa",
            Reflection.getOrCreateKotlinClass(zxa.class),
            new KClass[]{
                Reflection.getOrCreateKotlinClass(dwa.class),
                Reflection.getOrCreateKotlinClass(gwa.class),
                Reflection.getOrCreateKotlinClass(kwa.class),
                Reflection.getOrCreateKotlinClass(owa.class),
                Reflection.getOrCreateKotlinClass(rwa.class),
                Reflection.getOrCreateKotlinClass(uwa.class),
                Reflection.getOrCreateKotlinClass(xwa.class),
                Reflection.getOrCreateKotlinClass(axa.class),
                Reflection.getOrCreateKotlinClass(dxa.class),
                Reflection.getOrCreateKotlinClass(gxa.class),
                Reflection.getOrCreateKotlinClass(jxa.class),
                Reflection.getOrCreateKotlinClass(mxa.class),
                Reflection.getOrCreateKotlinClass(pxa.class),
                Reflection.getOrCreateKotlinClass(sxa.class),
                Reflection.getOrCreateKotlinClass(vxa.class),
                Reflection.getOrCreateKotlinClass(yxa.class)
            },
            new KSerializer[]{
                bwa.a,
                ewa.a,
                iwa.a,
                mwa.a,
                pwa.a,
                swa.a,
                vwa.a,
                ywa.a,
                bxa.a,
                exa.a,
                hxa.a,
                kxa.a,
                nxa.a,
                qxa.a,
                txa.a,
                wxa.a,
            }, new Annotation[]{}
        );
    }
}
