/*
 * Builds and drives the GLES 2.0 shader programs that draw indexed textured quads, tinted alpha
 * masks and red collision outlines. initPrograms must run first because every init method uploads
 * the projection it creates. Each init method then links a program, fixes its sampler units (RGB
 * texture on unit 0, alpha mask on unit 1) and stores the handle and uniform locations in static
 * fields. The draw methods share two caches, blendEnabled and currentProgram, so GL_BLEND is
 * toggled and glUseProgram issued only when the wanted state differs. All of it needs a current GL
 * context.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;

public class ShaderPrograms {

	/**
	 * The draw methods record these in currentProgram as 0 rgb, 1 rgbAlpha, 2 rgbCoeffAlpha, 4
	 * alphaCoeff, 5 rgbCoeff, 6 color, 7 colorRgbCoeff, 8 colorAlphaCoeff and 9 outline.
	 * linkProgram returns -1 on failure, and that value is stored as the handle.
	 */
	public static int rgbProgram;
	public static int rgbAlphaProgram;
	public static int rgbCoeffAlphaProgram;
	public static int alphaCoeffProgram;
	public static int outlineProgram;
	public static int rgbCoeffProgram;
	// Index of the program bound by the last draw call, -1 before the first one
	public static int currentProgram = -1;
	public static int colorProgram;
	public static int colorRgbCoeffProgram;
	public static int colorAlphaCoeffProgram;
	/**
	 * Each uniform location is looked up once at init and belongs to one program. It is only
	 * meaningful while that program is bound, and the draw methods bind it before setting the
	 * value.
	 */
	private static int rgbCoeffAlphaLocation;
	private static int alphaCoeffLocation;
	private static int singleRgbCoeffLocation;
	private static int colorRgbCoeffLocation;
	private static int colorLocation;
	private static int colorLocationCoeff;
	private static int colorAlphaCoeffLocation;
	private static int colorLocationAlpha;
	/**
	 * Starts true to match initOutlineProgram, which enables GL_BLEND directly.
	 */
	public static boolean blendEnabled = true;
	/**
	 * Created by initPrograms from the screen size. Every init method reads it, so it must exist
	 * before any of them runs.
	 */
	private static ProjectionMatrix projection;

	/**
	 * The attribute slots are bound before linking because bindings take effect only at link time.
	 * Vertex data for every textured program must therefore use slot 0 for position and slot 1 for
	 * texture coordinates.
	 */
	private static int linkProgram(String vertexShaderCode, String fragmentShaderCode) {
		int program = -1;
		int[] link = new int[1];
		int vertexShader = ShaderLoader.compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
		int fragmentShader = ShaderLoader.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
		program = GLES20.glCreateProgram();
		if(program == 0)
			program = -1;
		GLES20.glAttachShader(program, vertexShader);
		GLES20.glAttachShader(program, fragmentShader);
		GLES20.glBindAttribLocation(program, 0, "aPosition");
		GLES20.glBindAttribLocation(program, 1, "aTexCoord");
		GLES20.glLinkProgram(program);
		// The program keeps its linked code; the shaders go once it is deleted.
		GLES20.glDeleteShader(vertexShader);
		GLES20.glDeleteShader(fragmentShader);
		// A failed link frees the program, and the caller stores the resulting -1 as its handle.
		GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, link, 0);
		if (link[0] == 0) {
			GLES20.glDeleteProgram(program);
			program = -1;
		}
		// The new program stays bound, and the init methods depend on that for the glUniform calls
		// that follow. currentProgram no longer names the bound program, so the next draw binds
		// its own.
		GLES20.glUseProgram(program);
		currentProgram = -1;
		return program;
	}	

	public static void initPrograms() {
		projection  = new ProjectionMatrix();
		// The screen size must be known here, because the matrix is built once and each program
		// receives its own copy at init.
		projection.setOrtho(0.0, AppGlobals.screenWidth, 0.0, AppGlobals.screenHeight);
	}

	/**
	 * Draws the RGB texture opaquely with blending off. vertices is the index count and offset is
	 * a byte offset into the bound element buffer. Indices are unsigned shorts of 2 bytes each, so
	 * starting at index 6 means an offset of 12. No buffers or textures are bound here; the caller
	 * binds them first.
	 */
	public static void drawRgb(int offset, int vertices) {
		// GL_BLEND changes only when the cached flag differs, so any other code that switches
		// GL_BLEND must keep blendEnabled in step.
		if(blendEnabled) {
			GLES20.glDisable(GLES20.GL_BLEND);
			blendEnabled = false;
		}
		if(currentProgram != 0) {
			GLES20.glUseProgram(rgbProgram);
			currentProgram = 0;
		}
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, vertices, GLES20.GL_UNSIGNED_SHORT, offset);		
	}

	/**
	 * Blended draw with RGB from unit 0 scaled by coeff and alpha taken from the red channel of
	 * unit 1. Coeff 0.5 turns a texel of (0.8, 0.6, 0.4) into (0.4, 0.3, 0.2).
	 */
	public static void drawRgbCoeffAlpha(int offset, int vertices, float coeff) {
		if(!blendEnabled) {
			GLES20.glEnable(GLES20.GL_BLEND);
			blendEnabled = true;
		}
		if(currentProgram != 2) {
			GLES20.glUseProgram(rgbCoeffAlphaProgram);
			currentProgram = 2;
		}
		// The uniform is set on every call, after the program switch, because a uniform value
		// lives in its program and the location is only valid for the bound one.
		GLES20.glUniform1f(rgbCoeffAlphaLocation, coeff);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, vertices, GLES20.GL_UNSIGNED_SHORT, offset);
	}

	/**
	 * Flat colour r, g, b in 0..1, with alpha taken from the mask on unit 1.
	 */
	public static void drawColor(int offset, int vertices, float r, float g, float b) {
		if(!blendEnabled) {
			GLES20.glEnable(GLES20.GL_BLEND);
			blendEnabled = true;
		}	
		if(currentProgram != 6) {
			GLES20.glUseProgram(colorProgram);
			currentProgram = 6;
		}
		GLES20.glUniform3f(colorLocation, r, g, b);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, vertices, GLES20.GL_UNSIGNED_SHORT, offset);
	}

	/**
	 * The colour is multiplied by coeff while the mask alpha is left unscaled: (1, 0.5, 0) at
	 * coeff 0.4 gives (0.4, 0.2, 0).
	 */
	public static void drawColorRgbCoeff(int offset, int vertices, float r, float g, float b, float coeff) {
		if(!blendEnabled) {
			GLES20.glEnable(GLES20.GL_BLEND);
			blendEnabled = true;
		}	
		if(currentProgram != 7) {
			GLES20.glUseProgram(colorRgbCoeffProgram);
			currentProgram = 7;
		}
		GLES20.glUniform1f(colorRgbCoeffLocation, coeff);
		GLES20.glUniform3f(colorLocationCoeff, r, g, b);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, vertices, GLES20.GL_UNSIGNED_SHORT, offset);
	}

	public static void initRgbProgram() {
		// aPosition is a vec3, so the vertex data supplies its own third coordinate for the mat3
		// projection. The outline shader instead appends 1 to a vec2.
		String vs = "uniform mat3 uMvpMatrix;                   \n" +
				"attribute vec3 aPosition;    \n" +
				"attribute vec2 aTexCoord; \n" +
				"varying vec2 vTexCoord; \n" +
				"void main()                  \n" +
				"{                            \n" +
				"   vTexCoord = aTexCoord;  \n" +
				"   gl_Position = vec4(uMvpMatrix * aPosition, 1);  \n" +
				"}                            \n";

		// Only rgb is written, which suits drawRgb because it draws with blending disabled.
		String fs = "precision mediump float;\t\t\t\t\t    \n" +
				"varying vec2 vTexCoord;                     \n" +
				"uniform mediump sampler2D uRgbTexture;                \n" +
				"void main()                                  \n" +
				"{                                            \n" +
				"  gl_FragColor.rgb = texture2D(uRgbTexture, vTexCoord).rgb; \t\t\t\t\t\n" +
				"}                                            \n";

		int program = linkProgram(vs, fs);
		int mvpMatrix = GLES20.glGetUniformLocation(program, "uMvpMatrix");
		int rgbSampler = GLES20.glGetUniformLocation(program, "uRgbTexture");
		// The sampler takes unit number 0, so the RGB texture must be bound on GL_TEXTURE0 when
		// drawing.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glUniform1i(rgbSampler, 0);
		// The matrix stays in the program for its lifetime, so a projection built later is not
		// seen by this program.
		GLES20.glUniformMatrix3fv(mvpMatrix, 1, false, projection.getMatrix());
		rgbProgram = program;
	}

	/**
	 * Blended draw with RGB from unit 0 and alpha read from the red channel of the unit 1 texture.
	 */
	public static void drawRgbAlpha(int offset, int vertices) {
		if(!blendEnabled) {
			GLES20.glEnable(GLES20.GL_BLEND);
			blendEnabled = true;
		}
		if(currentProgram != 1) {
			GLES20.glUseProgram(rgbAlphaProgram);
			currentProgram = 1;
		}
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, vertices, GLES20.GL_UNSIGNED_SHORT, offset);

	}

	/**
	 * Opaque draw with RGB scaled by coeff: coeff 1 looks like drawRgb and coeff 0 draws black.
	 */
	public static void drawRgbCoeff(int offset, int vertices, float coeff) {
		if(blendEnabled) {
			GLES20.glDisable(GLES20.GL_BLEND);
			blendEnabled = false;
		}
		if(currentProgram != 5) {
			GLES20.glUseProgram(rgbCoeffProgram);
			currentProgram = 5;
		}
		GLES20.glUniform1f(singleRgbCoeffLocation, coeff);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, vertices, GLES20.GL_UNSIGNED_SHORT, offset);

	}

	/**
	 * Flat colour with the mask alpha scaled by coeff: a mask of 0.8 at coeff 0.5 gives alpha 0.4.
	 */
	public static void drawColorAlphaCoeff(int offset, int vertices, float r, float g, float b, float coeff) {
		if(!blendEnabled) {
			GLES20.glEnable(GLES20.GL_BLEND);
			blendEnabled = true;
		}
		if(currentProgram != 8) {
			GLES20.glUseProgram(colorAlphaCoeffProgram);
			currentProgram = 8;
		}
		GLES20.glUniform1f(colorAlphaCoeffLocation, coeff);
		GLES20.glUniform3f(colorLocationAlpha, r, g, b);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, vertices, GLES20.GL_UNSIGNED_SHORT, offset);
	}

	public static void initRgbAlphaProgram() {
		String vs = "uniform mat3 uMvpMatrix;                   \n" +
				"attribute vec3 aPosition;    \n" +
				"attribute vec2 aTexCoord;    \n" +
				"varying vec2 vTexCoord; \n" +
				"void main()                  \n" +
				"{                            \n" +
				"   vTexCoord = aTexCoord;  \n" +
				"   gl_Position = vec4(uMvpMatrix * aPosition, 1);  \n" +
				"}                            \n";

		String fs = "precision mediump float;\t\t\t\t\t    \n" +
				"varying vec2 vTexCoord;                     \n" +
				"uniform mediump sampler2D uRgbTexture;                \n" +
				"uniform mediump sampler2D uAlphaTexture;              \n" +
				"void main()                                  \n" +
				"{                                            \n" +
				"  gl_FragColor.rgb = texture2D(uRgbTexture, vTexCoord).rgb;              \n" +
				"  gl_FragColor.a = texture2D(uAlphaTexture, vTexCoord).r;              \n" +
				"}\t\t\t\t\t\t\t\t\t\n";


		int program = linkProgram(vs, fs);
		int mvpMatrix = GLES20.glGetUniformLocation(program, "uMvpMatrix");
		int rgbSampler = GLES20.glGetUniformLocation(program, "uRgbTexture");
		int alphaSampler = GLES20.glGetUniformLocation(program, "uAlphaTexture");
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glUniform1i(rgbSampler, 0);
		// The mask sampler goes to unit 1. GL_TEXTURE1 is left as the active unit once init
		// returns.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glUniform1i(alphaSampler, 1);
		GLES20.glUniformMatrix3fv(mvpMatrix, 1, false, projection.getMatrix());
		rgbAlphaProgram = program;
	}

	/**
	 * Blended draw with the mask alpha scaled by coeff. With the blend function set in
	 * initOutlineProgram, alpha 0.5 mixes the source and destination half and half.
	 */
	public static void drawAlphaCoeff(int offset, int vertices, float coeff) {
		if(!blendEnabled) {
			GLES20.glEnable(GLES20.GL_BLEND);
			blendEnabled = true;
		}
		if(currentProgram != 4) {
			GLES20.glUseProgram(alphaCoeffProgram);
			currentProgram = 4;
		}
		GLES20.glUniform1f(alphaCoeffLocation, coeff);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, vertices, GLES20.GL_UNSIGNED_SHORT, offset);
	}

	public static void initRgbCoeffAlphaProgram() {
		String vs = "uniform mat3 uMvpMatrix;                   \n" +
				"attribute vec3 aPosition;    \n" +
				"attribute vec2 aTexCoord;    \n" +
				"varying vec2 vTexCoord; \n" +
				"void main()                  \n" +
				"{                            \n" +
				"   vTexCoord = aTexCoord;  \n" +
				"   gl_Position = vec4(uMvpMatrix * aPosition, 1);  \n" +
				"}                            \n";

		String fs = "precision mediump float;\t\t\t\t\t    \n" +
				"varying vec2 vTexCoord;                     \n" +
				"uniform lowp sampler2D uRgbTexture;                \n" +
				"uniform mediump sampler2D uAlphaTexture;              \n" +
				"uniform lowp float uRgbCoeff;              \n" +
				"void main()                                  \n" +
				"{                                            \n" +
				"  gl_FragColor.rgb = texture2D(uRgbTexture, vTexCoord).rgb * uRgbCoeff;              \n" +
				"  gl_FragColor.a = texture2D(uAlphaTexture, vTexCoord).r;              \n" +
				"}                                            \n";

		int program = linkProgram(vs, fs);
		int mvpMatrix = GLES20.glGetUniformLocation(program, "uMvpMatrix");
		int rgbSampler = GLES20.glGetUniformLocation(program, "uRgbTexture");
		int alphaSampler = GLES20.glGetUniformLocation(program, "uAlphaTexture");
		// Only the coefficient location is kept, because the draw methods never change the
		// samplers or the matrix after init.
		rgbCoeffAlphaLocation = GLES20.glGetUniformLocation(program, "uRgbCoeff");
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glUniform1i(rgbSampler, 0);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glUniform1i(alphaSampler, 1);
		GLES20.glUniformMatrix3fv(mvpMatrix, 1, false, projection.getMatrix());
		rgbCoeffAlphaProgram = program;	
	}

	public static void initRgbCoeffProgram() {
		String vs = "uniform mat3 uMvpMatrix;                   \n" +
				"attribute vec3 aPosition;    \n" +
				"attribute vec2 aTexCoord;    \n" +
				"varying vec2 vTexCoord; \n" +
				"void main()                  \n" +
				"{                            \n" +
				"   vTexCoord = aTexCoord;  \n" +
				"   gl_Position = vec4(uMvpMatrix * aPosition, 1);  \n" +
				"}                            \n";

		String fs = "precision mediump float;\t\t\t\t\t    \n" +
				"varying vec2 vTexCoord;                     \n" +
				"uniform sampler2D uRgbTexture;                \n" +
				"uniform float uRgbCoeff;              \n" +
				"void main()                                  \n" +
				"{                                            \n" +
				"  gl_FragColor.rgb = texture2D(uRgbTexture, vTexCoord).rgb * uRgbCoeff;              \n" +
				"}                                            \n";

		int program = linkProgram(vs, fs);
		int mvpMatrix = GLES20.glGetUniformLocation(program, "uMvpMatrix");
		int rgbSampler = GLES20.glGetUniformLocation(program, "uRgbTexture");
		singleRgbCoeffLocation = GLES20.glGetUniformLocation(program, "uRgbCoeff");
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glUniform1i(rgbSampler, 0);
		GLES20.glUniformMatrix3fv(mvpMatrix, 1, false, projection.getMatrix());
		rgbCoeffProgram = program;	
	}

	public static void initAlphaCoeffProgram() {
		String vs = "uniform mat3 uMvpMatrix;                   \n" +
				"attribute vec3 aPosition;    \n" +
				"attribute vec2 aTexCoord;    \n" +
				"varying vec2 vTexCoord; \n" +
				"void main()                  \n" +
				"{                            \n" +
				"   vTexCoord = aTexCoord;  \n" +
				"   gl_Position = vec4(uMvpMatrix * aPosition, 1);  \n" +
				"}                            \n";

		String fs = "precision mediump float;\t\t\t\t\t    \n" +
				"varying vec2 vTexCoord;                     \n" +
				"uniform mediump sampler2D uRgbTexture;                \n" +
				"uniform lowp sampler2D uAlphaTexture;              \n" +
				"uniform lowp float uAlphaCoeff;              \n" +
				"void main()                                  \n" +
				"{                                            \n" +
				"  gl_FragColor.rgb = texture2D(uRgbTexture, vTexCoord).rgb;              \n" +
				"  gl_FragColor.a = texture2D(uAlphaTexture, vTexCoord).r * uAlphaCoeff;              \n" +
				"}                                            \n";

		int program = linkProgram(vs, fs);
		int mvpMatrix = GLES20.glGetUniformLocation(program, "uMvpMatrix");
		int rgbSampler = GLES20.glGetUniformLocation(program, "uRgbTexture");
		int alphaSampler = GLES20.glGetUniformLocation(program, "uAlphaTexture");
		alphaCoeffLocation = GLES20.glGetUniformLocation(program, "uAlphaCoeff");
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glUniform1i(rgbSampler, 0);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glUniform1i(alphaSampler, 1);
		GLES20.glUniformMatrix3fv(mvpMatrix, 1, false, projection.getMatrix());
		alphaCoeffProgram = program;	
	}

	public static void initColorProgram() {
		String vs = "uniform mat3 uMvpMatrix;                   \n" +
				"attribute vec3 aPosition;    \n" +
				"attribute vec2 aTexCoord;    \n" +
				"varying vec2 vTexCoord; \n" +
				"void main()                  \n" +
				"{                            \n" +
				"   vTexCoord = aTexCoord;  \n" +
				"   gl_Position = vec4(uMvpMatrix * aPosition, 1);  \n" +
				"}                            \n";

		String fs = "precision mediump float;\t\t\t\t\t    \n" +
				"varying vec2 vTexCoord;                     \n" +
				"uniform sampler2D uAlphaTexture;              \n" +
				"uniform vec3 uColor;              \n" +
				"void main()                                  \n" +
				"{                                            \n" +
				"  gl_FragColor.rgb = uColor;              \n" +
				"  gl_FragColor.a = texture2D(uAlphaTexture, vTexCoord).r;              \n" +
				"}                                            \n";

		int program = linkProgram(vs, fs);
		int mvpMatrix = GLES20.glGetUniformLocation(program, "uMvpMatrix");
		int alphaSampler = GLES20.glGetUniformLocation(program, "uAlphaTexture");
		colorLocation = GLES20.glGetUniformLocation(program, "uColor");
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glUniform1i(alphaSampler, 1);
		GLES20.glUniformMatrix3fv(mvpMatrix, 1, false, projection.getMatrix());
		colorProgram = program;	
	}

	public static void initColorCoeffProgram() {
		String vs = "uniform mat3 uMvpMatrix;                   \n" +
				"attribute vec3 aPosition;    \n" +
				"attribute vec2 aTexCoord;    \n" +
				"varying vec2 vTexCoord; \n" +
				"void main()                  \n" +
				"{                            \n" +
				"   vTexCoord = aTexCoord;  \n" +
				"   gl_Position = vec4(uMvpMatrix * aPosition, 1);  \n" +
				"}                            \n";

		String fs = "precision mediump float;\t\t\t\t\t    \n" +
				"varying vec2 vTexCoord;                     \n" +
				"uniform sampler2D uAlphaTexture;              \n" +
				"uniform vec3 uColor;              \n" +
				"uniform float uRgbCoeff;              \n" +
				"void main()                                  \n" +
				"{                                            \n" +
				"  gl_FragColor.rgb = uColor * uRgbCoeff;              \n" +
				"  gl_FragColor.a = texture2D(uAlphaTexture, vTexCoord).r;              \n" +
				"}                                            \n";

		int program = linkProgram(vs, fs);
		int mvpMatrix = GLES20.glGetUniformLocation(program, "uMvpMatrix");
		int alphaSampler = GLES20.glGetUniformLocation(program, "uAlphaTexture");
		// Each program has its own location fields, because the same uniform name can sit at a
		// different location in each program.
		colorLocationCoeff = GLES20.glGetUniformLocation(program, "uColor");
		colorRgbCoeffLocation = GLES20.glGetUniformLocation(program, "uRgbCoeff");
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glUniform1i(alphaSampler, 1);
		GLES20.glUniformMatrix3fv(mvpMatrix, 1, false, projection.getMatrix());
		colorRgbCoeffProgram = program;	
	}

	public static void initColorAlphaCoeffProgram() {
		String vs = "uniform mat3 uMvpMatrix;                   \n" +
				"attribute vec3 aPosition;    \n" +
				"attribute vec2 aTexCoord;    \n" +
				"varying vec2 vTexCoord; \n" +
				"void main()                  \n" +
				"{                            \n" +
				"   vTexCoord = aTexCoord;  \n" +
				"   gl_Position = vec4(uMvpMatrix * aPosition, 1);  \n" +
				"}                            \n";

		String fs = "precision mediump float;\t\t\t\t\t    \n" +
				"varying vec2 vTexCoord;                     \n" +
				"uniform sampler2D uAlphaTexture;              \n" +
				"uniform vec3 uColor;              \n" +
				"uniform float uAlphaCoeff;              \n" +
				"void main()                                  \n" +
				"{                                            \n" +
				"  gl_FragColor.rgb = uColor;              \n" +
				"  gl_FragColor.a = texture2D(uAlphaTexture, vTexCoord).r * uAlphaCoeff;              \n" +
				"}                                            \n";

		int program = linkProgram(vs, fs);
		int mvpMatrix = GLES20.glGetUniformLocation(program, "uMvpMatrix");
		int alphaSampler = GLES20.glGetUniformLocation(program, "uAlphaTexture");
		colorLocationAlpha = GLES20.glGetUniformLocation(program, "uColor");
		colorAlphaCoeffLocation = GLES20.glGetUniformLocation(program, "uAlphaCoeff");
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glUniform1i(alphaSampler, 1);
		GLES20.glUniformMatrix3fv(mvpMatrix, 1, false, projection.getMatrix());
		colorAlphaCoeffProgram = program;	
	}

	public static void drawOutlines() {
		// Unbinding both buffers makes glVertexAttribPointer read from the client-side Collider
		// buffer. After this the caller must bind the element buffer again before the indexed draw
		// methods.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
		if(currentProgram != 9) {
			GLES20.glUseProgram(outlineProgram);
			currentProgram = 9;
		}
		((Buffer) Collider.vertexBuffer.put(Collider.vertices)).position(0);
		// Slot 3 is the one bound to vPosition in initOutlineProgram.
		GLES20.glEnableVertexAttribArray(3);
		GLES20.glVertexAttribPointer(3, 2, GLES20.GL_FLOAT, false, 0, Collider.vertexBuffer);

		// Each vertex is two floats and GL_LINES joins vertices in pairs, so coordCount 8 gives 4
		// vertices and 2 segments. Blending and blendEnabled are left as they are.
		GLES20.glDrawArrays(GLES20.GL_LINES, 0, Collider.coordCount / 2);
	}

	/**
	 * Links without linkProgram: its only attribute goes to slot 3, clear of slots 0 and 1 used by
	 * the textured programs, and the fragment shader writes opaque red.
	 */
	public static void initOutlineProgram() {
		String vs = "uniform mat3 u_mvpMatrix;                   \n" +
				"attribute vec2 vPosition;    \n" +
				"void main()                  \n" +
				"{                            \n" +
				"   vec3 position = vec3(vPosition, 1); \n" +
				"   gl_Position = vec4(u_mvpMatrix * position, 1);  \n" +
				"}                            \n";

		String fs = "precision mediump float;\t\t\t\t\t    \n" +
				"void main()                                  \n" +
				"{                                            \n" +
				"   gl_FragColor = vec4(1.0, 0.0, 0.0, 1.0);\t\n" +
				"}                                            \n";

		int[] link = new int[1];
		int program;
		int vertexShader = ShaderLoader.compileShader(GLES20.GL_VERTEX_SHADER, vs);
		int fragmentShader = ShaderLoader.compileShader(GLES20.GL_FRAGMENT_SHADER, fs);
		program = GLES20.glCreateProgram();
		// outlineProgram is assigned only after a successful link; otherwise it keeps its previous
		// value.
		if (program != 0) {
			GLES20.glAttachShader(program, vertexShader);
			GLES20.glAttachShader(program, fragmentShader);
			GLES20.glBindAttribLocation(program, 3, "vPosition");
			GLES20.glLinkProgram(program);
			GLES20.glDeleteShader(vertexShader);
			GLES20.glDeleteShader(fragmentShader);
			GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, link, 0);
			if (link[0] == 0) {
				GLES20.glDeleteProgram(program);
			} else {
				// Binding here lets the matrix upload follow. currentProgram is reset so that the
				// next draw binds its own program.
				GLES20.glUseProgram(program);
				currentProgram = -1;
				int mvpMatrix = GLES20.glGetUniformLocation(program, "u_mvpMatrix");
				GLES20.glUniformMatrix3fv(mvpMatrix, 1, false, projection.getMatrix());	
				outlineProgram = program;
				// Sets standard alpha blending, colour = src * a + dst * (1 - a), so a = 0.25
				// keeps three quarters of the background. The blend function is set nowhere else,
				// and GL's default of ONE, ZERO would make blended draws opaque.
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			}
		}
	}
}
