/*
 * Stores a variable's container, annotations, name, type and source in final fields that the
 * constructor sets once, and returns them from getters. Subclasses supply the rest of
 * VariableNode. getValueParameters always returns the shared empty list.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * A variable declared in a callable: its container, annotations, name, type and source. A
 * variable takes no value parameters of its own.
 */
public abstract class VariableNodeBase implements VariableNode {
    public final CallableNode containingDeclaration;
    public final Annotations annotations;
    public final Name name;
    public final KotlinType type;
    public final SourceElement source;

    public VariableNodeBase(CallableNode containingDeclaration, Annotations annotations, Name name, KotlinType type, SourceElement source) {
        this.containingDeclaration = containingDeclaration;
        this.annotations = annotations;
        this.name = name;
        this.type = type;
        this.source = source;
    }

    @Override
    public DeclarationNode getContainingDeclaration() {
        return this.containingDeclaration;
    }

    public Annotations getAnnotations() {
        return this.annotations;
    }

    public KotlinType getType() {
        return this.type;
    }

    public List getValueParameters() {
        // This is Kotlin's shared empty-list singleton, so no list is allocated on each call.
        return EmptyList.INSTANCE;
    }
}
