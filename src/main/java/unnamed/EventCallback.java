/*
 * A single-method callback interface that is handed one Event per call.
 */
package unnamed;

public interface EventCallback {
    void handle(Event event);
}
