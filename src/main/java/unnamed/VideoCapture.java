/*
 * Media playback for a camera capture locator. prepare creates the player, realizes and prefetches
 * it, then gets its VideoControl. Any failure is passed to the listener instead of being thrown.
 * The looping, recording and finished flags and the locator are saved after the superclass state.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.control.VideoControl;

public class VideoCapture extends MediaPlayback
{
    private String locator;
    private boolean looping;
    private boolean recording;
    private boolean finished;

    public VideoCapture() throws MediaException
    {
        // The locator comes from CaptureSupport, and this constructor passes on any MediaException
        // from getting it.
        this(CaptureSupport.getCaptureUrl());
    }

    public VideoCapture(String locator)
    {
        super("capture", locator, null);
        this.locator = locator;
    }

    protected void prepare()
    {
        try {
            // realize must come before prefetch, and both before getControl, so that the player
            // can supply its VideoControl.
            player = Manager.createPlayer(locator);
            player.realize();
            player.prefetch();
            videoControl = (VideoControl)player.getControl("VideoControl");
        } catch (Exception ex) {
            // If a step fails, the later steps do not run. player or videoControl may then be left
            // as they were before this call.
            listener.reportError(ex);
        }
    }

    public boolean isActive()
    {
        // Still true after capture has finished, not only while recording.
        return recording || finished;
    }

    public boolean isRecording()
    {
        return recording;
    }

    public void readFrom(DataInputStream in) throws IOException
    {
        // After the superclass state, the order is looping, finished, recording, locator. It must
        // match writeTo.
        super.readFrom(in);

        looping = in.readBoolean();
        finished = in.readBoolean();
        recording = in.readBoolean();
        locator = (String)Serializer.read(in);
    }

    public void writeTo(DataOutputStream out) throws IOException
    {
        super.writeTo(out);

        out.writeBoolean(looping);
        out.writeBoolean(finished);
        out.writeBoolean(recording);
        Serializer.write(locator, out);
    }
}
