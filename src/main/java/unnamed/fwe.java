package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The presenter of ProviderFactory's screen, built from its dependency and the back stack; its
 * state is the dependency.
 */
public final class fwe implements nna {
    public final ykd dependency;
    public final g29 backStack;

    public fwe(ykd dependency, g29 backStack) {
        this.dependency = dependency;
        this.backStack = backStack;
    }

    @Override
    public final Object a(Composer composer, int changed) {
        return this.dependency;
    }
}
