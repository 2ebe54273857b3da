package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The presenter of ProviderFactory's screen, built from its dependency and the back stack; its
 * state is the dependency.
 */
public final class DependencyPresenter implements Presenter {
    public final ScreenDependency dependency;
    public final BackStack backStack;

    public DependencyPresenter(ScreenDependency dependency, BackStack backStack) {
        this.dependency = dependency;
        this.backStack = backStack;
    }

    @Override
    public final Object present(Composer composer, int changed) {
        return this.dependency;
    }
}
