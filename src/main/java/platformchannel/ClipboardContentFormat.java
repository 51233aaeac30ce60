/*
 * Clipboard content formats; plain text is the only one defined.
 */
package platformchannel;

public enum ClipboardContentFormat {
    PLAIN_TEXT
}
