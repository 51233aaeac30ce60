/*
 * Sound types; a click is the only one defined.
 */
package platformchannel;

public enum SoundType {
    CLICK
}
