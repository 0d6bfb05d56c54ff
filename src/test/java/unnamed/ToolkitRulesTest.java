/*
 * Builds toolkit objects by hand after Guide.start and checks two rules: a single-choice
 * ChoiceGroup keeps a box selected beforehand, and applyVolume leaves a new playback at level 0
 * while muted is set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.control.VolumeControl;

import org.junit.Test;

/** Toolkit rules that no screen of the guide reaches yet: a single choice and the video player's volume. */
public class ToolkitRulesTest {

	@Test
	public void singleChoiceKeepsTheItemSelectedAtTheStart() throws Exception {
		Guide.start();
		CheckBoxItem first = new CheckBoxItem("Ja", null, 1, null);
		first.selected = true;
		new ChoiceGroup(null, 1, new CheckBoxItem[] { first, new CheckBoxItem("Nein", null, 1, null) }, null, false);
		assertTrue(first.selected);
	}

	@Test
	public void muteAppliesToTheNextPlaylistEntry() throws Exception {
		Guide.start();
		// One slot per playback: each VolumeControl made by playback writes only levels[i], so
		// levels[1] shows what applyVolume set on the second playback.
		int[] levels = { 100, 100 };
		VideoPlayer video = new VideoPlayer();
		video.currentPlayer = playback(levels, 0);
		video.muted = true;
		video.applyVolume(playback(levels, 1));
		assertEquals(0, levels[1]);
	}

	static MediaPlayback playback(int[] levels, int i) {
		MediaPlayback playback = new MediaPlayback();
		playback.volumeControl = new VolumeControl() {
			public int setLevel(int level) {
				return levels[i] = level;
			}

			public int getLevel() {
				return levels[i];
			}

			public void setMute(boolean mute) {
			}

			public boolean isMuted() {
				return false;
			}
		};
		return playback;
	}
}
