/*
 * Fills a lookup from cursor kind names to Android PointerIcon type constants, once, at
 * construction, with nineteen entries.
 */
package pointer;

import android.view.PointerIcon;

import java.util.HashMap;

/* Cursor kind name to Android's system pointer icon type. */
public final class SystemIconMap extends HashMap<String, Integer> {
    public SystemIconMap() {
        // For a kind name not listed here, get returns null, so callers must handle a missing
        // icon. Names are matched case-sensitively, as in "contextMenu".
        put("none", PointerIcon.TYPE_NULL);
        put("basic", PointerIcon.TYPE_ARROW);
        put("click", PointerIcon.TYPE_HAND);
        put("text", PointerIcon.TYPE_TEXT);
        put("precise", PointerIcon.TYPE_CROSSHAIR);
        put("help", PointerIcon.TYPE_HELP);
        put("wait", PointerIcon.TYPE_WAIT);
        put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU);
        put("cell", PointerIcon.TYPE_CELL);
        put("alias", PointerIcon.TYPE_ALIAS);
        put("copy", PointerIcon.TYPE_COPY);
        // Some names differ from their constants: forbidden maps to TYPE_NO_DROP, move maps to
        // TYPE_ALL_SCROLL, and basic maps to TYPE_ARROW.
        put("forbidden", PointerIcon.TYPE_NO_DROP);
        put("move", PointerIcon.TYPE_ALL_SCROLL);
        put("grab", PointerIcon.TYPE_GRAB);
        put("grabbing", PointerIcon.TYPE_GRABBING);
        put("resizeLeftRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
        put("resizeUpDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
        put("zoomIn", PointerIcon.TYPE_ZOOM_IN);
        put("zoomOut", PointerIcon.TYPE_ZOOM_OUT);
    }
}
