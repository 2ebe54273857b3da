package unnamed;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NameChangeSettings implements nna {
    public final g29 backStack;
    public final kw8 settingsRepo;
    public final yf3 scope;
    public final K throttler;

    public NameChangeSettings(yf3 scope, kw8 settingsRepo, g29 backStack) {
        this.scope = scope;
        this.settingsRepo = settingsRepo;
        this.backStack = backStack;
        // handleEvent sends each changed_name log through this 5000 ms throttler rather than
        // logging directly.
        this.throttler = new K(uq3.a(5000, wq3.MILLISECONDS), y91.b);
    }

    public static final uff logNameChanged() {
        d58.b.a("settings", "changed_name", null);
        return uff.a;
    }

    /**
     * n34 logs through the throttler and launches ov8. j74 logs the suggestion and launches pv8.
     * j54.a pops the back stack. Anything else throws NoWhenBranchMatchedException.
     */
    public static final uff handleEvent(NameChangeSettings settings, a72 coroutineScope, nt8 nameState, v94 event) {
        if (event instanceof n34) {
            settings.throttler.a(NameChangeSettings::logNameChanged);
            cj0.a(coroutineScope, null, 0, new ov8(event, settings, null), 3);
        } else if (event instanceof j74) {
            d58.b.a("settings", "changed_name_to_suggestion", ((j74) event).a.b);
            cj0.a(coroutineScope, null, 0, new pv8(settings, event, nameState, null), 3);
        } else {
            if (!event.equals(j54.a)) {
                throw new NoWhenBranchMatchedException();
            }
            settings.backStack.pop();
        }
        return uff.a;
    }

    @Override
    public final t6e a(mm $composer, int $changed) {
        // Start and end calls of this group, with its key, must stay paired.
        $composer.c(1224827786);
        Object remembered;
        im1 empty;
        // Remembered slots are read in a fixed order on every composition; reordering these reads
        // mixes up the cached values. A slot is recomputed only while it holds the empty marker.
        if ((remembered = $composer.c()) == (empty = jm1.a)) {
            remembered = x2f.a($composer.l(), $composer);
        }
        a72 coroutineScope = (a72) remembered;
        Object rememberedState;
        if ((rememberedState = $composer.c()) == empty) {
            rememberedState = Vst.a(null, iee.a, $composer);
        }
        nt8 nameState = (nt8) rememberedState;
        xx3 initial = xx3.c;
        int changedBits;
        // The producer is rebuilt when this is flagged changed, or when its state is uncertain and
        // the composer reports a difference.
        boolean invalidProducer = (changedBits = $changed & 0xe ^ 6) > 4 && $composer.d(this) || ($changed & 6) == 4;
        Object producer = $composer.c();
        if (invalidProducer || producer == empty) {
            producer = new qv8(this, null);
            $composer.c(producer);
        }
        // Shows xx3.c until the producer emits.
        l7e suggestions = rxd.a($composer, initial, (Function2) producer);
        uff unit = uff.a;
        boolean invalidEffect = changedBits > 4 && $composer.d(this) || ($changed & 6) == 4;
        Object effect = $composer.c();
        if (invalidEffect || effect == empty) {
            effect = new nv8(this, nameState, null);
            $composer.c(effect);
        }
        pv3.a($composer, unit, (Function2) effect);
        pf3 current = (pf3) nameState.getValue();
        String str = current != null ? current.c : null;
        List suggestionList = (List) suggestions.getValue();
        // The handler is also rebuilt when coroutineScope changes, because the lambda captures it.
        boolean invalidHandler = (changedBits > 4 && $composer.d(this) || ($changed & 6) == 4) | $composer.d(coroutineScope);
        Object handler = $composer.c();
        if (invalidHandler || handler == empty) {
            handler = (Function1<v94, uff>) event -> handleEvent(this, coroutineScope, nameState, event);
            $composer.c(handler);
        }
        Function1 onEvent = (Function1) handler;
        t6e state = new t6e(str, suggestionList, onEvent);
        $composer.r();
        return state;
    }
}
