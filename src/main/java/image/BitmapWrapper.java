/*
 * Immutable holder for the ProcessInput that is handed to an image processor.
 */
package image;

import imaging.ProcessInput;

public final class BitmapWrapper {
    public final ProcessInput input;

    public BitmapWrapper(ProcessInput input) {
        this.input = input;
    }
}
