package unnamed;

/**
 * Makes the presenter for a screen key, or null for a key it does not serve.
 */
public interface mna {
    nna a(grc key, g29 parent, t41 context);
}
