/*
 * Builds the declared members of a function class on request: Function and SuspendFunction classes
 * get one abstract operator invoke, and every other kind gets an empty list. The invoke's value
 * parameters come from the class's leading IN type parameters, and its return type comes from the
 * last type parameter. Its dispatch receiver is the class itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.util.OperatorNameConventions;

/**
 * Member scope of a {@link FunctionClassDescriptor}: Function and SuspendFunction classes declare the
 * abstract operator {@code invoke(p1: P1, ..., pn: Pn): R} (suspending for SuspendFunction), KFunction
 * classes nothing of their own; the members of the supertypes come in as fake overrides.
 */
public final class FunctionClassScope extends GivenFunctionsMemberScope {
   public FunctionClassScope(StorageManager storageManager, FunctionClassDescriptor containingClass) {
      super(storageManager, containingClass);
   }

   @Override
   protected List<FunctionDescriptor> computeDeclaredFunctions() {
      FunctionClassDescriptor functionClass = (FunctionClassDescriptor)getContainingClass();
      // The kind alone decides whether invoke is suspending; the same singleton comparison picks
      // the kinds that get a member at all.
      boolean isSuspend = functionClass.kind.equals(FunctionTypeKind.SuspendFunction.INSTANCE);
      // KFunction and KSuspendFunction kinds land here, so a KFunction2 declares no invoke of its
      // own.
      if (!isSuspend && !functionClass.kind.equals(FunctionTypeKind.Function.INSTANCE)) {
         return List.of();
      }

      SimpleFunctionDescriptorImpl invoke = SimpleFunctionDescriptorImpl.create(functionClass, Annotations.Companion.getEMPTY(), OperatorNameConventions.INVOKE, CallableMemberDescriptor.Kind.DECLARATION, SourceElement.NO_SOURCE);
      invoke.setOperator(true);
      invoke.setSuspend(isSuspend);
      // The names p1..pn are generated from the type parameters rather than written in source, so
      // they are not marked stable.
      invoke.setHasStableParameterNames(false);
      List<TypeParameterDescriptor> typeParameters = functionClass.getDeclaredTypeParameters();
      ArrayList<ValueParameterDescriptor> valueParameters = new ArrayList<>();
      // One value parameter p1..pn for each IN type parameter P1..Pn, which come first.
      for (TypeParameterDescriptor parameter : typeParameters) {
         // Parameters are taken only while they are IN, so the loop ends at the return parameter;
         // for Function2<in P1, in P2, out R> this yields p1 and p2.
         if (parameter.getVariance() != Variance.IN_VARIANCE) {
            break;
         }

         // Lowercasing uses Locale.ROOT so P1 becomes p1 whatever the default locale is.
         Name name = Name.identifier(parameter.getName().asString().toLowerCase(Locale.ROOT));
         // The index is the list size before the add, so parameters are numbered 0, 1, ... in
         // type-parameter order.
         valueParameters.add(new ValueParameterDescriptorImpl(invoke, null, valueParameters.size(), Annotations.Companion.getEMPTY(), name, parameter.getDefaultType(), false, false, false, null, SourceElement.NO_SOURCE));
      }

      // The return type is the last type parameter, so the class must have at least one. The
      // invoke has no type parameters or context receivers of its own.
      invoke.initialize(null, functionClass.getThisAsReceiverParameter(), List.of(), List.of(), valueParameters, typeParameters.get(typeParameters.size() - 1).getDefaultType(), Modality.ABSTRACT, DescriptorVisibilities.PUBLIC);
      invoke.setHasSynthesizedParameterNames(true);
      return List.of(invoke);
   }
}
