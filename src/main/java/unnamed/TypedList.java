package unnamed;

import java.util.ArrayList;

public final class TypedList implements TypedElement {
    /**
     * One ElementType is shared by all instances, and getType always returns it.
     */
    public static final ElementType type = new ElementType(Reflections.factory.classOf(TypedList.class));
    public final ArrayList items;

    public TypedList() {
        this.items = new ArrayList<>();
    }

    @Override
    public final ElementType getType() {
        return type;
    }
}
