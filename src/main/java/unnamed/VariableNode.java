/*
 * Adds to a declaration whether the variable is mutable, its compile-time constant, substitution
 * under a TypeSubstitutor, and an original narrowed to VariableNode.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

/**
 * A declared variable or parameter.
 */
public interface VariableNode extends DeclarationNode {
    @Override
    VariableNode getOriginal();

    boolean isVar();

    ConstantValue getCompileTimeInitializer();

    VariableNode substitute(TypeSubstitutor substitutor);
}
