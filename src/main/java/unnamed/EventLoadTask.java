package unnamed;

import sollavan.festivalguide.ClientMIDlet;

/**
 * Shows the loading dialog while the event with owner.selectedEventId is read from the store into
 * ClientMIDlet.event.
 */
class EventLoadTask implements Runnable {

    final MyEventsPage owner;

    EventLoadTask(MyEventsPage n) {
        super();
        owner = n;
    }

    public void run() {
        WaitingMenu dialog = WaitingMenu.getInstance();
        dialog.setMode(-2);
        dialog.setTitle("Event wird geladen");
        dialog.setMessage("Bitte haben Sie einen Moment geduld. Ihr Event wird in den Speicher geladen.");
        dialog.show();
        ClientMIDlet.event = (Event) DataStore.loadIntEntry("event_", owner.selectedEventId);
        dialog.hide();
    }
}
