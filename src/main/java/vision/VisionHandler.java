/*
 * Produces the LogEvent that describes a detector's configuration.
 */
package vision;

import interop.LogEvent;

public interface VisionHandler {
    LogEvent buildConfig();
}
