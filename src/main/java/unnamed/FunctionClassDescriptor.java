/*
 * Builds the descriptor model of one synthetic function interface inside the given package
 * fragment. The constructor creates the type constructor and member scope around this instance,
 * then the type parameter list that getDeclaredTypeParameters returns. All other queries return
 * fixed answers: a public abstract interface with no constructors, companion object, primary
 * constructor, annotations, source element or static members. Every modifier check returns false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueClassRepresentation;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

/**
 * Descriptor for a function class of a given arity. Its name is the kind's prefix and the arity, and
 * it has the type parameters built in the constructor.
 */
public final class FunctionClassDescriptor extends AbstractClassDescriptor {
   /**
    * ClassId of Function in the built-ins package.
    */
   public static final ClassId functionClassId = new ClassId(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, Name.identifier("Function"));
   /**
    * ClassId of KFunction in the reflection package.
    */
   public static final ClassId kFunctionClassId = new ClassId(StandardNames.KOTLIN_REFLECT_FQ_NAME, Name.identifier("KFunction"));
   public final StorageManager storageManager;
   public final PackageFragmentDescriptor containingDeclaration;
   public final FunctionTypeKind kind;
   /**
    * Number of value parameters. The descriptor has arity + 1 type parameters, and the last one is
    * R.
    */
   public final int arity;
   public final FunctionTypeConstructor typeConstructor;
   public final FunctionClassScope memberScope;
   /**
    * Read-only copy of the list built in the constructor: P1 to Pn, then R.
    */
   public final List parameters;

   @Override
   public final DescriptorVisibility getVisibility() {
      return DescriptorVisibilities.PUBLIC;
   }

   @Override
   public final boolean isCompanionObject() {
      return false;
   }

   @Override
   public final boolean isInner() {
      return false;
   }

   @Override
   public final boolean isData() {
      return false;
   }

   @Override
   public final boolean isInline() {
      return false;
   }

   @Override
   public final boolean isFun() {
      return false;
   }

   @Override
   public final boolean isValue() {
      return false;
   }

   @Override
   public final boolean isExpect() {
      return false;
   }

   @Override
   public final boolean isActual() {
      return false;
   }

   @Override
   public final boolean isExternal() {
      return false;
   }

   @Override
   public final Collection getConstructors() {
      // There are no constructors, which matches the INTERFACE kind returned by getKind.
      return EmptyList.INSTANCE;
   }

   @Override
   public final Annotations getAnnotations() {
      return Annotations.Companion.getEMPTY();
   }

   @Override
   public final SourceElement getSource() {
      return SourceElement.NO_SOURCE;
   }

   @Override
   public final DeclarationDescriptor getContainingDeclaration() {
      return this.containingDeclaration;
   }

   @Override
   public final ClassDescriptor getCompanionObjectDescriptor() {
      return null;
   }

   @Override
   public final ClassConstructorDescriptor getUnsubstitutedPrimaryConstructor() {
      return null;
   }

   /**
    * An interface has no value-class representation.
    */
   @Override
   public final ValueClassRepresentation getValueClassRepresentation() {
      return null;
   }

   @Override
   public final List getDeclaredTypeParameters() {
      return this.parameters;
   }

   @Override
   public final MemberScope getStaticScope() {
      // The static scope is always empty, so members come only from the member scope.
      return MemberScope.Empty.INSTANCE;
   }

   @Override
   public final TypeConstructor getTypeConstructor() {
      return this.typeConstructor;
   }

   /**
    * The refiner is ignored, and every call returns the same scope built in the constructor.
    */
   @Override
   public final MemberScope getUnsubstitutedMemberScope(KotlinTypeRefiner kotlinTypeRefiner) {
      return this.memberScope;
   }

   @Override
   public final ClassKind getKind() {
      return ClassKind.INTERFACE;
   }

   @Override
   public final Modality getModality() {
      return Modality.ABSTRACT;
   }

   @Override
   public final String toString() {
      // Prints the name alone, for example the kind's prefix followed by 3 for arity 3.
      return this.getName().asString();
   }

   public FunctionClassDescriptor(StorageManager storageManager, PackageFragmentDescriptor containingDeclaration, FunctionTypeKind kind, int arity) {
      // The name is formed from the kind's prefix and the arity before any field is assigned, so a
      // null kind fails here.
      super(storageManager, Name.identifier(kind.getClassNamePrefix() + arity));
      this.storageManager = storageManager;
      this.containingDeclaration = containingDeclaration;
      this.kind = kind;
      this.arity = arity;
      // This instance is passed while the parameters field is still unset, because that field is
      // assigned only at the end of the constructor.
      this.typeConstructor = new FunctionTypeConstructor(this);
      this.memberScope = new FunctionClassScope(storageManager, this);
      ArrayList typeParameters = new ArrayList<>();
      // The range 1..arity is inclusive. Arity 0 gives an empty range, so the list then holds only
      // R.
      IntRange range = new IntRange(1, arity);
      // IntRange is not a Collection, so the initial capacity falls back to 10. One Unit is added
      // per parameter.
      ArrayList units = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
      Iterator iterator = range.iterator();
      IntIterator intIterator;

      while((intIterator = (IntIterator)iterator).hasNext()) {
         int index = intIterator.nextInt();
         // Each parameter is contravariant and not reified, is named P plus its number, and takes
         // the list size before insertion as its index. For arity 2 that gives P1 at 0 and P2 at
         // 1.
         typeParameters.add(TypeParameterDescriptorImpl.createWithDefaultBound(this, Annotations.Companion.getEMPTY(), false, Variance.IN_VARIANCE, Name.identifier("P" + index), typeParameters.size(), this.storageManager));
         units.add(Unit.INSTANCE);
      }

      // R comes last, is covariant and sits at index arity, so arity 2 puts R at 2.
      typeParameters.add(TypeParameterDescriptorImpl.createWithDefaultBound(this, Annotations.Companion.getEMPTY(), false, Variance.OUT_VARIANCE, Name.identifier("R"), typeParameters.size(), this.storageManager));
      this.parameters = CollectionsKt.toList(typeParameters);
      FunctionTypeKind functionKind;
      if ((functionKind = this.kind).equals(FunctionTypeKind.Function.INSTANCE) || functionKind.equals(FunctionTypeKind.SuspendFunction.INSTANCE) || functionKind.equals(FunctionTypeKind.KFunction.INSTANCE)) {
         return;
      }

      functionKind.equals(FunctionTypeKind.KSuspendFunction.INSTANCE);
   }
}
