/*
 * Holds a Handler alongside a mutable list of Entry objects that starts empty.
 */
package app.bridge;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class Host {
    public final Handler handler;
    public final List<Entry> entries = new ArrayList<>();

    public Host(Handler handler) {
        this.handler = handler;
    }
}
