package unnamed;

/**
 * A declaration of the reflection model: it has an original (itself unless it is a copy), a
 * containing declaration, and takes a visitor.
 */
public interface DeclarationNode {
    DeclarationNode getOriginal();

    DeclarationNode getContainingDeclaration();

    Object accept(NodeVisitor visitor, Object data);
}
