// Stand-in for WiEngine's texture: reads the asset's image size, scaled from the density the
// art is made for (Director.setDefaultInDensity) to the screen's; nothing is uploaded to GL.
package com.wiyun.engine.opengl;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

public class Texture2D {
    private float mWidth, mHeight;

    public static Texture2D make(String asset) {
        Context context = Director.getInstance().getContext();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(asset)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        float factor = context.getResources().getDisplayMetrics().density / Director.getDefaultInDensity();
        Texture2D t = new Texture2D();
        t.mWidth = options.outWidth * factor;
        t.mHeight = options.outHeight * factor;
        return t;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}
