/*
 * Stand-in for the phone's display, a host part and not game code. Robolectric's SurfaceView has no
 * surface: this shadow gives each SurfaceView a screen-sized Bitmap to draw into, tells its callbacks
 * that the surface exists when the view is attached to the window and that it is gone when the view is
 * detached, as the window system does, and hands out a canvas at most once per 60 Hz frame and to one
 * thread at a time, as a display's buffer queue and SurfaceView's surface lock do. Register it with @Config(shadows = ShadowDisplay.class).
 */
package com.veldanix.universe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.locks.ReentrantLock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowDisplay extends ShadowSurfaceView {

	private final Screen screen = new Screen();

	@Implementation
	protected SurfaceHolder getHolder() {
		return screen;
	}

	@Implementation
	protected void onAttachedToWindow() {
		DisplayMetrics metrics = realView.getResources().getDisplayMetrics();
		screen.create(metrics.widthPixels, metrics.heightPixels);
	}

	@Implementation
	protected void onDetachedFromWindow() {
		screen.destroy();
	}

	public Screen getScreen() {
		return screen;
	}

	/** The surface: the last frame posted stays in bitmap. */
	public static class Screen extends FakeSurfaceHolder {
		public Bitmap bitmap;
		public volatile int frames;
		private long nextFrame;
		private final ReentrantLock surfaceLock = new ReentrantLock();

		void create(int width, int height) {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceCreated(this);
				callback.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
			}
		}

		void destroy() {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceDestroyed(this);
			}
		}

		@Override
		public Canvas lockCanvas() {
			surfaceLock.lock();
			if (bitmap == null) {
				surfaceLock.unlock();
				return null;
			}
			long wait = nextFrame - System.currentTimeMillis();
			if (wait > 0) {
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			nextFrame = System.currentTimeMillis() + 16;
			return new Canvas(bitmap);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		@Override
		public Canvas lockHardwareCanvas() {
			return lockCanvas();
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frames++;
			surfaceLock.unlock();
		}
	}
}
