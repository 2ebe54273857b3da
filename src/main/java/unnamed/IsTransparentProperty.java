/*
 * Exposes a TransparencyTarget's transparency flag as a Kotlin mutable property reference, where
 * each write also updates the window shadow.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public final class IsTransparentProperty extends MutablePropertyReference0Impl {

    public IsTransparentProperty(TransparencyTarget target) {
        super(target, TransparencyTarget.class, "isTransparent", "isTransparent()Z", 0);
    }

    @Override
    public final Object get() {
        return ((TransparencyTarget) this.receiver).state.transparent;
    }

    @Override
    public final void set(Object value) {
        TransparencyTarget target = (TransparencyTarget) this.receiver;
        // Unboxes the value, so a null value throws NullPointerException.
        boolean booleanValue = ((Boolean) value).booleanValue();
        target.state.setTransparent(booleanValue);
        // The shadow stays the opposite of transparency, so set(true) removes the shadow and
        // set(false) restores it.
        WindowShadow.setHasShadow(target, !booleanValue);
    }
}
