/*
 * Blurs a texture with a separable nine-tap Gaussian done as two BlurRectShaderProxy passes: the
 * first samples along x, the second along y on the first pass's output. init gives each proxy its
 * fragment source through initBefore before calling its init, and stops after the horizontal proxy
 * if that fails. When the BaseObj enable flag is off, render returns the input texture untouched.
 */
package com.alberen.shader;

// Two-pass Gaussian blur: horizontal pass followed by vertical pass
public class BlurPass extends BaseObj {
	private static final String TAG = "BlurPass";

	/**
	 * The weights are symmetric and sum to about 1 (0.227027 + 2 × (0.1945946 + 0.1216216 +
	 * 0.054054 + 0.016216) = 0.9999994), so overall brightness holds; the taps reach 4 strides on
	 * each side.
	 */
	private static final String COPY_FRAGMENT_2D_SHADER_HORI =
	"precision mediump float;\n"+
	"varying vec2 vTextureCoord;\n"+
	"uniform sampler2D sTexture;\n"+
	"uniform vec2 uStride;\n"+
	"void main() {\n"+
	" vec4 result = vec4(0.0);\n"+
	" vec2 tex_offset = uStride; \n"+
	" result += texture2D(sTexture, vTextureCoord) * 0.227027;\t\n"+
	" result += texture2D(sTexture, vTextureCoord + vec2(tex_offset.x, 0.0)) * 0.1945946;\t\n"+
	" result += texture2D(sTexture, vTextureCoord + vec2(2.0 * tex_offset.x, 0.0)) * 0.1216216;\t\n"+
	" result += texture2D(sTexture, vTextureCoord + vec2(3.0 * tex_offset.x, 0.0)) * 0.054054;\t\n"+
	" result += texture2D(sTexture, vTextureCoord + vec2(4.0 * tex_offset.x, 0.0)) * 0.016216;\t\n"+
	" result += texture2D(sTexture, vTextureCoord - vec2(tex_offset.x, 0.0)) * 0.1945946;\n"+
	" result += texture2D(sTexture, vTextureCoord - vec2(2.0 * tex_offset.x, 0.0)) * 0.1216216;\n"+
	" result += texture2D(sTexture, vTextureCoord - vec2(3.0 * tex_offset.x, 0.0)) * 0.054054;\n"+
	" result += texture2D(sTexture, vTextureCoord - vec2(4.0 * tex_offset.x, 0.0)) * 0.016216;\t\n"+
	" gl_FragColor = result;\n"+
	"}\n";

	private static final String COPY_FRAGMENT_2D_SHADER_VERT =
	"precision mediump float;\n"+
	"varying vec2 vTextureCoord;\n"+
	"uniform sampler2D sTexture;\n"+
	"uniform vec2 uStride;\n"+
	"void main() {\n"+
	" vec4 result = vec4(0.0);\n"+
	" vec2 tex_offset = uStride; \n"+
	" result += texture2D(sTexture, vTextureCoord) * 0.227027;\t\n"+
	" result += texture2D(sTexture, vTextureCoord + vec2(0.0, tex_offset.y)) * 0.1945946;\t\n"+
	" result += texture2D(sTexture, vTextureCoord + vec2(0.0, 2.0 * tex_offset.y)) * 0.1216216;\n"+
	" result += texture2D(sTexture, vTextureCoord + vec2(0.0, 3.0 * tex_offset.y)) * 0.054054;\t\n"+
	" result += texture2D(sTexture, vTextureCoord + vec2(0.0, 4.0 * tex_offset.y)) * 0.016216;\n"+
	" result += texture2D(sTexture, vTextureCoord - vec2(0.0, tex_offset.y)) * 0.1945946;\t\n"+
	" result += texture2D(sTexture, vTextureCoord - vec2(0.0, 2.0 * tex_offset.y)) * 0.1216216;\n"+
	" result += texture2D(sTexture, vTextureCoord - vec2(0.0, 3.0 * tex_offset.y)) * 0.054054;\t\n"+
	" result += texture2D(sTexture, vTextureCoord - vec2(0.0, 4.0 * tex_offset.y)) * 0.016216;\t\n"+
	" gl_FragColor = result;\n"+
	"}\n";

	private BlurRectShaderProxy m_shaderHori = new BlurRectShaderProxy();
	private BlurRectShaderProxy m_shaderVert = new BlurRectShaderProxy();

	@Override
	public int init(int texId, int width, int height) {
		// initBefore must come before init, because the proxy's shader callback returns the stored
		// source, which is empty until set.
		m_shaderHori.initBefore(COPY_FRAGMENT_2D_SHADER_HORI);
		m_shaderVert.initBefore(COPY_FRAGMENT_2D_SHADER_VERT);

		int iret_id = m_shaderHori.init(texId, width, height);
		if (iret_id >= 0) {
			iret_id = m_shaderVert.init(texId, width, height);
		}

		return iret_id;
	}

	@Override
	public int release() {
		// release nulls both proxies; setStride then skips them through its null checks, and
		// render or init must not be called on this object again.
		if (m_shaderHori != null) {
			m_shaderHori.release();
			m_shaderHori = null;
		}
		if (m_shaderVert != null) {
			m_shaderVert.release();
			m_shaderVert = null;
		}
		return 0;
	}

	@Override
	public int render(int texId) {
		int iret_id = texId;
		if( super.IsEnable() ) {
			iret_id = m_shaderHori.render(texId);
			iret_id = m_shaderVert.render(iret_id);
		}
		
		return iret_id;
	}

	/**
	 * The stride is a pixel count shared by both directions; 5 at width 720, for example, puts the
	 * outer horizontal taps 20 pixels from the centre.
	 */
	public void setStride(int iStride) {
		if( m_shaderHori != null )
			m_shaderHori.setStride(iStride);
		if( m_shaderVert != null )
			m_shaderVert.setStride(iStride);
	}
}
