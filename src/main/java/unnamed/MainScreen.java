/*
 * A GuideScreen that adds no behavior of its own.
 */
package unnamed;

public class MainScreen extends GuideScreen {
}
