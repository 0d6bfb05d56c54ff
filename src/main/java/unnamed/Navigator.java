package unnamed;

/**
 * Listener of a TabbedForm that may veto and is told about tab switches.
 */
public interface Navigator {

	boolean canNavigate(int fromTab, int toTab);

	void tabChanged(int fromTab, int toTab);
}
