package unnamed;

public final class ProviderFactory implements mna {

    public final xve config;

    public ProviderFactory(xve config) {
        this.config = config;
    }

    @Override
    public final nna a(grc key, g29 parent, t41 context) {
        // Returns null for every key but iwe.a. Each match invokes config.a.a afresh.
        if (!key.equals(iwe.a))
            return null;

        var deferred = (ykd) config.a.a.invoke();
        return new fwe(deferred, parent);
    }
}
