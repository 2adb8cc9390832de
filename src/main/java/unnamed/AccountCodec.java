/*
 * Converts bytes to single-line Base64 text and back; android.util.Base64.decode throws
 * IllegalArgumentException on text that is not valid Base64.
 */
package unnamed;

import android.util.Base64;

public class AccountCodec {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
