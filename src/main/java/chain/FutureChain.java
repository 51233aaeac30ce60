/*
 * Holds one mutable ValueHolder completer field, which is null until assigned.
 */
package chain;

import futures.ValueHolder;

public final class FutureChain {
    public ValueHolder completer;
}
