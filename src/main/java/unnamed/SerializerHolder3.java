package unnamed;

public final class SerializerHolder3 {
    /**
     * Always returns the shared qva.a rather than a new instance.
     */
    public final hw6 serializer() {
        return qva.a;
    }
}
