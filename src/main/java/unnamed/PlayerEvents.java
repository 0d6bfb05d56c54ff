package unnamed;

/**
 * Receives the events of a VideoPlayer.
 */
public interface PlayerEvents
{
	void releaseAll();

	void reportError(Exception e);

	void onPaused();

	void onPlay();

	void onStarted();

	void onStopped();
}
