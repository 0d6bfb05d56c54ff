package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

/**
 * A parser for reading xml content into a DOM structure.
 * 
 * @see XmlNode
 * @see XmlTokenizer
 */
public class XmlParser
{
	/**
	 * Parses an xml string.
	 * 
	 * @param xml
	 *            the xml string to parse.
	 * @param encoding
	 *            not used; the platform default encoding is used.
	 */
	public static XmlNode parse(String xml, String encoding)
		throws UnsupportedEncodingException
	{
		// getBytes and the reader both use the platform default encoding, so the encoding argument
		// has no effect.
		InputStream is = new ByteArrayInputStream(xml.getBytes());
		return parse(is, null);
	}

	/**
	 * Parses an xml stream.
	 * 
	 * @param in
	 *            the input stream to parse.
	 * @param encoding
	 *            the xml encoding, or null for the platform default.
	 */
	public static XmlNode parse(InputStream in, String encoding)
		throws UnsupportedEncodingException
	{
		Reader reader;
		if (encoding != null)
			reader = new InputStreamReader(in, encoding);
		else
			reader = new InputStreamReader(in);

		return parse(reader);
	}

	/**
	 * Parses an xml string.
	 * 
	 * @param reader
	 *            the reader containing the xml string to parse.
	 */
	public static XmlNode parse(Reader reader)
	{
		XmlTokenizer xml;
		try
		{
			xml = new XmlTokenizer(reader);
		}
		catch (IOException e)
		{
			throw new RuntimeException("Could not create xml parser." + e);
		}

		// A nameless root collects top-level nodes. parent always tracks the innermost open
		// element.
		XmlNode node = new XmlNode(null, null, -1);
		XmlNode parent = node;

		try
		{
			// Event 1 ends the document; types 2, 3 and 4 are start tag,
			// end tag and text.
			while (xml.getEventType() != 1)
			{
				String name = xml.getName();
				int type = xml.getType();

				if (type == 2)
				{
					Hashtable attributes = null;
					
					int count = xml.getAttributeCount();
					
					if (count > 0)
					{
						attributes = new Hashtable();
						for (int i = 0; i < count; i++)
						{
							attributes.put(xml.getAttributeName(i),xml.getAttributeValue(i));
						}
					}
					
					parent = new XmlNode(parent, name, attributes, type);
				}
				else if (type == 3)
				{
					// An end tag returns to the enclosing element.
					parent = parent.getParent();
				}
				else if (type == 4)
				{
					// Text is attached to the innermost open element.
					parent.setText(xml.getText());
				}
			}
		}
		catch (Exception e)
		{
			// Any tokenizer failure surfaces as an unchecked RuntimeException that carries only
			// the message.
			throw new RuntimeException("parse error:" + e);
		}

		// A single top-level element is returned directly. With none or several, the nameless root
		// is returned.
		if (node.getChildCount() == 1)
		{
			return node.getChild(0);
		}
		else
		{
			return node;
		}
	}
}
