/*
 * Decodes one binary frame from a kotlinx-io Buffer into a typed frame object. parseFrame reads a
 * common header: a stream id, then a word holding the type and the flags. It looks the type up in
 * FrameType.byCode, then takes a branch that reads that type's own fields in wire order. Shared
 * layouts are handed to SetupFrameReader, PayloadReader, ErrorFrameReader, BufferReader and
 * Int24Reader. Fields are consumed strictly in sequence, so each read depends on the reads before
 * it having used exactly their bytes.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jdk7.AutoCloseableKt;
import kotlinx.io.Buffer;

abstract public class FrameParser {
    /**
     * Reads a 4-byte stream id, then a 16-bit word split into a 6-bit type index and 10 flag bits.
     * What follows depends on the type.
     */
    public static final Frame parseFrame(Buffer buffer) {
        try {
            var streamId = buffer.readInt();
            var typeAndFlags = buffer.readShort();
            // The mask removes the sign extension from readShort, so the shift yields 0 to 63. For
            // example, 0x1180 gives type index 4 and flags 0x180, and 0xFFFF gives index 63.
            var unsignedTypeAndFlags = typeAndFlags & 0xFFFF;
            // Lower 10 bits carry the flags, the bits above them the frame type
            var flags = typeAndFlags & 0x3FF;
            var typeIndex = unsignedTypeAndFlags >> 10;
            var type = FrameType.byCode[typeIndex];
            if (type == null) {
                throw new IllegalArgumentException("Frame type " + typeIndex + " is unknown");
            }
            // The branch is chosen by the enum constant's ordinal, not by typeIndex, so the case
            // numbers follow FrameType's declaration order.
            return switch (type.ordinal()) {
                case 0 -> throw new IllegalStateException("Reserved");
                case 1 -> SetupFrameReader.read(flags, buffer);
                case 2 -> {
                    var ttl = buffer.readInt();
                    var numberOfRequests = buffer.readInt();
                    // Metadata is read only when the 256 flag is set: first a 24-bit length from
                    // Int24Reader, then that many bytes. Otherwise the metadata is null.
                    Buffer metadata = FrameFlags.isSet(flags, 256)
                        ? BufferReader.read(Int24Reader.read(buffer), buffer)
                        : null;
                    yield new LeaseFrame(ttl, numberOfRequests, metadata);
                }
                case 3 -> {
                    var respond = FrameFlags.isSet(flags, 128);
                    var lastPosition = buffer.readLong();
                    var data = new Buffer();
                    // Every byte left in the buffer becomes the keep-alive data, so this must be
                    // the last read.
                    buffer.transferTo(data);
                    yield new KeepAliveFrame(respond, lastPosition, data);
                }
                case 4 -> {
                    var data = new Buffer();
                    buffer.transferTo(data);
                    yield new MetadataPushFrame(data);
                }
                case 5, 6, 11 -> {
                    yield new RequestFrame(
                        type,
                        streamId,
                        FrameFlags.isSet(flags, 128),
                        FrameFlags.isSet(flags, 64),
                        FrameFlags.isSet(flags, 32),
                        0,
                        PayloadReader.read(flags, buffer)
                    );
                }
                // Arguments run left to right, so the extra int is consumed before PayloadReader.read reads the
                // rest. Types 5, 6 and 11 pass 0 instead.
                case 7, 8 -> {
                    yield new RequestFrame(
                        type,
                        streamId,
                        FrameFlags.isSet(flags, 128),
                        FrameFlags.isSet(flags, 64),
                        FrameFlags.isSet(flags, 32),
                        buffer.readInt(),
                        PayloadReader.read(flags, buffer)
                    );
                }
                case 9 -> {
                    yield new RequestNFrame(streamId, buffer.readInt());
                }
                case 10 -> {
                    yield new CancelFrame(streamId);
                }
                case 12 -> {
                    yield ErrorFrameReader.read(streamId, buffer);
                }
                case 13 -> {
                    // The int packs major into its high 16 bits and minor into its low 16 bits,
                    // and the shift binds before the mask. For example, 0x00010002 yields major 1
                    // and minor 2.
                    int majorAndMinor = buffer.readInt();
                    var version = new Version(
                        majorAndMinor >> Short.SIZE & 0xFFFF,
                        majorAndMinor & 0xFFFF
                    );
                    // Reads happen in argument order: an unsigned 16-bit token length and that
                    // many bytes, then two longs.
                    yield new ResumeFrame(
                        version,
                        BufferReader.read(buffer.readShort() & 0xFFFF, buffer),
                        buffer.readLong(),
                        buffer.readLong()
                    );
                }
                case 14 -> {
                    yield new ResumeOkFrame(buffer.readLong());
                }
                case 15 -> {
                    // The extended type is read before the payload, and PayloadReader receives the
                    // same flags as the other payload-bearing types.
                    var extendedType = buffer.readInt();
                    yield new ExtensionFrame(
                        streamId,
                        extendedType,
                        PayloadReader.read(flags, buffer)
                    );
                }
                default -> throw new NoWhenBranchMatchedException();
            };
        } catch (Throwable e) {
            // Every failure, including an unknown type, is rethrown unchanged after closeFinally has
            // received the buffer and the exception.
            try {
                throw e;
            } finally {
                // closeFinally runs only on this failure path, so a frame that parses successfully
                // leaves the buffer open.
                AutoCloseableKt.closeFinally(buffer, e);
            }
        }
    }
}
