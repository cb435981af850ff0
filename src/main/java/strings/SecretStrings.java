package strings;

/**
 * Stand-in for the string-table decoder that the first commit calls but does not contain: it
 * decodes nothing. The hidden values (header names and values of the feature servers) are not to be
 * recovered, so decode returns the id it was given, as text.
 */
public final class SecretStrings {
    private SecretStrings() {
    }

    public static String decode(long id) {
        return String.valueOf(id);
    }
}
