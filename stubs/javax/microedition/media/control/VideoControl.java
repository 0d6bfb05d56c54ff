/*
 * Stands in for javax.microedition.media.control.VideoControl of the Mobile Media API (MMAPI,
 * JSR-135), which the MicroEmulator jars lack. It declares only the members the guide calls; in
 * MMAPI the interface extends GUIControl, which holds initDisplayMode. Compile-time only: no
 * MicroEmulator player returns such a control.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;
import javax.microedition.media.MediaException;

public interface VideoControl extends Control
{
	int USE_DIRECT_VIDEO = 1;

	Object initDisplayMode(int mode, Object arg);

	void setDisplayLocation(int x, int y);

	void setDisplaySize(int width, int height) throws MediaException;

	void setVisible(boolean visible);

	int getDisplayWidth();

	int getDisplayHeight();
}
