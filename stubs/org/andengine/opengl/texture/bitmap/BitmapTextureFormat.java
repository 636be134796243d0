// Stand-in for AndEngine's (GLES2) BitmapTextureFormat: the pixel format a texture is uploaded in.
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
	/**
	 * Only RGBA_8888 here; AndEngine also offers RGB_565, RGBA_4444 and A_8.
	 */
	RGBA_8888
}
