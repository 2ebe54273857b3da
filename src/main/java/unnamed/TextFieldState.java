package unnamed;

import androidx.compose.ui.geometry.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A text field's editable content. The edit handler runs a block of edits on an
 * EditCommandBuilder and stores the result; the layout result provider gives the cursor's
 * rectangle in the field, or null before the text is laid out.
 */
public final class TextFieldState {
    public TextFieldCharSequence state;
    public Function0<Rect> layoutResultProvider;

    public TextFieldState(TextFieldCharSequence state, Function0<Rect> layoutResultProvider) {
        this.state = state;
        this.layoutResultProvider = layoutResultProvider;
    }

    public final TextFieldCharSequence getState() {
        return this.state;
    }

    public final Function1<Function1<EditCommandBuilder, Unit>, Unit> getEditHandler() {
        return (block) -> {
            EditCommandBuilder builder = new EditCommandBuilder(this.state);
            block.invoke(builder);
            this.state = builder.toValue();
            return Unit.INSTANCE;
        };
    }

    public final Function0<Rect> getLayoutResultProvider() {
        return this.layoutResultProvider;
    }
}
