/*
 * A single adapter class serves many unrelated roles, chosen by the constructor that sets `kind`
 * and the object stored in `delegate`. Each method casts `delegate` to the one type it needs.
 * Calling a method on an instance built for a different role fails with a ClassCastException. Only
 * `apply` branches on `kind`: kind 6 runs an image processor, and every other kind sends a
 * gzip-compressed JSON POST and maps the HTTP outcome to a response. The remaining methods cover
 * protobuf-style field writing, preference storage, XML parsing, content-provider queries, menu
 * hover timing and listener removal.
 */
package app.bridge;

import common.FutureUtils;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.PointerIcon;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.l0_2;
import androidx.camera.core.impl.p1_2;
import androidx.camera.core.impl.u0_2;
import androidx.camera.core.impl.w0_2;
import androidx.datastore.preferences.protobuf.b_2;
import androidx.datastore.preferences.protobuf.m1_2;
import androidx.datastore.preferences.protobuf.q_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import messaging.KeyEventBridge;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import support.ImageProcessor;
import support.ProcessorCallback;
import support.Dispatcher;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import parsing.XmlErrors;

import tasks.ProcessorTask;

import camera.ProcessingException;

public final class MultiAdapter implements ProcessorCallback, p1_2, futures.XmlSource, results.ResultSetter, timing.MessageListener, listeners.ListenerRegistry, fonts.QueryHandler, messaging.ByteMessageHandler, logging.LogHandler {
    /**
     * Role selector. Constructors set values such as 5, 8, 9, 11, 14, 15, 16, 20 and 24, or any
     * value passed in. Only `apply` reads it, treating 6 specially and every other value as the
     * HTTP transport path.
     */
    public int kind;
    /**
     * Untyped backing object whose real type depends on the role. Methods cast it without
     * checking, so it must match the methods a caller uses.
     */
    public Object delegate;

    /**
     * Kind 14 wraps a fresh Buffers instance built with the argument 5.
     */
    public MultiAdapter() {
        this.kind = 14;
        this.delegate = new buffers.Buffers(5);
    }

    public MultiAdapter(Dispatcher dispatcher) {
        this.kind = 8;
        this.delegate = dispatcher;
    }

    /**
     * The unstable client is null when no provider matches the URI, which is why `close` and
     * `query` both check for null.
     */
    public MultiAdapter(Context context, Uri uri) {
        this.kind = 9;
        this.delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Kind and delegate are both set inside `initTargetConfig`, so this constructor and
     * `MultiAdapter(5)` end in the same state.
     */
    public MultiAdapter(u0_2 options) {
        initTargetConfig(options);
    }

    // Validates the target class option and fills in a default target name.
    private void initTargetConfig(u0_2 options) {
        this.kind = 5;
        this.delegate = options;
        c_2 classOption = targets.OptionKeys.TARGET_CLASS;
        Object nameValue = null;
        Object classValue = null;
        // A lookup that throws IllegalArgumentException is treated the same as an absent option,
        // leaving `classValue` null.
        try {
            classValue = options.c(classOption);
        } catch (IllegalArgumentException ignored) {
        }
        Class targetClass = (Class) classValue;
        // Only two cases pass: no class set, or exactly Camera2Target. A subclass or any other
        // class is rejected before the options are changed.
        if (targetClass != null && !targetClass.equals(camera.Camera2Target.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        ((u0_2) this.delegate).w(targets.OptionKeys.TARGET_CLASS, camera.Camera2Target.class);
        w0_2 bundle = (u0_2) this.delegate;
        c_2 nameOption = targets.OptionKeys.TARGET_NAME;
        try {
            nameValue = bundle.c(nameOption);
        } catch (IllegalArgumentException ignored) {
        }
        // A name is generated only when none was given, as Camera2Target's canonical name, a
        // hyphen and a random UUID, so names supplied by the caller are kept.
        if (nameValue == null) {
            ((u0_2) this.delegate).w(targets.OptionKeys.TARGET_NAME, camera.Camera2Target.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    public MultiAdapter(messaging.BinaryMessenger binaryMessenger) {
        this.kind = 24;
        // Kind 24 builds a channel on the messenger with a fixed channel name and the key-event
        // codec.
        this.delegate = new support.BasicChannel(binaryMessenger, "flutter/keyevent", messaging.KeyEventCodec.INSTANCE);
    }

    /**
     * A kind of 20 leaves `delegate` null. Kinds 5, 15 and 16 build the options bundle, parser
     * factory or listener list. Any other value looks up the registered Service.
     */
    public MultiAdapter(int i) throws XmlPullParserException {
        this.kind = i;
        if (i == 5) {
            initTargetConfig(u0_2.d());
        } else if (i != 20) {
            Object newInstance;
            if (i == 15) {
                try {
                    newInstance = XmlPullParserFactory.newInstance();
                } catch (XmlPullParserException e) {
                    // The checked parser-factory failure is wrapped so the object cannot be built
                    // half-initialised.
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
            } else {
                if (i != 16) {
                    this.delegate = services.ServiceRegistry.get(services.Service.class);
                    // The early return skips the shared assignment below, which applies only to
                    // kinds 15 and 16.
                    return;
                }
                newInstance = new CopyOnWriteArrayList<>();
            }
            this.delegate = newInstance;
        }
    }

    /**
     * No checks are made, so the caller must pair the kind with a delegate of the type the
     * intended methods cast to.
     */
    public MultiAdapter(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * The null check runs before the back-link is stored. `output.a` is then this adapter, which
     * `writeGroup` later passes to the schema so nested fields are written through the same
     * instance.
     */
    public MultiAdapter(q_2 output) {
        this.kind = 11;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.delegate = output;
        output.a = this;
    }

    /**
     * Uses the delegate's encoder tables and null-handling flag. It finishes the JSON and flushes
     * the writer but leaves closing the writer to the caller.
     */
    public final void encode(Object obj, Writer writer) throws IOException {
        json.JsonWriter jsonWriter = new json.JsonWriter(writer, ((json.WriterConfig) this.delegate).encoders, ((json.WriterConfig) this.delegate).valueEncoders, ((json.WriterConfig) this.delegate).defaultEncoder, ((json.WriterConfig) this.delegate).ignoreNulls);
        jsonWriter.add(obj);
        jsonWriter.finish();
        jsonWriter.writer.flush();
    }

    @Override
    public final l0_2 H() {
        return new l0_2(w0_2.a((u0_2) this.delegate));
    }

    @Override
    public final u0_2 r() {
        return (u0_2) this.delegate;
    }

    /**
     * Any Throwable, checked or not, leaves through `sneakyThrow` unwrapped, so callers can see
     * IOException without it being declared.
     */
    public final Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 6: {
                    imaging.ProcessInput processInput = (imaging.ProcessInput) obj;
                    ImageProcessor imageProcessor = (ImageProcessor) this.delegate;
                    imaging.ProcessRequest request = new imaging.ProcessRequest(1, new image.BitmapWrapper(processInput));
                    // Fails fast with a NullPointerException when no processor was supplied,
                    // before a task is created.
                    Objects.requireNonNull(imageProcessor);
                    try {
                        // Blocks the calling thread until the processing future completes.
                        return FutureUtils.getFuture(new ProcessorTask(imageProcessor, request, 4)).get();
                    } catch (Exception e) {
                        // A future failure normally arrives wrapped, so the inner cause is kept.
                        // For example an ExecutionException wrapping IllegalStateException reports
                        // the IllegalStateException.
                        Throwable cause = e.getCause() != null ? e.getCause() : e;
                        throw new ProcessingException("Failed to invoke ImageProcessor.", cause);
                    }
                }
                default: {
                    transport.TransportBackend transportBackend = (transport.TransportBackend) this.delegate;
                    transport.TransportRequest transportRequest = (transport.TransportRequest) obj;
                    Objects.requireNonNull(transportBackend);
                    log.LogTags.debug("CctTransportBackend", "Making request to: %s", transportRequest.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) transportRequest.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(transportBackend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so 301, 302 and 307 reach the
                    // status check below and are returned to the caller.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "2.3.3"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = transportRequest.apiKey;
                    // The key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    try {
                        // The body is JSON encoded straight into a gzip stream on the connection,
                        // matching the Content-Encoding header set above.
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                transportBackend.encoder.encode(transportRequest.body, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                            } catch (Throwable error) {
                                try {
                                    gzipOutputStream.close();
                                } catch (Throwable ignored) {
                                }
                                throw error;
                            }
                            // Closing the gzip stream first writes the compression trailer. It
                            // must happen before the underlying output stream is closed, or the
                            // body would be truncated.
                            gzipOutputStream.close();
                        } catch (Throwable error) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable ignored) {
                                }
                            }
                            throw error;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        Log.e(log.LogTags.tag("CctTransportBackend"), "Couldn't open connection, returning with 500", e);
                        return new transport.TransportResponse(500, null, 0L);
                    } catch (encoding.CodecException | IOException e2) {
                        Log.e(log.LogTags.tag("CctTransportBackend"), "Couldn't encode request, returning with 400", e2);
                        return new transport.TransportResponse(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    Log.i(log.LogTags.tag("CctTransportBackend"), "Status Code: " + responseCode);
                    Log.i(log.LogTags.tag("CctTransportBackend"), "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    Log.i(log.LogTags.tag("CctTransportBackend"), "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // Three outcomes: a 301, 302 or 307 redirect returns the Location URL, any
                    // other non-200 code returns just the code, and 200 reads the body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new transport.TransportResponse(responseCode, null, 0L);
                        }
                        InputStream inputStream = httpURLConnection.getInputStream();
                        transport.TransportResponse transportResponse;
                        try {
                            // The response is decompressed only when the server declares gzip
                            // encoding. Otherwise the raw stream is read.
                            InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                // Only the next-request time is kept from the parsed body. The
                                // redirect URL is null for a 200 response.
                                transportResponse = new transport.TransportResponse(responseCode, null, responses.ResponseReader.read(new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis);
                            } catch (Throwable error) {
                                if (responseStream != null) {
                                    try {
                                        responseStream.close();
                                    } catch (Throwable ignored) {
                                    }
                                }
                                throw error;
                            }
                            if (responseStream != null) {
                                responseStream.close();
                            }
                        } catch (Throwable error) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable ignored) {
                                }
                            }
                            throw error;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return transportResponse;
                    }
                    // The Location header becomes the redirect URL and the time field is 0.
                    return new transport.TransportResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so removing inside the loop is allowed.
     * Matching is by identity, and every entry for the observer is marked released and removed,
     * duplicates included.
     */
    public final void removeListener(observers.Observer observer) {
        for (listeners.ListenerEntry entry : (CopyOnWriteArrayList<listeners.ListenerEntry>) this.delegate) {
            if (entry.listener == observer) {
                entry.released = true;
                ((CopyOnWriteArrayList) this.delegate).remove(entry);
            }
        }
    }

    public final void updateSyncTime() {
        controller.CameraController cameraController = (controller.CameraController) this.delegate;
        long time;
        // The timer is read under its lock so the flag and value are seen together. With no value
        // set, the time becomes Long.MIN_VALUE + 1.
        synchronized (timing.SyncTimer.lock) {
            time = timing.SyncTimer.hasValue ? timing.SyncTimer.value : -9223372036854775807L;
        }
        cameraController.syncTimeMs = time;
        // The refresh runs after the new time is stored, so it sees the updated value.
        cameraController.refresh(true);
    }

    /**
     * Null arguments are skipped, so any stored value for that key stays as it was. The path list
     * becomes a set, losing order and duplicates. `apply` writes asynchronously.
     */
    public final void saveResult(ArrayList list, String errorCode, String errorMessage) {
        SharedPreferences.Editor editor = ((Context) this.delegate)
                .getSharedPreferences("flutter_image_picker_shared_preference", Context.MODE_PRIVATE).edit();
        if (list != null) {
            editor.putStringSet("flutter_image_picker_image_path", new HashSet<>(list));
        }
        if (errorCode != null) {
            editor.putString("flutter_image_picker_error_code", errorCode);
        }
        if (errorMessage != null) {
            editor.putString("flutter_image_picker_error_message", errorMessage);
        }
        editor.apply();
    }

    @Override
    public final Object parse(Uri uri, data.SourceStream source) throws IOException {
        try {
            // A new parser is made for each call, so parsing uses no shared parser state.
            XmlPullParser newPullParser = ((XmlPullParserFactory) this.delegate).newPullParser();
            // A null encoding lets the parser determine the character set from the input.
            newPullParser.setInput(source, null);
            return new manifest.XmlRootParser(uri.toString()).parse(newPullParser);
        } catch (XmlPullParserException e) {
            // Parser errors are rethrown as the malformed-input error with no message.
            throw XmlErrors.malformed(null, e);
        }
    }

    @Override
    public final String attachCompleter(futures.ValueHolder completer) {
        // The completer may be attached only once. A second call fails the precondition instead of
        // replacing it.
        checks.Preconditions.check("The result can only set once!", ((chain.FutureChain) this.delegate).completer == null);
        ((chain.FutureChain) this.delegate).completer = completer;
        // The returned label embeds the chain's string form.
        return "FutureChain[" + this.delegate + "]";
    }

    /**
     * Every pending hover callback is cleared first, then the menu's position is looked up by
     * identity. If the menu is not found, nothing new is scheduled.
     */
    @Override
    public final void onItemHoverEnter(Token menu, MenuEntryItem item) {
        Host host = (Host) this.delegate;
        Handler handler = host.handler;
        handler.removeCallbacksAndMessages(null);
        int size = host.entries.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (menu == host.entries.get(i).token) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        // The entry after the hovered menu is passed on, or null when the menu is the last one.
        // For example, with three entries and the menu at index 2, the next index is 3 and the
        // entry is null.
        index++;
        Entry nextEntry = index < host.entries.size() ? host.entries.get(index) : null;
        HoverRunnable hoverRunnable = new HoverRunnable(this, nextEntry, item, menu, 0);
        long time = SystemClock.uptimeMillis() + 200L;
        // Posting with the menu as token and a 200 ms delay lets `onItemHoverExit` cancel exactly
        // this callback if the pointer leaves first.
        host.handler.postAtTime(hoverRunnable, menu, time);
    }

    /**
     * Only callbacks posted with this menu as token are removed. Other menus' pending hovers stay
     * queued.
     */
    @Override
    public final void onItemHoverExit(Token menu, MenuItem menuItem) {
        ((Host) this.delegate).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Releasing returns the provider client. A null delegate, meaning no provider was found, is
     * skipped.
     */
    @Override
    public final void close() {
        if (this.delegate != null) {
            ((ContentProviderClient) this.delegate).release();
        }
    }

    public final void updatePointerIcon(String iconType) {
        mouse.PointerIconResolver resolver = (mouse.PointerIconResolver) this.delegate;
        pointer.PointerIconView iconView = resolver.view;
        // The icon map is built on first use and then shared by all resolvers through the static
        // field.
        if (mouse.PointerIconResolver.systemIcons == null) {
            mouse.PointerIconResolver.systemIcons = new pointer.SystemIconMap();
        }
        // Unknown icon names fall back to the standard arrow pointer.
        int iconId = mouse.PointerIconResolver.systemIcons.getOrDefault(iconType, PointerIcon.TYPE_ARROW);
        iconView.setPointerIcon(PointerIcon.getSystemIcon(resolver.view.getContext(), iconId));
    }

    @Override
    public final void onMessage(ByteBuffer byteBuffer, keyboard.Reply reply) {
        keyboard.KeyEventHandler keyHandler = (keyboard.KeyEventHandler) this.delegate;
        KeyEventBridge.decode(byteBuffer);
        Objects.requireNonNull(keyHandler);
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        // A missing provider and a remote failure both yield a null cursor, so callers must handle
        // null. The selection is fixed to one placeholder, so `selectionArgs` should hold one
        // value.
        if (this.delegate == null) {
            return null;
        }
        try {
            return ((ContentProviderClient) this.delegate).query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * The result is logged first and then passed to the receiver as its result code.
     */
    @Override
    public final void onResultReceived(int code, Object data) {
        common.DiagnosticsLogger.INSTANCE.onResultReceived(code, data);
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    @Override
    public final void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // Because T is erased, the cast is unchecked and the original exception is thrown as-is.
        // The RuntimeException return type lets callers write `throw sneakyThrow(e)`.
        throw (T) th;
    }

    /**
     * The field-number-first writers from here down forward to the delegate output built by the
     * `q_2` constructor. Note that several 64-bit writers take the value first and the field
     * number second.
     */
    public final void writeBool(int i, boolean z) {
        ((q_2) this.delegate).y(i, z);
    }

    public final void writeBytes(int i, androidx.datastore.preferences.protobuf.i_2 bytes) {
        ((q_2) this.delegate).A(i, bytes);
    }

    /**
     * A double is written as its raw 64-bit IEEE pattern through the same call as fixed64. For
     * example 1.0 becomes 0x3FF0000000000000.
     */
    public final void writeDouble(int i, double d) {
        q_2 output = (q_2) this.delegate;
        output.E(Double.doubleToRawLongBits(d), i);
    }

    /**
     * Int32 and enum share this call, so an enum is written by its numeric value.
     */
    public final void writeInt32(int i, int i2) {
        ((q_2) this.delegate).G(i, i2);
    }

    public final void writeSFixed32(int i, int i2) {
        ((q_2) this.delegate).C(i, i2);
    }

    /**
     * Signed and unsigned fixed64 have identical bit layouts, so both use the same call with the
     * value first.
     */
    public final void writeSFixed64(long j, int i) {
        ((q_2) this.delegate).E(j, i);
    }

    /**
     * A float is written as its raw 32-bit pattern through the fixed32 call. For example 1.0f
     * becomes 0x3F800000.
     */
    public final void writeFloat(float f, int i) {
        q_2 output = (q_2) this.delegate;
        output.C(i, Float.floatToRawIntBits(f));
    }

    /**
     * A group is bracketed by a start tag (wire type 3) and an end tag (wire type 4) with the same
     * field number. The nested fields are written in between through `output.a`, this adapter.
     */
    public final void writeGroup(int i, m1_2 schema, Object obj) {
        q_2 output = (q_2) this.delegate;
        b_2 message = (b_2) obj;
        output.M(i, 3);
        schema.f(message, output.a);
        output.M(i, 4);
    }

    public final void writeEnum(int i, int i2) {
        ((q_2) this.delegate).G(i, i2);
    }

    /**
     * Int64 and uint64 use the same call, because both carry the value's raw bits.
     */
    public final void writeInt64(long j, int i) {
        ((q_2) this.delegate).P(j, i);
    }

    public final void writeMessage(int i, m1_2 schema, Object obj) {
        ((q_2) this.delegate).I(i, (b_2) obj, schema);
    }

    /**
     * Fixed32 and sfixed32 share a call, since a negative int's two's-complement bits are written
     * unchanged.
     */
    public final void writeFixed32(int i, int i2) {
        ((q_2) this.delegate).C(i, i2);
    }

    public final void writeFixed64(long j, int i) {
        ((q_2) this.delegate).E(j, i);
    }

    // ZigZag-encodes the signed value before writing it.
    public final void writeSInt32(int i, int i2) {
        ((q_2) this.delegate).N(i, i2 >> 31 ^ i2 << 1);
    }

    // ZigZag-encodes the signed value before writing it.
    public final void writeSInt64(long j, int i) {
        ((q_2) this.delegate).P(j >> 63 ^ j << 1, i);
    }

    /**
     * Uses the same call as `writeSInt32` but without ZigZag, so a negative value is written with
     * its full two's-complement bits. After ZigZag, -1 would map to 1 and 1 to 2.
     */
    public final void writeUInt32(int i, int i2) {
        ((q_2) this.delegate).N(i, i2);
    }

    /**
     * Unsigned 64-bit values are written through the int64 call with the value first.
     */
    public final void writeUInt64(long j, int i) {
        ((q_2) this.delegate).P(j, i);
    }
}
