/*
 * A tree node for building XML by hand. Each node records its parent, registers itself as that
 * parent's child when created, and holds a tag name, optional attributes and text. Serializing
 * walks the tree depth first, writing a node's text before its children and escaping text and
 * attribute values.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public class XmlNode
{
  private XmlNode parent;
  private final IdentityArrayList children;
  private Hashtable attributes;
  private String tagName;
  private int flags;
  private String text;
  
  public XmlNode(XmlNode parent, String tagName, int flags)
  {
    this(parent, tagName, null, flags);
  }
  
  public XmlNode(XmlNode parent, String tagName, Hashtable attributes, int flags) {
    this.parent = parent;
    // A node created with a parent is attached to it right away, so calling addChild for it again
    // would list it twice.
    if (this.parent != null)
      this.parent.addChild(this);
    this.tagName = tagName;
    this.attributes = attributes;
    this.flags = flags;
    this.children = new IdentityArrayList();
  }
  
  public XmlNode getChild(int index) {
    return (XmlNode)this.children.get(index);
  }
  
  public void addChild(XmlNode child) {
    this.children.add(child);
  }
  
  public int getChildCount() {
    return this.children.getSize();
  }
  
  public void setText(String text) {
    this.text = text;
  }
  
  public String getTagName() {
    return this.tagName;
  }
  
  public XmlNode getParent() {
    return this.parent;
  }
  
  public String getAttribute(String key) {
    if (this.attributes == null) return null;
    return (String)this.attributes.get(key);
  }
  
  public String toXml() {
    return toXmlString(true);
  }
  
  public String toXmlString(boolean compact) {
    StringBuffer buffer = new StringBuffer();
    appendXml("", buffer, compact);
    return buffer.toString();
  }
  
  /**
   * With compact true every tag and text goes on its own line, each level indented by one more
   * space: a with child b holding x gives "<a>", " <b>", "  x", " </b>", "</a>". With false
   * everything stays on one line.
   */
  protected void appendXml(String indent, StringBuffer buffer, boolean compact) {
    buffer.append(indent).append('<').append(this.tagName);
    if (this.attributes != null) {
      // Attributes come in Hashtable enumeration order, which need not match the order they were
      // put in.
      Enumeration n = this.attributes.keys();
      while (n.hasMoreElements()) {
        String key = (String)n.nextElement();
        String val = (String)this.attributes.get(key);
        buffer.append(' ').append(key).append("=\"").append(escape(val)).append("\"");
      }
    }
    buffer.append('>');
    String childIndent = "";
    if (compact) {
      buffer.append('\n');
      childIndent = new StringBuffer().append(' ').append(indent).toString();
    }
    if (this.text != null) {
      buffer.append(childIndent);
      buffer.append(escape(this.text));
      if (compact) buffer.append('\n');
    }
    if (this.children != null)
      for (int i = 0; i < this.children.getSize(); i++) {
        XmlNode childNode = (XmlNode)this.children.get(i);
        childNode.appendXml(childIndent, buffer, compact);
      }
    buffer.append(indent).append("</").append(this.tagName).append(">");
    if (compact) buffer.append('\n');
  }

  /**
   * Writes &, <, > and " as entities, so a value reads back as it was.
   */
  private static String escape(String value) {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '&') buffer.append("&amp;");
      else if (c == '<') buffer.append("&lt;");
      else if (c == '>') buffer.append("&gt;");
      else if (c == '"') buffer.append("&quot;");
      else buffer.append(c);
    }
    return buffer.toString();
  }
}
