/*
 * Usable as a suspend (CoroutineScope) -> Unit, where invoke delegates to run(). run() builds a
 * Worker for one network interface and runs an InterfaceTask inside a fresh coroutineScope. It
 * returns only after every child started there has finished.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class ScopedRunner(private val store: ZeroconfBrowser,
                            private val context: SessionContext,
                            private val networkInterface: NetworkInterfaceInfo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val worker = Worker(store, context, networkInterface)
        coroutineScope {
            InterfaceTask(worker, store).run()
        }
    }
}
