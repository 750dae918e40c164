package core;

/**
 * Texts of the errors reported to the user.
 */
public final class ErrorMessages {
    public static String defaultMessage() {
        return "Something went wrong";
    }
}
