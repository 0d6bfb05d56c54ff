/*
 * Shows the loading dialog, imports events from the bundled XML resource, then reads the owner's
 * selected event from the store into ClientMIDlet.event, and finally hides the dialog.
 */
package unnamed;

import sollavan.festivalguide.ClientMIDlet;

class XmlEventLoadTask implements Runnable {

    final MyEventsPage owner;

    XmlEventLoadTask(MyEventsPage n) {
        super();
        owner = n;
    }

    public void run() {
        WaitingMenu dialog = WaitingMenu.getInstance();
        dialog.setMode(-2);
        dialog.setTitle("Event wird geladen");
        dialog.setMessage("Bitte haben Sie einen Moment geduld. Ihr Event wird in den Speicher geladen.");
        dialog.show();
        EventImporter.importEvents(ResourceReader.readResource("/file2010.xml"));
        ClientMIDlet.event = (Event) DataStore.loadIntEntry("event_", owner.selectedEventId);
        dialog.hide();
    }
}
