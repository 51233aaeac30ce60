// Stand-in for Flutter's FlutterJNI: what it would hand to the native engine is kept here, where a caller can read it.
package io.flutter.embedding.engine;

import android.graphics.ImageDecoder;
import android.util.Size;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlutterJNI {
    /* The decoded image size handed on for each native image pointer. */
    public static final Map<Long, Size> imageSizes = new ConcurrentHashMap<>();

    public static void a(long nativePtr, ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        imageSizes.put(nativePtr, info.getSize());
    }
}
