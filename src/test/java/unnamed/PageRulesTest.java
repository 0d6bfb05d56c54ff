/*
 * Checks the rules under the guide's pages without driving a screen. A Page with links and all
 * four content kinds is written through DataStore and read back, an XML page document is parsed
 * into an XmlNode tree, and a grid value is turned into a table of images. The start hook brings
 * up the guide before any test so the store exists. The tests that write records delete them in
 * finally, so later tests reading the shared store find it as before.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the pages rest on: storing pages, parsing page documents, and the value of grid
 * content.
 */
public class PageRulesTest {

	/**
	 * Runs once for the whole class; the tests here rely on it instead of each starting the guide.
	 */
	@BeforeClass
	public static void start() throws Exception {
		// the store is the emulator's record store
		Guide.start();
	}

	/**
	 * Reads a field by reflection, for content classes whose parsed values have no getter.
	 * getDeclaredField looks only at the object's own class, so a field declared in a superclass
	 * would throw NoSuchFieldException.
	 */
	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void pagesAndTheirContentSurviveTheStore() throws Exception {
		Page page = new Page();
		page.id = 9301;
		page.type = "list";
		// The umlaut and the ampersand check that non-ASCII and special characters come back
		// unchanged from the store.
		page.title = "Rückblick & mehr";
		page.addLink(1, "next", 7);
		page.addContent("string", "Hallo", new Link(1, "string", 5));
		// For image content the value is the resource id; the check on c[1] expects getInfo() to
		// read back null for this link to -1.
		page.addContent("image", "1", new Link(2, "image", -1));
		// A grid value is columns-rows-first index: 3-2-100 reads back as columns 3, rows 2 and
		// startIndex 100.
		page.addContent("grid", "3-2-100", new Link(3, "grid", -1));
		// A web value is a title followed by the URL in square brackets; the two are split into
		// the title and url fields.
		page.addContent("web", "Twitter[http://t.example/x]", new Link(4, "web", -1));
		DataStore.saveIntEntry(page, "page_", 9301);
		// An empty Page under a second key shows the defaults a fresh page reads back with: null
		// links, null content and an empty title rather than null.
		DataStore.saveIntEntry(new Page(), "page_", 9302);
		try {
			Page p = (Page) DataStore.loadIntEntry("page_", 9301);
			assertEquals(9301, p.id);
			assertEquals("list", p.type);
			assertEquals("Rückblick & mehr", p.title);
			assertEquals("next", p.getLinks()[0].getType());
			assertEquals(7, p.getLinks()[0].getLinkedIdValue());
			Content[] c = p.getContent();
			assertEquals("Hallo", ((TextContent) c[0]).text);
			assertEquals(5, c[0].getInfo().getLinkedIdValue());
			assertNull(c[1].getInfo());
			assertEquals(1, ((ImageContent) c[1]).resourceId);
			assertEquals(100, field(c[2], "startIndex"));
			assertEquals(3, field(c[2], "columns"));
			assertEquals(2, field(c[2], "rows"));
			assertEquals("Twitter", field(c[3], "title"));
			assertEquals("http://t.example/x", field(c[3], "url"));

			Page empty = (Page) DataStore.loadIntEntry("page_", 9302);
			assertNull(empty.getLinks());
			assertNull(empty.getContent());
			assertEquals("", empty.title);
		} finally {
			DataStore.deleteEntry("page_", "9301");
			DataStore.deleteEntry("page_", "9302");
		}
	}

	@Test
	public void parserBuildsThePageTree() throws Exception {
		// The document mixes a declaration, a comment, both quote styles, named and numeric
		// character references, self-closing tags and whitespace between elements. The asserts
		// show that none of the declaration, the comment or the whitespace becomes a child node.
		XmlNode root = XmlParser.parse("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!-- Seiten -->\n<pages>\n"
				+ " <page id=\"7\" type='form' title=\"Bands &amp; B&#252;hnen\">\n"
				+ "  <links><next linkid=\"1\" id=\"8\"/></links>\n"
				+ "  <content><string id=\"1\" value=\"a &lt; b\" /><web id=\"2\" value=\"Web[http://x.example/?a=1&amp;b=2]\"/></content>\n"
				+ "  <note>R&amp;D</note>\n"
				+ " </page>\n</pages>\n", "UTF-8");
		assertEquals("pages", root.getTagName());
		assertEquals(1, root.getChildCount());
		XmlNode page = root.getChild(0);
		assertEquals("7", page.getAttribute("id"));
		assertEquals("form", page.getAttribute("type"));
		assertEquals("Bands & Bühnen", page.getAttribute("title"));
		// The three children are links, content and note, in document order.
		assertEquals(3, page.getChildCount());
		XmlNode next = page.getChild(0).getChild(0);
		assertEquals("next", next.getTagName());
		assertEquals("8", next.getAttribute("id"));
		assertEquals(0, next.getChildCount());
		XmlNode content = page.getChild(1);
		assertEquals(2, content.getChildCount());
		assertEquals("a < b", content.getChild(0).getAttribute("value"));
		assertEquals("Web[http://x.example/?a=1&b=2]", content.getChild(1).getAttribute("value"));
		// toXmlString(false) writes text escaped, so once its tags are stripped the note comes out
		// as R&amp;D.
		assertEquals("R&amp;D", page.getChild(2).toXmlString(false).replaceAll("</?note>", ""));
		// Attribute values are escaped again the same way when the tree is written back out.
		assertTrue(content.toXmlString(false).contains(" value=\"a &lt; b\""));
		assertEquals(page, page.getChild(2).getParent());
	}

	@Test
	public void gridValueIsParsed() throws Exception {
		// grid "cols-rows-first": images first.. go down each column, then to the next column
		DataStore.saveIntEntry(ResourceReader.readResource("/schirm.png"), "image_", 9103);
		try {
			TableItem grid = (TableItem) new GridItem("3-2-9100").createItem();
			assertEquals(2, grid.getNumberOfRows());
			assertEquals(6, grid.getItems().length);
			for (int col = 0; col < 3; col++) {
				for (int row = 0; row < 2; row++) {
					int width = ((ImageBox) grid.getCell(col, row)).icon.getWidth();
					// Ids run down each column, so index = 9100 + col * 2 + row; col 1, row 1
					// gives 9103, the one stored 48-wide image.
					assertEquals(col == 1 && row == 1 ? 48 : 32, width);
				}
			}
		} finally {
			DataStore.deleteEntry("image_", "9103");
		}
	}
}
