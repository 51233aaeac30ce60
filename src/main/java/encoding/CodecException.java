/*
 * Unchecked exception that WriterConfig's default encoder throws when no encoder fits a type.
 */
package encoding;

public final class CodecException extends RuntimeException {
    public CodecException(String message) {
        super(message);
    }
}
