/*
 * Keys every stored object by prefix plus id and delegates to one shared ObjectStore named
 * "myStore", opened when the class first loads. Saves delete any old entry before putting the new
 * one and print failures instead of throwing. After an "act_" save, the current event is told to
 * drop its cache.
 */
package unnamed;

import java.io.IOException;

import sollavan.festivalguide.ClientMIDlet;

/**
 * Static access to the application's object store.
 */
public class DataStore {

	public static ObjectStore store;

	static {
		openStore();
	}

	private static void openStore() {
		try {
			store = new ObjectStore("myStore");
		} catch (Exception e) {
			// Only the message survives, so a failed open surfaces as a RuntimeException from the
			// class's static initialization.
			throw new RuntimeException(e.getMessage());
		}

	}

	public static void resetStore() {
		try {
			// the store calls declare no IOException; this keeps the handler legal
			if (false) {
				throw new IOException();
			}
			// The whole store is deleted, then reopened, so store refers to a fresh instance
			// afterwards.
			store.delete();
			openStore();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static boolean deleteEntry(String prefix, String id) {
		String key = prefix + id;
		try {
			// Any exception from remove is reported as false instead of being thrown.
			store.remove(key);
		} catch (Exception e) {
			return false;
		}
		return true;

	}

	public static void saveEntry(Object value, String prefix, String id) {
		String key = prefix + id;
		try {
			try {
				// The delete result is ignored, so saving a new key behaves the same as replacing
				// an existing one.
				deleteEntry(prefix, id);
				store.put(value, key);
			} catch (Exception e) {
				System.out.println(e);
			}
		} catch (Exception e) {
			System.out.println(e);
		}
		if (prefix.equals("act_") && ClientMIDlet.event != null) {
			ClientMIDlet.event.invalidateCache();
		}

	}

	public static void saveIntEntry(Object value, String prefix, int id) {

		try {
			try {
				deleteEntry(prefix, String.valueOf(id));
				store.put(value, prefix + String.valueOf(id));
			} catch (Exception e) {
				System.out.println(e);
				// A failed first attempt is retried once; a second failure reaches the outer
				// handler and is only printed.
				store.put(value, prefix + String.valueOf(id));
			}
		} catch (Exception e) {
			System.out.println(e);
		}
		if (prefix.equals("act_") && ClientMIDlet.event != null) {
			ClientMIDlet.event.invalidateCache();
		}

	}

	public static Object loadEntry(String prefix, String id) {
		try {
			// the store call declares no IOException; this keeps the handler legal
			if (false) {
				throw new IOException();
			}
			return store.get(prefix + id);
		} catch (IOException e) {
			return null;
		}
	}

	public static Object loadIntEntry(String prefix, int id) {
		return loadEntry(prefix, String.valueOf(id));
	}

	public static boolean hasIntEntry(String prefix, int id) {
		try {
			return hasEntry(prefix, String.valueOf(id));
		} catch (Exception e) {
			return false;
		}

	}

	public static boolean hasEntry(String prefix, String id) {
		// A key counts as present unless findId gives -1; prefix "act_" and id "7" look up
		// "act_7".
		return (store.findId(prefix + id) != -1);

	}

	public static void closeStore() {
		store.closeAll();
	}

}
