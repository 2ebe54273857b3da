package unnamed;

/**
 * Holds one enum value next to the context passed to the base class.
 */
public final class EnumValueHolder
        extends ValueHolderBase {
    public final Enum type;

    public EnumValueHolder(EnumContext context, Enum type) {
        super(context);
        this.type = type;
    }
}
