/*
 * A content item that shows a web link as an action item with a command. Activating the command
 * asks the platform to open the URL. The title and URL come from a string of the form title[url],
 * which is split on '['. The icon is chosen from the lowercased title, with a default icon
 * otherwise. The superclass state is saved first, then the title and URL.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Image;

public class WebContent extends Content implements CommandListener2, Persistable
{
    private String url;
    private String title;

    public WebContent()
    {

    }

    public WebContent(final String data)
    {
        parse(data);
    }

    public Displayable createItem()
    {
        Image image = null;
        final String tmpTitle = this.title.toLowerCase();

        try
        {
            // The default icon is loaded first, so if a title-specific load throws, the item keeps
            // this icon.
            image = Image.createImage("/androidbrowser.png");
            if (tmpTitle.equals("facebook"))
            {
                image = Image.createImage("/facebook.png");
            }
            if (tmpTitle.equals("youtube"))
            {
                image = Image.createImage("/youtube.png");
            }
            if (tmpTitle.equals("myspace"))
            {
                image = Image.createImage("/myspace.png");
            }
            if (tmpTitle.equals("twitter"))
            {
                image = Image.createImage("/twitter.png");
            }
            if (tmpTitle.equals("homepage"))
            {
                image = Image.createImage("/homepage.png");
            }
            if (tmpTitle.equals("google maps"))
            {
                image = Image.createImage("/maps.png");
            }
        }
        catch (IOException e)
        {
            // keep whichever image was loaded so far
        }

        // image stays null if even the default icon fails to load.
        ActionItem item = new ActionItem(null, this.title, image, Theme.webContentItemStyle);

        item.addCommand(new Command("Web", Command.ITEM, 0));
        item.setListener(this);

        return item;
    }

    public synchronized boolean ensureLoaded()
    {
        // Always false. Nothing is loaded here.
        return false;
    }

    public void parse(final Object data)
    {
        // For example, "Home[abc]" splits into "Home" and "abc]". The title becomes "Home", and
        // dropping the final character leaves "abc" as the URL. The input must contain '[' so that
        // a second part exists.
        String[] values = TimeUtil.split((String)data,'[');

        this.title = values[0];
        this.url = values[1].substring(0, values[1].length()-1);
    }

    public void onCommand(Command command, Displayable displayable)
    {
        try
        {
            // A ConnectionNotFoundException is only printed, so the user sees no error when the
            // request fails.
            AppController.getInstance().getMidlet().platformRequest(this.url);
        }
        catch (ConnectionNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    public void readFrom(final DataInputStream in) throws IOException 
    {
        // The superclass state is read first, then title and url, matching the order in writeTo.
        super.readFrom(in);
        this.title = (String)Serializer.read(in);
        this.url = (String)Serializer.read(in);
    }
    
    public void writeTo(final DataOutputStream out) throws IOException 
    {
       super.writeTo(out);
       Serializer.write(this.title, out);
       Serializer.write(this.url, out);
    }
}
