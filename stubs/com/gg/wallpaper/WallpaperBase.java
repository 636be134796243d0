// Stand-in for the third-party base class com.gg.wallpaper.WallpaperBase: runs the game's lifecycle as
// AndEngine's live-wallpaper service does. It builds the engine on creation, and when the renderer reports
// the surface created it creates the resources, then the scene, hands the scene to the engine and
// populates it. Its tap, drop and touch hooks do nothing of their own.
package com.gg.wallpaper;

import android.view.MotionEvent;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.opengl.GLWallpaperService;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

public abstract class WallpaperBase extends GLWallpaperService implements IGameInterface, IRendererListener {
	private org.andengine.engine.Engine mEngine;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

	public abstract void loadScene();

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = new org.andengine.engine.Engine(this.onCreateEngineOptions());
	}

	public org.andengine.engine.Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	@Override
	public void onSurfaceCreated() {
		run(() -> this.onCreateResources(() -> run(() -> this.onCreateScene(this::onSceneCreated))));
	}

	private void onSceneCreated(final Scene pScene) {
		this.mEngine.setScene(pScene);
		run(() -> this.onPopulateScene(pScene, () -> { }));
	}

	@Override
	public void onSurfaceChanged(final int pWidth, final int pHeight) {
		// the engine draws nothing here, so a new surface size needs nothing of it
	}

	@Override
	public void onPauseGame() {
	}

	@Override
	public void onResumeGame() {
	}

	protected void onResume() {
		this.onResumeGame();
	}

	protected void onPause() {
		this.onPauseGame();
	}

	protected void onTap(final int pX, final int pY) {
	}

	protected void onDrop(final int pX, final int pY) {
	}

	protected void onTouchEvent(final MotionEvent pMotionEvent) {
	}

	private interface Step {
		void run() throws Exception;
	}

	/** A step of the lifecycle that fails fails loudly. */
	private static void run(final Step pStep) {
		try {
			pStep.run();
		} catch (final RuntimeException e) {
			throw e;
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
}
