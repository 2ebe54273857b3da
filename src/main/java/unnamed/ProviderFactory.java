package unnamed;

public final class ProviderFactory implements PresenterFactory {

    public final ProviderFactoryConfig config;

    public ProviderFactory(ProviderFactoryConfig config) {
        this.config = config;
    }

    @Override
    public final Presenter create(Screen key, BackStack parent, PresenterContext context) {
        // Returns null for every key but DependencyScreen.INSTANCE. Each match invokes config.holder.provider afresh.
        if (!key.equals(DependencyScreen.INSTANCE))
            return null;

        return new DependencyPresenter((ScreenDependency) config.holder.provider.invoke(), parent);
    }
}
