package unnamed;

/**
 * The first (outermost) and last (innermost) node of a layout node's modifiers.
 */
public final class ModifierNodeChain {
    public final ModifierNode head;
    public final ModifierNode tail;

    public ModifierNodeChain(ModifierNode head, ModifierNode tail) {
        this.head = head;
        this.tail = tail;
    }
}
