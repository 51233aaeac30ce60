package manifest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* One element of a parsed document, with the base URI that the document was read from. */
public final class XmlResult {
    public final String baseUri;
    public final String name;
    /**
     * Keeps attributes in document order. A repeated name keeps the last value.
     */
    public final Map<String, String> attributes = new LinkedHashMap<>();
    /**
     * Collects all text events of this element, including text between its children.
     */
    public final StringBuilder text = new StringBuilder();
    public final List<XmlResult> children = new ArrayList<>();

    public XmlResult(String baseUri, String name) {
        this.baseUri = baseUri;
        this.name = name;
    }
}
