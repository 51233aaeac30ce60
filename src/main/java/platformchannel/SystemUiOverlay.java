/*
 * The two system UI overlay groups, top and bottom.
 */
package platformchannel;

public enum SystemUiOverlay {
    TOP_OVERLAYS,
    BOTTOM_OVERLAYS
}
