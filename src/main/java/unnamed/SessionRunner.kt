package unnamed

import kotlinx.coroutines.CoroutineScope

internal class SessionRunner(
    private val block: suspend Scope.() -> Unit,
    private val scope: ScopeConfig,
) {
    suspend fun run(session: CoroutineScope) {
        // Scope takes the session's coroutine context as its parent before block runs.
        val scope2 =
            Scope(
                scope = scope,
                parent = session.coroutineContext,
            )

        scope2.block()
    }
}
