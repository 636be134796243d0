// Stand-in for AndEngine's (GLES2) Scene: the sprites attached to it. Nothing is drawn here.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;

public class Scene {
	private final ArrayList<Sprite> mChildren = new ArrayList<Sprite>();

	/**
	 * Takes only sprites; AndEngine's scene takes any entity.
	 */
	public void attachChild(final Sprite pSprite) {
		this.mChildren.add(pSprite);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}
}
