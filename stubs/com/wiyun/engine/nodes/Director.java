// Stand-in for WiEngine's Director: runs one scene and, each frame, steps its actions by the
// time since the last frame; tells its listeners of the surface and of pause, resume and end.
// Nothing is drawn: there is no GL here.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.ResourceDecoder;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Director implements GLSurfaceView.Renderer {
    public interface IDirectorLifecycleListener {
        void onDirectorScreenCaptured(String fullPath);
        void onSurfaceChanged(int w, int h);
        void onSurfaceCreated();
        void onSurfaceDestroyed();
        void onDirectorEnded();
        void onDirectorPaused();
        void onDirectorResumed();
    }

    private static Director sInstance;
    private static float sDefaultInDensity = 1;
    private final List<IDirectorLifecycleListener> mListeners = new ArrayList<>();
    private Context mContext;
    private Scene mScene;
    private boolean mPaused;
    private long mLastFrame;
    private int mWindowHeight;

    public static Director getInstance() {
        if (sInstance == null) sInstance = new Director();
        return sInstance;
    }

    public static void setDefaultInDensity(float density) {
        sDefaultInDensity = density;
    }

    public static float getDefaultInDensity() {
        return sDefaultInDensity;
    }

    // The engine would run each asset through this decoder. The placeholder art is plain, so no
    // decoder is applied here.
    public static void setResourceDecoder(ResourceDecoder decoder) {
    }

    public void attachContext(Context context) {
        mContext = context;
        mWindowHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    public Context getContext() {
        return mContext;
    }

    public void addLifecycleListener(IDirectorLifecycleListener listener) {
        mListeners.add(listener);
    }

    public void removeLifecycleListener(IDirectorLifecycleListener listener) {
        mListeners.remove(listener);
    }

    public void runWithScene(Scene scene) {
        mScene = scene;
    }

    public void replaceScene(Scene scene) {
        mScene = scene;
    }

    public Scene getRunningScene() {
        return mScene;
    }

    public void pause() {
        mPaused = true;
        for (IDirectorLifecycleListener l : mListeners) l.onDirectorPaused();
    }

    public void resume() {
        mPaused = false;
        mLastFrame = SystemClock.uptimeMillis();
        for (IDirectorLifecycleListener l : mListeners) l.onDirectorResumed();
    }

    public void end() {
        for (IDirectorLifecycleListener l : mListeners) l.onDirectorEnded();
        sInstance = null;
    }

    public WYPoint convertToGL(float x, float y) {
        return WYPoint.make(x, mWindowHeight - y);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        for (IDirectorLifecycleListener l : mListeners) l.onSurfaceCreated();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mWindowHeight = height;
        for (IDirectorLifecycleListener l : mListeners) l.onSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (mPaused || mScene == null) return;
        long now = SystemClock.uptimeMillis();
        mScene.step((now - mLastFrame) / 1000f);
        mLastFrame = now;
    }
}
