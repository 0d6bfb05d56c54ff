package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class WaitingMenu extends GuideScreen
{
	private WaitNotice busyIndicator;
	private static boolean finished= false;
	private static WaitingMenu instance;		//singleton
	private String title="Bitte warten";
	private String msgText="";
	private GuideScreen returnPage;
	private int mode;
	private WaitingMenu()
	{
	}


	/**
	 * Every call clears the finished flag, so markDone holds only until the next getInstance.
	 */
	public static WaitingMenu getInstance()
	{
		if(instance==null)
		{
			instance=new WaitingMenu();
		}
		finished=false;
		return instance;
	}

	public void setMessage(String s)
	{
		this.msgText=s;
	}

	public void setReturnPage(GuideScreen p)
	{
		this.returnPage=p;

	}

	public void setTitle(String t)
	{
		title=t;
	}

	public void markDone() {
		WaitingMenu.finished = true;
	}

	/**
	 * Callers pass -2 (no timeout); in any mode the menu stays until hide is called.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Ends the waiting and shows the return page.
	 */
	public void hide() {
		markDone();
		returnPage.show();
	}


	/**
	 * Builds a new Form on each call. If the image fails to load, the exception is printed and the
	 * form is built with a null image.
	 */
	public void show()
	{
		Form form =  new Form(title);
        Image image = null;
		try
		{
			image = Image.createImage("/schirm.png");
			 }
		catch (IOException e) {
			System.out.println("Exception im WaitingMenu: "+e);
		}
        form.addImage(image,Theme.splashStyle);

        form.add("Bitte warten, die Anwendung wird gestartet...", Theme.splashStyle);
        busyIndicator=new WaitNotice("Bitte Warten...", false ,-1 ,2);
        form.add(busyIndicator);
		// The message and title are read at show time, so set them before calling show.
		form.setNote(msgText);
		getMidlet().getDisplay().setCurrent(form);
	}

	/**
	 * Called when a command event occurs. Commands are ignored here.
	 */
	public void onCommand(Command command, Screen screen)
	{
	}
}
