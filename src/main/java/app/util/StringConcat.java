package app.util;

/**
 * String concatenation helpers: a prefix followed by a value.
 */
public final class StringConcat {
    public static String ofInt(String prefix, int value) {
        return prefix + value;
    }

    public static String ofString(String prefix, String value) {
        return prefix + value;
    }
}
