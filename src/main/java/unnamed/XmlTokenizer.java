package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

/**
 * Pull tokenizer for XmlParser. Each call of getEventType reads the next token and returns its
 * type: 1 end of document, 2 start tag, 3 end tag, 4 text. The other getters describe that token.
 * An empty-element tag is reported as a start tag followed by an end tag. The xml declaration,
 * processing instructions, comments and DOCTYPE are skipped. Entities are decoded.
 */
public class XmlTokenizer
{
	private final Reader reader;
	/** One character read ahead, or -2 when none is held. */
	private int peeked = -2;

	private int type;
	private String name;
	private String text;
	private final Vector attributeNames = new Vector();
	private final Vector attributeValues = new Vector();
	/** Set by an empty-element tag; the next token is its end tag. */
	private boolean pendingEnd;

	public XmlTokenizer(Reader reader) throws IOException
	{
		this.reader = reader;
	}

	public int getEventType() throws IOException
	{
		text = null;
		attributeNames.removeAllElements();
		attributeValues.removeAllElements();
		if (pendingEnd)
		{
			pendingEnd = false;
			type = 3;
			return type;
		}
		name = null;
		while (true)
		{
			int c = read();
			if (c == -1)
			{
				type = 1;
				return type;
			}
			if (c != '<')
			{
				StringBuffer buffer = new StringBuffer();
				while (c != -1 && c != '<')
				{
					buffer.append((char) c);
					c = read();
				}
				peeked = c;
				text = decode(buffer.toString());
				type = 4;
				return type;
			}
			c = read();
			if (c == '?')
			{
				skipPast("?>");
			}
			else if (c == '!')
			{
				skipDeclaration();
			}
			else if (c == '/')
			{
				name = readName(read());
				skipPast(">");
				type = 3;
				return type;
			}
			else
			{
				name = readName(c);
				readAttributes();
				type = 2;
				return type;
			}
		}
	}

	public String getName()
	{
		return name;
	}

	public int getType()
	{
		return type;
	}

	public int getAttributeCount()
	{
		return attributeNames.size();
	}

	public String getAttributeName(int index)
	{
		return (String) attributeNames.elementAt(index);
	}

	public String getAttributeValue(int index)
	{
		return (String) attributeValues.elementAt(index);
	}

	public String getText()
	{
		return text;
	}

	private int read() throws IOException
	{
		if (peeked != -2)
		{
			int c = peeked;
			peeked = -2;
			return c;
		}
		return reader.read();
	}

	private static boolean isSpace(int c)
	{
		return c == ' ' || c == '\t' || c == '\n' || c == '\r';
	}

	private int skipSpace(int c) throws IOException
	{
		while (isSpace(c))
		{
			c = read();
		}
		return c;
	}

	/**
	 * Reads a name starting with c; the character after it is kept for the next read.
	 */
	private String readName(int c) throws IOException
	{
		StringBuffer buffer = new StringBuffer();
		while (c != -1 && !isSpace(c) && c != '>' && c != '/' && c != '=')
		{
			buffer.append((char) c);
			c = read();
		}
		peeked = c;
		return buffer.toString();
	}

	private void readAttributes() throws IOException
	{
		while (true)
		{
			int c = skipSpace(read());
			if (c == -1)
			{
				throw new IOException("unexpected end in tag " + name);
			}
			if (c == '>')
			{
				return;
			}
			if (c == '/')
			{
				skipPast(">");
				pendingEnd = true;
				return;
			}
			String attributeName = readName(c);
			String value = "";
			c = skipSpace(read());
			if (c == '=')
			{
				int quote = skipSpace(read());
				if (quote != '"' && quote != '\'')
				{
					throw new IOException("attribute " + attributeName + " has no quoted value");
				}
				StringBuffer buffer = new StringBuffer();
				c = read();
				while (c != quote)
				{
					if (c == -1)
					{
						throw new IOException("unexpected end in attribute " + attributeName);
					}
					buffer.append((char) c);
					c = read();
				}
				value = decode(buffer.toString());
			}
			else
			{
				peeked = c;
			}
			attributeNames.addElement(attributeName);
			attributeValues.addElement(value);
		}
	}

	private void skipPast(String end) throws IOException
	{
		int matched = 0;
		while (matched < end.length())
		{
			int c = read();
			if (c == -1)
			{
				throw new IOException("unexpected end, missing " + end);
			}
			if (c == end.charAt(matched))
			{
				matched++;
			}
			else
			{
				matched = (c == end.charAt(0)) ? 1 : 0;
			}
		}
	}

	/**
	 * Skips a comment, or a declaration such as DOCTYPE up to its closing '>' outside brackets.
	 */
	private void skipDeclaration() throws IOException
	{
		int c = read();
		if (c == '-')
		{
			read();
			skipPast("-->");
			return;
		}
		int depth = 0;
		while (c != '>' || depth > 0)
		{
			if (c == -1)
			{
				throw new IOException("unexpected end in declaration");
			}
			if (c == '[')
			{
				depth++;
			}
			else if (c == ']')
			{
				depth--;
			}
			c = read();
		}
	}

	/**
	 * Replaces the predefined entities and character references; an unknown entity is kept as
	 * written.
	 */
	private static String decode(String s)
	{
		int amp = s.indexOf('&');
		if (amp == -1)
		{
			return s;
		}
		StringBuffer buffer = new StringBuffer();
		int from = 0;
		while (amp != -1)
		{
			int semi = s.indexOf(';', amp);
			if (semi == -1)
			{
				break;
			}
			buffer.append(s.substring(from, amp));
			String entity = s.substring(amp + 1, semi);
			if (entity.equals("amp"))
			{
				buffer.append('&');
			}
			else if (entity.equals("lt"))
			{
				buffer.append('<');
			}
			else if (entity.equals("gt"))
			{
				buffer.append('>');
			}
			else if (entity.equals("quot"))
			{
				buffer.append('"');
			}
			else if (entity.equals("apos"))
			{
				buffer.append('\'');
			}
			else if (entity.startsWith("#x"))
			{
				buffer.append((char) Integer.parseInt(entity.substring(2), 16));
			}
			else if (entity.startsWith("#"))
			{
				buffer.append((char) Integer.parseInt(entity.substring(1)));
			}
			else
			{
				buffer.append('&').append(entity).append(';');
			}
			from = semi + 1;
			amp = s.indexOf('&', from);
		}
		buffer.append(s.substring(from));
		return buffer.toString();
	}
}
