package unnamed;

/**
 * A callable that a copied value parameter is moved to (ValueParam.copy).
 */
public interface OwnerNode extends CallableNode {
}
