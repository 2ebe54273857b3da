package unnamed;

@HandlerMarker
public interface EventHandler extends EventHandlerBase {
    /**
     * The Continuation parameter is the compiled form of a Kotlin suspend function.
     */
    Object handle(Event event, Continuation continuation);

    boolean accepts(Event event);
}
