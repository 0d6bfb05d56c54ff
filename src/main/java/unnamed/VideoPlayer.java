/*
 * Plays video from MediaPlayback objects inside a display item, placing the video either over the
 * item's inner area or over the whole screen. It relays playback changes and errors to the
 * PlayerEvents listeners in its list. startPlayback() launches a thread that waits until the item
 * is laid out, releases the previous player, then prepares the current one and moves state from 0
 * to 1, starting it if play() was called early. With a playlist, that thread prepares the next
 * entry, waits for end-of-media to notify it, then swaps players. Hiding the item pauses playback
 * and showing it resumes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VideoControl;
import javax.microedition.media.control.VolumeControl;

public class VideoPlayer extends DisplayBase implements Runnable, PlayerListener,
    PlayerEvents {

  MediaPlayback currentPlayer;
  MediaPlayback previousPlayer;
  PlaylistQueue playlist;
  /**
   * Every notification method below walks this list in index order.
   */
  IdentityArrayList listeners; // of player events

  boolean looping;
  boolean rotated;
  boolean fullscreen;
  /**
   * Set by stop() so that the next layoutVideo() returns to fullscreen.
   */
  private boolean pendingFullscreen;
  boolean muted;
  int volume = 100;
  Rectangle region;

  // 0 ready, 1 initialized, 2 playing, 3 paused, 4 stopped
  int state;

  int displayX;
  int displayY;

  int displayWidth;
  int displayHeight;

  Thread playerThread;

  boolean resumeOnShow;

  /**
   * When true, layout() takes its content size from the video display instead of the given
   * maximum.
   */
  private final boolean useVideoSize;
  /**
   * Set when play() is called before initialization; run() clears it and starts playback once the
   * player is ready.
   */
  private boolean startPending;
  boolean paused;

  /**
   * Holds the most recent error passed to reportError.
   */
  private Exception lastError;

  public VideoPlayer() {
    this(false,null);
  }
  
  public VideoPlayer(DisplayHost host) {
    this(false,host);
  }

  public VideoPlayer(boolean useVideoSize) {
    this(useVideoSize,null);
  }
  
  public VideoPlayer(boolean useVideoSize,DisplayHost host) {
    super(true,host);
    this.useVideoSize = useVideoSize;
    listeners = new IdentityArrayList();
    setState(0);
  }

  public void update(long time, Rectangle c) {
    super.update(time, c);
  }

  /**
   * Resetting to state 0 lets startPlayback launch a new thread; the old player is kept so run()
   * can release it.
   */
  public synchronized void setPlayer(MediaPlayback player) {
    setState(0);
    previousPlayer = currentPlayer;
    currentPlayer = player;
    currentPlayer.setListener(this);
  }

  /**
   * The stop step checks this item's state, not the given player's. Listeners are told to release
   * before the player itself is released.
   */
  void releasePlayer(MediaPlayback player) {
    if (player != null) {
          if (getState()==2)
          {
              try {
                  player.getVideoControl().setVisible(false);
                player.getPlayer().stop();
              }
              catch (MediaException e)
                {
                reportError(e);
              }
        }
        releaseAll();
      player.release();
    }

  }

  private PlayerEvents listenerAt(int i) {
    return (PlayerEvents) listeners.get(i);
  }

  protected void prepareMedia(MediaPlayback player) {
    player.prepare();
  }

  /**
   * The inner area starts at the item's left and top plus padding. A missing video control throws
   * IllegalStateException. A pending fullscreen request is consumed here once and turns fullscreen
   * on.
   */
  protected void layoutVideo(MediaPlayback player) {
    this.displayX = getLeft() + getPaddingLeft();
    this.displayY = getTop() + getPaddingTop();
    this.displayHeight = getInnerHeight();
    this.displayWidth = getInnerWidth();
    VideoControl vControl = player.getVideoControl();
    if (vControl == null) {
      throw new IllegalStateException("no videocontrol");
    }
    vControl.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, ScreenSize.getCanvas());
    if (fullscreen || pendingFullscreen) {
      if (pendingFullscreen) {
        pendingFullscreen = false;
        fullscreen = true;
      }
      placeVideo(currentPlayer.getVideoControl(),0, 0, ScreenSize.getWidth(), ScreenSize.getHeight(),
          region);
    } else {
      placeVideo(vControl,displayX, displayY, displayWidth, displayHeight,region);
    }
    vControl.setVisible(true);
  }

  /**
   * this method can be overriden to 
   * place video with different offsets before 
   * video is layout'd. 
   * @param vControl the video control
   * @param displayX x
   * @param displayY y
   * @param displayWidth w
   * @param displayHeight h
   * @param region the region
   */
  protected void placeVideo(VideoControl vControl,int displayX, int displayY, int displayWidth,
      int displayHeight, Rectangle region) {
      vControl.setVisible(false);
    // Example: screen height 320, x 10, y 20, w 200, h 100 gives x = 320 - (20 + 100) = 200, y =
    // 10, w 100, h 200.
    if (isRotated()) { // swap display coords for rotated use case
      int dx = displayX;
      displayX = ScreenSize.getHeight() - (displayY + displayHeight);
      displayY = dx;
      int ww = displayWidth;
      displayWidth = displayHeight;
      displayHeight = ww;
    }
      vControl.setDisplayLocation(displayX,displayY);
    try {
      vControl.setDisplaySize(displayWidth, displayHeight);
    }
    catch (MediaException e) {
      reportError(e);
    }
      vControl.setVisible(true);
  }

  /**
   * setVolume applies the stored level to the current player; the given player then gets 0 when
   * muted or the stored level otherwise.
   */
  protected void applyVolume(MediaPlayback player) {
    setVolume(volume);
    VolumeControl volumeControl = player.getVolumeControl();
    if (volumeControl != null) {
      if (this.muted) {
        volumeControl.setLevel(0);
      }
      else {
        volumeControl.setLevel(volume);
      }
    }
  }

  /**
   * Only state 0 starts a thread; calls in any other state do nothing.
   */
  public void startPlayback() {
    if (getState() == 0) {
      playerThread = new Thread(this);
      playerThread.start();
    }
  }

  /**
   * State 0 cannot start yet, so the request is remembered and the init thread is started.
   */
  public void play() {
    if (getState() < 1) {
      startPending = true;
      startPlayback();
    }
    else {
      try {
        currentPlayer.getVideoControl().setVisible(true);
        currentPlayer.getPlayer().start();
        setState(2);
      }
      catch (Exception e) {
        reportError(e);
      }
      onPlay();
    }
  }

  /**
   * Only a playing player (state 2) is paused; other states are ignored.
   */
  public void pause() {
    if (getState() == 2) {
      try {
        currentPlayer.getVideoControl().setVisible(false);
        currentPlayer.getPlayer().stop();
        setState(3);
      }
      catch (MediaException e) {
        reportError(e);
      }
      onPaused();
    }
  }

  /**
   * The fullscreen flag becomes pending even when nothing is playing, so the next layoutVideo
   * restores fullscreen.
   */
  public void stop() {
    if (fullscreen) {
      fullscreen = false;
      pendingFullscreen = true; // restored on the next layout
    }
    if (getState() == 2) {
      try {
        currentPlayer.getVideoControl().setVisible(false);
        currentPlayer.getPlayer().stop();
        seekTo(0);
        setState(4);
        onStopped();
      }
      catch (MediaException e) {
        reportError(e);
      }
    }
  }

  /**
   * Each seek runs on its own SeekThread, so the caller does not block on the player.
   */
  public void seekTo(long position) {
    new SeekThread(this,currentPlayer,position).start();
  }

  /**
   * While muted only the stored level changes. Any exception, such as one raised with no current
   * player, goes to reportError.
   */
  public void setVolume(int volume) {
    if (volume < 0 || volume > 100) {
      reportError(new IllegalArgumentException("volume must be in percent"));
    }
    try {
      this.volume = volume;
      if (!isMuted()) {
        VolumeControl volumeControl = currentPlayer.getVolumeControl();
        if (volumeControl != null) {
          volumeControl.setLevel(volume);
        }
      }
    }
    catch (Exception e) {
      reportError(e);
    }
  }

  public boolean canScale() {
    return false;
  }

  public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
    // While playing, the item area is filled black behind the direct video instead of the normal
    // painting.
    if (getState() == 2) {
      g.setColor(0);
      g.fillRect(getLeft(), getTop(), itemWidth, itemHeight);
    }
    else {
      super.paint(x, y, leftBorder, rightBorder, g);
    }
  }

  /**
   * synchronized so the wait() below holds this monitor. wait() releases it, letting
   * notifyPlayer() acquire it.
   */
  public synchronized void run() {
    try {
      if (getState() == 0) {
        // Polls every 500 ms, because layoutVideo needs the item's final position and size.
        while (!isLaidOut()) { // wait until ready
          try {
            Thread.sleep(500);
          }
          catch (Exception e) {
            ;
          }
        }
        releasePlayer(previousPlayer);
        if (currentPlayer != null) {
          initPlayer(currentPlayer);
          setState(1);
          onStarted();
          // The next entry is prepared while the current one plays; wait() blocks until
          // playerUpdate signals end of media.
          while (playlist != null && playlist.hasNext()) {
            MediaPlayback oldPlayer = currentPlayer;
            MediaPlayback newPlayer = playlist.next();
            initPlayer(newPlayer);
            this.wait();
            currentPlayer = newPlayer;
            // State is 1 or higher here, so play() starts the new player directly instead of
            // deferring.
            play();
            oldPlayer.release();
          }
          if (startPending) {
            startPending = false;
            play();
          }
        }
      }
    }
    catch (Exception e) {
      reportError(e);
    }
  }

  public synchronized void notifyPlayer() {
    this.notify();
  }

  /**
   * Registering as listener comes last, after prepare, layout and volume.
   */
  private void initPlayer(MediaPlayback player) {
    prepareMedia(player);
    layoutVideo(player);
    applyVolume(player);
    player.getPlayer().addPlayerListener(this);
  }

  /**
   * Content size defaults to the given maximum; with useVideoSize and a current player that has a
   * video control, the control's display size is used instead.
   */
  protected void layout(int firstLineWidth, int maxWidth, int maxHeight) {
    super.layout(firstLineWidth, maxWidth, maxHeight);
    this.contentWidth = maxWidth;
    this.contentHeight = maxHeight;
    if (useVideoSize&&currentPlayer!=null) {
      VideoControl vControl = currentPlayer.getVideoControl();
      if (vControl != null) {
        this.contentWidth = vControl.getDisplayWidth();
        this.contentHeight = vControl.getDisplayHeight();
      }
    }
  }

  public void playerUpdate(Player player, String eventType, Object eventData) {
    // A null event type is ignored, so the equals calls below never see null.
    if (eventType == null) {
      return;
    }
    if (eventType.equals(PlayerListener.END_OF_MEDIA)) {
      if (playlist != null) {
        // run() has already fetched the entry after the one that ended and waits to play it.
        // With looping, a playlist at its end rewinds, so run() fetches the first entry next.
        if (!playlist.hasNext() && isLooping()) {
          playlist.rewind();
        }
        notifyPlayer();
      }
      else {
        // Without a playlist, looping restarts the same player; otherwise stop() rewinds to 0 and
        // reports stopped.
        if (looping) {
          try {
            player.start();
          }
          catch (MediaException e) {
            reportError(e);
          }
        }
        else {
          stop();
        }
      }
    }
    // ERROR events are wrapped in a generic exception and reported to listeners.
    if (eventType.equals(PlayerListener.ERROR)) {
      reportError(new Exception("player error"));
    }
  }

  public boolean isRotated() {
    return this.rotated;
  }

  /**
   * source is looping?
   * 
   * @return looping state
   */
  public boolean isLooping() {
    return looping;
  }

  /**
   * return player state
   * 
   * @return state as int
   */
  public int getState() {
    return state;
  }

    /**
     * synchronized so state writes from the player thread and the UI thread go through this
     * object's monitor.
     */
    private synchronized void setState(int state) {
      this.state = state;
  }

  public boolean isMuted() {
    return muted;
  }

  /**
   * Resumes only when the player was playing at the last hide and the paused flag is not set.
   */
  void resumeIfNeeded() {
    if (resumeOnShow) {
      if (!paused) {
        play();
      }
    }
  }

  void pauseIfNeeded() {
    if (!paused) {
      if (getState() > -1) {
        // Records whether it was playing, so the next onShow knows whether to resume.
        resumeOnShow = getState() == 2;
        pause();
      }
    }
  }

  protected void onShow() {
    super.onShow();
    resumeIfNeeded();
  }

  protected void onHide() {
    super.onHide();
    pauseIfNeeded();
  }

  /**
   * Tells each listener to release its resources; called before a player is released.
   */
  public void releaseAll() {
    for (int i = 0; i < listeners.getSize(); i++) {
      listenerAt(i).releaseAll();
    }
  }

  public void reportError(Exception e) {
    this.lastError = e;
    for (int i = 0; i < listeners.getSize(); i++) {
      listenerAt(i).reportError(e);
    }
  }

  public void onPaused() {
    for (int i = 0; i < listeners.getSize(); i++) {
      listenerAt(i).onPaused();
    }
  }

  public void onPlay() {
    for (int i = 0; i < listeners.getSize(); i++) {
      listenerAt(i).onPlay();
    }
  }

  public void onStarted() {
    for (int i = 0; i < listeners.getSize(); i++) {
      listenerAt(i).onStarted();
    }
  }

  public void onStopped() {
    for (int i = 0; i < listeners.getSize(); i++) {
      listenerAt(i).onStopped();
    }
  }

}
