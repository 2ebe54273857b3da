package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// The types behind the companions whose classes are not part of this slice, each with the
// serializer singleton its companion hands out.

@Serializable data object Record
object RecordSerializer : KSerializer<Record> by Record.serializer()

@Serializable data object Payload
object PayloadSerializer : KSerializer<Payload> by Payload.serializer()

@Serializable data object sva
object qva { @JvmField val a: KSerializer<sva> = sva.serializer() }

@Serializable data object Holder
object SerializerHolder : KSerializer<Holder> by Holder.serializer()

@Serializable data object CompanionRecord
object CompanionSerializer : KSerializer<CompanionRecord> by CompanionRecord.serializer()

@Serializable data object ErrorCauseRecord
object ErrorCauseSerializer : KSerializer<ErrorCauseRecord> by ErrorCauseRecord.serializer()

@Serializable data object DescribedRecord
object SerializerDescriptor : KSerializer<DescribedRecord> by DescribedRecord.serializer()

@Serializable data object GeneratedRecord
object GeneratedRecordSerializer : KSerializer<GeneratedRecord> by GeneratedRecord.serializer()
