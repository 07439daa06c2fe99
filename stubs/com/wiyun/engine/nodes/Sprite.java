// Stand-in for WiEngine's sprite: a node the size of its texture, or of the part of it that it shows.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
    public static Sprite make(Texture2D texture) {
        return make(texture, WYRect.make(0, 0, texture.getWidth(), texture.getHeight()));
    }

    public static Sprite make(Texture2D texture, WYRect rect) {
        Sprite s = new Sprite();
        s.mWidth = rect.width;
        s.mHeight = rect.height;
        return s;
    }

    // Dither, blend and flip only change how the sprite is drawn, and nothing is drawn here.
    public void setDither(boolean dither) {
    }

    public void setBlend(boolean blend) {
    }

    public void setFlipX(boolean flipX) {
    }
}
