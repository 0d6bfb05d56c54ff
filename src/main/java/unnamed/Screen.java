package unnamed;

/**
 * Anything that ScreenSize can show: the canvas screens (GuideEvent) and TextInputScreen.
 */
public interface Screen {
}
