/*
 * Packs many unrelated roles into one class. Each constructor sets an int kind and a payload
 * object, and each method casts payload to the type its own role needs, so calling a method on an
 * instance of the wrong kind fails at that cast. Only toString branches on kind. Roles include
 * forwarding channel traffic to a Messenger, clipboard, sound, haptic and system UI work through
 * an activity-holding payload, merging media track groups, stacking rope trees, and building
 * camera and vision configuration.
 */
package app.platform;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.Window;

import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.u0_2;
import androidx.camera.core.impl.w0_2;

import api.ApiException;

import characteristics.CharacteristicsReader;

import check.Preconditions;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u2_2;

import common.Holder;

import concurrent.ListFuture;

import config.ConfigSource;

import dynamicrange.DynamicRangeDefaults;
import dynamicrange.ProfileDynamicRanges;

import engine.EngineExecutor;
import engine.Messenger;

import flags.ModuleFlags;

import future.Completer;
import future.Resolver;

import interop.CaptureCallbackAdapter;
import interop.LogEvent;

import io.flutter.plugin.platform.g_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import lifecycle.ServiceComponent;

import media.MergedPeriod;
import media.StreamWrapper;

import messaging.ChannelCodec;
import messaging.MessageBus;
import messaging.MessageHandler;
import messaging.ReplyCallback;

import platformchannel.ClipboardContentFormat;
import platformchannel.HapticFeedbackType;
import platformchannel.SoundType;
import platformchannel.SystemUiMode;
import platformchannel.SystemUiOverlay;

import queue.TaskQueue;

import result.CachedResult;

import source.Loader;
import source.LoadingCallback;
import source.TrackGroupList;

import status.StatusEntry;

import store.ValueAccessor;

import support.EventBuilder;
import support.MessageChannel;
import support.RopeSource;

import task.PendingTask;
import task.TaskContinuation;

import taskqueue.QueueOptions;

import taskutil.TaskFactory;

import track.TrackGroup;

import util.Container;

import view.ViewHost;

import vision.DetectorOptions;
import vision.DetectorType;
import vision.OptionsHolder;
import vision.VisionHandler;

/* Holds a payload whose meaning depends on kind; each role reads the payload as its own type. */
public final class TaggedHandler implements ConfigSource, Resolver, ValueAccessor, LoadingCallback, TaskContinuation, VisionHandler, MessageBus {
    /**
     * Static and volatile, so a write from one thread is seen by later reads on other threads
     * without locking.
     */
    public static volatile TaggedHandler instance;
    /**
     * Set once by a constructor; apart from the (tag, extra) constructor, only toString reads it
     * before using payload.
     */
    public int kind;
    /**
     * Its runtime type follows from the constructor: for example AtomicInteger for kind 11, an
     * empty ArrayDeque for 22, and MessageChannel for 26.
     */
    public Object payload;

    /**
     * Counter kind: the argument is ignored and the count starts at zero, which getCount reads
     * back.
     */
    public TaggedHandler(int i) {
        this.kind = 11;
        this.payload = new AtomicInteger(0);
    }

    public TaggedHandler(ViewHost host) {
        this(14, host);
    }

    public TaggedHandler(MergedPeriod period) {
        this(15, period);
    }

    /**
     * Kind 22: the source argument is ignored, and pushRope uses the empty deque as its stack.
     */
    public TaggedHandler(RopeSource source) {
        this.kind = 22;
        this.payload = new ArrayDeque();
    }

    /**
     * Kind 26: wraps the executor in a channel named flutter/system that uses the shared
     * ChannelCodec instance.
     */
    public TaggedHandler(EngineExecutor executor) {
        this.kind = 26;
        this.payload = new MessageChannel(executor, "flutter/system", ChannelCodec.INSTANCE);
    }

    public TaggedHandler(Messenger registrar) {
        this(25, registrar);
    }

    /**
     * Tag 7 stores a Holder tagged 6 around the container and never calls lookup; any other tag
     * stores the looked-up ServiceComponent instead.
     */
    public TaggedHandler(Container container, int tag) {
        this.kind = tag;
        if (tag != 7) {
            this.payload = (ServiceComponent) container.lookup(ServiceComponent.class);
            return;
        }
        this.payload = new Holder(container, 6);
    }

    /**
     * Builds kind 5 through the (tag, extra) constructor, so payload starts as u0_2.d(), then
     * passes cameraInfo.o an adapter that references the same instance the caller receives.
     */
    public static TaggedHandler createWithCallback(e0_2 cameraInfo) {
        TaggedHandler listenable = new TaggedHandler(5, 0);
        CaptureCallbackAdapter callback = new CaptureCallbackAdapter(listenable, cameraInfo, 1);
        cameraInfo.o(callback);
        return listenable;
    }

    public static TaggedHandler fromCharacteristics(CharacteristicsReader characteristics) {
        TaggedHandler result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DynamicRangeProfiles profiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                Preconditions.checkState("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU);
                result = new TaggedHandler(3, new ProfileDynamicRanges(profiles));
            }
        }
        // This is reached below API 33 or when the camera reports no profiles; the shared DEFAULT
        // is returned rather than a new instance.
        if (result == null) {
            return DynamicRangeDefaults.DEFAULT;
        }
        return result;
    }

    @Override
    public LogEvent buildConfig() {
        EventBuilder builder = new EventBuilder();
        builder.type = ModuleFlags.hasThickModule() ? DetectorType.TYPE_THICK : DetectorType.TYPE_THIN;
        // Payload must be DetectorOptions; they reach the event inside a Container tagged 20 and
        // then an OptionsHolder.
        DetectorOptions options = (DetectorOptions) this.payload;
        Container container = new Container(20);
        container.value = options;
        builder.options = new OptionsHolder(container);
        return new LogEvent(builder, 0);
    }

    @Override
    public void dispatchMessage(String channel, MessageHandler handler, TaskQueue taskQueue) {
        ((Messenger) this.payload).setHandler(channel, handler, taskQueue);
    }

    /**
     * Needs a u0_2 payload, as kind 5 from the (tag, extra) constructor has; the result is a
     * Holder tagged 4.
     */
    public Holder buildOptions() {
        return new Holder(4, w0_2.a((u0_2) this.payload));
    }

    public int getCount() {
        return ((AtomicInteger) this.payload).get();
    }

    /**
     * Returns null when there is no primary clip, when a format other than PLAIN_TEXT is
     * requested, or when no text is found; a null format counts as plain text.
     */
    public CharSequence getClipboardText(ClipboardContentFormat format) {
        Activity activity = ((g_2) this.payload).a;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        if (!clipboard.hasPrimaryClip()) {
            return null;
        }
        try {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && (format == null || format == ClipboardContentFormat.PLAIN_TEXT)) {
                ClipData.Item item = clipData.getItemAt(0);
                CharSequence text = item.getText();
                AssetFileDescriptor descriptor = null;
                if (text != null) {
                    return text;
                }
                Uri contentUri = item.getUri();
                if (contentUri != null) {
                    String scheme = contentUri.getScheme();
                    if (scheme.equals("content")) {
                        ContentResolver resolver = activity.getContentResolver();
                        descriptor = resolver.openTypedAssetFileDescriptor(contentUri, "text/*", null);
                        CharSequence text2 = item.coerceToText(activity);
                        if (descriptor == null) {
                            return text2;
                        }
                        try {
                            descriptor.close();
                            return text2;
                        } catch (IOException e) {
                            Log.w("PlatformPlugin", "Failed to close AssetFileDescriptor while trying to read text from URI.", e);
                            return text2;
                        }
                    } else {
                        Log.w("PlatformPlugin", "Clipboard item contains a Uri with scheme '" + scheme + "'that is unhandled.");
                        return null;
                    }
                } else {
                    Log.w("PlatformPlugin", "Clipboard item contained no textual content nor a URI to retrieve it from.");
                    return null;
                }
            }
            return null;
        } catch (FileNotFoundException e2) {
            Log.w("PlatformPlugin", "Clipboard text was unable to be received from content URI.");
            return null;
        } catch (SecurityException ex) {
            Log.w("PlatformPlugin", "Attempted to get clipboard data that requires additional permission(s).\nSee the exception details for which permission(s) are required, and consider adding them to your Android Manifest as described in:\nhttps://developer.android.com/guide/topics/permissions/overview", ex);
            return null;
        }
    }

    public TaskQueue request(QueueOptions request) {
        return ((Messenger) this.payload).createTaskQueue(request);
    }

    /**
     * Each call lowers pendingPreparations, and only the call that brings it to zero or below
     * builds the track groups and calls onPrepared.
     */
    public void refreshLayout() {
        MergedPeriod period = (MergedPeriod) this.payload;
        period.pendingPreparations--;
        if (period.pendingPreparations > 0) {
            return;
        }
        StreamWrapper[] wrappers = period.wrappers;
        int groupCount = 0;
        for (StreamWrapper wrapper : wrappers) {
            wrapper.ensurePrepared();
            groupCount += wrapper.trackGroups.length;
        }
        TrackGroup[] allGroups = new TrackGroup[groupCount];
        // A first pass sized the array by summing each wrapper's group count. This pass copies the
        // groups in wrapper order, with n as the running slot, so wrappers with 2 and 3 groups
        // fill slots 0-1 and then 2-4.
        int n = 0;
        for (StreamWrapper wrapper : wrappers) {
            wrapper.ensurePrepared();
            int size = wrapper.trackGroups.length;
            int i = 0;
            while (i < size) {
                wrapper.ensurePrepared();
                allGroups[n] = wrapper.trackGroups.get(i);
                i++;
                n++;
            }
        }
        period.trackGroups = new TrackGroupList(allGroups);
        period.callback.onPrepared(period);
    }

    @Override
    public u0_2 getState() {
        return (u0_2) this.payload;
    }

    /**
     * The error must be a StatusEntry; any other object fails the cast.
     */
    @Override
    public int getCode(Object error) {
        return ((StatusEntry) error).code;
    }

    /**
     * Only SoundType.CLICK produces a sound, played through the window's decor view; other types
     * do nothing.
     */
    public void playSystemSound(SoundType soundType) {
        g_2 platformPlugin = (g_2) this.payload;
        if (soundType == SoundType.CLICK) {
            View rootView = platformPlugin.a.getWindow().getDecorView();
            rootView.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    /**
     * Stores input only if no completer is set yet, so a second call fails the precondition; the
     * returned label embeds this object's toString.
     */
    @Override
    public String setResult(Completer input) {
        Preconditions.checkState("The result can only set once!", ((ListFuture) this.payload).completer == null);
        ((ListFuture) this.payload).completer = input;
        return "ListFuture[" + this + "]";
    }

    /**
     * Kind 29 holds a String and renders it in angle brackets, so payload abc gives <abc>; all
     * other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 29:
                return "<" + ((String) this.payload) + ">";
            default:
                return super.toString();
        }
    }

    @Override
    public TaskQueue poll() {
        return request(new QueueOptions(5));
    }

    public void setSystemUiOverlays(ArrayList overlays) {
        g_2 platformPlugin = (g_2) this.payload;
        int enabledOverlays = 5894;
        // An empty list applies 5894 unchanged; any non-empty list starts from 1798 and clears
        // bits per overlay.
        if (overlays.size() != 0) {
            enabledOverlays = 1798;
        }
        for (int i = 0; i < overlays.size(); i++) {
            SystemUiOverlay overlay = (SystemUiOverlay) overlays.get(i);
            switch (overlay) {
                case TOP_OVERLAYS:
                    // -5 clears bit 4, and below, -513 and -3 clear 512 and 2. With both overlays,
                    // 1798 becomes 1280, and duplicate entries clear the same bits again without
                    // further effect.
                    enabledOverlays &= -5;
                    break;
                case BOTTOM_OVERLAYS:
                    enabledOverlays = (enabledOverlays & (-513)) & (-3);
                    break;
            }
        }
        // The mask is stored in the payload's e field before its b method is called, in the same
        // order as setSystemUiMode.
        platformPlugin.e = enabledOverlays;
        platformPlugin.b();
    }

    /**
     * The input is ignored. A value already held by the AtomicReference payload gives an
     * already-completed task; an empty reference gives a task failed with ApiException(Status.f).
     */
    @Override
    public PendingTask completeFuture(Object input) {
        PendingTask result;
        if (((AtomicReference) this.payload).get() != null) {
            CachedResult value = (CachedResult) ((AtomicReference) this.payload).get();
            result = new PendingTask();
            result.complete(value);
        } else {
            result = TaskFactory.forException(new ApiException(Status.f));
        }
        return result;
    }

    public void setSystemUiMode(SystemUiMode mode) {
        g_2 platformPlugin = (g_2) this.payload;
        Objects.requireNonNull(platformPlugin);
        // LEAN_BACK maps to 1798, IMMERSIVE to 3846, and IMMERSIVE_STICKY keeps the starting 5894.
        // EDGE_TO_EDGE maps to 1792 on API 29 (Q) or later. Any other mode, and EDGE_TO_EDGE below
        // API 29, returns early and leaves the payload untouched.
        int enabledOverlays = 5894;
        if (mode == SystemUiMode.LEAN_BACK) {
            enabledOverlays = 1798;
        } else if (mode == SystemUiMode.IMMERSIVE) {
            enabledOverlays = 3846;
        } else if (mode != SystemUiMode.IMMERSIVE_STICKY) {
            if (mode != SystemUiMode.EDGE_TO_EDGE || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return;
            } else {
                enabledOverlays = 1792;
            }
        }
        platformPlugin.e = enabledOverlays;
        platformPlugin.b();
    }

    @Override
    public boolean isEnabled(Object error) {
        return ((StatusEntry) error).enabled;
    }

    public void performHapticFeedback(HapticFeedbackType feedbackType) {
        g_2 platformPlugin = (g_2) this.payload;
        Activity activity = platformPlugin.a;
        Window window = activity.getWindow();
        View rootView = window.getDecorView();
        // MEDIUM_IMPACT breaks out to the KEYBOARD_TAP call after the switch. HEAVY_IMPACT does
        // nothing below API 23 (M), and unlisted types do nothing.
        switch (feedbackType) {
            case STANDARD:
                rootView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                return;
            case LIGHT_IMPACT:
                rootView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                return;
            case MEDIUM_IMPACT:
                break;
            case HEAVY_IMPACT:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    rootView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                    return;
                }
                return;
            case SELECTION_CLICK:
                rootView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                return;
            default:
                return;
        }
        rootView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
    }

    /**
     * The token must be a StreamWrapper or null, or the cast fails; the callback is then asked to
     * continue loading for the whole period.
     */
    @Override
    public void unregister(Loader token) {
        StreamWrapper wrapper = (StreamWrapper) token;
        MergedPeriod period = (MergedPeriod) this.payload;
        period.callback.onContinueLoadingRequested(period);
    }

    @Override
    public void sendBinary(String channel, ByteBuffer message) {
        ((Messenger) this.payload).send(channel, message, null);
    }

    @Override
    public void sendBinaryWithReply(String channel, ByteBuffer message, ReplyCallback callback) {
        ((Messenger) this.payload).send(channel, message, callback);
    }

    /**
     * Calls setHandler, not send: handler is registered for channel with a null task queue,
     * whereas dispatchMessage passes one.
     */
    @Override
    public void sendMessageNoReply(String channel, MessageHandler handler) {
        ((Messenger) this.payload).setHandler(channel, handler, null);
    }

    /**
     * Uses the payload deque as a stack. When rope.n() holds, rope is pushed directly or after
     * being combined with smaller entries; otherwise a u2_2 is split and its d and e parts are
     * pushed recursively.
     */
    public void pushRope(q0_2 rope) {
        if (rope.n()) {
            int minLength = rope.k();
            int[] lengthTable = u2_2.h;
            int index = Arrays.binarySearch(lengthTable, minLength);
            // A miss returns -(insertion point) - 1, and this turns it into the last table entry
            // at or below the key: a key between h[3] and h[4] has insertion point 4 and so gives
            // index 3.
            if (index < 0) {
                index = (-(index + 1)) - 1;
            }
            int minLength2 = u2_2.z(index + 1);
            // Merging happens only when the stack top's k() is below z(index + 1); otherwise rope
            // is pushed unchanged.
            if (!((ArrayDeque) this.payload).isEmpty() && ((q0_2) ((ArrayDeque) this.payload).peek()).k() < minLength2) {
                int minLengthThis = u2_2.z(index);
                q0_2 newTree = (q0_2) ((ArrayDeque) this.payload).pop();
                // Pops entries while their k() is below z(index), making each popped entry the
                // left child so earlier pieces stay first.
                while (!((ArrayDeque) this.payload).isEmpty() && ((q0_2) ((ArrayDeque) this.payload).peek()).k() < minLengthThis) {
                    q0_2 left = (q0_2) ((ArrayDeque) this.payload).pop();
                    newTree = new u2_2(left, newTree);
                }
                u2_2 newTree2 = new u2_2(newTree, rope);
                // Keeps absorbing the stack top while its k() is below z(bucket + 1), with the
                // bucket recomputed from the growing tree's c each time; it stops at a large
                // enough entry or an empty stack.
                while (!((ArrayDeque) this.payload).isEmpty()) {
                    int[] lengthTable2 = u2_2.h;
                    int index2 = Arrays.binarySearch(lengthTable2, newTree2.c);
                    if (index2 < 0) {
                        index2 = (-(index2 + 1)) - 1;
                    }
                    int minLength3 = u2_2.z(index2 + 1);
                    if (((q0_2) ((ArrayDeque) this.payload).peek()).k() >= minLength3) {
                        break;
                    }
                    q0_2 left2 = (q0_2) ((ArrayDeque) this.payload).pop();
                    newTree2 = new u2_2(left2, newTree2);
                }
                ((ArrayDeque) this.payload).push(newTree2);
                return;
            }
            ((ArrayDeque) this.payload).push(rope);
        } else if (rope instanceof u2_2) {
            u2_2 ropeRope = (u2_2) rope;
            // d is pushed before e, so the stack receives the pieces in left-to-right order.
            pushRope(ropeRope.d);
            pushRope(ropeRope.e);
        } else {
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + rope.getClass());
        }
    }

    public TaggedHandler(int tag, Object payload) {
        this.kind = tag;
        this.payload = payload;
    }

    /**
     * The extra argument is ignored. Tag 5 starts with u0_2.d(), tag 19 leaves payload null, and
     * every other tag gets an empty HashMap.
     */
    public TaggedHandler(int tag, int extra) {
        this.kind = tag;
        switch (this.kind) {
            case 5:
                this.payload = u0_2.d();
                return;
            case 19:
                return;
            default:
                this.payload = new HashMap();
                return;
        }
    }
}
