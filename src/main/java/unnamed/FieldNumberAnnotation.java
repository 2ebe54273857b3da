package unnamed;

import java.lang.annotation.Annotation;

import kotlinx.serialization.protobuf.ProtoNumber;

/**
 * An instance of the protobuf field-number annotation, pushed onto a descriptor element so the
 * protobuf format writes that element under the given number.
 */
public final class FieldNumberAnnotation implements ProtoNumber {
    private final int number;

    public FieldNumberAnnotation(int number) {
        this.number = number;
    }

    @Override
    public final int number() {
        return this.number;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return ProtoNumber.class;
    }
}
