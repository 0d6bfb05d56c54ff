package unnamed;

public class FocusableForm extends DisplayBase {

  DisplayHost pendingFocus;
  
  public FocusableForm(boolean scrollable)
  {
    super(scrollable);
  }

  public FocusableForm(boolean scrollable, DisplayHost host) {
    super(scrollable, host);
  }

  protected DisplayHost resolveFocus(DisplayHost host, int index)
  {
    // remember the current host while not focused
    if (!focused) {
      if (pendingFocus == null) {
        pendingFocus = style;
      }
    }
    return super.resolveFocus(host, index);
  }
  
  // restores the remembered host instead of the given one
  public void setFocus(DisplayHost focusHost)
  {
    // Ignores focusHost and passes pendingFocus, which stays null until resolveFocus runs while
    // unfocused.
    super.setFocus(pendingFocus);
  }
}
