/*
 * Screen that holds one VideoPlayer bound to the shared VideoCapture inside its active tab.
 * Showing it stops the player unless capture is recording. Hiding it plays the player unless its
 * state is 2, and leaving it stops the player. handleKey lets the base class try first and sends
 * keyCommand to the listener for keys -24 or -26 only while no capture is active.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen that hosts a video player for snapshot capture.
 */
public class SnapshotScreen extends GuideEvent
{
    private Command keyCommand;

    private VideoPlayer player = new VideoPlayer(true);

    private VideoCapture capture = VideoCapture.sharedCapture;

    public SnapshotScreen(String title)
    {
        this(title, null);
    }

    public SnapshotScreen(String title, DisplayHost params)
    {
        super(title, params, true);
        player.setPlayer(capture);
        activeTab.add(player);

        // Flags 51 are set only when the caller passed params that have no flags yet.
        if (params != null && params.getFlags() == 0)
            params.setFlags(51);
    }

    public void onShow()
    {

        super.onShow();

        // Here onLeave does nothing more than stop the player.
        if (!capture.isRecording()) onLeave(false);
    }

    public void onHide()
    {
        super.onHide();

        if (player.getState() != 2) player.play();
    }

    protected String getTypeName()
    {
        return "snapshotscreen";
    }

    protected void paintContent(Graphics g)
    {
        // There is no content.
    }

    public void onLeave(boolean forward)
    {
        player.stop();
    }

    public boolean handleKey(int keyCode, int gameAction)
    {
        boolean handled = super.handleKey(keyCode, gameAction);

        // Keys -24 and -26 send the key command while no capture is active.
        if (!handled && (keyCode == -24 || keyCode == -26)
            && keyCommand != null && getListener() != null && !isCapturing())
        {
            getListener().onCommand(keyCommand, this);
            handled = true;
        }

        return handled;
    }

    public boolean isCapturing()
    {
        return capture.isActive();
    }
}
