/*
 * A thread that seeks a MediaPlayback away from the caller's thread: by frame when the source
 * offers frame positioning, by media time otherwise, with any failure passed to the owning
 * VideoPlayer.
 */
package unnamed;

import javax.microedition.media.Player;

public class SeekThread extends Thread implements Runnable {

	MediaPlayback source;
	long seekTime;

	final VideoPlayer owner;
	
	public SeekThread(VideoPlayer owner_, MediaPlayback source_, long seekTime_) {

		super();
		owner = owner_;
		source = source_;
		seekTime = seekTime_;
	}
	
	public void run() {

		try {
			Player player = source.getPlayer();
			// With frame control, seekTime is turned into a frame through its whole-percent share
			// of player.getDuration().
			if (source.getFramePositioningControl() != null) {
				int frameForTime = FrameUtil.frameForTime(source
						.getFramePositioningControl(), seekTime,
						player.getDuration());
				source.getFramePositioningControl().seek(frameForTime);

			} else {
				player.setMediaTime(seekTime);
			}

		} catch (Exception e) {
			// Any exception, including one from getPlayer or getDuration, ends the seek and goes
			// to the owner.
			owner.reportError(e);
		}

	}

}
