/*
 * Tests adapters used for callback plumbing: removing listeners, attaching a completer to a future
 * only once, delayed menu hover handling on the main looper, reporting a profile-install result
 * through an ordered broadcast, preparing a merged media period, completing a task from a cached
 * result, and removing routes in order. The main looper is driven through its Robolectric shadow,
 * so delayed work runs only when the test advances it, and state can be checked before and after
 * each delay.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.profileinstaller.ProfileInstallReceiver;

import api.ApiException;
import app.bridge.Entry;
import app.bridge.Host;
import app.bridge.MenuEntryItem;
import app.bridge.MultiAdapter;
import app.bridge.Token;
import app.platform.RouteRegistry;
import app.platform.TaggedHandler;

import chain.FutureChain;
import com.google.android.gms.common.api.Status;
import common.FutureUtils;
import concurrent.ListFuture;
import future.Completer;
import futures.ValueHolder;
import http.Route;
import listeners.ListenerEntry;
import media.MergedPeriod;
import media.StreamWrapper;
import observers.Observer;
import result.CachedResult;
import source.TrackGroupList;
import task.PendingTask;
import track.TrackGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    /**
     * Registered in reportsProfileInstallResult; on every broadcast it passes result code 7 to the
     * adapter, which must set it as the ordered broadcast's result and log "Result 7" under the
     * ProfileInstaller tag.
     */
    public static class InstallReceiver extends ProfileInstallReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            new MultiAdapter(0, this).onResultReceived(7, null);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void removesEveryEntryOfAnObserver() throws Exception {
        // gone is wrapped twice, as the first and third entries. removeListener must remove and
        // release every entry for it and leave the unrelated entry in place and unreleased.
        Observer gone = new Observer() {
        };
        ListenerEntry first = new ListenerEntry(gone);
        ListenerEntry other = new ListenerEntry(new Observer() {
        });
        ListenerEntry second = new ListenerEntry(gone);
        MultiAdapter registry = new MultiAdapter(16);
        ((CopyOnWriteArrayList<ListenerEntry>) registry.delegate).addAll(List.of(first, other, second));
        registry.removeListener(gone);
        assertEquals(List.of(other), registry.delegate);
        assertTrue(first.released && second.released);
        assertFalse(other.released);
    }

    @Test
    public void setsCompletersOnce() throws Exception {
        FutureChain chain = new FutureChain();
        MultiAdapter adapter = new MultiAdapter(0, chain);
        // getFuture attaches a completer through the adapter, and setting chain.completer
        // completes that future. A second attachCompleter on the same adapter throws
        // IllegalStateException, while a fresh chain accepts one and returns a description
        // starting with "FutureChain[".
        Future<Object> future = FutureUtils.getFuture(adapter);
        chain.completer.set("done");
        assertEquals("done", future.get());
        assertThrows(IllegalStateException.class, () -> adapter.attachCompleter(new ValueHolder()));
        assertTrue(new MultiAdapter(0, new FutureChain()).attachCompleter(new ValueHolder()).startsWith("FutureChain["));

        ListFuture list = new ListFuture();
        TaggedHandler resolver = new TaggedHandler(0, list);
        Completer completer = new Completer();
        // The return value is "ListFuture[", the resolver's toString and "]", and the completer is
        // stored on the list. Any second setResult throws IllegalStateException.
        assertEquals("ListFuture[" + resolver + "]", resolver.setResult(completer));
        assertSame(completer, list.completer);
        assertThrows(IllegalStateException.class, () -> resolver.setResult(new Completer()));
    }

    /**
     * Each Token writes "<name> opened" or "<name> closed" into events, so the order of the
     * callbacks can be checked.
     */
    private static Token menu(String name, List<String> events) {
        return new Token() {
            @Override
            public void close() {
                events.add(name + " closed");
            }

            @Override
            public void open(MenuEntryItem item) {
                events.add(name + " opened");
            }
        };
    }

    @Test
    public void schedulesMenuHovers() {
        List<String> events = new ArrayList<>();
        Token first = menu("first", events);
        Host host = new Host(new Handler(Looper.getMainLooper()));
        host.entries.add(new Entry(first));
        host.entries.add(new Entry(menu("second", events)));
        MultiAdapter hover = new MultiAdapter(0, host);
        MenuEntryItem item = new MenuEntryItem() {
        };

        // A token that is not among host.entries schedules nothing.
        hover.onItemHoverEnter(menu("stranger", events), item);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        // Entering and then exiting cancels the pending hover task, so the looper is idle again.
        hover.onItemHoverEnter(first, item);
        hover.onItemHoverExit(first, null);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        hover.onItemHoverEnter(first, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A second enter 100 ms after the first replaces the pending task: the next run is due 200
        // ms after this call, so the delay restarts from the latest enter.
        hover.onItemHoverEnter(first, item);
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 200), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // At 199 ms nothing has run; one more millisecond runs the task, which closes second
        // before it opens first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(List.of(), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("second closed", "first opened"), events);
    }

    @Test
    public void reportsProfileInstallResult() {
        Context context = RuntimeEnvironment.getApplication();
        // The ordered broadcast reaches this receiver first and sender last; sender reads the
        // result code set earlier in the chain.
        context.registerReceiver(new InstallReceiver(), new IntentFilter("app.INSTALL_PROFILE"), Context.RECEIVER_EXPORTED);
        AtomicInteger result = new AtomicInteger();
        BroadcastReceiver sender = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                result.set(getResultCode());
            }
        };
        context.sendOrderedBroadcast(new Intent("app.INSTALL_PROFILE"), null, sender, null, 0, null, null);
        // The broadcast is delivered only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, result.get());
        assertEquals("Result 7", ShadowLog.getLogsForTag("ProfileInstaller").get(0).msg);
    }

    @Test
    public void preparesMergedPeriod() {
        // Five groups split 2 + 3 across two wrappers. With pendingPreparations at 2, the first
        // refreshLayout leaves trackGroups null; the second builds all five in wrapper order, so
        // index i holds groups[i].
        TrackGroup[] groups = {new TrackGroup(), new TrackGroup(), new TrackGroup(), new TrackGroup(), new TrackGroup()};
        StreamWrapper first = new StreamWrapper();
        first.trackGroups = new TrackGroupList(groups[0], groups[1]);
        StreamWrapper second = new StreamWrapper();
        second.trackGroups = new TrackGroupList(groups[2], groups[3], groups[4]);
        List<String> calls = new ArrayList<>();
        MergedPeriod period = new MergedPeriod();
        period.wrappers = new StreamWrapper[] {first, second};
        period.pendingPreparations = 2;
        period.callback = new MergedPeriod.Callback() {
            @Override
            public void onPrepared(MergedPeriod prepared) {
                calls.add("prepared");
            }

            @Override
            public void onContinueLoadingRequested(MergedPeriod loading) {
                calls.add("continue");
            }
        };
        TaggedHandler merged = new TaggedHandler(period);

        merged.refreshLayout();
        assertNull(period.trackGroups);
        merged.refreshLayout();
        assertEquals(5, period.trackGroups.length);
        for (int i = 0; i < groups.length; i++) {
            assertSame(groups[i], period.trackGroups.get(i));
        }
        // Once unregister returns, the callback has seen onPrepared and then
        // onContinueLoadingRequested, each exactly once.
        merged.unregister(first);
        assertEquals(List.of("prepared", "continue"), calls);

        // With a single new StreamWrapper as the only wrapper, refreshLayout throws
        // IllegalStateException.
        period.wrappers = new StreamWrapper[] {new StreamWrapper()};
        assertThrows(IllegalStateException.class, merged::refreshLayout);
    }

    @Test
    public void completesFromCachedResult() {
        CachedResult cached = new CachedResult();
        // A reference holding a CachedResult yields a task that is already done with that value.
        // An empty reference yields a task whose get throws ExecutionException with an
        // ApiException cause carrying Status.f, compared by identity.
        PendingTask done = new TaggedHandler(0, new AtomicReference<>(cached)).completeFuture(null);
        assertSame(cached, done.getNow(null));
        PendingTask failed = new TaggedHandler(0, new AtomicReference<>()).completeFuture(null);
        ExecutionException error = assertThrows(ExecutionException.class, failed::get);
        assertSame(Status.f, ((ApiException) error.getCause()).status);
    }

    @Test
    public void removesRoutesKeepingOrder() {
        RouteRegistry registry = new RouteRegistry();
        Route first = new Route();
        Route middle = new Route();
        Route last = new Route();
        registry.routes.addAll(List.of(first, middle, last));
        // Removing the middle route keeps the others in their original order; a null route throws
        // an NPE whose message ends with "route".
        registry.removeRoute(middle);
        assertEquals(List.of(first, last), new ArrayList<>(registry.routes));
        NullPointerException error = assertThrows(NullPointerException.class, () -> registry.removeRoute(null));
        assertTrue(error.getMessage().endsWith("route"));
    }
}
