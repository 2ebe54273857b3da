package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;

/**
 * A value parameter of a callable: a variable that is also seen as a callable of its own.
 */
public interface ValueParamNode extends VariableNode, CallableNode {
    DescriptorVisibility getVisibility();

    CallableNode getOriginalFunction();
}
