package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

/** What a session's scope is called. */
class ScopeConfig(val name: String)

/** A scope within a session: its coroutines run in the session's context, under the config's name. */
class Scope(val config: ScopeConfig, val parent: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext = parent + CoroutineName(config.name)
}

class TimeoutSettings(val timeoutMillis: Long)

/** Whose settings give a collection's time limit. */
class TimeoutOwner(val settings: TimeoutSettings)
