/*
 * Message and route types of the RPC client. Each kind has a request and a response that each
 * carry one string, and a route object whose path names the kind.
 */
package unnamed

import kotlinx.serialization.Serializable

/** A reply of RpcClient. */
sealed interface Response

@Serializable
data class QueryRequest(val value: String)

/**
 * Responses implement Response; requests do not.
 */
@Serializable
data class QueryResponse(val value: String) : Response

@Serializable
data class LookupRequest(val value: String)

@Serializable
data class LookupResponse(val value: String) : Response

@Serializable
data class SubmitRequest(val value: String)

@Serializable
data class SubmitResponse(val value: String) : Response

@Serializable
data class SyncRequest(val value: String)

@Serializable
data class SyncResponse(val value: String) : Response

@Serializable
data class UpdateRequest(val value: String)

@Serializable
data class UpdateResponse(val value: String) : Response

@Serializable
data class StatusRequest(val value: String)

@Serializable
data class StatusResponse(val value: String) : Response

/** The payload of a payload stream. */
@Serializable
class Payload(val data: ByteArray)

/**
 * Each path is the kind's name in lowercase, for example query for QueryRequest and QueryResponse.
 */
object QueryRoute {
    fun path() = "query"
}

object LookupRoute {
    fun path() = "lookup"
}

object SubmitRoute {
    fun path() = "submit"
}

object SyncRoute {
    fun path() = "sync"
}

object UpdateRoute {
    fun path() = "update"
}

object StatusRoute {
    fun path() = "status"
}
