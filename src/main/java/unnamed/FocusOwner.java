package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the focused target of one hierarchy and its pending focus invalidations.
 * onRequestApplyChanges receives each pass to run once the current changes are applied.
 */
public final class FocusOwner {
    public final FocusTarget rootTarget;
    public final FocusStateListener focusStateListener;
    public final FocusInvalidator invalidator;
    public FocusTarget activeFocusTarget;

    public FocusOwner(FocusStateListener focusStateListener, Function1<Function0<Unit>, Unit> onRequestApplyChanges) {
        this.focusStateListener = focusStateListener;
        this.invalidator = new FocusInvalidator(this, onRequestApplyChanges);
        this.rootTarget = new FocusTarget(this);
    }

    public final FocusTarget getActiveFocusTarget() {
        return this.activeFocusTarget;
    }
}
