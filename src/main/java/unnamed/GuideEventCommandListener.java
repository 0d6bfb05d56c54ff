/*
 * Adapter that passes each command to its owner's dispatchCommand and ignores the source screen.
 */
package unnamed;

/**
 * Forwards commands to its GuideEvent.
 */
class GuideEventCommandListener implements CommandListener
{
	final GuideEvent owner;

	GuideEventCommandListener(GuideEvent owner)
	{
		this.owner = owner;
	}

	public void onCommand(Command cmd, Screen source)
	{
		owner.dispatchCommand(cmd);
	}
}
