/*
 * Pairs an Observer with a mutable released flag that starts out false.
 */
package listeners;

import observers.Observer;

public final class ListenerEntry {
    public final Observer listener;
    public boolean released;

    public ListenerEntry(Observer listener) {
        this.listener = listener;
    }
}
