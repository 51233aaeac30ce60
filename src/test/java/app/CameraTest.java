/*
 * Robolectric tests that drive MultiAdapter and TaggedHandler through camera target options, image
 * processing, sync time, capture callbacks, dynamic range profiles, barcode logging config and
 * image header decoding. Each test builds its inputs directly and checks the results through
 * public fields and return values. The sync time test writes SyncTimer's static fields, which any
 * other code in the same process also sees.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.util.Size;

import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.u0_2;
import androidx.camera.core.impl.w0_2;

import app.bridge.MultiAdapter;
import app.platform.ImageHeaderListener;
import app.platform.TaggedHandler;

import camera.Camera2Target;
import camera.ProcessingException;
import characteristics.CharacteristicsReader;
import common.Holder;
import controller.CameraController;
import dynamicrange.DynamicRangeDefaults;
import dynamicrange.ProfileDynamicRanges;
import interop.CaptureCallbackAdapter;
import interop.LogEvent;
import imaging.ProcessInput;
import io.flutter.embedding.engine.FlutterJNI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import support.ImageProcessor;
import timing.SyncTimer;
import vision.DetectorOptions;
import vision.DetectorType;

import static targets.OptionKeys.TARGET_CLASS;
import static targets.OptionKeys.TARGET_NAME;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Test
    public void fillsCameraTargetOptions() throws Exception {
        // The adapter's bundle should name Camera2Target as its target class and give a name made
        // of the class's canonical name, a dash, then a UUID.
        MultiAdapter first = new MultiAdapter(5);
        u0_2 bundle = first.r();
        assertEquals(Camera2Target.class, bundle.c(TARGET_CLASS));
        String prefix = Camera2Target.class.getCanonicalName() + "-";
        String name = (String) bundle.c(TARGET_NAME);
        // UUID.fromString throws for a suffix that is not a UUID, which fails the test.
        UUID.fromString(name.substring(prefix.length()));
        assertEquals(prefix, name.substring(0, prefix.length()));
        // A second adapter must get a different generated name.
        assertNotEquals(name, new MultiAdapter(5).r().c(TARGET_NAME));

        // A config taken before the bundle is changed must keep the original name.
        w0_2 config = first.H().a;
        bundle.w(TARGET_NAME, "changed");
        assertEquals(name, config.c(TARGET_NAME));

        // A name that is already set is kept, and a target class other than Camera2Target is
        // rejected with IllegalArgumentException.
        u0_2 named = u0_2.d();
        named.w(TARGET_CLASS, Camera2Target.class);
        named.w(TARGET_NAME, "mine");
        assertEquals("mine", new MultiAdapter(named).r().c(TARGET_NAME));
        u0_2 other = u0_2.d();
        other.w(TARGET_CLASS, String.class);
        assertThrows(IllegalArgumentException.class, () -> new MultiAdapter(other));
    }

    @Test
    public void runsTheImageProcessor() {
        ProcessInput input = new ProcessInput();
        // The processor's result comes back unchanged; here the processor returns the same input
        // object.
        assertSame(input, new MultiAdapter(6, (ImageProcessor) request -> request.image.input).apply(input));

        IOException failure = new IOException("processor failed");
        MultiAdapter failing = new MultiAdapter(6, (ImageProcessor) request -> {
            throw failure;
        });
        // A processor failure must surface as ProcessingException with the original exception as
        // its cause.
        ProcessingException error = assertThrows(ProcessingException.class, () -> failing.apply(input));
        assertSame(failure, error.getCause());
    }

    @Test
    public void copiesTheSyncTimeIntoTheController() {
        CameraController controller = new CameraController();
        MultiAdapter adapter = new MultiAdapter(0, controller);
        // With a value present, both the sync time and the applied time are expected to become
        // 1234.
        SyncTimer.hasValue = true;
        SyncTimer.value = 1234L;
        adapter.updateSyncTime();
        assertEquals(1234L, controller.syncTimeMs);
        assertEquals(1234L, controller.appliedSyncTimeMs);
        // Without a value, the applied time is expected to change to the fixed constant checked
        // below.
        SyncTimer.hasValue = false;
        adapter.updateSyncTime();
        assertEquals(-9223372036854775807L, controller.appliedSyncTimeMs);
    }

    @Test
    public void registersCaptureCallbackOnCameraInfo() {
        e0_2 cameraInfo = new e0_2();
        // Creating the handler must place a CaptureCallbackAdapter targeting that handler first in
        // cameraInfo.a.
        TaggedHandler handler = TaggedHandler.createWithCallback(cameraInfo);
        assertSame(handler, ((CaptureCallbackAdapter) cameraInfo.a.get(0)).target);
        u0_2 state = handler.getState();
        // Reading a name that was never set is expected to throw.
        assertThrows(IllegalArgumentException.class, () -> state.c(TARGET_NAME));
        state.w(TARGET_NAME, "before");
        // The options are built before the second write, so they must have kind 4 and still hold
        // "before".
        Holder options = handler.buildOptions();
        state.w(TARGET_NAME, "after");
        assertEquals(4, options.kind);
        assertEquals("before", ((w0_2) options.value).c(TARGET_NAME));
    }

    @Test
    public void readsDynamicRangeProfiles() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Characteristics with no profiles must give back the shared default instance itself.
        assertSame(DynamicRangeDefaults.DEFAULT, TaggedHandler.fromCharacteristics(new CharacteristicsReader(characteristics)));

        // Once profiles are set, the result is expected to have kind 3 and wrap that same profiles
        // object.
        DynamicRangeProfiles profiles = new DynamicRangeProfiles(new long[] {DynamicRangeProfiles.HLG10, DynamicRangeProfiles.HLG10, 0});
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles);
        TaggedHandler ranges = TaggedHandler.fromCharacteristics(new CharacteristicsReader(characteristics));
        assertEquals(3, ranges.kind);
        assertSame(profiles, ((ProfileDynamicRanges) ranges.payload).profiles);
    }

    @Test
    public void buildsBarcodeLoggingConfig() {
        DetectorOptions options = new DetectorOptions();
        // The built config must use the thick detector type and keep the given options object
        // inside its container.
        LogEvent event = new TaggedHandler(0, options).buildConfig();
        assertEquals(DetectorType.TYPE_THICK, event.builder.type);
        assertSame(options, event.builder.options.container.value);
    }

    /**
     * Native graphics mode lets Robolectric actually encode and decode the PNG.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void forwardsDecodedImageHeader() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Decoding with a listener keyed 77 must record the 3 by 2 header size under that key in
        // FlutterJNI.imageSizes.
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray())), new ImageHeaderListener(77L));
        assertEquals(new Size(3, 2), FlutterJNI.imageSizes.get(77L));
    }
}
