/*
 * Declares empty serializable data objects and, for each one, an object that hands out the
 * plugin-generated serializer of that data object. Most of these objects implement KSerializer by
 * delegating every call to that serializer, so Java code reaches one shared serializer through the
 * object's INSTANCE.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// The types behind the companions whose classes are not part of this slice, each with the
// serializer singleton its companion hands out.

@Serializable data object RecordData
object RecordSerializer : KSerializer<RecordData> by RecordData.serializer()

@Serializable data object PayloadData
object PayloadSerializer : KSerializer<PayloadData> by PayloadData.serializer()

@Serializable data object sva
/**
 * qva does not implement KSerializer itself; it exposes sva's serializer as a static JVM field, so
 * callers read qva.a.
 */
object qva { @JvmField val a: KSerializer<sva> = sva.serializer() }

@Serializable data object HolderData
object SerializerHolder : KSerializer<HolderData> by HolderData.serializer()

@Serializable data object CompanionRecord
object CompanionSerializer : KSerializer<CompanionRecord> by CompanionRecord.serializer()

@Serializable data object ErrorCauseRecord
object ErrorCauseSerializer : KSerializer<ErrorCauseRecord> by ErrorCauseRecord.serializer()

@Serializable data object DescribedRecord
object DescribedRecordSerializer : KSerializer<DescribedRecord> by DescribedRecord.serializer()

@Serializable data object GeneratedRecord
object GeneratedRecordSerializer : KSerializer<GeneratedRecord> by GeneratedRecord.serializer()
