/*
 * Serializer for ConnectionSpecCollection under the serial name PersistedConnectionSpecCollection,
 * plus a companion class that returns it. The element serializer for connections is read from
 * ConnectionSpecCollection.FIELD_CODECS through a getter. The descriptor built from that
 * serializer is computed once, when the object initializes. deserialize loops over element
 * indices, tracks the elements it has seen in a mask, and hands the mask and the list to
 * ConnectionSpecCollection's constructor.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

class ConnectionSpecCollectionCompanion {
    fun serializer(): KSerializer<ConnectionSpecCollection> = ConnectionSpecCollectionCodec
}

/** Writes a [ConnectionSpecCollection] as one element, "connections"; reading it back requires that element. */
@OptIn(InternalSerializationApi::class)
object ConnectionSpecCollectionCodec : GeneratedSerializer<ConnectionSpecCollection> {
    /**
     * The getter reads FIELD_CODECS[0].value on every access instead of caching it in this object.
     * The cast to a list serializer is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val connections: KSerializer<List<*>>
        get() = ConnectionSpecCollection.FIELD_CODECS[0].value as KSerializer<List<*>>

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PersistedConnectionSpecCollection") {
        element("connections", connections.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(connections)

    override fun serialize(encoder: Encoder, value: ConnectionSpecCollection) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, connections, value.connections)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConnectionSpecCollection {
        val input = decoder.beginStructure(descriptor)
        var mask = 0
        var connections: List<*>? = null
        while (true) {
            // Only index 0 is accepted; any other index throws. If the element is absent, mask
            // stays 0 and connections stays null.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // When the element repeats, the earlier list is passed as the old value, so
                    // the decoder may merge into it.
                    connections = input.decodeSerializableElement(descriptor, 0, this.connections, connections)
                    mask = mask or 1
                }
                else -> throw SerializationException("Unexpected element index $index")
            }
        }
        input.endStructure(descriptor)
        return ConnectionSpecCollection(mask, connections)
    }
}
