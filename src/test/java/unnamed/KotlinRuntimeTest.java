/*
 * Checks classes of this package against kotlin-reflect and the Kotlin standard library: simple
 * class names, annotation argument holders, a package element, value parameters, function class
 * descriptors, integer ranges and progressions, a slot iterator, a growable char array and a
 * date-time seconds property. Where the library has a counterpart, the test builds both from the
 * same input and compares the outputs, so behaviour must match the library and not only be
 * self-consistent. member and parameter build small descriptors so that value-parameter rules can
 * be checked without a real function.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntProgression;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaPackage;
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtensionType;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.format.IncompleteLocalDateTime;
import org.junit.jupiter.api.Test;

class KotlinRuntimeTest {
    /**
     * An empty static nested class, the member-class case for the name test.
     */
    static class Nested {
    }

    /** KR-1: the simple names kotlin-reflect gives, for each kind of class. */
    @Test
    void kr1SimpleNames() {
        class Local {
        }
        Object anonymous = new Object() {
        };
        // The classes cover top-level, nested, local, anonymous, object array, primitive array and
        // interface; the JVM name is the failure message so a mismatch shows which class it was.
        for (Class<?> c : List.of(KotlinRuntimeTest.class, Nested.class, Local.class, anonymous.getClass(), String[].class, int[].class, Iterator.class)) {
            Object expected = new KClassImpl<>(c).getSimpleName();
            assertEquals(expected, new ClassNameResolver(null, new KClassImpl<>(c)).invoke(), c.getName());
        }
        assertEquals("Nested", new ClassNameResolver(null, new KClassImpl<>(Nested.class)).invoke());
        assertEquals("Local", new ClassNameResolver(null, new KClassImpl<>(Local.class)).invoke());
        // An anonymous class has no simple name, so the result is null.
        assertNull(new ClassNameResolver(null, new KClassImpl<>(anonymous.getClass())).invoke());
        // An object array is named Array, as Kotlin names it.
        assertEquals("Array", new ClassNameResolver(null, new KClassImpl<>(String[].class)).invoke());
    }

    /** A callable member of kind 1 (declaration) or 2 (fake override), with the given parameters and overridden members. */
    static MemberNode member(int kind, List parameters, Collection overridden) {
        // getOriginal returns the member itself, it has no containing declaration, and accept does
        // nothing; only kind, parameters and overridden members carry data.
        return new MemberNode() {
            public int getKind() { return kind; }
            public Collection getOverriddenDescriptors() { return overridden; }
            public List getValueParameters() { return parameters; }
            public DeclarationNode getOriginal() { return this; }
            public DeclarationNode getContainingDeclaration() { return null; }
            public Object accept(NodeVisitor visitor, Object data) { return null; }
        };
    }

    static ValueParam parameter(CallableNode owner, ValueParam original, int index, boolean declaresDefault) {
        KotlinType intType = DefaultBuiltIns.Companion.getInstance().getIntType();
        // Every parameter is an Int named "p" plus its index, so index 1 gives p1.
        return new ValueParam(owner, original, index, Annotations.Companion.getEMPTY(), Name.identifier("p" + index), intType, declaresDefault, false, true, null, SourceElement.NO_SOURCE);
    }

    /** KR-2: annotation arguments, package element, type-parameter extension and value parameters hold what they are given. */
    @Test
    void kr2Descriptors() {
        EnumValueHolder enumArgument = new EnumValueHolder(Name.identifier("value"), RetentionPolicy.RUNTIME);
        assertEquals(RetentionPolicy.RUNTIME, enumArgument.value);
        assertEquals("value", enumArgument.name.asString());
        ArrayValue array = new ArrayValue(new ArrayList<>(List.of(1, 2)));
        // toString shows the list, and equality follows both contents and order, so [1, 2] and [2,
        // 1] differ.
        assertEquals("ArrayValue([1, 2])", array.toString());
        assertEquals(array, new ArrayValue(new ArrayList<>(List.of(1, 2))));
        assertNotEquals(array, new ArrayValue(new ArrayList<>(List.of(2, 1))));

        AnnotatedTypeWrapper pkg = new AnnotatedTypeWrapper(new FqName("a.b"));
        // The hash must equal kotlin-reflect's package element for the same name.
        assertEquals(new ReflectJavaPackage(new FqName("a.b")).hashCode(), pkg.hashCode());
        assertEquals("unnamed.AnnotatedTypeWrapper: a.b", pkg.toString());
        assertEquals(pkg, new AnnotatedTypeWrapper(new FqName("a.b")));
        assertTrue(pkg.getAnnotations().isEmpty());
        assertNull(pkg.findAnnotation(new FqName("kotlin.Deprecated")));

        // getType returns one shared instance, equal to an extension type built for TypedList.
        assertSame(new TypedList().getType(), new TypedList().getType());
        assertEquals(new KmExtensionType(Reflection.getOrCreateKotlinClass(TypedList.class)), new TypedList().getType());

        MemberNode declared = member(1, List.of(), List.of());
        ValueParam p = parameter(declared, null, 0, true);
        assertSame(p, p.getOriginal());
        assertTrue(p.declaresDefaultValue());
        // A parameter owned by a fake override (kind 2) does not declare a default, even when
        // created with the flag set.
        assertFalse(parameter(member(2, List.of(), List.of()), null, 0, true).declaresDefaultValue());
        // A copy takes the new name and index 3, keeps the default flag, and is its own original.
        ValueParam copy = p.copy(null, Name.identifier("q"), 3);
        assertEquals(3, copy.index);
        assertSame(copy, copy.findOriginal());
        assertTrue(copy.declaresDefault);
        // The chain is derived → middle → p; getOriginal follows it to p, whose own original is
        // null, so p is the end of the chain.
        ValueParam derived = parameter(declared, parameter(declared, p, 0, false), 0, false);
        assertSame(p, derived.getOriginal());
        assertSame(p, derived.getOriginalFunction());
        // Substituting with the empty substitutor returns the same object.
        assertSame(p, p.substitute(TypeSubstitutor.EMPTY));
        // Overridden parameters are the overridden members' parameters at the same index.
        ValueParam q0 = parameter(declared, null, 0, false);
        ValueParam q1 = parameter(declared, null, 1, false);
        MemberNode overriding = member(1, List.of(), List.of(member(1, List.of(q0, q1), List.of())));
        // From the overridden member's parameters [q0, q1], only the one at the same index, 1, is
        // returned.
        assertEquals(List.of(q1), new ArrayList<>(parameter(overriding, null, 1, false).getOverriddenDescriptors()));
    }

    /**
     * Renders each parameter as index, variance label and name; Function2 gives "0inP1 1inP2 2outR
     * ".
     */
    static String typeParameters(List<TypeParameterDescriptor> parameters) {
        StringBuilder text = new StringBuilder();
        for (TypeParameterDescriptor p : parameters) {
            text.append(p.getIndex()).append(p.getVariance().getLabel()).append(p.getName()).append(' ');
        }
        return text.toString();
    }

    /** KR-2: the function class descriptors of Function0, Function2, KFunction0 and KFunction2, against kotlin-reflect's own on the same package. */
    @Test
    void kr2FunctionClassDescriptor() {
        // The first fragment of the built-in kotlin package, so both descriptors are created in
        // the same package.
        PackageFragmentDescriptor kotlin = DefaultBuiltIns.Companion.getInstance().getBuiltInsModule().getPackage(StandardNames.BUILT_INS_PACKAGE_FQ_NAME).getFragments().get(0);
        for (FunctionTypeKind kind : List.of(FunctionTypeKind.Function.INSTANCE, FunctionTypeKind.KFunction.INSTANCE)) {
            for (int arity : new int[] {0, 2}) {
                FunctionClassDescriptor d = new FunctionClassDescriptor(LockBasedStorageManager.NO_LOCKS, kotlin, kind, arity);
                var real = new kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor(LockBasedStorageManager.NO_LOCKS, kotlin, kind, arity);
                assertEquals(kind.getClassNamePrefix() + arity, d.toString());
                assertEquals(ClassKind.INTERFACE, d.getKind());
                assertEquals(Modality.ABSTRACT, d.getModality());
                // Arity 0 has only the out return type R; arity 2 adds two in parameters before
                // it.
                assertEquals(arity == 0 ? "0outR " : "0inP1 1inP2 2outR ", typeParameters(d.getDeclaredTypeParameters()));
                assertEquals(typeParameters(real.getDeclaredTypeParameters()), typeParameters(d.getTypeConstructor().getParameters()));
                // The default type and supertypes are compared as text, since the two descriptors
                // are different objects.
                assertEquals(real.getDefaultType() + " " + real.getTypeConstructor().getSupertypes(), d.getDefaultType() + " " + d.getTypeConstructor().getSupertypes());
                assertEquals(render(real.getUnsubstitutedMemberScope()), render(d.getUnsubstitutedMemberScope()));
            }
        }
    }

    static List<String> render(MemberScope scope) {
        List<String> members = new ArrayList<>();
        for (DeclarationDescriptor member : scope.getContributedDescriptors(DescriptorKindFilter.ALL, MemberScope.Companion.getALL_NAME_FILTER())) {
            members.add(DescriptorRenderer.FQ_NAMES_IN_TYPES.render(member));
        }
        // Sorted, so that a difference in the order of contributed members does not fail the
        // comparison.
        members.sort(null);
        return members;
    }

    static List<Object> toList(Iterable<?> iterable) {
        List<Object> list = new ArrayList<>();
        iterable.forEach(list::add);
        return list;
    }

    /** KR-3: ranges and progressions give kotlin's elements for steps 1 and 2; the relay iterator walks the occupied slots. */
    @Test
    void kr3RangesAndIterators() {
        assertEquals(List.of(1, 2, 3, 4), toList(new IntRangeValue(1, 4)));
        // Step 2 from 1 to 8 gives 1, 3, 5, 7, since 9 is past the end; step −3 from 9 to 2 gives
        // 9, 6, 3.
        assertEquals(toList(IntProgression.Companion.fromClosedRange(1, 8, 2)), toList(new IntProgressionBase(1, 8, 2)));
        assertEquals(toList(IntProgression.Companion.fromClosedRange(9, 2, -3)), toList(new IntProgressionBase(9, 2, -3)));
        assertEquals(List.of(), toList(new IntRangeValue(5, 1)));
        // A range with start above end is empty and equals EMPTY; its hash and that of a non-empty
        // range must match Kotlin's IntRange.
        assertEquals(IntRangeValue.EMPTY, new IntRangeValue(5, 1));
        assertEquals(new kotlin.ranges.IntRange(5, 1).hashCode(), new IntRangeValue(5, 1).hashCode());
        assertEquals(new kotlin.ranges.IntRange(2, 7).hashCode(), new IntRangeValue(2, 7).hashCode());
        // EMPTY prints as 1..0.
        assertEquals("1..0", IntRangeValue.EMPTY.toString());
        // From 1 to 7 by 3 gives 1, 4, 7; a fourth next throws.
        Iterator iterator = new IntRangeIterator(1, 7, 3);
        assertEquals(List.of(1, 4, 7), List.of(iterator.next(), iterator.next(), iterator.next()));
        assertThrows(NoSuchElementException.class, iterator::next);

        // The relay skips null slots and returns only the filled ones in order.
        RelayIterator relay = new RelayIterator(new SlotArray(new Object[] {null, "a", null, null, "b", null}));
        assertEquals(List.of("a", "b"), List.of(relay.next(), relay.next()));
        assertFalse(relay.hasNext());
    }

    /** KR-4: the char-array builder grows to twice its length or to the request, and builds its first size chars. */
    @Test
    void kr4GrowableCharArray() {
        GrowableCharArray builder = new GrowableCharArray("abcd".toCharArray());
        // Built from four chars, the buffer is 10 long with size 4, and build returns only the
        // first four.
        assertEquals(10, builder.chars.length);
        assertEquals(4, builder.getSize());
        assertEquals("abcd", new String((char[]) builder.build()));
        // 25 is more than twice 10, so the array grows to exactly 25.
        builder.ensureCapacity(25);
        assertEquals(25, builder.chars.length);
        GrowableCharArray twelve = new GrowableCharArray(new char[12]);
        // 13 is below twice 12, so the array doubles to 24.
        twelve.ensureCapacity(13);
        assertEquals(24, twelve.chars.length);
    }

    /** KR-5: the second field reads and sets the seconds of a date-time. */
    @Test
    void kr5SecondField() {
        IncompleteLocalDateTime dateTime = new IncompleteLocalDateTime();
        dateTime.populateFrom(new LocalDateTime(2024, 5, 6, 7, 8, 9, 0));
        // The property reads the seconds copied in by populateFrom, and set changes them as seen
        // after conversion back to a date-time.
        assertEquals(9, SecondPropertyReference.INSTANCE.get(dateTime));
        SecondPropertyReference.INSTANCE.set(dateTime, 42);
        assertEquals(42, dateTime.toLocalDateTime().getSecond());
        assertEquals("second", SecondPropertyReference.INSTANCE.getName());
    }
}
