package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** This device's name as stored. */
data class DeviceName(@JvmField val name: String)

/** A name offered for this device. */
data class NameSuggestion(@JvmField val name: String)

/** Where this device's name is kept, and the names suggested for it. */
class DeviceNameRepository(name: String?, val suggestions: List<NameSuggestion>) {
    private val stored = MutableStateFlow(name?.let(::DeviceName))

    val deviceName: StateFlow<DeviceName?> = stored

    fun save(name: String) {
        stored.value = DeviceName(name)
    }
}

/** What the user did on the rename screen. */
sealed interface NameChangeEvent

/** Saved a typed name. */
data class NameTyped(val name: String) : NameChangeEvent

/** Picked a suggested name. */
data class SuggestionPicked(@JvmField val suggestion: NameSuggestion) : NameChangeEvent

/** Went back. */
class BackPressed private constructor() : NameChangeEvent {
    companion object {
        @JvmField
        val INSTANCE = BackPressed()
    }
}

/** What the rename screen shows: the current name, the suggestions, and where its events go. */
data class NameChangeUiState(val name: String?, val suggestions: List<NameSuggestion>, val eventSink: (NameChangeEvent) -> Unit)

// The presenter's coroutines. Each takes the continuation slot of a compiled suspend lambda, which
// its callers pass as null.

/** Stores a typed name. */
class SaveTypedName(private val event: NameChangeEvent, private val settings: NameChangeSettings, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settings.settingsRepo.save((event as NameTyped).name)
    }
}

/** Stores a picked suggestion and shows it. */
class SavePickedSuggestion(
    private val settings: NameChangeSettings,
    private val event: NameChangeEvent,
    private val nameState: MutableState<DeviceName?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = (event as SuggestionPicked).suggestion.name
        settings.settingsRepo.save(name)
        nameState.value = DeviceName(name)
    }
}

/** Produces the suggested names. */
class ProduceSuggestions(private val presenter: NameChangeSettings, completion: Continuation<*>?) :
    suspend (ProduceStateScope<List<NameSuggestion>>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<List<NameSuggestion>>) {
        scope.value = presenter.settingsRepo.suggestions
    }
}

/** Keeps the shown name up to date with the stored one. */
class CollectDeviceName(private val presenter: NameChangeSettings, private val nameState: MutableState<DeviceName?>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.settingsRepo.deviceName.collect { nameState.value = it }
    }
}
