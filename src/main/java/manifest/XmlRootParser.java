/*
 * Builds an XmlResult tree from an XmlPullParser and tags every element with the base URI given at
 * construction. A stack holds the elements that are still open. A start tag attaches a new element
 * to the element on top of the stack, or makes it the root when the stack is empty. An end tag
 * pops the element.
 */
package manifest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;

public final class XmlRootParser {
    private final String baseUri;

    public XmlRootParser(String baseUri) {
        this.baseUri = baseUri;
    }

    /* Returns the root element, or null for a document without one. */
    public XmlResult parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayDeque<XmlResult> open = new ArrayDeque<>();
        XmlResult root = null;
        // Starts from the parser's current event rather than advancing first, so the event the
        // parser sits on is not skipped.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                XmlResult element = new XmlResult(this.baseUri, parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    element.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                if (open.isEmpty()) {
                    root = element;
                } else {
                    open.peek().children.add(element);
                }
                open.push(element);
            } else if (event == XmlPullParser.END_TAG) {
                open.pop();
            } else if (event == XmlPullParser.TEXT && !open.isEmpty()) {
                // <a x="1">hi<b/>yo</a> gives a root a with attribute x=1, text "hiyo" and one
                // child b.
                open.peek().text.append(parser.getText());
            }
        }
        return root;
    }
}
