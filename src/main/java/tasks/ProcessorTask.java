/*
 * Runs an ImageProcessor on its request when a completer is attached, and completes the completer
 * with the result or with the thrown exception.
 */
package tasks;

import futures.ValueHolder;

import imaging.ProcessRequest;

import results.ResultSetter;

import support.ImageProcessor;

public final class ProcessorTask implements ResultSetter {
    public final ImageProcessor processor;
    public final ProcessRequest request;

    public ProcessorTask(ImageProcessor processor, ProcessRequest request, int kind) {
        this.processor = processor;
        this.request = request;
    }

    @Override
    public String attachCompleter(ValueHolder completer) {
        try {
            // Runs synchronously on the caller's thread, so the future that FutureUtils.getFuture
            // returns is already done.
            completer.set(this.processor.process(this.request));
        } catch (Exception e) {
            completer.setException(e);
        }
        // The returned label includes the request's toString.
        return "ProcessorTask[" + this.request + "]";
    }
}
