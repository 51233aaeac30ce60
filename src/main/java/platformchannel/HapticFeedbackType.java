/*
 * Five haptic feedback kinds: the standard one, three impact strengths, and selection.
 */
package platformchannel;

public enum HapticFeedbackType {
    STANDARD,
    LIGHT_IMPACT,
    MEDIUM_IMPACT,
    HEAVY_IMPACT,
    SELECTION_CLICK
}
