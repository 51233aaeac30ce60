/*
 * Turns a ProcessRequest into a result and may throw any checked exception.
 */
package support;

import imaging.ProcessRequest;

public interface ImageProcessor {
    Object process(ProcessRequest request) throws Exception;
}
