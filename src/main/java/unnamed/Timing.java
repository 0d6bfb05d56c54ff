package unnamed;

/**
 * The text decorator of the title and banner styles.
 */
public class Timing extends TextDecorator {

	public Timing() {
	}
}
