package unnamed;

/**
 * Raw bytes tagged with a value kind. The final field does not stop writes to the array's
 * contents.
 */
public final class BinaryValue extends Value {
    public final byte[] bytes;
    public final ValueType kind;

    public BinaryValue(ValueType kind, byte[] source) {
        super(true);
        this.bytes = ByteArrays.copy(source);
        this.kind = kind;
    }
}
