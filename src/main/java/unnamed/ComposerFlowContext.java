package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Interaction source a DelegatingFlowFactory hands to its delegate: the caller's interactions,
 * merged with another source's when one is given.
 */
public final class ComposerFlowContext implements InteractionSource {
    public final InteractionSource source;
    public final InteractionSource extra;

    public ComposerFlowContext(InteractionSource source, InteractionSource extra) {
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Flow getInteractions() {
        if (this.extra == null) {
            return this.source.getInteractions();
        }
        return FlowKt.merge(new Flow[]{this.source.getInteractions(), this.extra.getInteractions()});
    }
}
