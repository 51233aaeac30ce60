/*
 * Immutable pair of an EventBuilder, which holds a detector type and options, and an int kind.
 */
package interop;

import support.EventBuilder;

public final class LogEvent {
    public final EventBuilder builder;
    public final int kind;

    public LogEvent(EventBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }
}
