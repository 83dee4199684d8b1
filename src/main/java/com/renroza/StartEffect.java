/*
 * Plays a three-second OpenGL ES 2.0 face-scan animation inside a viewport. init compiles a
 * textured-quad shader, uploads eight PNG overlays and builds an offscreen 750x1334 framebuffer.
 * proc is then called once per frame with the latest face position; it advances a state machine
 * (intro grid, a sight that chases the face, a zoom onto it, then a scan), timed in milliseconds
 * from start, and fades everything out near the end. Every layer is drawn through blendTexture,
 * and the inner PngsLoader thread decodes the numbered scan frames 24 to 45 ahead of the render
 * thread into a five-slot ring.
 */
package com.renroza;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

public class StartEffect {
	/******************************************************************

	copyshader:

	******************************************************************/
	static private final String VERTEX_SHADER = ""
			+ "attribute vec4 a_position;\n"
			+ "attribute vec2 a_texcoord;\n"
			+ "varying vec2 v_texcoord;\n"
			+ "void main() {\n"
			+ "  gl_Position = a_position;\n"
			+ "  v_texcoord = a_texcoord.xy;\n"
			+ "}\n";

	static private final String FRAGMENT_2D_SHADER = ""
			+ "precision mediump float;\n"
			+ "varying vec2 v_texcoord;\n"
			+ "uniform float u_alpha;\n"
			+ "uniform sampler2D s_texture;\n"
			+ "void main() {\n"
			+ "  gl_FragColor = texture2D(s_texture, v_texcoord);\n"
			+ "  gl_FragColor.a *= u_alpha;\n"
			+ "}\n";

	static private final int FLOAT_SIZE_BYTES = 4;

	/**
	 * Program and its attribute/uniform locations, filled by configProgram; proc makes the program
	 * current before any blendTexture call uses these locations.
	 */
	private int m_program = 0;
	private int m_a_position = 0;
	private int m_a_texcoord = 0;
	private int m_u_alpha = 0;
	private int m_s_texture = 0;
	/**
	 * Ten texture names indexed by the constants below, created by loadTextures and deleted by
	 * release.
	 */
	private int m_textures[] = null;
	/**
	 * Holds one offscreen framebuffer whose color attachment is the GRID_FACE_BACKGROUND texture.
	 */
	private int m_framebuffers[] = null;
	/**
	 * Triangle-strip corners in clip space (bottom-left, bottom-right, top-left, top-right) that
	 * cover the whole viewport, so every layer is placed and sized only through glViewport.
	 */
	private final float m_vertices[] = { -1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f };
	/**
	 * Pairs the bottom vertices with t=1 and the top ones with t=0, so the first row of an
	 * uploaded image shows at the top of its rectangle.
	 */
	private final float m_texCoords[] = { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f };

	/******************************************************************

	private data:

	******************************************************************/
	private String m_pngUrl = null;
	/**
	 * Viewport rectangle in window pixels given to init; full-view layers fill it, and other
	 * layers are sized as fractions of its width and height.
	 */
	private int m_viewX = 0;
	private int m_viewY = 0;
	private int m_viewWidth = 0;
	private int m_viewHeight = 0;
	/**
	 * Framebuffer rebound after offscreen drawing when it is nonzero.
	 */
	private int m_framebufferId = 0;
	/**
	 * Decoder and buffer reused for each file that loadTextures opens.
	 */
	private PngDec m_pngDec = new PngDec();
	private PngInfo m_pngInfo = new PngInfo();
	private Random m_random = new Random();

	/******************************************************************

	lianbu:

	******************************************************************/
	static final private int GRID_BACKGROUND = 0;
	static final private int HORIZONTAL_LINE = 1;
	static final private int VERTICAL_LINE = 2;
	static final private int SCAN_LIGHT = 3;
	static final private int FRONT_SIGHT = 4;
	static final private int FRONT_SIGHT_FRAME = 5;
	static final private int FRONT_SIGHT_BIG_FRAME = 6;
	static final private int FACE_BACKGROUND = 7;
	/**
	 * Indices 8 and 9 have no file in loadTextures: GRID_FACE_BACKGROUND becomes the framebuffer's
	 * color texture, and FACE is refilled from the loader on each scan frame.
	 */
	static final private int GRID_FACE_BACKGROUND = 8;
	static final private int FACE = 9;

    /**
     * Milliseconds after start at which the scan light begins to travel.
     */
    static final private float SCAN_LIGHT_START_TIME = 1 * 1000.0f;

	/**
	 * Run length in ms; proc ends the run once the elapsed time passes it, and alpha reaches zero
	 * at exactly this time.
	 */
	static final private float EFFECT_DURATION = 3000.0f;
	static final private float EFFECT_BEGINNING_TIME = 5.0f;
	static final private float EFFECT_ENDING_TIME = 4.0f;

	/**
	 * Background producer of scan frames: run decodes frames in order into slot n % 5 while the
	 * render thread reads them through getPngInfo, and the two threads coordinate only through the
	 * volatile positions and state.
	 */
	public class PngsLoader extends Thread {
		private static final int STATE_UNKNOWN = 0;
		private static final int STATE_RUNNING = 1;
		private static final int STATE_FINISHED = 2;
		private static final int STATE_ERROR = 3;

		/**
		 * Five slots, so the writer can be at most five frames ahead of the reader before it
		 * waits.
		 */
		private static final int NUMBER_OF_DECS = 5;
		/**
		 * Frame numbers run from 24 to 45 inclusive, and both positions start at the lower bound.
		 */
		private static final int MIN_PNG_NUMBER = 24;
		private static final int MAX_PNG_NUMBER = 45;

		private String m_pngUrl = null;
		private PngDec[] m_pngDecs = null;
		private PngInfo[] m_pngInfos = null;
		private boolean[] m_isDecsOpened = null;
		/**
		 * m_readPos is the lowest frame the renderer may still ask for and m_writePos is the next
		 * frame to decode; both threads change them.
		 */
		private volatile int m_readPos = MIN_PNG_NUMBER;
		private volatile int m_writePos = MIN_PNG_NUMBER;
		private volatile boolean m_isQuit = false;
		/**
		 * Stays UNKNOWN until run starts, which init waits for.
		 */
		private volatile int m_state = STATE_UNKNOWN;
		private boolean m_isInit = false;

		public PngsLoader() {
		}

		/**
		 * Blocks in 1 ms sleeps until the frame is decoded or the thread stops running. A pos
		 * below m_readPos returns null because the reader never moves back. For example, with
		 * m_readPos 24 a call for 26 sets m_readPos to 26, waits until m_writePos reaches 27, then
		 * returns slot 26 % 5 = 1.
		 */
		public PngInfo getPngInfo(int pos) {
			if (pos < m_readPos) {
				return null;
			}
			// Raising m_readPos is what lets run reuse older slots, and if pos is past m_writePos,
			// run jumps straight to it.
			m_readPos = pos;

			// The wait also ends when the thread has finished or failed; the slot is then returned
			// only if its decoder is marked open.
			while (m_state == STATE_RUNNING && m_writePos <= m_readPos) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return null;
				}
			}
			if (m_isDecsOpened != null && m_isDecsOpened[m_readPos % NUMBER_OF_DECS]) {
				return m_pngInfos[m_readPos % NUMBER_OF_DECS];
			}
			return null;
		}

		/**
		 * Returns 1 if already initialised, the decoder's negative code (after release) if any
		 * decoder fails to init, -1 if interrupted while waiting, else 0. The thread starts only
		 * after all five decoders init, and pngUrl is joined directly with the relative frame
		 * path.
		 */
		public int init(String pngUrl) {
			int ret = 0;

			if (m_isInit) {
				return 1;
			}
			m_pngUrl = pngUrl;
			m_pngDecs = new PngDec[NUMBER_OF_DECS];
			m_pngInfos = new PngInfo[NUMBER_OF_DECS];
			m_isDecsOpened = new boolean[NUMBER_OF_DECS];
			for (int i = 0; i < NUMBER_OF_DECS; i++) {
				m_pngDecs[i] = new PngDec();
				m_pngInfos[i] = new PngInfo();
				m_isDecsOpened[i] = false;
			}

			for (int i = 0; i < NUMBER_OF_DECS; i++) {
				ret = m_pngDecs[i].init();
				if (ret < 0) {
					break;
				}
			}
			if (ret < 0) {
				release();
				return ret;
			}
			start();
			// Waiting for run to set RUNNING matters because getPngInfo stops waiting as soon as
			// the state is not RUNNING.
			while (m_state == STATE_UNKNOWN) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return -1;
				}
			}
			m_isInit = true;
			return 0;
		}

		/**
		 * Only sets the flag; run sees it at the top of its next pass.
		 */
		public void quit() {
			m_isQuit = true;
		}

		/**
		 * Stops and joins the thread before closing decoders, because run uses them until it
		 * returns; then all positions and arrays are reset.
		 */
		public void release() {
			quit();
			try {
				// Joining a thread that was never started, as when init failed, returns at once.
				join();
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}

			m_state = STATE_UNKNOWN;
			m_isQuit = false;
			m_readPos = MIN_PNG_NUMBER;
			m_writePos = MIN_PNG_NUMBER;
			// The arrays are null when init never got past its first step.
			if (m_pngDecs != null) {
				for (int i = 0; i < NUMBER_OF_DECS; i++) {
					if (m_isDecsOpened[i]) {
						m_pngDecs[i].close();
					}
					m_pngInfos[i].release();
					m_pngDecs[i].release();
					m_pngInfos[i] = null;
					m_pngDecs[i] = null;
				}
				m_isDecsOpened = null;
				m_pngInfos = null;
				m_pngDecs = null;
				m_pngUrl = null;
			}
			m_isInit = false;
		}

		@Override
		public void run() {
			m_state = STATE_RUNNING;
			while (!m_isQuit) {
				// The reader asked for a frame not yet decoded: every open slot is closed and the
				// writer jumps to the reader's frame.
				if (m_writePos < m_readPos) {
					for (int i = 0; i < NUMBER_OF_DECS; i++) {
						if (m_isDecsOpened[i]) {
							m_pngDecs[i].close();
							m_isDecsOpened[i] = false;
						}
					}
					m_writePos = m_readPos;
				} else if (m_writePos == m_readPos + NUMBER_OF_DECS) {
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
						m_state = STATE_ERROR;
						return;
					}
				} else {
					// The slot is reused for the frame five numbers later; for example, writePos
					// 29 maps to slot 4, closing frame 24 there.
					int pngNumber = m_writePos % NUMBER_OF_DECS;
					if (m_isDecsOpened[pngNumber]) {
						m_pngDecs[pngNumber].close();
						m_isDecsOpened[pngNumber] = false;
					}
					// An open failure sets ERROR and ends the thread, which also ends any
					// getPngInfo wait.
					if (m_pngDecs[pngNumber].open(m_pngUrl + "lianbu_/lianbu_" + m_writePos + ".png",
							m_pngInfos[pngNumber]) < 0) {
						m_state = STATE_ERROR;
						return;
					}
					m_isDecsOpened[pngNumber] = true;
					m_writePos++;
				}
				// Once frame 45 is opened (m_writePos 46) the thread ends as FINISHED, leaving the
				// decoded slots open for getPngInfo until release.
				if (m_writePos > MAX_PNG_NUMBER) {
					m_state = STATE_FINISHED;
					return;
				}
			}
		}
	}

	/**
	 * Created by each start and released when a run ends or by release.
	 */
	private PngsLoader m_pngLoader = null;
	private boolean m_isRunning = false;
	/**
	 * Animation state 0 to 3, advanced in proc.
	 */
	private int m_state = 0;
	/**
	 * Wall-clock ms of start; every float time below is ms elapsed since this.
	 */
	private long m_startTime = 0;
	/**
	 * Target the sight moves toward, as fractions of the view; in states 2 and 3 it is the face
	 * center.
	 */
	private float m_faceCenterX = 0.0f;
	private float m_faceCenterY = 0.0f;
	/**
	 * Face width as a fraction of the view width, set in states 2 and 3.
	 */
	private float m_faceWidth = 0.0f;
	/**
	 * Sight position, its scale, and the elapsed time of its last update, all advanced by
	 * calcPostCoordAndScale.
	 */
	private float m_frontSightPostX = 0.0f;
	private float m_frontSightPostY = 0.0f;
	private float m_frontSightPostTime = 0.0f;
	/**
	 * Fraction of the maximum speed; it only ever holds the literals 0, 0.2, 0.4, 0.6, 0.8 or 1.0,
	 * which keeps the exact float comparisons in calcPostCoordAndScale valid.
	 */
	private float m_frontSightPostSpeedScale = 0.0f;
	/**
	 * Maximum sight speed in view fractions per ms.
	 */
	private float m_frontSightPostMaxSpeed = 0.0f;
	private float m_frontSightPostScale = 0.0f;
	private float m_faceCenterScale = 0.0f;
	/**
	 * When true, the speed ladder may only step down.
	 */
	private boolean m_isSpeedLimited = false;
	/**
	 * Fraction of the cross lines still drawn; state 2 shrinks it.
	 */
	private float m_lineScale = 1.0f;
	private float m_frontSightFrameScale = 1.0f;
	/**
	 * Elapsed ms at which the current state began.
	 */
	private float m_stateStartTime = 0.0f;
	/**
	 * Wall-clock ms that proc waits 1000 ms past before starting a run.
	 */
	private long m_initTime=0l;



	/**
	 * Renders the grid with a hole cut by the face background into the offscreen texture, once per
	 * state-3 frame.
	 */
	private int genGridFaceBackgroundTexture() {
		// Unlike m_texCoords these put t=0 at the bottom, so the images are not flipped when drawn
		// into the offscreen texture.
		float texCoords[] = { 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f };
		int textureId;

		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m_framebuffers[0]);
		// ONE, ZERO replaces whatever the texture held, so the grid is copied as is.
		GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ZERO);
		/*****************************************************
		blend grid background to framebuffer
		*****************************************************/
		textureId = m_textures[GRID_BACKGROUND];
		// The 750x1334 viewport matches the texture allocated in loadFramebuffer.
		blendTexture(textureId, m_vertices, texCoords, 1.0f, 0, 0, 750, 1334);
		// ZERO, ONE_MINUS_SRC_ALPHA scales the copied grid by one minus the face background's
		// alpha, erasing the grid where that image is opaque.
		GLES20.glBlendFunc(GLES20.GL_ZERO, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		/*****************************************************
		blend face background to framebuffer
		*****************************************************/
		textureId = m_textures[FACE_BACKGROUND];
		// Face rectangle in texture pixels, with y mirrored through 1 - faceCenterY; for faceWidth
		// 0.4 at center (0.5, 0.5) it is 300x473 at (225, 431).
		int width = (int) (m_faceWidth * 750.0f);
		int height = (int) (m_faceWidth * 1184.2106f);
		int x = (int) (m_faceCenterX * 750.0f) - width / 2;
		int y = (int) ((1.0f - m_faceCenterY) * 1334.0f) - height / 2;
		blendTexture(textureId, m_vertices, texCoords, 1.0f, x, y, width, height);
		// Unbinds the offscreen target, then restores the caller's framebuffer if one was given,
		// so later layers reach the screen target.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		if (m_framebufferId != 0) {
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m_framebufferId);
		}

		return 0;
	}

	/**
	 * Draws one texture into a pixel rectangle by making that rectangle the viewport; alpha
	 * multiplies the texture's alpha, and blending uses whatever mode the caller set. Two new
	 * vertex buffers are allocated on every call.
	 */
	private int blendTexture(int textureId, float vertices[], float texCoords[], float alpha, int x, int y, int width,
			int height) {
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		GLES20.glUniform1i(m_s_texture, 0);

		// Client-side vertex arrays need direct, native-order buffers, and position(0) rewinds
		// after put so GL reads from the first element.
		FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(vertices.length * FLOAT_SIZE_BYTES)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		vertexBuffer.put(vertices).position(0);
		GLES20.glVertexAttribPointer(m_a_position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glEnableVertexAttribArray(m_a_position);
		FloatBuffer texCoordsBuffer = ByteBuffer.allocateDirect(texCoords.length * FLOAT_SIZE_BYTES)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		texCoordsBuffer.put(texCoords).position(0);
		GLES20.glVertexAttribPointer(m_a_texcoord, 2, GLES20.GL_FLOAT, false, 0, texCoordsBuffer);
		GLES20.glEnableVertexAttribArray(m_a_texcoord);

		GLES20.glUniform1f(m_u_alpha, alpha);
		// The viewport stays set to this rectangle after the call returns.
		GLES20.glViewport(x, y, width, height);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

		return 0;
	}

	/**
	 * Moves the sight toward the target by a stepped speed. The current speed fraction picks
	 * thresholds that compare the remaining distance with timeDelta times the maximum speed. It
	 * steps down when close, up when far (unless limited), and to 0 on arrival. The sight then
	 * moves that step's share of the remaining distance.
	 */
	private int calcPostCoordAndScale(float time) {
		float dist = (float) Math.sqrt((m_faceCenterX - m_frontSightPostX) * (m_faceCenterX - m_frontSightPostX)
				+ (m_faceCenterY - m_frontSightPostY) * (m_faceCenterY - m_frontSightPostY));
		float timeDelta = time - m_frontSightPostTime;

		// Calls before m_frontSightPostTime, which start sets to 333.33, move nothing.
		if (timeDelta < 0.0f) {
			timeDelta = 0.0f;
		}
		// At full speed with timeDelta 16 the full step is about 0.0242; a distance of 0.3 exceeds
		// both 0.0194 and 0.0485, so speed stays at 1.0.
		if (m_frontSightPostSpeedScale == 1.0f) {
			if (dist <= timeDelta * m_frontSightPostMaxSpeed * 0.8f) {
				m_frontSightPostSpeedScale = 0.0f;
			} else if (dist <= timeDelta * m_frontSightPostMaxSpeed * 2.0f) {
				m_frontSightPostSpeedScale = 0.8f;
			}
		} else if (m_frontSightPostSpeedScale == 0.8f) {
			if (dist <= timeDelta * m_frontSightPostMaxSpeed * 0.6f) {
				m_frontSightPostSpeedScale = 0.0f;
			} else if (dist <= timeDelta * m_frontSightPostMaxSpeed * 1.2f) {
				m_frontSightPostSpeedScale = 0.6f;
			} else if (dist > timeDelta * m_frontSightPostMaxSpeed * 2.0f && !m_isSpeedLimited) {
				m_frontSightPostSpeedScale = 1.0f;
			}
		} else if (m_frontSightPostSpeedScale == 0.6f) {
			if (dist <= timeDelta * m_frontSightPostMaxSpeed * 0.4f) {
				m_frontSightPostSpeedScale = 0.0f;
			} else if (dist <= timeDelta * m_frontSightPostMaxSpeed * 0.6f) {
				m_frontSightPostSpeedScale = 0.4f;
			} else if (dist > timeDelta * m_frontSightPostMaxSpeed * 1.2f && !m_isSpeedLimited) {
				m_frontSightPostSpeedScale = 0.8f;
			}
		} else if (m_frontSightPostSpeedScale == 0.4f) {
			if (dist <= timeDelta * m_frontSightPostMaxSpeed * 0.4f) {
				m_frontSightPostSpeedScale = 0.0f;
			} else if (dist > timeDelta * m_frontSightPostMaxSpeed * 0.6f && !m_isSpeedLimited) {
				m_frontSightPostSpeedScale = 0.6f;
			}
		} else if (m_frontSightPostSpeedScale == 0.2f) {
			if (dist <= timeDelta * m_frontSightPostMaxSpeed * 0.4f) {
				m_frontSightPostSpeedScale = 0.0f;
			} else {
				m_frontSightPostSpeedScale = 0.4f;
			}
		} else if (m_frontSightPostSpeedScale == 0.0f) {
			if (dist <= timeDelta * m_frontSightPostMaxSpeed * 0.2f) {
				m_frontSightPostSpeedScale = 0.0f;
			} else {
				m_frontSightPostSpeedScale = 0.2f;
			}
		} else {
			m_frontSightPostSpeedScale = 0.0f;
		}
		// Rest snaps exactly onto the target, which proc's equality test relies on; a zero
		// distance always meets a threshold and lands here, so the division below never sees dist
		// 0.
		if (m_frontSightPostSpeedScale == 0.0f) {
			m_frontSightPostX = m_faceCenterX;
			m_frontSightPostY = m_faceCenterY;
			m_frontSightPostScale = m_faceCenterScale;
		} else {
			// Share of the remaining distance covered: in the 0.3 example, 0.0242 / 0.3 ≈ 8.1%,
			// and the scale moves the same share toward its target.
			float scale = (timeDelta * m_frontSightPostMaxSpeed * m_frontSightPostSpeedScale) / dist;

			m_frontSightPostX = m_frontSightPostX + (m_faceCenterX - m_frontSightPostX) * scale;
			m_frontSightPostY = m_frontSightPostY + (m_faceCenterY - m_frontSightPostY) * scale;
			m_frontSightPostScale = m_frontSightPostScale
					+ (m_faceCenterScale - m_frontSightPostScale) * scale;
		}
		m_frontSightPostTime = time;

		return 0;
	}

	/**
	 * Returns -1 when GlUtil.createProgram yields an id of zero or less, else looks up the
	 * locations blendTexture uses.
	 */
	private int configProgram() {
		m_program = GlUtil.createProgram(VERTEX_SHADER, FRAGMENT_2D_SHADER);
		if (m_program <= 0) {
			return -1;
		}
		m_a_position = GLES20.glGetAttribLocation(m_program, "a_position");
		m_a_texcoord = GLES20.glGetAttribLocation(m_program, "a_texcoord");
		m_u_alpha = GLES20.glGetUniformLocation(m_program, "u_alpha");
		m_s_texture = GLES20.glGetUniformLocation(m_program, "s_texture");

		return 0;
	}

	/**
	 * Draws the large frame centered on the face, faceWidth of the view wide, with its height
	 * derived from faceWidth by fixed factors.
	 */
	private int frontSightBigFrameEffect(float alpha) {
		int textureId = m_textures[FRONT_SIGHT_BIG_FRAME];
		int width = (int) (m_viewWidth * m_faceWidth);
		int height = (int) (m_viewHeight * 0.5622189f * 1.26f * m_faceWidth);
		int x = (int) (m_viewWidth * m_faceCenterX) - width / 2;
		int y = (int) (m_viewHeight * m_faceCenterY) - height / 2;

		blendTexture(textureId, m_vertices, m_texCoords, alpha, x, y, width, height);

		return 0;
	}

	/**
	 * Draws the four corner quarters of the frame texture around the face center, each placed
	 * frontSightFrameScale of the view width left or right of the center.
	 */
	private int frontSightFrameChangeEffect(float alpha, float frontSightFrameScale) {
		int textureId = m_textures[FRONT_SIGHT_FRAME];
		float texCoords[] = { 0.0f, 0.5f, 0.5f, 0.5f, 0.0f, 0.0f, 0.5f, 0.0f };

		// the vertical offset is the horizontal one corrected for the view's aspect ratio
		float verticalScale = 1.26f * frontSightFrameScale * 0.5622189f;
		// Each corner piece is 38x38 in 750x1334 reference pixels, times m_frontSightFrameScale.
		int width = (int) (m_viewWidth * m_frontSightFrameScale * 38.0f / 750.0f);
		int height = (int) (m_viewHeight * m_frontSightFrameScale * 38.0f / 1334.0f);
		// Top-left piece samples the quadrant s 0–0.5, t 0–0.5; subtracting width puts its right
		// edge on the offset point.
		int x = (int) (m_viewWidth * (m_faceCenterX - frontSightFrameScale)) - width;
		int y = (int) (m_viewHeight * (m_faceCenterY + verticalScale));
		blendTexture(textureId, m_vertices, texCoords, alpha, x, y, width, height);

		texCoords[0] = 0.5f;
		texCoords[1] = 0.5f;
		texCoords[2] = 1.0f;
		texCoords[3] = 0.5f;
		texCoords[4] = 0.5f;
		texCoords[5] = 0.0f;
		texCoords[6] = 1.0f;
		texCoords[7] = 0.0f;
		// Top-right piece samples s 0.5–1 and starts at the offset point.
		x = (int) (m_viewWidth * (m_faceCenterX + frontSightFrameScale));
		y = (int) (m_viewHeight * (m_faceCenterY + verticalScale));
		blendTexture(textureId, m_vertices, texCoords, alpha, x, y, width, height);

		texCoords[0] = 0.0f;
		texCoords[1] = 1.0f;
		texCoords[2] = 0.5f;
		texCoords[3] = 1.0f;
		texCoords[4] = 0.0f;
		texCoords[5] = 0.5f;
		texCoords[6] = 0.5f;
		texCoords[7] = 0.5f;
		// Bottom-left piece samples t 0.5–1 and is moved down by its height so its top edge sits
		// on the offset point.
		x = (int) (m_viewWidth * (m_faceCenterX - frontSightFrameScale)) - width;
		y = (int) (m_viewHeight * (m_faceCenterY - verticalScale)) - height;
		blendTexture(textureId, m_vertices, texCoords, alpha, x, y, width, height);

		texCoords[0] = 0.5f;
		texCoords[1] = 1.0f;
		texCoords[2] = 1.0f;
		texCoords[3] = 1.0f;
		texCoords[4] = 0.5f;
		texCoords[5] = 0.5f;
		texCoords[6] = 1.0f;
		texCoords[7] = 0.5f;
		// Bottom-right piece, mirrored from the bottom-left one.
		x = (int) (m_viewWidth * (m_faceCenterX + frontSightFrameScale));
		y = (int) (m_viewHeight * (m_faceCenterY - verticalScale)) - height;
		blendTexture(textureId, m_vertices, texCoords, alpha, x, y, width, height);

		return 0;
	}

	/**
	 * Draws the frame texture as a 76x76 reference-pixel square times the sight scale, centered on
	 * the sight.
	 */
	private int frontSightFrameEffect(float alpha) {
		int textureId = m_textures[FRONT_SIGHT_FRAME];
		// For a 1080-pixel-wide view at scale 1, width is 1080 * 76 / 750 ≈ 109 pixels.
		int width = (int) (m_viewWidth * m_frontSightPostScale * 76.0f / 750.0f);
		int height = (int) (m_viewHeight * m_frontSightPostScale * 76.0f / 1334.0f);
		int x = (int) (m_viewWidth * (m_frontSightPostX - 38.0f * m_frontSightPostScale / 750.0f));
		int y = (int) (m_viewHeight * (m_frontSightPostY - 38.5f * m_frontSightPostScale / 1334.0f));
		blendTexture(textureId, m_vertices, m_texCoords, alpha, x, y, width, height);

		return 0;
	}

	/**
	 * Draws the sight image, 106x105 reference pixels times the sight scale, centered on the sight
	 * position.
	 */
	private int frontSightPostEffect(float alpha) {
		int textureId = m_textures[FRONT_SIGHT];
		int width = (int) (m_viewWidth * m_frontSightPostScale * 106.0f / 750.0f);
		int height = (int) (m_viewHeight * m_frontSightPostScale * 105.0f / 1334.0f);
		int x = (int) (m_viewWidth * (m_frontSightPostX - 53.0f * m_frontSightPostScale / 750.0f));
		int y = (int) (m_viewHeight * (m_frontSightPostY - 52.5f * m_frontSightPostScale / 1334.0f));
		blendTexture(textureId, m_vertices, m_texCoords, alpha, x, y, width, height);

		return 0;
	}

	/**
	 * time from 0 to 1 zooms out: the sampled window is [0.25 - 0.25t, 0.75 + 0.25t], so t 0 shows
	 * the middle half and t 1 the whole image, while alpha is capped at t to fade in.
	 */
	private int gridBackgroundEffect(int textureId, float time, float alpha) {

		float xdiff = 0.25f * time;
		float texCoords[] = { 0.25f - xdiff, 0.75f + xdiff, 0.75f + xdiff, 0.75f + xdiff, 0.25f - xdiff,
				0.25f - xdiff, 0.75f + xdiff, 0.25f - xdiff };
		blendTexture(textureId, m_vertices, texCoords, Math.min(time, alpha), m_viewX, m_viewY,
				m_viewWidth, m_viewHeight);

		return 0;
	}

	/**
	 * Horizontal line strip centered on the sight's y, 440/1334 of the view high; its x keeps the
	 * sight's x at the same fraction across the strip, so as m_lineScale falls toward 0 the strip
	 * shrinks toward the sight.
	 */
	private int horizontalLineEffect(float alpha) {
		int textureId = m_textures[HORIZONTAL_LINE];
		int width = (int) (m_viewWidth * m_lineScale);
		int height = (int) (m_viewHeight * 440.0f / 1334.0f);
		int x = m_viewX + (int) (m_viewWidth * m_frontSightPostX * (1.0f - m_lineScale));
		int y = m_viewY + (int) (m_viewHeight * (m_frontSightPostY - 220.0f / 1334.0f));
		blendTexture(textureId, m_vertices, m_texCoords, alpha, x, y, width, height);

		return 0;
	}

	/**
	 * Creates one framebuffer and attaches a fresh 750x1334 RGBA GRID_FACE_BACKGROUND texture as
	 * its color buffer, then unbinds it.
	 */
	private int loadFramebuffer() {
		/*****************************************************
		generate framebuffers and bind the first framebuffer for drawing
		*****************************************************/
		m_framebuffers = new int[1];
		GLES20.glGenFramebuffers(m_framebuffers.length, m_framebuffers, 0);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m_framebuffers[0]);
		/*****************************************************
		attach texture
		*****************************************************/
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m_textures[GRID_FACE_BACKGROUND]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		// Storage is allocated with no pixel data; genGridFaceBackgroundTexture fills it.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 750, 1334, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,m_textures[GRID_FACE_BACKGROUND], 0);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

		return 0;
	}

	/**
	 * Uploads a decoded RGBA image into textureId; scanFaceEffect also calls it for each scan
	 * frame drawn.
	 */
	private static int loadPng(PngInfo pngInfo, int textureId) {
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		// Unpack alignment 1 tells GL the pixel rows are tightly packed.
		GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);

		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, pngInfo.m_nWidth, pngInfo.m_nHeight, 0,
				 GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pngInfo.m_buffer);
		// 设置放大缩小时的线性过滤
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		// 设置纹理环绕方向;GL_CLAMP_TO_EDGE 防止边界色向量插值时居然采样到边缘重复值或GL_REPEAT.
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

		return 0;
	}

	/**
	 * Returns the first negative result from decoding or uploading, else 0; the texture names stay
	 * allocated either way.
	 */
	private int loadTextures() {
		String names[] = { "gridbackground.png", "horizontalline.png", "verticalline.png", "scanlight.png",
				"frontsightpost.png", "frontsightframe.png", "frontsightbigfframe.png", "facebackground.png" };

		// Ten names, though only the first eight are filled from files, in the same order as the
		// index constants.
		m_textures = new int[10];
		GLES20.glGenTextures(m_textures.length, m_textures, 0);

		int i = 0;
		int ret = 0;

		for (i = 0; i < names.length; i++) {
			// m_pngUrl is concatenated directly with each file name, and the decoder is closed
			// after each file so it can be reused.
			ret = m_pngDec.open(m_pngUrl + names[i], m_pngInfo);
			if (ret < 0) {
				m_pngDec.close();
				break;
			}
			ret = loadPng(m_pngInfo, m_textures[i]);
			m_pngDec.close();
			if (ret < 0) {
				break;
			}
		}

		return ret;
	}

	/**
	 * Intro layer: the grid zooms out and fades in over 333.33 ms while the scan light runs; proc
	 * also uses it in states 2 and 3 while no face is found.
	 */
	private int procState0(float time, float alpha) {
		// At 166.67 ms effectTime is 0.5, sampling [0.125, 0.875] at half alpha.
		float effectTime = Math.min(1.0f, time / 333.33334f);
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		gridBackgroundEffect(m_textures[GRID_BACKGROUND], effectTime, alpha);
		scanLightEffect(time, alpha);

		return 0;
	}

	/**
	 * Moves the sight first so that the lines, sight and frame are all drawn at its new position.
	 */
	private int procState1(float time, float alpha) {
		calcPostCoordAndScale(time);
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		gridBackgroundEffect(m_textures[GRID_BACKGROUND], 1.0f, alpha);
		horizontalLineEffect(alpha);
		verticalLineEffect(alpha);
		scanLightEffect(time, alpha);
		frontSightPostEffect(alpha);
		frontSightFrameEffect(alpha);

		return 0;
	}

	/**
	 * position grows about 0.075 every 66.67 ms after 1000 ms; drawing stops past 1.8245877, about
	 * 2623 ms. The strip's bottom edge starts at the top of the view and ends with its top edge at
	 * the bottom, since the strip is 1100/1334 of the view high.
	 */
	private int scanLightEffect(float time, float alpha) {
		float position = (time - SCAN_LIGHT_START_TIME) / (EFFECT_DURATION / 45.0f) * 0.07496252f;
		if (position < 0.0f || position > 1.8245877f) {
			return 0;
		}
		int x = m_viewX;
		int y = m_viewY + (int) (m_viewHeight * (1.0f - position));
		blendTexture(m_textures[SCAN_LIGHT], m_vertices, m_texCoords, alpha, x, y, m_viewWidth,
				(int) (m_viewHeight * 1100.0f / 1334.0f));
		return 0;
	}

	/**
	 * Rebuilds the offscreen grid-with-face-hole texture every frame and uses it as the grid, then
	 * adds the scan light, big frame and current scan frame.
	 */
	private int procState3(float time, float alpha) {
		genGridFaceBackgroundTexture();
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		gridBackgroundEffect(m_textures[GRID_FACE_BACKGROUND], 1.0f, alpha);
		scanLightEffect(time, alpha);
		frontSightBigFrameEffect(alpha);
		// Frames start at 29 on entering state 3 and advance one per 66.67 ms, rounded and capped
		// at 45; after 500 ms, 7.5 + 0.5 truncates to 8, giving 37.
		int framesIndex = (int) (((time - m_stateStartTime) / 66.666664f) + 0.5f) + 29;
		framesIndex = framesIndex > 45 ? 45 : framesIndex;
		scanFaceEffect("lianbu_/lianbu_" + framesIndex + ".png", framesIndex, alpha);

		return 0;
	}

	/**
	 * Returns -1 without drawing when the loader gives no frame for pos; otherwise it uploads the
	 * frame into FACE and centers it on the face.
	 */
	private int scanFaceEffect(String path, int pos, float alpha) {
		PngInfo pngInfo = m_pngLoader.getPngInfo(pos);
		if (pngInfo == null) {
			return -1;
		}
		int ret = loadPng(pngInfo, m_textures[FACE]);
		if (ret < 0) {
			return ret;
		}
		int width = (int) (m_viewWidth * m_faceWidth);
		int height = (int) (m_viewHeight * 0.5622189f * 1.5789474f * m_faceWidth);
		int x = (int) (m_viewWidth * m_faceCenterX) - width / 2;
		int y = (int) (m_viewHeight * m_faceCenterY) - height / 2;
		blendTexture(m_textures[FACE], m_vertices, m_texCoords, alpha, x, y, width, height);

		return 0;
	}

	/**
	 * Vertical counterpart of horizontalLineEffect, 440/750 of the view wide and centered on the
	 * sight's x.
	 */
	private int verticalLineEffect(float alpha) {
		int textureId = m_textures[VERTICAL_LINE];
		int width = (int) (m_viewWidth * 440.0f / 750.0f);
		int height = (int) (m_viewHeight * m_lineScale);
		int x = m_viewX + (int) (m_viewWidth * (m_frontSightPostX - 220.0f / 750.0f));
		int y = m_viewY + (int) (m_viewHeight * m_frontSightPostY * (1 - m_lineScale));
		blendTexture(textureId, m_vertices, m_texCoords, alpha, x, y, width, height);

		return 0;
	}

	/**
	 * State 2 runs in three phases of stateTime: lines collapse until 213.33 ms, the sight pulses
	 * and the frame corners spread until 480 ms, then the big frame shows and, from 700 ms, scan
	 * frames 24 to 28 play.
	 */
	private int procState2(float time, float alpha) {
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		gridBackgroundEffect(m_textures[GRID_BACKGROUND], 1.0f, alpha);
		scanLightEffect(time, alpha);

		float stateTime = time - m_stateStartTime;
		if (stateTime <= 160.0f * 4.0f / 3.0f) {
			// At 213.33 ms m_lineScale is 1 - 213.33 / 233.33 ≈ 0.086.
			m_lineScale = 1.0f - stateTime / (175.0f * 4.0f / 3.0f);

			m_frontSightPostScale = 1.0f;
			horizontalLineEffect(alpha);
			verticalLineEffect(alpha);
			frontSightPostEffect(alpha);
			frontSightFrameEffect(alpha);
		} else if (stateTime <= 480.0f) {
			if (stateTime <= 250.0f * 4.0f / 3.0f) {
				// At 333.33 ms the scale reaches 2.0, and the second branch brings it down to
				// about 0.53 at 480 ms.
				m_frontSightPostScale = 1.0f + (stateTime - 200.0f) / (100.0f * 4.0f / 3.0f);
			} else {
				m_frontSightPostScale = 2.0f - (stateTime - 250.0f * 4.0f / 3.0f) * 2.0f / (150.0f * 4.0f / 3.0f);
			}

			frontSightPostEffect(alpha);

			m_frontSightFrameScale = 1.0f + (stateTime - 200.0f) / (250.0f * 4.0f / 3.0f);
			// The horizontal corner offset grows from the frame's width toward the face width;
			// with faceWidth 0.4 it is (300 - 76) / 750 * 0.84 / 2 ≈ 0.125 at 480 ms.
			frontSightFrameChangeEffect(alpha, ((m_faceWidth * 750.0f - 76.0f) / 750.0f)
					* (stateTime - 200.0f) / (250.0f * 4.0f / 3.0f) / 2.0f);
		} else {
			frontSightBigFrameEffect(alpha);
			if (stateTime >= 700.0f) {
				frontSightBigFrameEffect(alpha);
				// At 700 ms this gives 10.5 + 0.5 = 11, plus 13 = 24; by about 967 ms it reaches
				// the cap of 28.
				int framesIndex = (int) (((stateTime) / 66.666664f) + 0.5f) + 13;
				framesIndex = framesIndex > 28 ? 28 : framesIndex;
				framesIndex = framesIndex < 24 ? 24 : framesIndex;
				scanFaceEffect("lianbu_/lianbu_" + framesIndex + ".png", framesIndex, alpha);
			}
		}

		return 0;
	}

	/**
	 * Deletes the GL objects, so it must run on the thread with the GL context current, then
	 * releases the decoders and joins the loader thread.
	 */
	public void release() {
		if (m_framebuffers != null) {
			GLES20.glDeleteFramebuffers(m_framebuffers.length, m_framebuffers, 0);
			m_framebuffers = null;
		}
		if (m_textures != null) {
			GLES20.glDeleteTextures(10, m_textures, 0);
			m_textures = null;
		}
		if (m_program != 0) {
			GLES20.glDeleteProgram(m_program);
			m_program = 0;
		}
		if(m_random!=null){
			m_random=null;
		}
		if(m_pngInfo!=null){
			m_pngInfo.release();
			m_pngInfo=null;
		}
		if(m_pngDec!=null){
			m_pngDec.release();
			m_pngDec=null;
		}
		if(m_pngLoader!=null){
			m_pngLoader.release();
			m_pngLoader=null;
			
		}
		
	}

	/**
	 * Steps run in order (decoder, program, textures, framebuffer) because the framebuffer
	 * attaches a texture loadTextures created; it returns the first negative result. The effect
	 * itself starts from proc later.
	 */
	public int init(String pngUrl, int viewX, int viewY, int viewWidth, int viewHeight, int framebufferId) {
		int ret = 0;

		m_pngUrl = pngUrl;
		m_viewX = viewX;
		m_viewY = viewY;
		m_viewWidth = viewWidth;
		m_viewHeight = viewHeight;
		m_framebufferId = framebufferId;

		// Starts the 1000 ms delay before proc's first start.
		m_initTime=System.currentTimeMillis();
		ret = m_pngDec.init();
		if (ret < 0) {
			return ret;
		}
		ret = configProgram();
		if (ret < 0) {
			return ret;
		}
		ret = loadTextures();
		if (ret < 0) {
			return ret;
		}
		ret = loadFramebuffer();
		if (ret < 0) {
			return ret;
		}
		return 0;
	}

	/**
	 * Returns -1 while no run is active, otherwise the result of the drawing step for the current
	 * state. Face coordinates are fractions of the view, and faceWidth is a fraction of its width.
	 */
	public int proc(boolean faceFound, float faceCenterX, float faceCenterY, float faceWidth) {
		if (!m_isRunning) {
			// start happens here, but this call still returns -1; drawing begins on the next call.
			if(System.currentTimeMillis()-m_initTime>1000){
				start();	
			}
			return -1;
		}

		if (faceFound) {
			// Only a found face is adjusted: the width grows by 1.1 / 0.81842107 ≈ 1.34, and the
			// center's y rises in proportion to the new width.
			faceWidth = faceWidth / 0.81842107f * 1.1f;
			faceCenterY = faceCenterY + (750.0f * faceWidth / 311.0f) * 465.0f * 0.099999994f / 1334.0f;
		}

		long currentTime = System.currentTimeMillis();
		float curTime = currentTime - m_startTime;
		// Alpha stays 1 until 2733.33 ms and falls linearly to 0 at 3000; at 2866.67 ms it is 0.5.
		float alpha = (EFFECT_DURATION - curTime) / 266.66666f;

		alpha = alpha > 1.0f ? 1.0f : alpha;
		alpha = alpha < 0.0f ? 0.0f : alpha;

		int ret = 0;

		GLES20.glUseProgram(m_program);
		GLES20.glEnable(GLES20.GL_BLEND);
		// states: 0 intro, 1 front sight follows the face, 2 zoom onto the face, 3 face scan
		if (m_state == 0 && curTime >= 333.33334f) {
			// State 1 begins at 333.33 ms, the same time start gave m_frontSightPostTime, so the
			// first sight step covers no elapsed time.
			m_state = 1;
			m_stateStartTime = curTime;
		} else if (m_state == 2 && curTime - m_stateStartTime >= 31 * 2.0f * 1000.0f / 60.0f) {
			m_state = 3;
			m_stateStartTime = curTime;
		}
		// States 2 and 3 draw the intro while the face is missing, without changing m_state, and
		// their state clocks keep running.
		if (m_state == 0 || (m_state > 1 && !faceFound)) {
			ret = procState0(curTime, alpha);
		} else if (m_state == 1) {
			if (faceFound) {
				m_faceCenterX = faceCenterX;
				m_faceCenterY = faceCenterY;
				m_faceCenterScale = 1.0f;
				m_isSpeedLimited = false;
			}
			ret = procState1(curTime, alpha);
			// Exact equality holds only after calcPostCoordAndScale snapped the sight onto the
			// target.
			if (m_frontSightPostX == m_faceCenterX && m_frontSightPostY == m_faceCenterY) {
				if (faceFound) {

					m_state = 2;
					m_stateStartTime = curTime;
				} else {
					// With no face the sight wanders to a random point of the view at scale 1.0 or
					// 1.5, and it cannot speed up on the way.
					m_faceCenterX = m_random.nextFloat();
					m_faceCenterY = m_random.nextFloat();
					m_faceCenterScale = 1.0f+m_random.nextInt(2)/2.0f;
					m_isSpeedLimited = true;
				}
			}
		} else if (m_state == 2) {
			// In state 2 the sight is pinned onto the face instead of chasing it.
			m_faceCenterX = faceCenterX;
			m_faceCenterY = faceCenterY;
			m_faceWidth = faceWidth;
			m_frontSightPostX = faceCenterX;
			m_frontSightPostY = faceCenterY;
			ret = procState2(curTime, alpha);
		} else if (m_state == 3) {
			m_faceCenterX = faceCenterX;
			m_faceCenterY = faceCenterY;
			m_faceWidth = faceWidth;
			ret = procState3(curTime, alpha);
		}

		// glFinish blocks until this frame's drawing completes.
		GLES20.glFinish();
		GLES20.glDisable(GLES20.GL_BLEND);
		// Ending a run frees the loader and restarts the 1000 ms delay, so the next call after it
		// begins a new run.
		if (curTime > EFFECT_DURATION) {
			if(m_pngLoader!=null){
				m_pngLoader.release();
				m_pngLoader=null;
			}
			m_isRunning = false;
			m_initTime=System.currentTimeMillis();
		}

		return ret;
	}

	/**
	 * Resets all animation values and starts a new loader thread. The sight begins at x 0, y 1
	 * with scale 4, heading for the view center at a top speed that covers √0.5 in 466.67 ms. It
	 * returns -1 if the loader fails, though the run is already marked active.
	 */
	public int start() {
		m_isRunning = true;
		m_state = 0;
		m_startTime = System.currentTimeMillis();
		m_frontSightPostX = 0.0f;
		m_frontSightPostY = 1.0f;
		m_frontSightPostTime = 333.33334f;
		m_frontSightPostMaxSpeed = (float) Math.sqrt(0.5) / 466.66666f;
		m_frontSightPostSpeedScale = 1.0f;
		m_frontSightPostScale = 4.0f;
		m_faceCenterX = 0.5f;
		m_faceCenterY = 0.5f;
		m_faceCenterScale=1.0f;
		m_isSpeedLimited = false;
		m_lineScale = 1.0f;
		m_frontSightFrameScale = 1.0f;
		m_stateStartTime = 0.0f;

		m_pngLoader = new PngsLoader();
		int ret = m_pngLoader.init(m_pngUrl);
		if (ret < 0) {
			return -1;
		}
		return 0;
	}
}
