package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class ScopedRunner(private val store: NetworkTags,
                            private val request: SessionContext,
                            private val listener: NetworkInterfaceInfo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val worker = Worker(store, request, listener)
        // This call returns only after every coroutine started inside the scope has finished.
        coroutineScope {
            InterfaceTask(worker, store).run()
        }
    }
}
