package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the analytics service the program reports to: it keeps each event (category,
 * action, label) in memory instead of sending it.
 */
public final class d58 {
    public static final d58 b = new d58();

    public final List<List<String>> events = new CopyOnWriteArrayList<>();

    public final void a(String category, String action, String label) {
        this.events.add(Arrays.asList(category, action, label));
    }
}
