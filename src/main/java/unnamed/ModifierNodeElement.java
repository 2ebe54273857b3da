package unnamed;

/**
 * Describes a modifier node: create builds a new one, update brings an existing one in line.
 */
public abstract class ModifierNodeElement {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
