/*
 * Wraps a single media source for MMAPI playback. It persists only its name, URL and MIME type,
 * and it builds the runtime objects on demand. prepare opens non-RTSP URLs as a FileConnection
 * input stream. It then creates a Player from that stream, or from the URL as a locator, and
 * realizes and prefetches it. Finally it looks up the video, volume and frame positioning
 * controls. release closes the player, stream and connection in that order. Errors from either
 * method go to the listener, so setListener must be called before them.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.FramePositioningControl;
import javax.microedition.media.control.VideoControl;
import javax.microedition.media.control.VolumeControl;

public class MediaPlayback implements Persistable{
   //controle global
    public static VideoCapture sharedCapture;

    static {
       // If the shared instance cannot be built, sharedCapture stays null.
       try {
           sharedCapture = new VideoCapture();
       } catch (MediaException e) {
           sharedCapture = null;
       }
    }

    /**
     * Only name, url and mimeType are serialized. The transient fields exist only between prepare
     * and release.
     */
    String name;
    String url;
    transient InputStream stream;
    transient Connection connection;
    String mimeType;
    transient PlayerEvents ioErrorListener;
    transient Player player;
    transient VideoControl videoControl;
    transient FramePositioningControl framePositioning;
    transient VolumeControl volumeControl;
    transient VideoPlayer listener;

    private MediaPlayback(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }

    public MediaPlayback(String name, String url, String mimeType) {
        this(name, mimeType);
        this.url = url;
    }

    protected void setListener(VideoPlayer listener) {
        this.listener = listener;
    }
    
    //preparar o midia, definindo os media players
    protected void prepare() {
        try {
            //arquivos locais sao abertos como fluxo de entrada
            if (url != null && !url.startsWith("rtsp://") && this != sharedCapture) { 
                // Any URL that is not RTSP is treated as a file URL here. Opening it read-write
                // gives the player a stream together with the MIME type instead of a locator.
                FileConnection conn = (FileConnection) Connector.open(url, Connector.READ_WRITE); 
                connection = conn;
                stream = conn.openInputStream();
            }

            // The stream takes precedence; the URL is used as a locator only when no stream was
            // opened.
            if (getStream() != null) {
                player = Manager.createPlayer(getStream(), getMimeType()); 
            } else if (getLocator() != null) {
                player = Manager.createPlayer(getLocator()); 
            }

            // realize and then prefetch must come before getControl. Any control the player does
            // not support comes back as null, so callers of the getters must check for it.
            player.realize(); 
            player.prefetch(); 

            videoControl = (VideoControl)player.getControl("VideoControl"); 
            volumeControl = (VolumeControl)player.getControl("VolumeControl");
            framePositioning = (FramePositioningControl)player.getControl("FramePositioningControl"); 
        } catch (Exception ex) {
           // Every failure, from the file open through control lookup, goes to the listener; a
           // null listener here would itself throw.
           listener.reportError(ex);
        }
    }

    /**
     * Each resource is set to null after it is closed, so a second call skips what is already
     * released.
     */
    protected void release() {
        try {
          //desalocar mediaplayer
            if (player != null) {
                player.deallocate();
                player.close();
                player = null;
            } 

            //fechar input
            if (stream != null) {
                stream.close();
                stream = null;
            } 
            
            //desligar da fonte
            if (connection != null) {
                connection.close();
                connection = null;
            } 
        } catch (IOException ex) {
            listener.reportError(ex);
        }
    }
    
    protected String getLocator() {
        return url;
    }

    protected InputStream getStream() {
        return stream;
    }

    protected String getMimeType() {
        return mimeType;
    }

    public Player getPlayer() {
        return player;
    }
    
    protected VideoControl getVideoControl() {
        return videoControl;
    }

    protected FramePositioningControl getFramePositioningControl() {
        return framePositioning;
    }
    
   
    protected VolumeControl getVolumeControl() {
        return volumeControl;
    }

    /**
     * Leaves every field null until readFrom fills in the persisted strings.
     */
    public MediaPlayback() {

    }

    public void readFrom(DataInputStream in) throws IOException {
     
        // Must keep the same order as writeTo: url, name, mimeType.
        url = (String) Serializer.read(in);
        name = (String) Serializer.read(in);
        mimeType = (String) Serializer.read(in);
    }


    /**
     * No runtime state is written, so an instance read back needs prepare before it can play.
     */
    public void writeTo(DataOutputStream out) throws IOException {
        Serializer.write(url, out);
        Serializer.write(name, out);
        Serializer.write(mimeType, out);
    }
}
