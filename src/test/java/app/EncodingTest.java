/*
 * Exercises MultiAdapter and TaggedHandler in several roles: a JSON encoder set up through
 * WriterConfig, an HTTP transport that posts gzipped JSON to a local HttpServer and reads back the
 * status, redirect and wait hint, a preferences writer for picker results, an XML parser that
 * builds XmlResult trees, a protobuf field writer checked by reading its bytes back with
 * CodedInputStream, and a rope stack whose pieces are inspected directly. Each test builds its own
 * adapters. The Server fixture overwrites its request fields on every exchange, so each assertion
 * on them must follow the send it concerns.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.datastore.preferences.protobuf.b_2;
import androidx.datastore.preferences.protobuf.i_2;
import androidx.datastore.preferences.protobuf.m1_2;
import androidx.datastore.preferences.protobuf.q_2;

import app.bridge.MultiAdapter;
import app.platform.TaggedHandler;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u2_2;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.SourceStream;
import encoding.CodecException;
import json.WriterConfig;
import manifest.XmlResult;
import support.RopeSource;
import transport.TransportBackend;
import transport.TransportRequest;
import transport.TransportResponse;

@RunWith(RobolectricTestRunner.class)
public class EncodingTest {
    /**
     * Encoded only through the encoder registered in jsonAdapter, which always emits x before
     * label.
     */
    static final class Point {
        final int x;
        final String label;

        Point(int x, String label) {
            this.x = x;
            this.label = label;
        }
    }

    /**
     * Holds only the value that the schema lambda in writesProtobufFieldsThatParseBack writes as
     * sint32 field 1; extending b_2 lets it be passed to writeMessage and writeGroup.
     */
    static final class Message extends b_2 {
        final int value;

        Message(int value) {
            this.value = value;
        }
    }

    private static MultiAdapter jsonAdapter(boolean ignoreNulls) {
        WriterConfig config = new WriterConfig();
        config.encoders.put(Point.class, value -> {
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("x", ((Point) value).x);
            fields.put("label", ((Point) value).label);
            return fields;
        });
        config.valueEncoders.put(URI.class, Object::toString);
        config.ignoreNulls = ignoreNulls;
        return new MultiAdapter(0, config);
    }

    private static String encode(MultiAdapter adapter, Object value) throws IOException {
        StringWriter writer = new StringWriter();
        adapter.encode(value, writer);
        return writer.toString();
    }

    @Test
    public void encodesObjectsThroughTheirEncoders() throws IOException {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("points", List.of(new Point(1, "a\"b"), new Point(2, null)));
        value.put("site", URI.create("https://example.com"));
        value.put("ok", true);
        // The expected text shows an embedded quote escaped as \", a null label written as null
        // when ignoreNulls is false, map keys in insertion order, and a boolean written without
        // quotes.
        assertEquals("{\"points\":[{\"x\":1,\"label\":\"a\\\"b\"},{\"x\":2,\"label\":null}],\"site\":\"https://example.com\",\"ok\":true}",
                encode(jsonAdapter(false), value));
        // With ignoreNulls true the null label is left out entirely, so {"x":2} remains.
        assertEquals("[{\"x\":2}]", encode(jsonAdapter(true), List.of(new Point(2, null))));
        // No encoder is registered for a plain Object, so encoding fails with CodecException
        // instead of falling back to toString.
        assertThrows(CodecException.class, () -> encode(jsonAdapter(false), List.of(new Object())));
    }

    /**
     * Loopback HttpServer with a single "/" context. The handler stores the method, the
     * Content-Encoding and X-Goog-Api-Key headers and the decompressed body, then replies with the
     * configured status, an optional Location, and a body gzipped when gzip is set.
     */
    private static final class Server {
        final HttpServer http;
        int status = 200;
        String location;
        String body = "{}";
        boolean gzip;
        String method;
        String contentEncoding;
        String apiKey;
        String received;

        Server() throws IOException {
            // Port 0 lets the system pick a free port, which send reads back through getAddress.
            this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            this.http.createContext("/", exchange -> {
                this.method = exchange.getRequestMethod();
                this.contentEncoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
                this.apiKey = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
                // The request body is always read through GZIPInputStream, so a request that is
                // not gzipped would fail in the handler; received holds the decompressed UTF-8
                // text.
                this.received = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
                if (this.location != null) {
                    exchange.getResponseHeaders().set("Location", this.location);
                }
                if (this.gzip) {
                    exchange.getResponseHeaders().set("Content-Encoding", "gzip");
                }
                // A length of 0 selects chunked transfer, so the body size need not be known
                // before it is gzipped.
                exchange.sendResponseHeaders(this.status, 0);
                // Closing the stream writes the gzip trailer and ends the response body; if it
                // stayed open, the client would wait for the rest of the body.
                try (OutputStream out = this.gzip ? new GZIPOutputStream(exchange.getResponseBody()) : exchange.getResponseBody()) {
                    out.write(this.body.getBytes(StandardCharsets.UTF_8));
                }
            });
            this.http.start();
        }

        TransportResponse send(Object body, String apiKey) throws IOException {
            // Every request goes to /log on the chosen port, which the "/" context matches.
            URL url = new URL("http://127.0.0.1:" + this.http.getAddress().getPort() + "/log");
            return sendTo(url, body, apiKey);
        }
    }

    /**
     * Builds a fresh transport for each call, so no state carries over between requests; apply
     * returns Object, hence the cast.
     */
    private static TransportResponse sendTo(URL url, Object body, String apiKey) {
        MultiAdapter transport = new MultiAdapter(0, new TransportBackend(jsonAdapter(false), 5000));
        return (TransportResponse) transport.apply(new TransportRequest(url, body, apiKey));
    }

    @Test
    public void sendsGzippedJsonAndReadsTheWait() throws IOException {
        Server server = new Server();
        try {
            // The wait hint is found even when another key precedes it.
            server.body = "{\"other\":[1],\"nextRequestWaitMillis\":42}";
            TransportResponse response = server.send(List.of(new Point(3, "p")), "key");
            assertEquals("POST", server.method);
            assertEquals("gzip", server.contentEncoding);
            assertEquals("key", server.apiKey);
            // The body arrives as the JSON of the Point list, in the form the adapter's encoder
            // produces.
            assertEquals("[{\"x\":3,\"label\":\"p\"}]", server.received);
            assertEquals(200, response.code);
            assertEquals(42, response.nextRequestMillis);

            // Second exchange: a gzipped response and a string-valued wait "7", which is still
            // read as 7. A null apiKey sends no header, so the handler's getFirst yields null.
            server.gzip = true;
            server.body = "{\"nextRequestWaitMillis\":\"7\"}";
            assertEquals(7, server.send(List.of(), null).nextRequestMillis);
            assertNull(server.apiKey);
        } finally {
            // Stopping with delay 0 in finally frees the port even when an assertion fails.
            server.http.stop(0);
        }
    }

    @Test
    public void transportErrorsAndRedirects() throws IOException {
        Server server = new Server();
        try {
            // A 302 is returned as is, and its Location header is parsed into redirectUrl as a
            // URL.
            server.status = 302;
            server.location = "http://127.0.0.1/elsewhere";
            TransportResponse redirect = server.send(List.of(), null);
            assertEquals(302, redirect.code);
            assertEquals(new URL("http://127.0.0.1/elsewhere"), redirect.redirectUrl);

            server.status = 500;
            server.location = null;
            assertEquals(500, server.send(List.of(), null).code);
            assertEquals(400, server.send(List.of(new Object()), null).code);
        } finally {
            server.http.stop(0);
        }
        // Binds a socket to a free port and closes it, so a connection there is refused; the
        // transport maps that failure to code 500.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(500, sendTo(new URL("http://127.0.0.1:" + closedPort + "/log"), List.of(), null).code);
    }

    @Test
    public void savesPickerResultKeepingEarlierParts() {
        // The first save stores two paths, a code and a message. The second passes null paths and
        // a null code, and only its message replaces the stored one, so the earlier paths and code
        // survive.
        new MultiAdapter(0, RuntimeEnvironment.getApplication()).saveResult(new ArrayList<>(List.of("/a.png", "/b.png")), "code", "message");
        new MultiAdapter(0, RuntimeEnvironment.getApplication()).saveResult(null, null, "later");
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("flutter_image_picker_shared_preference", 0);
        // The paths are compared as a set, so the order of the ArrayList does not matter.
        assertEquals(Set.of("/a.png", "/b.png"), preferences.getStringSet("flutter_image_picker_image_path", null));
        assertEquals("code", preferences.getString("flutter_image_picker_error_code", null));
        assertEquals("later", preferences.getString("flutter_image_picker_error_message", null));
    }

    @Test
    public void parsesXmlDocuments() throws Exception {
        Uri uri = Uri.parse("https://example.com/doc.xml");
        String xml = "<MPD type=\"static\"><Period id=\"p1\">text</Period><Period id=\"p2\"/></MPD>";
        // Mode 15 parses XML. The result keeps the source Uri as baseUri, plus the element name,
        // the attributes, the children in document order and each element's text.
        XmlResult root = (XmlResult) new MultiAdapter(15).parse(uri, new SourceStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
        assertEquals("https://example.com/doc.xml", root.baseUri);
        assertEquals("MPD", root.name);
        assertEquals("static", root.attributes.get("type"));
        assertEquals(2, root.children.size());
        assertEquals("p1", root.children.get(0).attributes.get("id"));
        assertEquals("text", root.children.get(0).text.toString());
        assertEquals("p2", root.children.get(1).attributes.get("id"));

        // An unclosed Period before </MPD> ends in an IOException whose message starts with
        // "Malformed XML".
        IOException error = assertThrows(IOException.class, () -> new MultiAdapter(15).parse(uri,
                new SourceStream(new ByteArrayInputStream("<MPD><Period></MPD>".getBytes(StandardCharsets.UTF_8)))));
        assertTrue(error.getMessage().startsWith("Malformed XML"));
    }

    /**
     * A protobuf tag is the field number shifted left by 3 and ORed with the wire type; for
     * example field 10 with wire type 2 gives 82.
     */
    private static void expectTag(CodedInputStream in, int field, int wireType) throws IOException {
        assertEquals(field << 3 | wireType, in.readTag());
    }

    @Test
    public void writesProtobufFieldsThatParseBack() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Argument order differs between the writer's methods: writeSInt64, writeUInt64,
        // writeSFixed64 and writeFloat take the value first and the field number second, while the
        // others take the field number first.
        MultiAdapter writer = new MultiAdapter(new q_2(out));
        // Writes the Message value as sint32 field 1; the nested-message case and the group case
        // both use it.
        m1_2 schema = (message, fieldWriter) -> fieldWriter.writeSInt32(1, ((Message) message).value);
        // A negative int32 is written as a sign-extended 10-byte varint, which readInt32 turns
        // back into -5.
        writer.writeInt32(1, -5);
        // Zigzag encoding maps -3 to 5 before it is written as a varint.
        writer.writeSInt32(2, -3);
        writer.writeSInt64(-7L, 3);
        // 2^40 needs 41 bits, so its varint takes ceil(41/7) = 6 bytes.
        writer.writeUInt64(1L << 40, 4);
        writer.writeFixed32(5, 9);
        writer.writeSFixed64(-11L, 6);
        writer.writeDouble(7, 1.5);
        writer.writeFloat(2.5f, 8);
        writer.writeBool(9, true);
        writer.writeBytes(10, new i_2(new byte[] {1, 2}));
        // The message is written length-delimited, while the group is written between a start tag
        // and an end tag for field 12, with its fields inline.
        writer.writeMessage(11, schema, new Message(-4));
        writer.writeGroup(12, schema, new Message(6));
        // CodedOutputStream buffers its output, so without flush the byte array could be empty or
        // cut short.
        out.flush();

        CodedInputStream in = CodedInputStream.newInstance(bytes.toByteArray());
        expectTag(in, 1, WireFormat.WIRETYPE_VARINT);
        assertEquals(-5, in.readInt32());
        expectTag(in, 2, WireFormat.WIRETYPE_VARINT);
        assertEquals(-3, in.readSInt32());
        expectTag(in, 3, WireFormat.WIRETYPE_VARINT);
        assertEquals(-7L, in.readSInt64());
        expectTag(in, 4, WireFormat.WIRETYPE_VARINT);
        assertEquals(1L << 40, in.readUInt64());
        expectTag(in, 5, WireFormat.WIRETYPE_FIXED32);
        assertEquals(9, in.readFixed32());
        expectTag(in, 6, WireFormat.WIRETYPE_FIXED64);
        assertEquals(-11L, in.readSFixed64());
        expectTag(in, 7, WireFormat.WIRETYPE_FIXED64);
        assertEquals(1.5, in.readDouble(), 0);
        expectTag(in, 8, WireFormat.WIRETYPE_FIXED32);
        assertEquals(2.5f, in.readFloat(), 0);
        expectTag(in, 9, WireFormat.WIRETYPE_VARINT);
        assertTrue(in.readBool());
        expectTag(in, 10, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        assertArrayEquals(new byte[] {1, 2}, in.readByteArray());
        expectTag(in, 11, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        // The nested bytes are read as a separate stream; isAtEnd confirms that they hold only
        // field 1.
        CodedInputStream nested = CodedInputStream.newInstance(in.readByteArray());
        expectTag(nested, 1, WireFormat.WIRETYPE_VARINT);
        assertEquals(-4, nested.readSInt32());
        assertTrue(nested.isAtEnd());
        // A group has no length prefix: field 1 follows directly, and an end-group tag with the
        // same field number 12 closes it.
        expectTag(in, 12, WireFormat.WIRETYPE_START_GROUP);
        expectTag(in, 1, WireFormat.WIRETYPE_VARINT);
        assertEquals(6, in.readSInt32());
        expectTag(in, 12, WireFormat.WIRETYPE_END_GROUP);
        assertTrue(in.isAtEnd());

        // A null output is rejected at construction with an NPE whose message is "output".
        NullPointerException error = assertThrows(NullPointerException.class, () -> new MultiAdapter((q_2) null));
        assertEquals("output", error.getMessage());
    }

    /**
     * The arrays differ only in length, and they are all zero-filled.
     */
    private static q0_2 flat(int size) {
        return new q0_2(new byte[size]);
    }

    /**
     * descendingIterator walks the deque from tail to head; the test expects the earliest-kept
     * piece first in this order.
     */
    @SuppressWarnings("unchecked")
    private static List<q0_2> inByteOrder(TaggedHandler handler) {
        List<q0_2> pieces = new ArrayList<>();
        ((ArrayDeque<q0_2>) handler.payload).descendingIterator().forEachRemaining(pieces::add);
        return pieces;
    }

    @Test
    public void balancesRopes() {
        // Only pushRope and payload are used, so the rope source can be null.
        TaggedHandler merged = new TaggedHandler((RopeSource) null);
        q0_2 big = flat(10);
        q0_2 small = flat(1);
        q0_2 middle = flat(5);
        merged.pushRope(big);
        merged.pushRope(small);
        merged.pushRope(middle);
        // Pushing sizes 10, 1 and 5 leaves two pieces: the 10 alone, then one u2_2 whose d is the
        // 1 and whose e is the 5.
        List<q0_2> pieces = inByteOrder(merged);
        assertEquals(2, pieces.size());
        assertSame(big, pieces.get(0));
        u2_2 joined = (u2_2) pieces.get(1);
        assertSame(small, joined.d);
        assertSame(middle, joined.e);

        // Left-nested chain of five u2_2 nodes over six one-byte leaves; pushing it leaves exactly
        // its top-level d and e as separate pieces, not the node itself.
        u2_2 deep = new u2_2(flat(1), flat(1));
        for (int i = 0; i < 4; i++) {
            deep = new u2_2(deep, flat(1));
        }
        TaggedHandler split = new TaggedHandler((RopeSource) null);
        split.pushRope(deep);
        assertEquals(List.of(deep.d, deep.e), inByteOrder(split));

        // Instance whose n() returns false; pushRope rejects it with IllegalArgumentException.
        q0_2 other = new q0_2(new byte[0]) {
            @Override
            public boolean n() {
                return false;
            }
        };
        assertThrows(IllegalArgumentException.class, () -> split.pushRope(other));
    }
}
