/*
 * Maps an IME action code to behaviour. A registered onDone or onGo callback runs first. Otherwise
 * codes 6 and 5 move focus, 7 hides the keyboard, and the rest report false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ImeActionHandler implements ImeActionScope {
  public final KeyboardController keyboardController;
  public KeyboardActions actionListener;
  /**
   * Not set by the constructor; it must be assigned before action 6 or 5 is performed.
   */
  public FocusController focusController;

  /**
   * @param keyboardController may be null; action 7 is then reported as not handled.
   */
  public ImeActionHandler(KeyboardController keyboardController) {
    this.keyboardController = keyboardController;
  }

  public final KeyboardActions getActionListener() {
    return actionListener;
  }

  public final boolean performAction(int imeAction) {
    Function1 action;
    // actionListener must be set before code 7 or 2 arrives. Codes outside 0 to 7 throw
    // IllegalStateException.
    if (imeAction == 7) action = getActionListener().onDone;
    else if (imeAction == 2) action = getActionListener().onGo;
    // Actions 6, 5, 3 and 4 have no handler of their own.
    else if (imeAction == 6) action = null;
    else if (imeAction == 5) action = null;
    else if (imeAction == 3) action = null;
    else if (imeAction == 4) action = null;
    else if (imeAction == 1 || imeAction == 0) action = null;
    else throw new IllegalStateException("invalid ImeAction");
    if (action != null) {
      action.invoke(this);
      return true;
    } else if (imeAction == 6) {
      // For example, action 6 moves focus with direction code 1 and returns true.
      focusController.moveFocus(1);
      return true;
    } else if (imeAction == 5) {
      focusController.moveFocus(2);
      return true;
    } else if (imeAction == 7) {
      if (keyboardController != null) {
        keyboardController.hide();
        return true;
      } else return false;
    } else return false;
  }
}
