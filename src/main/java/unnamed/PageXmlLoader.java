/*
 * Parses page XML into Page objects and stores each under "page_" plus its id. Top-level children
 * are parsed one at a time. A page element creates the current page and recurses into its
 * children, where links and content elements add to it. The static currentPage is shared by all
 * parse methods and cleared after each top-level child is saved.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class PageXmlLoader extends SettingsHelper {

    private static Page currentPage;

    private static void parsePage(XmlNode node) {
        currentPage = new Page();
        currentPage.id = getInt(node, "id");
        currentPage.type = getString(node, "type");
        currentPage.title = getString(node, "title");
        UpdateScreen.showMessage("Verarbeite Seite " + currentPage.title);
        parseChildren(node);
    }

    private static void parseLinks(XmlNode node) {
        int len = node.getChildCount();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                // Children with a null or empty tag name are skipped.
                if (node.getChild(i).getTagName() == null ||
                    node.getChild(i).getTagName().equals(""))
                    continue;
                currentPage.addLink(getInt(node.getChild(i), "linkid"),
                                    node.getChild(i).getTagName(),
                                    getInt(node.getChild(i), "id"));
            }
        }
    }

    private static void parseContent(XmlNode node) {
        int len = node.getChildCount();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                // Each content child gets a Link built from its own id, tag name and link
                // attribute.
                Link link =
                    new Link(getInt(node.getChild(i), "id"),
                             node.getChild(i).getTagName(),
                             getInt(node.getChild(i), "link"));

                currentPage.addContent(node.getChild(i).getTagName(),
                                       getString(node.getChild(i), "value"),
                                       link);
                // Each content that is not loaded yet is passed to the content initializer, if one
                // is set, right after it is added.
                if (currentPage.getLastContent() != null)
                    if (currentPage.getLastContent().isLoaded() == false
                        && AppController.getInstance().getMidlet().getContentInitializer() != null) {
                        AppController.getInstance().getMidlet().getContentInitializer().register(currentPage,
                                                                                 currentPage.getLastContent());
                    }
            }
        }
    }

    private static void parseElement(XmlNode node) {
        String name = node.getTagName();
        // A page element starts a new page only when none is open, so a nested page element is
        // ignored.
        if (name.toLowerCase().equals("page"))

            if (currentPage == null) {
                parsePage(node);
            }
        if (name.toLowerCase().equals("links")) {
            parseLinks(node);
        }
        if (name.toLowerCase().equals("content")) {
            parseContent(node);
        }
    }

    private static void parseChildren(XmlNode node) {
        int len = node.getChildCount();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                parseElement(node.getChild(i));
            }
         }
    }

    public static void load(String XML) {
			if (XML == null) {
				throw new RuntimeException("Param XML must not be null");
			}
	
			XmlNode root = null;
        try {
            // If the encoding is unsupported, the stack trace is printed and root stays null.
            root = XmlParser.parse(XML, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        parseRoot(root);
    }

    static void parseRoot(XmlNode root) {
        int len = root.getChildCount();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                parseElement(root.getChild(i));
                // Each top-level child is saved as the current page right after it is parsed.
                // Resetting currentPage lets the next page element start a new page.
                DataStore.saveIntEntry(currentPage, "page_",
                                       currentPage.id);
                currentPage = null;
            }
        }
    }
}
