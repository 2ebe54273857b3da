/*
 * Supplies the type side of a function class: its type parameters come straight from the
 * descriptor. Its supertypes are built lazily by looking up one or two built-in classes in the
 * descriptor's module. Each supertype is applied to the trailing type parameters that match that
 * class's arity. Which classes are used depends only on the descriptor's kind and arity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.types.AbstractClassTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;

/**
 * The type constructor of a {@link FunctionClassDescriptor}: the descriptor's type parameters, and as
 * supertypes Function (or KFunction with the numbered Function or SuspendFunction class) applied to
 * the last of those parameters.
 */
public final class FunctionTypeConstructor extends AbstractClassTypeConstructor {
   /**
    * The class this constructor describes; kind, arity, parameters and storage all come from it.
    */
   private final FunctionClassDescriptor descriptor;

   public FunctionTypeConstructor(FunctionClassDescriptor descriptor) {
      super(descriptor.storageManager);
      this.descriptor = descriptor;
   }

   @Override
   protected Collection<KotlinType> computeSupertypes() {
      FunctionTypeKind kind = this.descriptor.kind;
      List<ClassId> classIds;
      // Plain and suspending function classes have the single supertype Function, applied to R.
      if (kind.equals(FunctionTypeKind.Function.INSTANCE) || kind.equals(FunctionTypeKind.SuspendFunction.INSTANCE)) {
         classIds = List.of(FunctionClassDescriptor.functionClassId);
      } else if (kind.equals(FunctionTypeKind.KFunction.INSTANCE)) {
         // For a KFunction of arity 2 this gives KFunction and Function2 from the built-ins
         // package.
         classIds = List.of(FunctionClassDescriptor.kFunctionClassId, new ClassId(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, FunctionTypeKind.Function.INSTANCE.numberedClassName(this.descriptor.arity)));
      } else if (kind.equals(FunctionTypeKind.KSuspendFunction.INSTANCE)) {
         // The suspending reflection kind pairs KFunction with the numbered SuspendFunction class
         // from the coroutines package.
         classIds = List.of(FunctionClassDescriptor.kFunctionClassId, new ClassId(StandardNames.COROUTINES_PACKAGE_FQ_NAME, FunctionTypeKind.SuspendFunction.INSTANCE.numberedClassName(this.descriptor.arity)));
      } else {
         // Any kind not handled above is rejected instead of producing no supertypes.
         throw new IllegalStateException("should not be called");
      }

      // The lookup starts from the module that owns the package holding this class.
      ModuleDescriptor module = this.descriptor.containingDeclaration.getContainingDeclaration();
      ArrayList<KotlinType> supertypes = new ArrayList<>(classIds.size());
      for (ClassId classId : classIds) {
         // The class is searched across module dependencies, and a missing built-in aborts the
         // computation.
         ClassDescriptor superClass = FindClassInModuleKt.findClassAcrossModuleDependencies(module, classId);
         if (superClass == null) {
            throw new IllegalStateException("Built-in class " + classId + " not found");
         }

         // The super class's type parameters are bound to this class's last ones, R last.
         List<TypeParameterDescriptor> bound = CollectionsKt.takeLast(getParameters(), superClass.getTypeConstructor().getParameters().size());
         // For KFunction2 with parameters P1, P2 and R, KFunction has one parameter and is bound
         // to R alone, while Function2 has three and is bound to P1, P2 and R.
         ArrayList<TypeProjection> arguments = new ArrayList<>(bound.size());
         for (TypeParameterDescriptor parameter : bound) {
            arguments.add(new TypeProjectionImpl(parameter.getDefaultType()));
         }

         // Each supertype is a non-null simple type with no attributes.
         supertypes.add(KotlinTypeFactory.simpleNotNullType(TypeAttributes.Companion.getEmpty(), superClass, arguments));
      }

      return supertypes;
   }

   @Override
   public List<TypeParameterDescriptor> getParameters() {
      // The list returned is the descriptor's own, so both views see the same parameters.
      return this.descriptor.parameters;
   }

   @Override
   public ClassDescriptor getDeclarationDescriptor() {
      return this.descriptor;
   }

   @Override
   public boolean isDenotable() {
      // Function class types can be written out in source.
      return true;
   }

   @Override
   protected SupertypeLoopChecker getSupertypeLoopChecker() {
      // The no-op checker means the supertypes computed above are used without a cycle check.
      return SupertypeLoopChecker.EMPTY.INSTANCE;
   }

   /**
    * The class's name, as types built on this constructor print it (Function2 in Function2<P1, P2, R>).
    */
   @Override
   public String toString() {
      return this.descriptor.toString();
   }
}
