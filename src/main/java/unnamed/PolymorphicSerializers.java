package unnamed;

import java.lang.annotation.Annotation;

public final class PolymorphicSerializers {
    public static final PolymorphicSerializers INSTANCE = new PolymorphicSerializers();

    public final Serializer serializer() {
        wzb classFactory = uzb.a;
        // Subclasses and serializers are matched by index, so the serializer at position i handles
        // the class at position i. Both arrays must change together and stay the same length. Each
        // call builds a new qtc with base name "zxa" and no annotations.
        return new qtc(
            "zxa",
            classFactory.a(zxa.class),
            new ns6[]{
                classFactory.a(dwa.class),
                classFactory.a(gwa.class),
                classFactory.a(kwa.class),
                classFactory.a(owa.class),
                classFactory.a(rwa.class),
                classFactory.a(uwa.class),
                classFactory.a(xwa.class),
                classFactory.a(axa.class),
                classFactory.a(dxa.class),
                classFactory.a(gxa.class),
                classFactory.a(jxa.class),
                classFactory.a(mxa.class),
                classFactory.a(pxa.class),
                classFactory.a(sxa.class),
                classFactory.a(vxa.class),
                classFactory.a(yxa.class)
            },
            new Serializer[]{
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
