package json;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import encoding.CodecException;

public final class WriterConfig {
    /* By class: an object to its named fields. */
    public final Map<Class<?>, Function<Object, Map<String, Object>>> encoders = new HashMap<>();
    /* By class: an object to the one value that stands for it. */
    public final Map<Class<?>, Function<Object, Object>> valueEncoders = new HashMap<>();
    /**
     * For an unregistered class the message names it, e.g. "java.lang.Object".
     */
    public Function<Object, Map<String, Object>> defaultEncoder = value -> {
        throw new CodecException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    /**
     * False by default, so null fields are written.
     */
    public boolean ignoreNulls;
}
