/*
 * Writes a Java object graph as JSON through android.util.JsonWriter, recursing into maps and
 * iterables. Plain values are written directly. Other objects go through an encoder, looked up by
 * their exact class, that turns them into one value or a field map, and that result is then
 * written in turn.
 */
package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.function.Function;

public final class JsonWriter {
    public final Writer writer;
    private final android.util.JsonWriter json;
    private final Map<Class<?>, Function<Object, Map<String, Object>>> encoders;
    private final Map<Class<?>, Function<Object, Object>> valueEncoders;
    private final Function<Object, Map<String, Object>> defaultEncoder;
    private final boolean ignoreNulls;

    public JsonWriter(Writer writer, Map<Class<?>, Function<Object, Map<String, Object>>> encoders, Map<Class<?>, Function<Object, Object>> valueEncoders, Function<Object, Map<String, Object>> defaultEncoder, boolean ignoreNulls) {
        this.writer = writer;
        this.json = new android.util.JsonWriter(writer);
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.defaultEncoder = defaultEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    /**
     * The order of checks matters. A String, Boolean, Number, Map or Iterable is written as such
     * even if an encoder is registered for its class.
     */
    public JsonWriter add(Object value) throws IOException {
        if (value == null) {
            this.json.nullValue();
        } else if (value instanceof String) {
            this.json.value((String) value);
        } else if (value instanceof Boolean) {
            this.json.value((Boolean) value);
        } else if (value instanceof Number) {
            this.json.value((Number) value);
        } else if (value instanceof Map) {
            this.json.beginObject();
            // With ignoreNulls set, {a=1, b=null} is written as {"a":1}; without it, as
            // {"a":1,"b":null}. Keys are written with String.valueOf.
            for (Map.Entry<?, ?> field : ((Map<?, ?>) value).entrySet()) {
                if (field.getValue() != null || !this.ignoreNulls) {
                    this.json.name(String.valueOf(field.getKey()));
                    add(field.getValue());
                }
            }
            this.json.endObject();
        } else if (value instanceof Iterable) {
            this.json.beginArray();
            for (Object item : (Iterable<?>) value) {
                add(item);
            }
            this.json.endArray();
        } else if (this.valueEncoders.containsKey(value.getClass())) {
            add(this.valueEncoders.get(value.getClass()).apply(value));
        } else {
            add(this.encoders.getOrDefault(value.getClass(), this.defaultEncoder).apply(value));
        }
        return this;
    }

    public void finish() throws IOException {
        // Only flushes, and leaves the Writer open.
        this.json.flush();
    }
}
