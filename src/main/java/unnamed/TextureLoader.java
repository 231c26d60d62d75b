package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Uploads the current state's atlas: a colour image to texture unit 0 and an alpha mask, read from
 * its red channel, to unit 1. Both are PNG files.
 */
public class TextureLoader {
    public static boolean loaded;
    private static int[] textures = new int[2];

    public static void unloadTextures() {
        if (loaded) {
            GLES20.glDeleteTextures(2, textures, 0);
            loaded = false;
        }
    }

    /**
     * With downloaded above 0 the atlas is the downloaded pair of files key_rgb and key_alpha;
     * with 0 it is the two raw resources. Nothing is loaded when either image is missing.
     */
    public static void loadTextures(String key, int downloaded, int rgbResource, int alphaResource) {
        Bitmap rgb;
        Bitmap alpha;
        try {
            if (downloaded > 0) {
                rgb = BitmapFactory.decodeFile(AppGlobals.context.getFileStreamPath(key + "_rgb").getPath());
                alpha = BitmapFactory.decodeFile(AppGlobals.context.getFileStreamPath(key + "_alpha").getPath());
            } else {
                rgb = BitmapFactory.decodeStream(AppGlobals.context.getResources().openRawResource(rgbResource));
                alpha = BitmapFactory.decodeStream(AppGlobals.context.getResources().openRawResource(alphaResource));
            }
        } catch (RuntimeException e) {
            Utils.logError("textures " + key + ": " + e);
            return;
        }
        if (rgb == null || alpha == null) {
            return;
        }
        GLES20.glGenTextures(2, textures, 0);
        upload(GLES20.GL_TEXTURE0, textures[0], rgb);
        upload(GLES20.GL_TEXTURE1, textures[1], alpha);
        loaded = true;
    }

    private static void upload(int unit, int texture, Bitmap image) {
        GLES20.glActiveTexture(unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, image, 0);
        image.recycle();
    }
}
