/*
 * Hands each ImageDecoder header callback, with its decoder, image info and source, to the static
 * FlutterJNI.a call, together with the native pointer fixed at construction.
 */
package app.platform;

import android.graphics.ImageDecoder;

import io.flutter.embedding.engine.FlutterJNI;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final long nativePtr;

    public ImageHeaderListener(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        FlutterJNI.a(this.nativePtr, imageDecoder, imageInfo, source);
    }
}
