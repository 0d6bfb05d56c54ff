package unnamed;

import sollavan.festivalguide.ClientMIDlet;

/**
 * Provides convenience functions to filter the event's actions
 * and to create Displayables from them.
 */
public class EventFilter {

    /**
     * creates a panel item for every action
     */
    public static DisplayBase toPanel(Action[] artists, boolean date) {
        DisplayBase panel = new DisplayBase(true);

        for (int i = 0; i < artists.length; ++i) {
            panel.add((Displayable) ComponentFactory.getInstance().createComponent(artists[i], date));
        }
        return panel;
    }

    /**
     * Filters actions by day.
     */
    public static Action[] byDay(long day) {
        final Action[] actions = ClientMIDlet.event.getActions();

        // first run: count
        int num = 0;
        for (int i = 0; i < actions.length; ++i) {
            // Exact timestamp match. The first pass counts so the result array has exactly the
            // matching length.
            if (actions[i].getTimestamp() == day) {
                ++num;
            }
        }

        // second run: add
        final Action[] ret = new Action[num];
        int p = 0;
        for (int i = 0; i < actions.length; ++i) {
            if (actions[i].getTimestamp() == day) {
                ret[p] = actions[i];
                ++p;
            }
        }

        // sort by start time
        return sortByStart(ret);
    }

    /**
     * Filters actions for current bands
     */
    public static Action[] current() {
        // In seconds, so action start and end times are compared as seconds.
        final long now = System.currentTimeMillis() / 1000L;
        final Action[] actions = ClientMIDlet.event.getActions();

        // first run: count
        int num = 0;
        for (int i = 0; i < actions.length; ++i) {
            if (isRunning(actions[i].getStartTime(), actions[i].getEndTime(), now)) {
                ++num;
            }
        }

        // second run: add
        final Action[] ret = new Action[num];
        int p = 0;
        for (int i = 0; i < actions.length; ++i) {
            if (isRunning(actions[i].getStartTime(), actions[i].getEndTime(), now)) {
                ret[p] = actions[i];
                ++p;
            }
        }

        // sort by start time
        return sortByStart(ret);
    }

    /**
     * Reduces to start <= now + 900 and end > now. With now 1000, an action starting at 1800
     * counts, and one starting at 2000 does not.
     */
    private static boolean isRunning(long start, long end, long now) {
        // hast gerade begonnen oder wird gleich anfangen (15 minuten) 
        // und er ist noch nicht zu ende
        return ((now >= start && end > now || now + 15 * 60L >= start && end > now)
                && (now <= start || end >= now));
    }

    /**
     * Sorts an array of actions by the starting time and returns it.
     */
    public static Action[] sortByStart(Action[] actions) {

        for (int i = 0; i < actions.length; ++i) {
            for (int j = 0; j < actions.length - 1; ++j) {
                // Swaps only on a strictly later start, so actions with equal start keep their
                // order; the array is sorted in place and returned.
                if (actions[j].getStartTime() > actions[j + 1].getStartTime()) {
                    Action tmp = actions[j + 1];
                    actions[j + 1] = actions[j];
                    actions[j] = tmp;
                }
            }
        }

        return actions;
    }
}
