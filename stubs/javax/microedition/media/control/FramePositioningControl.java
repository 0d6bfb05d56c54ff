/*
 * Stands in for javax.microedition.media.control.FramePositioningControl of the Mobile Media API
 * (MMAPI, JSR-135), which the MicroEmulator jars lack. It declares only the members the guide
 * calls. Compile-time only: no MicroEmulator player returns such a control.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

public interface FramePositioningControl extends Control
{
	int seek(int frameNumber);

	int mapTimeToFrame(long mediaTime);
}
