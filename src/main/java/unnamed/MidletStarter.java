package unnamed;

import sollavan.festivalguide.ClientMIDlet;

public class MidletStarter implements Runnable {
  final ClientMIDlet midlet;
  
  public MidletStarter(ClientMIDlet midlet) {
    this.midlet = midlet;
  }
  
  public void run() {
	  System.out.println( "run thread!" );
  // Runs the content loader of the MIDlet on this thread.
  midlet.getContentInitializer().runCleaner();
   
  }
}
