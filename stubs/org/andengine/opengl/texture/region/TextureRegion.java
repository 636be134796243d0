// Stand-in for AndEngine's (GLES2) TextureRegion: a rectangle of an atlas. Nothing is drawn here, so only
// its size is kept.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(final BitmapTextureAtlas pTexture, final float pX, final float pY, final float pWidth, final float pHeight) {
		// Atlas and position are dropped; AndEngine keeps both for texture coordinates.
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
