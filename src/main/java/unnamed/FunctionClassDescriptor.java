package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Descriptor for a function class of a given arity. Its name is kind.b followed by the arity, and
 * it has the type parameters built in the constructor.
 */
public final class FunctionClassDescriptor extends NX {
   public static final l51 functionClassId = new l51(y2e.l, jv8.b("Function"));
   public static final l51 kFunctionClassId = new l51(y2e.i, jv8.b("KFunction"));
   public final r38 module;
   public final do9 containingDeclaration;
   public final by4 kind;
   public final int arity;
   public final fx4 typeConstructor;
   public final hx4 memberScope;
   public final List parameters;

   @Override
   public final bs2 getVisibility() {
      return f33.e;
   }

   /**
    * The descriptor reports no modifiers: every flag query here returns false.
    */
   @Override
   public final boolean Z() {
      return false;
   }

   @Override
   public final boolean e() {
      return false;
   }

   @Override
   public final boolean a0() {
      return false;
   }

   @Override
   public final boolean isInline() {
      return false;
   }

   @Override
   public final boolean b0() {
      return false;
   }

   @Override
   public final boolean c0() {
      return false;
   }

   @Override
   public final boolean o() {
      return false;
   }

   @Override
   public final boolean P() {
      return false;
   }

   @Override
   public final boolean isExternal() {
      return false;
   }

   @Override
   public final Collection n() {
      return xx3.c;
   }

   @Override
   public final qn getAnnotations() {
      return gsN.a;
   }

   @Override
   public final d0e h() {
      return d0e.a;
   }

   @Override
   public final yl2 f_2() {
      return this.containingDeclaration;
   }

   @Override
   public final y41 X() {
      return null;
   }

   @Override
   public final wmf Y() {
      return null;
   }

   @Override
   public final List R() {
      return this.parameters;
   }

   @Override
   public final hg8 T() {
      return gg8.b;
   }

   @Override
   public final p6f d() {
      return this.typeConstructor;
   }

   @Override
   public final hg8 a(x47 kotlinTypeRefiner) {
      return this.memberScope;
   }

   @Override
   public final int Q() {
      return 2;
   }

   @Override
   public final int j() {
      return 4;
   }

   @Override
   public final String toString() {
      // toString returns just the name.
      return this.getName().a();
   }

   public FunctionClassDescriptor(r38 module, qj0 containingDeclaration, by4 kind, int arity) {
      super(module, jv8.b(kind.b + arity));
      this.module = module;
      this.containingDeclaration = containingDeclaration;
      this.kind = kind;
      this.arity = arity;
      this.typeConstructor = new fx4(this);
      this.memberScope = new hx4(module, this);
      ArrayList typeParameters = new ArrayList<>();
      // One parameter P1 through Pn per arity value, then R last. Arity 2 gives P1, P2, R.
      ez5 range = new ez5(1, arity);
      ArrayList units = new ArrayList<>(dc1.a(range, 10));
      Iterator iterator = range.iterator();
      cz5 intIterator;

      while((intIterator = (cz5)iterator).q) {
         int index = intIterator.nextInt();
         // Each parameter's index is its position in the list, so R's index equals the arity.
         typeParameters.add(x7f.a(this, 2, jv8.b("P" + index), typeParameters.size(), this.module));
         units.add(uff.a);
      }

      typeParameters.add(x7f.a(this, 3, jv8.b("R"), typeParameters.size(), this.module));
      this.parameters = wb1.j((Iterable)typeParameters);
      by4 functionKind;
      if ((functionKind = this.kind).equals(xx4.d) || functionKind.equals(ay4.d) || functionKind.equals(yx4.d)) {
         return;
      }

      functionKind.equals(zx4.d);
   }
}
