package unnamed;

/**
 *  Resource Cleaner. Laedt registrierte Inhalte nach und speichert die zugehoerigen Seiten,
 *  sofern diese nicht mehr in der Liste stehen.
 */
public class ResourceCleaner
{
	/** Synchronisationsschloss um exklusiven Zugriff auf items und pages zu gewaehrleisten */
	public static String syncLock = "syncMe";

	/** Liste aller nachzuladenen Items  */
	private Content[] items;
  /** ebenso für die zugehörigen Seiten */
	private Page[] pages;
  /** Fuer Logik des Threads : wird in einen Durchlauf einmal zum Auslesen eines einzelnen Eintrags verwendet */
	private Content currentItem = null;
  /** Fuer Logik des Threads : wird in einen Durchlauf einmal zum Auslesen eines einzelnen Eintrags verwendet */
	private Page currentPage = null;
  /** Kann von Aussen auf false gesetzt werden um die Schleife zu beenden */
  public static boolean running = true;

	public ResourceCleaner() {
		super();
	}

	/**
	 * Processes queued items newest first. items and pages are parallel arrays and are changed
	 * together under syncLock. syncLock and running are static and shared by all instances.
	 */
	public void runCleaner()
	{
		while (this.running)
		{
			try{
		  synchronized (this.syncLock){
        if (this.items != null){
			    /** Entnehme den juengsten Eintrag aus den Listen */
			    this.currentItem = this.items[this.items.length-1];
			    this.currentPage = this.pages[this.pages.length-1];
			    if ( this.items.length == 1)
			    {
				// setze liste von Items nur noch auf null
				this.items = null;
			    }else
			    {
				Content[] newList = new Content[this.items.length-1];
				for (int j = 0; j < newList.length; j++)
				{
				    newList[j] = this.items[j];
				}
					this.items = newList;
					newList = null;
			    }

					if ( this.pages.length == 1)
								{
									// setze liste von Seiten nur noch auf null
									this.pages = null;
								}else
								{
									Page[] newPages = new Page[this.pages.length-1];
									for (int j = 0; j < newPages.length; j++)
									{
										newPages[j] = this.pages[j];
									}
												this.pages = newPages;
												newPages = null;
								}
			}
				}
				/** Lade Inhalt der aktuellen Seite und setze Items und Seite auf null */
				if ( this.currentItem != null && this.currentPage != null )
				{
					if ( ! this.currentItem.isLoaded() )
					{

						if ( this.currentItem.ensureLoaded() )
						{
							// item nicht mehr busy markieren
							this.currentItem = null;

							boolean remove = true;

							// The page is saved only when no queued entry still refers to it, so a
							// page with several pending items is saved once, after its last item.
							if ( this.pages != null)
							{
								for (int j = 0; j < this.pages.length; j++)
								{
									if ( this.pages[j].id == this.currentPage.id )
									{
										remove = false;
									}
								}
							}

												// id -1 marks a placeholder page from registerItem,
												// which is never saved.
												if ( remove && this.currentPage.id != -1)
												{
													DataStore.saveIntEntry(this.currentPage,"page_", this.currentPage.id );
													// Shows the page again when it is on screen, so the
													// loaded content appears.
													if ( AppController.getInstance().getMidlet().getPageViewer().currentPageId() == this.currentPage.id )
                          AppController.getInstance().getMidlet().getPageViewer().showPage( this.currentPage );
												}


							this.currentPage = null;
						}
					}
				}
	      try
	      {
					// Pauses 70 ms while work remains, 2000 ms when the queue is empty.
					System.gc();
		       if ( this.items != null)
		       {
			Thread.sleep(70);
		       }else
		       {
			Thread.sleep(2000);
		       }
	      }
	      catch (InterruptedException e) {}
	  }catch (Exception e)
	  {
	      // bei Fehlern den Eintrag erneut registrieren und spaeter erneut betrachten
				if ( this.currentItem != null && this.currentPage != null )
				{
	      	// Queues the failed entry again as the oldest, so the entries queued after it are taken
	      	// first, and pauses before the next pass.
	      	synchronized (this.syncLock){
	      	Content[] queued = this.items;
	      	Page[] queuedPages = this.pages;
	      	this.items = null;
	      	this.pages = null;
	      	this.register(this.currentPage, this.currentItem);
	      	for (int j = 0; queued != null && j < queued.length; j++)
	      		this.register(queuedPages[j], queued[j]);
	      	}
		this.currentItem = null;
		this.currentPage = null;
				}
		try { Thread.sleep(2000); } catch (InterruptedException ie) {}
	  }
			}
	}

	/**
	 * item nur registrieren, wenn es nicht bereits in der liste enthalten ist.
	 */
	public void register(Page parent, Content item)
	{

		synchronized (this.syncLock){
		if (this.items != null)
		{

			// item nicht mehrfach in liste
			for (int i =0 ; i < items.length; i++)
			{
				// Duplicates are detected by equals on the item and return before pages changes,
				// which keeps both arrays aligned.
				if ( this.items[i].equals(item)) return;
			}
			Content[] newList = new Content[this.items.length+1];
			for (int i =0 ; i < items.length; i++)
			{
				newList[i] = this.items[i];
			}
			newList[this.items.length] = item;
			this.items = newList;
			newList = null;
		}else
		{
			this.items = new Content[1];
			this.items[0] = item;
		}

		if ( this.pages == null )
		{
			this.pages = new Page[1];

			this.pages[0] = parent;
		}else
		{
			Page[] newPageList = new Page[this.pages.length+1];
			for (int i =0 ; i < pages.length; i++)
			{
				newPageList[i] = this.pages[i];
			}
			newPageList[this.pages.length] = parent;
			this.pages = newPageList;
			newPageList = null;
		}
		}
	}

	public void registerItem(Content item)
	{
		Page intermediate = new Page();
		// -1 marks a page that runCleaner loads content for but never saves.
		intermediate.id = -1;
		this.register(intermediate, item);
	}
}
