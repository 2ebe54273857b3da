package unnamed;

/**
 * A token and the value it stands for.
 */
public abstract class Token {
    public abstract Object getValue();
}
