package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Splitting and line wrapping of texts.
 */
public final class TextUtil {

	private TextUtil() {
	}

	/**
	 * Splits at every separator; empty parts are kept. "a[b]" split at '[' gives "a" and "b]", a
	 * text without the separator gives one part.
	 */
	public static String[] split(String text, char separator) {
		int count = 1;
		for (int i = text.indexOf(separator); i != -1; i = text.indexOf(separator, i + 1)) {
			count++;
		}
		String[] parts = new String[count];
		int start = 0;
		for (int p = 0; p < count - 1; p++) {
			int end = text.indexOf(separator, start);
			parts[p] = text.substring(start, end);
			start = end + 1;
		}
		parts[count - 1] = text.substring(start);
		return parts;
	}

	/**
	 * Breaks the text into lines at '\n' and between words (a word longer than a line stays whole)
	 * and adds each line with its width in pixels to out. The first line may have another
	 * width than the others. The first lineOffset lines are skipped. When the text needs more than
	 * maxLines lines, the last one ends with the ellipsis.
	 */
	public static void wrapText(String text, Font font, int firstLineWidth, int lineWidth,
			int maxLines, String ellipsis, int lineOffset, LabelIndex out) {
		int width = firstLineWidth;
		int lineNo = 0;
		int start = 0;
		int length = text.length();
		while (start <= length) {
			int newline = text.indexOf('\n', start);
			if (newline == -1) {
				newline = length;
			}
			String paragraph = text.substring(start, newline);
			int pos = 0;
			do {
				int end = fit(paragraph, pos, font, width);
				String line = paragraph.substring(pos, end);
				pos = end;
				while (pos < paragraph.length() && paragraph.charAt(pos) == ' ') {
					pos++;
				}
				if (lineNo >= lineOffset) {
					boolean more = pos < paragraph.length() || newline < length;
					if (more && out.size() == maxLines - 1 && ellipsis != null) {
						while (line.length() > 0 && font.stringWidth(line + ellipsis) > width) {
							line = line.substring(0, line.length() - 1);
						}
						line += ellipsis;
						out.add(line, font.stringWidth(line));
						return;
					}
					out.add(line, font.stringWidth(line));
					if (out.size() >= maxLines) {
						return;
					}
				}
				lineNo++;
				width = lineWidth;
			} while (pos < paragraph.length());
			start = newline + 1;
		}
	}

	/**
	 * @return The end of the longest part from pos that fits into width and ends before a space,
	 *         or the end of the first word when even that does not fit.
	 */
	private static int fit(String paragraph, int pos, Font font, int width) {
		int end = pos;
		int lastSpace = -1;
		int w = 0;
		for (int i = pos; i < paragraph.length(); i++) {
			char c = paragraph.charAt(i);
			w += font.charWidth(c);
			if (w > width) {
				break;
			}
			end = i + 1;
			if (c == ' ') {
				lastSpace = i;
			}
		}
		if (end < paragraph.length()) {
			if (lastSpace > pos) {
				end = lastSpace;
			} else {
				// a word longer than the line stays whole
				end = paragraph.indexOf(' ', pos + 1);
				if (end == -1) {
					end = paragraph.length();
				}
			}
		}
		return end;
	}
}
