/*
 * Holds an array of events persisted as a count followed by each event through Serializer.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ItemList2 implements Persistable
{
  public Event[] items = null;
  int count = 0;


  

  
  public Event[] getItems()
  {
   return this.items;
  }
  
  
  public void readFrom(DataInputStream in)
    throws IOException
  {
    
      // A count of zero creates no array, so items keeps what it held, null for a new list.
      this.count = in.readInt();
      if (this.count != 0)
      {
      this.items = new Event[this.count];
      for (int i = 0; i < this.items.length; i++) {
        this.items[i] = ((Event)Serializer.read(in));
      }
      }
    
  }
  
  public void writeTo(DataOutputStream out)
    throws IOException
  {
	  out.writeInt(this.count);
    if ( this.count != 0 )
    {
    for (int i = 0; i < this.count; i++) {
      Serializer.write(this.items[i], out);
    }
    }
  }
}
