/*
 * Reads a whole app asset into a String by copying it through a 1024-byte buffer into memory, then
 * decoding it with the platform default charset.
 */
package i.p.q.g.g.common.async;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetReader {

    public static String readAsset(Context context, String fileName) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try (InputStream inputStream = context.getAssets().open(fileName);
             BufferedInputStream bis = new BufferedInputStream(inputStream)) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // On a read error the trace is printed and whatever was read so far is returned, which
            // may be nothing.
            e.printStackTrace();
        }
        return outputStream.toString();
    }

}
