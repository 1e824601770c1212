// Stand-in for Walle's channel reader (obfuscated f.k.a.a.i_2, not served by any registry): reads the channel
// written into the installed APK's signing block (id 0x71777777, JSON {"channel": ...}); null when there is none.
package f.k.a.a;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

public class i_2 {
    private static final int CHANNEL_ID = 0x71777777;

    public static String getChannel(Context context) {
        try (RandomAccessFile file = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            ByteBuffer apk = file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length()).order(ByteOrder.LITTLE_ENDIAN);
            int eocd = apk.limit() - 22;
            while (eocd >= 0 && apk.getInt(eocd) != 0x06054b50) eocd--;
            int centralDir = apk.getInt(eocd + 16);
            // The signing block ends right before the central directory with its size and the magic "APK Sig Block 42".
            long blockSize = apk.getLong(centralDir - 24);
            if (apk.getLong(centralDir - 16) != 0x20676953204b5041L || apk.getLong(centralDir - 8) != 0x3234206b636f6c42L) return null;
            for (int pos = (int) (centralDir - blockSize); pos < centralDir - 24; ) {
                int length = (int) apk.getLong(pos);
                if (apk.getInt(pos + 8) == CHANNEL_ID) {
                    byte[] json = new byte[length - 4];
                    apk.duplicate().position(pos + 12).get(json);
                    return new JSONObject(new String(json, StandardCharsets.UTF_8)).optString("channel", null);
                }
                pos += 8 + length;
            }
        } catch (Exception noChannel) {
            // No readable APK, or one without a signing block.
        }
        return null;
    }
}
