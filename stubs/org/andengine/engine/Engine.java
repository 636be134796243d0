// Stand-in for AndEngine's (GLES2) Engine: holds the camera and the scene, and each frame hands every
// update handler the seconds since the previous frame. Nothing is drawn: there is no GL here.
package org.andengine.engine;

import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public class Engine {
	private final Camera mCamera;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private Scene mScene;
	private long mLastTickMilliseconds = -1;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void onDrawFrame() {
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = this.mLastTickMilliseconds < 0 ? 0 : (now - this.mLastTickMilliseconds) / 1000f;
		this.mLastTickMilliseconds = now;
		// Only the registered handlers run; the scene is neither updated nor drawn, unlike
		// AndEngine, which does both each frame.
		for(final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(secondsElapsed);
		}
	}
}
