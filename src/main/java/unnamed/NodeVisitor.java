package unnamed;

/**
 * Visits declarations; a value parameter calls visitValueParameterDescriptor.
 */
public interface NodeVisitor {
    Object visitValueParameterDescriptor(ValueParam descriptor, Object data);
}
