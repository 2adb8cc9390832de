/*
 * Derives a fixed 32-character lowercase hex name from the MD5 digest of a URL's UTF-8 bytes. Any
 * failure, including null input, becomes a RuntimeException.
 */
package unnamed;

import java.security.MessageDigest;

public class FileNameUtil {

    public static String getFileName(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(url.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : hash) {
                // Masking makes a byte such as -1 print as ff.
                name.append(String.format("%02x", b & 0xff));
            }
            return name.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
