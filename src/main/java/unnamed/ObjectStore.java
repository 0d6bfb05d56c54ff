package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Key to object store on a record store. Each record holds its key (UTF) followed by the value as
 * written by Serializer; an index maps each key to its record id.
 */
public class ObjectStore
{
	private final String name;
	private RecordStore records;
	private final Hashtable index = new Hashtable();

	public ObjectStore(String name) throws RecordStoreException, IOException
	{
		this.name = name;
		records = RecordStore.openRecordStore(name, true);

		RecordEnumeration e = records.enumerateRecords(null, null, false);
		while (e.hasNextElement())
		{
			int id = e.nextRecordId();
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(records.getRecord(id)));
			index.put(in.readUTF(), new Integer(id));
		}
		e.destroy();
	}

	/**
	 * Replaces the record of an existing key, otherwise adds one.
	 */
	public synchronized void put(Object value, String key) throws RecordStoreException, IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF(key);
		Serializer.write(value, out);
		out.flush();
		byte[] data = bytes.toByteArray();

		Integer id = (Integer) index.get(key);
		if (id != null)
		{
			records.setRecord(id.intValue(), data, 0, data.length);
		}
		else
		{
			index.put(key, new Integer(records.addRecord(data, 0, data.length)));
		}
	}

	/**
	 * Returns null for a missing key. A value that cannot be read leaves through Serializer's
	 * undeclared IOException.
	 */
	public synchronized Object get(String key)
	{
		Integer id = (Integer) index.get(key);
		if (id == null)
		{
			return null;
		}
		byte[] data;
		try
		{
			data = records.getRecord(id.intValue());
		}
		catch (RecordStoreException e)
		{
			throw new RuntimeException(e.toString());
		}
		// The value starts behind the key: a two-byte length and the key's UTF bytes.
		int start = 2 + (((data[0] & 0xff) << 8) | (data[1] & 0xff));
		return Serializer.read(new DataInputStream(new ByteArrayInputStream(data, start, data.length - start)));
	}

	/**
	 * A missing key is ignored.
	 */
	public synchronized void remove(String key) throws RecordStoreException
	{
		Integer id = (Integer) index.remove(key);
		if (id != null)
		{
			records.deleteRecord(id.intValue());
		}
	}

	/**
	 * Returns the record id of the key, or -1 when it is missing.
	 */
	public synchronized int findId(String key)
	{
		Integer id = (Integer) index.get(key);
		if (id == null)
		{
			return -1;
		}
		return id.intValue();
	}

	/**
	 * Closes and deletes the whole record store; errors are ignored.
	 */
	public synchronized void delete()
	{
		closeAll();
		index.clear();
		try
		{
			RecordStore.deleteRecordStore(name);
		}
		catch (RecordStoreException e)
		{
			e.printStackTrace();
		}
	}

	public synchronized void closeAll()
	{
		try
		{
			records.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
			e.printStackTrace();
		}
	}
}
