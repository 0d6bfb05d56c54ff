package unnamed;

import sollavan.festivalguide.ClientMIDlet;

public class MidletStarter implements Runnable {
  final ClientMIDlet midlet;
  
  public MidletStarter(ClientMIDlet midlet) {
    this.midlet = midlet;
  }
  
  public void run() {
	  System.out.println( "run thread!" );
  // Launches through ClientMIDlet's static accessor. The midlet field is not used here.
  ClientMIDlet._access$000().launch();
   
  }
}
