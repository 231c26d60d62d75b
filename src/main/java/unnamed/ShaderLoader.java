/*
 * Compiles a GLES20 shader of the given type and returns its handle. The result is 0 when creation
 * fails or the compile status is false, and in the second case the shader is deleted first.
 */
package unnamed;

import android.opengl.GLES20;

public class ShaderLoader {
    public static int compileShader(int type, String source) {
        int result = 0;
        int[] status = new int[1];

        result = GLES20.glCreateShader(type);
        if(result != 0) {
            GLES20.glShaderSource(result, source);
            GLES20.glCompileShader(result);
            GLES20.glGetShaderiv(result, GLES20.GL_COMPILE_STATUS, status, 0);
            if(status[0] == 0) {
                GLES20.glDeleteShader(result);
                result = 0;
            }
        }
        return result;
    }
}
