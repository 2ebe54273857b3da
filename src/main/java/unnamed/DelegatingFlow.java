package unnamed;

import androidx.compose.ui.node.DelegatingNode;

/**
 * Node made by a DelegatingFlowFactory: it delegates to the node its wrapped factory makes for the
 * given interaction source.
 */
public final class DelegatingFlow extends DelegatingNode {
    public final DelegatingFlowFactory factory;
    public final ComposerFlowContext source;

    public DelegatingFlow(DelegatingFlowFactory factory, ComposerFlowContext source) {
        this.factory = factory;
        this.source = source;
        delegate(factory.delegate.create(source));
    }
}
