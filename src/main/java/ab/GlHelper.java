package ab;

import android.opengl.GLES20;

import com.google.android.exoplayer2.util.GlUtil;

/** GL helpers of the shader program kind of app.crypto.GcmCipher. */
public final class GlHelper {

    private GlHelper() {
    }

    public static void checkGlError() {
        GlUtil.checkGlError();
    }

    /** Compiles source as a shader of the given type and attaches it to the program. */
    public static void addShader(int program, int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] result = {0};
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, result, 0);
        if (result[0] != GLES20.GL_TRUE) {
            throw new IllegalStateException(GLES20.glGetShaderInfoLog(shader) + ", source: " + source);
        }
        GLES20.glAttachShader(program, shader);
        GLES20.glDeleteShader(shader);
        checkGlError();
    }

    /** The length of a zero-terminated name in bytes; the whole array when it has no zero. */
    public static int strlen(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                return i;
            }
        }
        return bytes.length;
    }
}
