/*
 * Routes each AWT input-method call to an InputContext fetched afresh from a provider function, so
 * the call reaches whichever context the provider returns at that moment. When the provider yields
 * null, void methods do nothing, getLocale and getInputMethodControlObject return null, and the
 * boolean queries return false. dispatchEvent alone reads the host's provider instead of this
 * object's own, and surrounds delivery with endComposition calls on focus changes.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.im.InputContext;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class DelegatingInputContext extends InputContext {
    /**
     * Called on every delegated method except dispatchEvent; a null result turns the call into a
     * no-op.
     */
    public final Function0<InputContext> contextProvider;
    /**
     * Supplies, through its own contextProvider, the context that dispatchEvent forwards events
     * to.
     */
    public final InputContextHost host;

    public DelegatingInputContext(InputContextHost host, Function0 contextProvider) {
        super();
        this.host = host;
        this.contextProvider = contextProvider;
    }

    @Override
    public final void dispatchEvent(AWTEvent event) {
        InputContext context;
        // Looked up per event, so a change in the host's context takes effect on the next event;
        // with no context the event is dropped.
        if ((context = (InputContext)this.host.contextProvider.invoke()) != null) {
            // Focus moved to no component at all: finish the pending composition first
            if (event instanceof FocusEvent && ((FocusEvent)event).getID() == FocusEvent.FOCUS_LOST && ((FocusEvent)event).getOppositeComponent() == null) {
                context.endComposition();
            }
            // Delivery sits between the two possible endComposition calls, and at most one of them
            // runs per event because FOCUS_LOST and FOCUS_GAINED are different IDs.
            context.dispatchEvent(event);
            // After a focus gain has been delivered, any
            // composition is ended; every other event returns here.
            if (event.getID() != FocusEvent.FOCUS_GAINED) {
                return;
            }
            context.endComposition();
        }
    }

    @Override
    public final void setCharacterSubsets(Character.Subset[] subsets) {
        InputContext context;
        if ((context = (InputContext)this.contextProvider.invoke()) != null) {
            context.setCharacterSubsets(subsets);
        }
    }

    @Override
    public final void setCompositionEnabled(boolean enable) {
        InputContext context;
        if ((context = (InputContext)this.contextProvider.invoke()) != null) {
            context.setCompositionEnabled(enable);
        }
    }

    @Override
    public final Locale getLocale() {
        final InputContext context;
        if ((context = (InputContext)this.contextProvider.invoke()) != null) {
            return context.getLocale();
        }
        // No delegate means no locale is reported, rather than a default one.
        return null;
    }

    @Override
    public final void dispose() {
        InputContext context;
        if ((context = (InputContext)this.contextProvider.invoke()) != null) {
            context.dispose();
        }
    }

    @Override
    public final boolean isCompositionEnabled() {
        final InputContext context;
        // Short-circuits to false when the provider returns null.
        return (context = (InputContext)this.contextProvider.invoke()) != null && context.isCompositionEnabled();
    }

    @Override
    public final void reconvert() {
        InputContext context;
        if ((context = (InputContext)this.contextProvider.invoke()) != null) {
            context.reconvert();
        }
    }

    @Override
    public final boolean selectInputMethod(Locale locale) {
        InputContext context;
        return (context = (InputContext)this.contextProvider.invoke()) != null && context.selectInputMethod(locale);
    }

    @Override
    public final void removeNotify(Component component) {
        InputContext context;
        if ((context = (InputContext)this.contextProvider.invoke()) != null) {
            context.removeNotify(component);
        }
    }

    @Override
    public final void endComposition() {
        InputContext context;
        if ((context = (InputContext)this.contextProvider.invoke()) != null) {
            context.endComposition();
        }
    }

    @Override
    public final Object getInputMethodControlObject() {
        final InputContext context;
        if ((context = (InputContext)this.contextProvider.invoke()) != null) {
            return context.getInputMethodControlObject();
        }
        return null;
    }
}
