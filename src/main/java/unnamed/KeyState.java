/*
 * Asks the shared Input instance whether a key is currently pressed.
 */
package unnamed;

public class KeyState {
  public static boolean isPressed(int keyCode) {
    Input inputSystem = Input.getInstance();
    return inputSystem.isPressed(keyCode);
  }
}
