package unnamed;

/**
 * Makes the presenter for a screen key, or null for a key it does not serve.
 */
public interface PresenterFactory {
    Presenter create(Screen key, BackStack parent, PresenterContext context);
}
