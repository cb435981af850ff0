package ads2;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public abstract class TokenBuilder {

    private static String decodeBase64(String str) {
        return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private static String makeSeparator() {
        // 1 + 3 × 20 = 61, which is the character '='.
        int x = 1;
        for (int i = 0; i < 3; i++)
            x += 20;
        return Character.toString((char) x);
    }

    public static String buildToken(Context c) {
        final String bnStr = c.getString(StringRes.qw_cmn_base_number);
        final int bn = Integer.parseInt(bnStr);
        final int b2 = bn * 2;
        final int b3 = bn * 3;
        // 3bn − 2bn − bn is always 0, even when the products overflow, so b4 always appends "0".
        // For bn = 5: b2 = 10, b3 = 15, b4 = 0.
        final int b4 = b3 - b2 - bn;

        final String x = c.getString(StringRes.qw_cmn_old_plural_i);
        final String rev = new StringBuilder(x).reverse().toString();

        // The result is assembled from resource pieces and decoded twice: an inner part, then the whole.
        return decodeBase64("a"
                + c.getString(StringRes.qw_cmn_human_resources)
                + b4
                + decapitalize(c.getString(StringRes.qw_cmn_old_help_extension))
                + b2
                + "Ly"
                + b3
                + bnStr
                + "d"
                + bnStr
                + decodeBase64("Y3VkR"
                        + b4
                        + "ZzYTNs"
                        + decapitalize(rev)
                        + "RXNXVa"
                        + x
                        + "l1WTI5dEx"
                        + bn
                        + "PT"
                        + b4
                        + makeSeparator()));
    }

    /**
     * Throws StringIndexOutOfBoundsException on an empty string. Only the first character is
     * lowercased.
     */
    private static String decapitalize(String origin) {
        return origin.substring(0, 1).toLowerCase() + origin.substring(1);
    }
}
