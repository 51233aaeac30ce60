/*
 * Immutable holder that pairs one entry with the Token it wraps.
 */
package app.bridge;

public final class Entry {
    public final Token token;

    public Entry(Token token) {
        this.token = token;
    }
}
