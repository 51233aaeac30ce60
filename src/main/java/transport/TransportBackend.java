/*
 * Immutable pairing of a MultiAdapter encoder with an integer read timeout.
 */
package transport;

import app.bridge.MultiAdapter;

public final class TransportBackend {
    public final MultiAdapter encoder;
    public final int readTimeout;

    public TransportBackend(MultiAdapter encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
