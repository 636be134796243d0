// Stand-in for AndEngine's (GLES2) IRendererListener. There is no GL here, so no GL state is passed.
package org.andengine.opengl.view;

public interface IRendererListener {
	void onSurfaceCreated();

	void onSurfaceChanged(int pWidth, int pHeight);
}
