package util;

public final class Utils {
    public static String concat(String text, int value) {
        return text + value;
    }
}
