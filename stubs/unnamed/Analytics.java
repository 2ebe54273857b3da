// Stand-in for the analytics service the program reports to: events are kept in memory, not sent.
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Analytics: each event is a category, an action and a label.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public final List<List<String>> events = new CopyOnWriteArrayList<>();

    public final void log(String category, String action, String label) {
        this.events.add(Arrays.asList(category, action, label));
    }
}
