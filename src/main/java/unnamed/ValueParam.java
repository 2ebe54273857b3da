/*
 * Value-parameter node of a callable in a Kotlin reflection descriptor model. Each instance
 * records its position, its default, crossinline and noinline flags, and its vararg element type.
 * It also keeps an original link, which points to itself unless the parameter was built from
 * another one, and the getOriginal-style methods follow that chain to its root. Overridden
 * parameters are found by taking the same index from each overridden callable, and copy makes a
 * fresh root parameter on a new owner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public class ValueParam extends VariableNodeBase implements ValueParamNode {
	/**
	 * Position in the containing callable's parameter list; getOverriddenDescriptors uses it to
	 * pick the matching parameter in each overridden callable.
	 */
	public final int index;
	public final boolean declaresDefault;
	public final boolean crossinline;
	public final boolean noinline;
	public final KotlinType varargType;
	/**
	 * Never null: it holds this instance when no original was given.
	 */
	public final ValueParam original;

	public ValueParam(CallableNode containingDeclaration, ValueParam original, int index, Annotations annotations, Name name, KotlinType outType, boolean declaresDefaultValue, boolean crossinline, boolean noinline, KotlinType varargElementType, SourceElement source) {
		super(containingDeclaration, annotations, name, outType, source);
		this.index = index;
		this.declaresDefault = declaresDefaultValue;
		this.crossinline = crossinline;
		this.noinline = noinline;
		this.varargType = varargElementType;
		ValueParam resolved;
		// A null original makes this instance its own root, so the chain walk stops here.
		if (original == null) {
			resolved = this;
		} else {
			resolved = original;
		}

		this.original = resolved;
	}

	public final boolean declaresDefaultValue() {
		// The stored flag is reported only when the containing member's getKind() is not 2;
		// otherwise the result is false whatever was declared.
		if (this.declaresDefault && ((MemberNode) super.getContainingDeclaration()).getKind() != 2) {
			return true;
		}
		return false;
	}

	public ValueParam copy(OwnerNode newOwner, Name newName, int newIndex) {
		// The copy receives the computed declaresDefaultValue, not the raw flag, so a parameter
		// whose member kind is 2 loses its default. The copy also gets NO_SOURCE and becomes its
		// own original because null is passed.
		return new ValueParam(newOwner, null, newIndex, this.getAnnotations(), newName, this.getType(), this.declaresDefaultValue(), this.crossinline, this.noinline, this.varargType, SourceElement.NO_SOURCE);
	}

	public final CallableNode getDeclaringFunction() {
		return (CallableNode) super.getContainingDeclaration();
	}

	@Override
	public final DescriptorVisibility getVisibility() {
		return DescriptorVisibilities.LOCAL;
	}

	@Override
	public final boolean isVar() {
		return false;
	}

	/**
	 * Recurses along the original links. For example, if C.original is B and B.original is A, and
	 * A is its own original, C.findOriginal() returns A.
	 */
	public final ValueParam findOriginal() {
		ValueParam original = this.original;
		if (original == this) {
			return this;
		}
		return original.findOriginal();
	}

	@Override
	public final Collection getOverriddenDescriptors() {
		Iterable overridden = ((CallableNode) super.getContainingDeclaration()).getOverriddenDescriptors();
		// collectionSizeOrDefault presizes the list to the overridden count, or to 10 when the
		// iterable is not a Collection.
		ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(overridden, 10));

		for (CallableNode callable : (Iterable<CallableNode>) overridden) {
			// Every overridden callable must have a parameter at this index, or get throws.
			// Results keep the iteration order of the overridden callables.
			list.add((ValueParam) callable.getValueParameters().get(this.index));
		}

		return list;
	}

	@Override
	public final ConstantValue getCompileTimeInitializer() {
		return null;
	}

	@Override
	public final DeclarationNode getContainingDeclaration() {
		return (CallableNode) super.getContainingDeclaration();
	}

	@Override
	public final VariableNode getOriginal() {
		// Short-circuits for a root parameter and otherwise resolves the chain's root through
		// findOriginal.
		ValueParam original = this.original;
		if (original == this) {
			return this;
		}
		return original.findOriginal();
	}

	@Override
	public final Object accept(NodeVisitor visitor, Object data) {
		return visitor.visitValueParameterDescriptor(this, data);
	}

	@Override
	public final CallableNode getOriginalFunction() {
		ValueParam original = this.original;
		if (original == this) {
			return this;
		}
		return original.findOriginal();
	}

	@Override
	public final VariableNode substitute(kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor substitutor) {
		// Only an empty substitutor is supported, and it returns this unchanged. Any non-empty
		// substitutor throws UnsupportedOperationException.
		if (substitutor.isEmpty()) {
			return this;
		}
		throw new UnsupportedOperationException();
	}
}
