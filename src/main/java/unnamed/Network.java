package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import sollavan.festivalguide.ClientMIDlet;

/**
 * The online update's connection to the festival interface. request records where the next sync
 * goes; sync fetches the document there, imports it and reloads the current event. Without a
 * recorded request, sync asks the interface's default address with no query.
 */
public class Network
{
	private static final String HOST = "www.festival.example";
	private static final String PORT = "80";
	private static final String PATH = "festival/interface.php";

	private static Network instance;

	private String host = HOST;
	private String port = PORT;
	private String path = PATH;
	private String query = null;

	private Network()
	{
	}

	public static synchronized Network getInstance()
	{
		if (instance == null)
		{
			instance = new Network();
		}
		return instance;
	}

	/**
	 * Only records the address; no connection is made here.
	 */
	public synchronized void request(String host, String port, String path, String query)
	{
		this.host = host;
		this.port = port;
		this.path = path;
		this.query = query;
	}

	/**
	 * Uses up the recorded request. Throws on a status other than 200 or on any I/O error.
	 */
	public void sync() throws IOException
	{
		String url;
		synchronized (this)
		{
			url = "http://" + host + ":" + port + "/" + path;
			if (query != null && query.length() > 0)
			{
				url = url + "?" + query;
			}
			request(HOST, PORT, PATH, null);
		}

		byte[] data;
		HttpConnection connection = (HttpConnection) Connector.open(url);
		try
		{
			int status = connection.getResponseCode();
			if (status != HttpConnection.HTTP_OK)
			{
				throw new IOException("HTTP " + status + " for " + url);
			}
			data = ResourceReader.readAll(connection.openInputStream());
		}
		finally
		{
			connection.close();
		}

		EventImporter.importEvents(data);
		ClientMIDlet.event = (Event) DataStore.loadIntEntry("event_", ClientMIDlet.event.getId());
	}
}
