package unnamed;

/**
 * A runnable that calls UpdateScreen.runUpdate for its screen.
 */
class UpdateRunnable implements Runnable
{
	final UpdateScreen screen;

	UpdateRunnable(UpdateScreen screen)
	{
		this.screen = screen;
	}

	/**
	 * Runs runUpdate on whichever thread executes this runnable.
	 */
	public void run()
	{
		UpdateScreen.runUpdate(screen);
	}
}
