package unnamed

import io.ktor.server.application.ApplicationCall
import java.util.concurrent.CopyOnWriteArrayList

/** The request plugins registered so far, each by the function that configures it. */
object ClientRegistry {
    private val plugins = CopyOnWriteArrayList<(RequestBuilder) -> Unit>()

    @JvmStatic
    fun register(configure: (RequestBuilder) -> Unit) {
        plugins += configure
    }

    /** Configures every registered plugin on one new builder, whose interceptors then set up each call. */
    @JvmStatic
    fun install(): RequestBuilder = RequestBuilder().also { builder -> plugins.forEach { it(builder) } }
}

/** The interceptors that run, in the order they were added, as each call is set up. */
class RequestBuilder {
    @JvmField
    val interceptors: MutableList<HandlerWrapper> = ArrayList()

    suspend fun setUp(call: ApplicationCall) {
        interceptors.forEach { it.handler(call) }
    }
}

/** One interceptor of call setup. */
class HandlerWrapper(@JvmField val handler: suspend (ApplicationCall) -> Unit)
