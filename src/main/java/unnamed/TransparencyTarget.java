/*
 * A window that installs its own ContentPanel as content pane when it is built. Setting
 * transparent on the panel sets its opaque flag to the opposite.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A window whose content panel (state) can be made transparent.
 */
public class TransparencyTarget extends JFrame {
    public final ContentPanel state = new ContentPanel();

    public TransparencyTarget() {
        setContentPane(this.state);
    }

    public static final class ContentPanel extends JPanel {
        public boolean transparent;

        public final void setTransparent(boolean transparent) {
            this.transparent = transparent;
            // A non-opaque panel need not paint its whole background, so what lies behind can
            // show.
            setOpaque(!transparent);
        }
    }
}
