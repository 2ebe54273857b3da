package unnamed;

/**
 * Something with an id of a kind.
 */
public interface Identifiable {
    Identifier getId();

    Kind getKind();
}
