package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** This device's name as stored. */
data class pf3(@JvmField val c: String)

/** A name offered for this device. */
data class NameSuggestion(@JvmField val b: String)

/** Where this device's name is kept, and the names suggested for it. */
class kw8(name: String?, val suggestions: List<NameSuggestion>) {
    private val stored = MutableStateFlow(name?.let(::pf3))

    val deviceName: StateFlow<pf3?> = stored

    fun save(name: String) {
        stored.value = pf3(name)
    }
}

/** What the user did on the rename screen. */
sealed interface v94

/** Saved a typed name. */
data class n34(val name: String) : v94

/** Picked a suggested name. */
data class j74(@JvmField val a: NameSuggestion) : v94

/** Went back. */
class j54 private constructor() : v94 {
    companion object {
        @JvmField
        val a = j54()
    }
}

/** What the rename screen shows: the current name, the suggestions, and where its events go. */
data class t6e(val name: String?, val suggestions: List<NameSuggestion>, val eventSink: (v94) -> Unit)

// The presenter's coroutines. Each takes the continuation slot of a compiled suspend lambda, which
// its callers pass as null.

/** Stores a typed name. */
class ov8(private val event: v94, private val settings: NameChangeSettings, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settings.settingsRepo.save((event as n34).name)
    }
}

/** Stores a picked suggestion and shows it. */
class pv8(
    private val settings: NameChangeSettings,
    private val event: v94,
    private val nameState: MutableState<pf3?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = (event as j74).a.b
        settings.settingsRepo.save(name)
        nameState.value = pf3(name)
    }
}

/** Produces the suggested names. */
class qv8(private val presenter: NameChangeSettings, completion: Continuation<*>?) :
    suspend (ProduceStateScope<List<NameSuggestion>>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<List<NameSuggestion>>) {
        scope.value = presenter.settingsRepo.suggestions
    }
}

/** Keeps the shown name up to date with the stored one. */
class nv8(private val presenter: NameChangeSettings, private val nameState: MutableState<pf3?>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.settingsRepo.deviceName.collect { nameState.value = it }
    }
}
