// Stand-in for the obfuscator's string decoder (strings.StringDecoder): the encoded strings and the
// decoder are not in the tree, so it decodes nothing and returns each id as text.
package strings;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long id) {
        return String.valueOf(id);
    }
}
