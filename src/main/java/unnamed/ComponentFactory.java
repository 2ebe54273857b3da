package unnamed;

/**
 * Makes the component for a key, or null for a key it does not serve.
 */
public interface ComponentFactory {
    Component create(Key key, Scope scope, Context context);
}
