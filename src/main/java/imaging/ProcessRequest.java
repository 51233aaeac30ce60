/*
 * Immutable request for an ImageProcessor that pairs an int kind with the wrapped image.
 */
package imaging;

import image.BitmapWrapper;

public final class ProcessRequest {
    public final int kind;
    public final BitmapWrapper image;

    public ProcessRequest(int kind, BitmapWrapper image) {
        this.kind = kind;
        this.image = image;
    }
}
