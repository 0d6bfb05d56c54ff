package unnamed;

/**
 * A runnable that calls UpdateScreen.startUpdate for its screen.
 */
class UpdateRunnable implements Runnable
{
	final UpdateScreen screen;

	UpdateRunnable(UpdateScreen screen)
	{
		this.screen = screen;
	}

	/**
	 * Runs startUpdate on whichever thread executes this runnable.
	 */
	public void run()
	{
		UpdateScreen.startUpdate(screen);
	}
}
