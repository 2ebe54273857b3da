/*
 * Window insets that merge two others: each side asks both held insets for that side, with the
 * same density and, for left and right, the same layout direction, and returns the larger value.
 * Nothing is cached, so a change in either source shows up on the next query.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * The union of two insets: each side is the larger of the two.
 */
public final class CombinedInsets implements WindowInsets {
    public final WindowInsets first;
    public final WindowInsets second;

    public CombinedInsets(WindowInsets first, WindowInsets second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        // Example: if first reports 8 px on the left and second reports 24 px, the union's left is
        // 24; if both report 0, the result is 0.
        return Math.max(this.first.getLeft(density, layoutDirection), this.second.getLeft(density, layoutDirection));
    }

    @Override
    public final int getTop(Density density) {
        return Math.max(this.first.getTop(density), this.second.getTop(density));
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return Math.max(this.first.getRight(density, layoutDirection), this.second.getRight(density, layoutDirection));
    }

    @Override
    public final int getBottom(Density density) {
        return Math.max(this.first.getBottom(density), this.second.getBottom(density));
    }

    @Override
    public final String toString() {
        // Prints both sources inside parentheses, joined by the union sign, using each source's
        // own toString.
        return "(" + this.first + " ∪ " + this.second + ")";
    }
}
