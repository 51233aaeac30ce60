/*
 * Tests platform-side handlers: a binary messenger routing channel messages to handlers inline or
 * on a task queue, clipboard reads, system sounds and haptics, system UI visibility values, a font
 * content provider client, pointer icons, and decoding of key-event messages. Most tests build a
 * real Activity through Robolectric and check the effects on its decor view or system services.
 * SoundRecorder and WordProvider record what the code under test passes to the framework.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.PointerIcon;
import android.view.View;
import android.view.ViewRootImpl;

import app.bridge.MultiAdapter;
import app.platform.TaggedHandler;

import engine.Messenger;
import io.flutter.plugin.platform.g_2;
import keyboard.KeyEventHandler;
import messaging.KeyEventCodec;
import mouse.PointerIconResolver;
import platform.BaseView;
import platformchannel.ClipboardContentFormat;
import platformchannel.HapticFeedbackType;
import platformchannel.SoundType;
import platformchannel.SystemUiMode;
import platformchannel.SystemUiOverlay;
import support.BasicChannel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewRootImpl;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * Replaces ViewRootImpl.playSoundEffect so each effect id is recorded instead of played;
     * ViewRootImpl is not public SDK API, hence isInAndroidSdk = false.
     */
    @Implements(value = ViewRootImpl.class, isInAndroidSdk = false)
    public static class SoundRecorder extends ShadowViewRootImpl {
        static final List<Integer> played = new ArrayList<>();

        @Implementation
        @Override
        public void playSoundEffect(int effect) {
            played.add(effect);
        }
    }

    /**
     * Returns a one-row cursor, with the column named by the projection, holding the first
     * selection argument, and keeps the selection clause; this lets the test check both the clause
     * and how the arguments were passed. The other operations do nothing.
     */
    public static class WordProvider extends ContentProvider {
        String selection;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            this.selection = selection;
            MatrixCursor cursor = new MatrixCursor(projection);
            // Assumes at least one selection argument; every query in this class passes exactly
            // one.
            cursor.addRow(new Object[] {selectionArgs[0]});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static ByteBuffer utf8(String text) {
        return StandardCharsets.UTF_8.encode(text);
    }

    /**
     * Decoding consumes the buffer from its position up to its limit.
     */
    private static String text(ByteBuffer buffer) {
        return StandardCharsets.UTF_8.decode(buffer).toString();
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void routesMessagesToChannelHandlers() throws Exception {
        TaggedHandler messenger = new TaggedHandler(new Messenger());
        List<String> received = new ArrayList<>();
        // sendMessageNoReply installs the handler for "plain" here; sendBinary delivers
        // synchronously, since received already holds "one" right after it.
        messenger.sendMessageNoReply("plain", (message, reply) -> received.add(text(message)));
        messenger.sendBinary("plain", utf8("one"));
        assertEquals(List.of("one"), received);

        messenger.sendMessageNoReply("echo", (message, reply) -> reply.reply(utf8(text(message) + "!")));
        CompletableFuture<String> echoed = new CompletableFuture<>();
        // The reply arrives before sendBinaryWithReply returns, so getNow sees it.
        messenger.sendBinaryWithReply("echo", utf8("hi"), reply -> echoed.complete(text(reply)));
        assertEquals("hi!", echoed.getNow(null));

        CompletableFuture<Thread> handlerThread = new CompletableFuture<>();
        // Passing messenger.poll() as the third argument makes the handler run on another thread,
        // so the reply is awaited with a 5-second timeout and the thread is compared.
        messenger.dispatchMessage("queued", (message, reply) -> {
            handlerThread.complete(Thread.currentThread());
            reply.reply(message);
        }, messenger.poll());
        CompletableFuture<String> queuedReply = new CompletableFuture<>();
        messenger.sendBinaryWithReply("queued", utf8("x"), reply -> queuedReply.complete(text(reply)));
        assertEquals("x", queuedReply.get(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), handlerThread.get());

        CompletableFuture<ByteBuffer> unanswered = new CompletableFuture<>();
        // A channel with no handler calls the reply callback at once with null.
        messenger.sendBinaryWithReply("nobody", utf8("?"), unanswered::complete);
        assertTrue(unanswered.isDone());
        assertNull(unanswered.get());
    }

    @Test
    public void readsClipboardText() {
        Activity activity = activity();
        TaggedHandler platform = new TaggedHandler(0, new g_2(activity));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // An empty clipboard gives null. Plain text is returned for PLAIN_TEXT and for a null
        // format, and a clip holding only a raw URI gives null.
        assertNull(platform.getClipboardText(ClipboardContentFormat.PLAIN_TEXT));
        clipboard.setPrimaryClip(ClipData.newPlainText("label", "hello"));
        assertEquals("hello", platform.getClipboardText(ClipboardContentFormat.PLAIN_TEXT).toString());
        assertEquals("hello", platform.getClipboardText(null).toString());
        clipboard.setPrimaryClip(ClipData.newRawUri("label", Uri.parse("https://example.com/text")));
        assertNull(platform.getClipboardText(ClipboardContentFormat.PLAIN_TEXT));
    }

    @Test
    @Config(shadows = SoundRecorder.class)
    public void playsClickAndHaptics() {
        Activity activity = activity();
        TaggedHandler platform = new TaggedHandler(0, new g_2(activity));
        // A CLICK reaches the view root as effect id 0, which the shadow records.
        platform.playSystemSound(SoundType.CLICK);
        assertEquals(List.of(0), SoundRecorder.played);

        View decor = activity.getWindow().getDecorView();
        // Each haptic type is paired with the constant the decor view must record as its last
        // feedback after performHapticFeedback.
        Map<HapticFeedbackType, Integer> constants = Map.of(HapticFeedbackType.STANDARD, 0, HapticFeedbackType.LIGHT_IMPACT, 1,
                HapticFeedbackType.MEDIUM_IMPACT, 3, HapticFeedbackType.HEAVY_IMPACT, 6, HapticFeedbackType.SELECTION_CLICK, 4);
        constants.forEach((type, constant) -> {
            platform.performHapticFeedback(type);
            assertEquals((int) constant, shadowOf(decor).lastHapticFeedbackPerformed());
        });
    }

    @Test
    public void setsSystemUiFlags() {
        Activity activity = activity();
        TaggedHandler platform = new TaggedHandler(0, new g_2(activity));
        View decor = activity.getWindow().getDecorView();
        // Map.of has no defined iteration order, so each call must set its whole visibility value
        // whatever mode came before it.
        Map<SystemUiMode, Integer> modes = Map.of(SystemUiMode.LEAN_BACK, 1798, SystemUiMode.IMMERSIVE, 3846,
                SystemUiMode.IMMERSIVE_STICKY, 5894, SystemUiMode.EDGE_TO_EDGE, 1792);
        modes.forEach((mode, flags) -> {
            platform.setSystemUiMode(mode);
            assertEquals((int) flags, decor.getSystemUiVisibility());
        });
        // The empty overlay list yields 5894, the same value IMMERSIVE_STICKY gave; each other
        // list yields its own value.
        Map<List<SystemUiOverlay>, Integer> overlays = Map.of(List.of(), 5894, List.of(SystemUiOverlay.TOP_OVERLAYS), 1794,
                List.of(SystemUiOverlay.BOTTOM_OVERLAYS), 1284, List.of(SystemUiOverlay.TOP_OVERLAYS, SystemUiOverlay.BOTTOM_OVERLAYS), 1280);
        overlays.forEach((list, flags) -> {
            // A mutable ArrayList copy is passed instead of the immutable map key.
            platform.setSystemUiOverlays(new ArrayList<>(list));
            assertEquals((int) flags, decor.getSystemUiVisibility());
        });
    }

    @Test
    public void queriesTheFontProvider() {
        Activity activity = activity();
        // The provider is registered under authority fonts.test. The adapter acquires a client for
        // the Uri and keeps it in delegate; query sends the clause "query = ?" with the given
        // arguments, and close releases the client.
        WordProvider provider = Robolectric.setupContentProvider(WordProvider.class, "fonts.test");
        MultiAdapter fonts = new MultiAdapter(activity, Uri.parse("content://fonts.test"));
        Cursor cursor = fonts.query(Uri.parse("content://fonts.test/list"), new String[] {"name"}, new String[] {"Roboto"});
        assertTrue(cursor.moveToFirst());
        assertEquals("Roboto", cursor.getString(0));
        assertEquals("query = ?", provider.selection);
        fonts.close();
        assertTrue(shadowOf((ContentProviderClient) fonts.delegate).isReleased());

        // For an authority with no provider, query returns null and close still completes without
        // throwing.
        MultiAdapter missing = new MultiAdapter(activity, Uri.parse("content://nobody"));
        assertNull(missing.query(Uri.parse("content://nobody/list"), null, new String[] {"x"}));
        missing.close();
    }

    @Test
    public void setsSystemPointerIcons() {
        BaseView view = new BaseView(activity());
        MultiAdapter pointer = new MultiAdapter(0, new PointerIconResolver(view));
        // "click" selects the hand icon; any unknown name falls back to the arrow icon.
        pointer.updatePointerIcon("click");
        assertEquals(PointerIcon.getSystemIcon(view.getContext(), PointerIcon.TYPE_HAND), view.getPointerIcon());
        pointer.updatePointerIcon("no such cursor");
        assertEquals(PointerIcon.getSystemIcon(view.getContext(), PointerIcon.TYPE_ARROW), view.getPointerIcon());
    }

    @Test
    public void decodesKeyEventMessages() {
        TaggedHandler messenger = new TaggedHandler(new Messenger());
        // Building from a messenger yields a BasicChannel on that messenger with the key-event
        // channel name and KeyEventCodec.INSTANCE as its codec.
        BasicChannel channel = (BasicChannel) new MultiAdapter(messenger).delegate;
        assertSame(messenger, channel.messenger);
        assertEquals("flutter/keyevent", channel.name);
        assertSame(KeyEventCodec.INSTANCE, channel.codec);

        MultiAdapter keys = new MultiAdapter(0, new KeyEventHandler() {
        });
        // A well-formed message is accepted with a null reply, while truncated JSON throws
        // IllegalArgumentException.
        keys.onMessage(utf8("{\"type\":\"keydown\",\"keyCode\":29}"), null);
        assertThrows(IllegalArgumentException.class, () -> keys.onMessage(utf8("{\"type\":"), null));
    }
}
