/*
 * Holds one mutable Completer field, which is null until assigned.
 */
package concurrent;

import future.Completer;

public final class ListFuture {
    public Completer completer;
}
