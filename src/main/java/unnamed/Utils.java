package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * Small helpers for the save data, the texture check and the loaders.
 */
public class Utils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    private static final Random random = new Random();

    public static char digitChar(int digit) {
        return (char) ('0' + digit);
    }

    public static void logError(String message) {
        Log.e("game", message);
    }

    public static String randomHex(int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = HEX[random.nextInt(16)];
        }
        return new String(chars);
    }

    /**
     * Reads the stream to its end, one char per byte, and closes it.
     */
    public static String readAll(FileInputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toString("ISO-8859-1");
    }

    /**
     * Copies in to its end into out, then closes both.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        try {
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * A copy of values with extra zeros at the end.
     */
    public static int[] resize(int[] values, int extra) {
        int[] larger = new int[values.length + extra];
        System.arraycopy(values, 0, larger, 0, values.length);
        return larger;
    }

    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[2 * i] = HEX[(bytes[i] >> 4) & 15];
            chars[2 * i + 1] = HEX[bytes[i] & 15];
        }
        return new String(chars);
    }

    /**
     * The name of the raw resource that holds a state's level data.
     */
    public static String levelFileName(Context context, int resourceId) {
        return context.getResources().getResourceEntryName(resourceId);
    }
}
