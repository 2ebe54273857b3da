/*
 * Compose presenter for a device-name settings screen. present() remembers a coroutine scope and a
 * nullable name state, and produces a suggestion list that starts empty. It launches
 * CollectDeviceName once with nameState and returns the name, the suggestions and an event
 * callback as NameChangeUiState. The callback routes each event through handleEvent, which logs
 * analytics and either launches a save coroutine on the remembered scope or pops the back stack.
 * Remembered slots are read in a fixed order on every pass, so these steps must not be reordered
 * or made conditional.
 */
package unnamed;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.time.Clock;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NameChangeSettings implements Presenter {
    public final BackStack backStack;
    public final DeviceNameRepository settingsRepo;
    public final PresenterScope scope;
    public final Throttler throttler;

    public NameChangeSettings(PresenterScope scope, DeviceNameRepository settingsRepo, BackStack backStack) {
        this.scope = scope;
        this.settingsRepo = settingsRepo;
        this.backStack = backStack;
        // Built with a 5000 ms duration on the system clock. handleEvent passes logNameChanged
        // through it for typed names, while picked suggestions are logged directly.
        this.throttler = new Throttler(DurationKt.toDuration(5000, DurationUnit.MILLISECONDS), Clock.System.INSTANCE);
    }

    public static final Unit logNameChanged() {
        Analytics.INSTANCE.log("settings", "changed_name", null);
        return Unit.INSTANCE;
    }

    /**
     * NameTyped logs through the throttler and launches SaveTypedName. SuggestionPicked logs the suggestion and launches SavePickedSuggestion.
     * BackPressed.INSTANCE pops the back stack. Anything else throws NoWhenBranchMatchedException.
     */
    public static final Unit handleEvent(NameChangeSettings settings, CoroutineScope coroutineScope, MutableState nameState, NameChangeEvent event) {
        if (event instanceof NameTyped) {
            settings.throttler.run(NameChangeSettings::logNameChanged);
            // Saving runs in a coroutine on the composition scope, so handleEvent returns without
            // waiting for it.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveTypedName(event, settings, null));
        } else if (event instanceof SuggestionPicked) {
            Analytics.INSTANCE.log("settings", "changed_name_to_suggestion", ((SuggestionPicked) event).suggestion.name);
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavePickedSuggestion(settings, event, nameState, null));
        } else {
            if (!event.equals(BackPressed.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            settings.backStack.pop();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final NameChangeUiState present(Composer composer, int changed) {
        composer.startReplaceGroup(1224827786);
        Object remembered;
        Object empty;
        // The first remembered slot holds the coroutine scope. It is created only when the slot is
        // empty, so the same scope survives recompositions.
        if ((remembered = composer.rememberedValue()) == (empty = Composer.Companion.getEmpty())) {
            remembered = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(remembered);
        }
        CoroutineScope coroutineScope = (CoroutineScope) remembered;
        Object rememberedState;
        if ((rememberedState = composer.rememberedValue()) == empty) {
            // Starts as null, so the name below is null until a DeviceName is set into this state.
            rememberedState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedState);
        }
        MutableState nameState = (MutableState) rememberedState;
        int changedBits;
        // changedBits is assigned on every pass as (changed & 0xe) ^ 6 and is reused by the two
        // later checks. The producer is rebuilt when this presenter instance changed or when the
        // caller's bits equal 4; otherwise the remembered producer is kept.
        boolean invalidProducer = (changedBits = changed & 0xe ^ 6) > 4 && composer.changedInstance(this) || (changed & 6) == 4;
        Object producer = composer.rememberedValue();
        if (invalidProducer || producer == empty) {
            producer = new ProduceSuggestions(this, null);
            composer.updateRememberedValue(producer);
        }
        // Shows an empty list until the producer emits.
        State suggestions = SnapshotStateKt.produceState(CollectionsKt.emptyList(), (Function2) producer, composer, 0);
        boolean invalidEffect = changedBits > 4 && composer.changedInstance(this) || (changed & 6) == 4;
        Object effect = composer.rememberedValue();
        if (invalidEffect || effect == empty) {
            effect = new CollectDeviceName(this, nameState, null);
            composer.updateRememberedValue(effect);
        }
        // Keyed on the constant Unit, so the effect starts once on entering composition and
        // recomposition does not restart it.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) effect, composer, 0);
        DeviceName current = (DeviceName) nameState.getValue();
        String name = current != null ? current.name : null;
        List suggestionList = (List) suggestions.getValue();
        // The non-short-circuit | always runs the scope check, so the composer makes the same
        // comparison on every pass. A new scope also rebuilds the handler.
        boolean invalidHandler = (changedBits > 4 && composer.changedInstance(this) || (changed & 6) == 4) | composer.changedInstance(coroutineScope);
        Object handler = composer.rememberedValue();
        if (invalidHandler || handler == empty) {
            handler = (Function1<NameChangeEvent, Unit>) event -> handleEvent(this, coroutineScope, nameState, event);
            composer.updateRememberedValue(handler);
        }
        Function1 onEvent = (Function1) handler;
        NameChangeUiState state = new NameChangeUiState(name, suggestionList, onEvent);
        // Closes the group opened at the start; the only return path goes through here.
        composer.endReplaceGroup();
        return state;
    }
}
