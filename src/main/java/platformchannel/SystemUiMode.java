/*
 * Four system UI display modes, from lean-back to edge-to-edge.
 */
package platformchannel;

public enum SystemUiMode {
    LEAN_BACK,
    IMMERSIVE,
    IMMERSIVE_STICKY,
    EDGE_TO_EDGE
}
