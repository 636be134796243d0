// Stand-in for AndEngine's (GLES2) TextureOptions: the filtering and wrapping a texture is uploaded with.
package org.andengine.opengl.texture;

/**
 * An enum of two names here; AndEngine's TextureOptions is a class of many preset constants.
 */
public enum TextureOptions {
	BILINEAR_PREMULTIPLYALPHA,
	REPEATING_BILINEAR_PREMULTIPLYALPHA
}
