package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A calendar category. A root category reads and writes its whole subtree.
 */
public class Category implements Persistable
{
	private long id;
	private boolean visible = true;
	private Category parent;
	private final IdentityArrayList children = new IdentityArrayList();

	public Category()
	{
	}

	public void readFrom(DataInputStream in) throws IOException
	{
		id = in.readLong();
		visible = in.readBoolean();
		int count = in.readInt();
		for (int i = 0; i < count; i++)
		{
			Category child = new Category();
			child.readFrom(in);
			child.parent = this;
			children.add(child);
		}
	}

	public void writeTo(DataOutputStream out) throws IOException
	{
		out.writeLong(id);
		out.writeBoolean(visible);
		out.writeInt(children.getSize());
		for (int i = 0; i < children.getSize(); i++)
		{
			((Category) children.get(i)).writeTo(out);
		}
	}

	public long getId()
	{
		return id;
	}

	/**
	 * null for a root category.
	 */
	public Category getParent()
	{
		return parent;
	}

	/**
	 * The backing array; the slots past the last child are null.
	 */
	public Object[] getChildren()
	{
		return children.getItems();
	}

	public boolean isVisible()
	{
		return visible;
	}
}
