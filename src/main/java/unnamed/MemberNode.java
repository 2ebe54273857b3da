package unnamed;

/**
 * A callable member of a class. getKind() is the kind's ordinal + 1: 1 declaration, 2 fake
 * override, 3 delegation, 4 synthesized.
 */
public interface MemberNode extends CallableNode {
    int getKind();
}
