/*
 * On construction, prepares an endlessly looping WAV player for a file under the class-relative
 * "audio/" resource path; a null file name or any creation failure leaves player null.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class SoundPlayer {

	private Player player = null;
	private String soundFile;

	public SoundPlayer(String file) {
		soundFile = file;
		player = loadPlayer();
	}

	private Player loadPlayer() {
		if (soundFile == null) {
			return null;
		}
		if (player == null) {
			try {
				System.out.println("getPlayer");
				player = Manager.createPlayer(this.getClass().getResourceAsStream("audio/" + soundFile), "audio/x-wav");

				player.setLoopCount(-1); // -1 loops endlessly
			} catch (Exception e) {
				System.err.print(e);
				return null;
			}
		}
		return player;
	}

}
