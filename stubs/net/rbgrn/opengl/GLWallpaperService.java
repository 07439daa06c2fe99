// Stand-in for the GLWallpaperService library: no GL surface; the renderer gets the surface
// callbacks (gl arguments null) and, while resumed, a frame about every 16 ms on the main looper.
package net.rbgrn.opengl;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class GLWallpaperService extends WallpaperService {
    public class GLEngine extends Engine {
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private GLSurfaceView.Renderer mRenderer;
        private final Runnable mFrame = new Runnable() {
            public void run() {
                mRenderer.onDrawFrame(null);
                mHandler.postDelayed(this, 16);
            }
        };

        /**
         * Only stores the renderer, so a second call just swaps it and no render thread starts;
         * the library starts its render thread here and throws if this is called twice.
         */
        public void setRenderer(GLSurfaceView.Renderer renderer) {
            mRenderer = renderer;
        }

        public void onResume() {
            mHandler.removeCallbacks(mFrame);
            mHandler.post(mFrame);
        }

        public void onPause() {
            mHandler.removeCallbacks(mFrame);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) onResume();
            else onPause();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mRenderer.onSurfaceCreated(null, null);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            mRenderer.onSurfaceChanged(null, width, height);
        }

        @Override
        public void onDestroy() {
            mHandler.removeCallbacks(mFrame);
            super.onDestroy();
        }
    }
}
