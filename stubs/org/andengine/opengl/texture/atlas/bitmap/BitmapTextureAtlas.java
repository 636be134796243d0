// Stand-in for AndEngine's (GLES2) BitmapTextureAtlas: a texture that image sources are packed into by
// hand. As in AndEngine, a source that does not fit inside the atlas is refused. No pixels are kept here.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final BitmapTextureFormat pBitmapTextureFormat, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void addEmptyTextureAtlasSource(final int pTextureX, final int pTextureY, final int pWidth, final int pHeight) {
		// Only checks the bounds; AndEngine also adds an empty source to be uploaded.
		this.checkTextureAtlasSource(pTextureX, pTextureY, pWidth, pHeight);
	}

	void checkTextureAtlasSource(final int pTextureX, final int pTextureY, final int pWidth, final int pHeight) {
		if(pTextureX < 0 || pTextureY < 0 || pTextureX + pWidth > this.mWidth || pTextureY + pHeight > this.mHeight) {
			throw new IllegalArgumentException("A " + pWidth + "x" + pHeight + " source at " + pTextureX + "," + pTextureY + " does not fit in the " + this.mWidth + "x" + this.mHeight + " atlas.");
		}
	}
}
