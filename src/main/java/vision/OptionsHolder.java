/*
 * Immutable wrapper around the Container that stores detector options.
 */
package vision;

import util.Container;

public final class OptionsHolder {
    public final Container container;

    public OptionsHolder(Container container) {
        this.container = container;
    }
}
