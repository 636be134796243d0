// Stand-in for AndEngine's live-wallpaper extension GLWallpaperService. There is no GL thread: frames are
// posted to the main looper, so the host (Robolectric here) drives them.
package org.andengine.extension.opengl;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.andengine.opengl.view.ConfigChooser;

public abstract class GLWallpaperService extends WallpaperService {
	public class GLEngine extends Engine {
		public static final int RENDERMODE_CONTINUOUSLY = 1;
		private static final long FRAME_MILLISECONDS = 16;

		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private GLSurfaceView.Renderer mRenderer;
		private int mRenderMode;
		private boolean mResumed;
		private final Runnable mFrame = new Runnable() {
			@Override
			public void run() {
				// The renderer gets a null GL10 here, where the real GL thread passes its own.
				GLEngine.this.mRenderer.onDrawFrame(null);
				GLEngine.this.scheduleFrame();
			}
		};

		public void setEGLConfigChooser(final ConfigChooser pConfigChooser) {
			// no EGL here: there is no config to choose
		}

		public void setRenderer(final GLSurfaceView.Renderer pRenderer) {
			this.mRenderer = pRenderer;
		}

		public void setRenderMode(final int pRenderMode) {
			this.mRenderMode = pRenderMode;
			this.scheduleFrame();
		}

		private void scheduleFrame() {
			this.mHandler.removeCallbacks(this.mFrame);
			if(this.mResumed && this.mRenderMode == RENDERMODE_CONTINUOUSLY) {
				this.mHandler.postDelayed(this.mFrame, FRAME_MILLISECONDS);
			}
		}

		@Override
		public void onSurfaceCreated(final SurfaceHolder pHolder) {
			super.onSurfaceCreated(pHolder);
			this.mRenderer.onSurfaceCreated(null, null);
		}

		@Override
		public void onSurfaceChanged(final SurfaceHolder pHolder, final int pFormat, final int pWidth, final int pHeight) {
			super.onSurfaceChanged(pHolder, pFormat, pWidth, pHeight);
			this.mRenderer.onSurfaceChanged(null, pWidth, pHeight);
		}

		@Override
		public void onVisibilityChanged(final boolean pVisible) {
			super.onVisibilityChanged(pVisible);
			if(pVisible) {
				this.onResume();
			} else {
				this.onPause();
			}
		}

		public void onResume() {
			this.mResumed = true;
			this.scheduleFrame();
		}

		public void onPause() {
			this.mResumed = false;
			this.scheduleFrame();
		}

		@Override
		public void onDestroy() {
			this.mResumed = false;
			this.scheduleFrame();
			super.onDestroy();
		}
	}
}
