// Stand-in for WiEngine's node: position of the anchor point in the parent's space (y up, as in
// GL), anchor, scale, rotation, unscaled size, tagged children and running actions. Nothing is drawn.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

public class Node {
    private float mX, mY, mAnchorX = 0.5f, mAnchorY = 0.5f, mScale = 1, mRotation;
    protected float mWidth, mHeight;
    private int mTag = -1;
    private Node mParent;
    private final List<Node> mChildren = new ArrayList<>();
    private final List<Action> mActions = new ArrayList<>();

    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public void setAnchor(float x, float y) {
        mAnchorX = x;
        mAnchorY = y;
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    public void setRotation(float rotation) {
        mRotation = rotation;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void addChild(Node child) {
        addChild(child, 0);
    }

    // z orders drawing, and nothing is drawn here.
    public void addChild(Node child, int z) {
        addChild(child, z, -1);
    }

    public void addChild(Node child, int z, int tag) {
        child.mParent = this;
        child.mTag = tag;
        mChildren.add(child);
    }

    public Node getChild(int tag) {
        for (Node child : mChildren)
            if (child.mTag == tag) return child;
        return null;
    }

    public List<Node> getChildren() {
        return mChildren;
    }

    public void runAction(Action action) {
        action.start(this);
        mActions.add(action);
    }

    void step(float dt) {
        for (Action action : mActions) action.step(dt);
        for (Node child : mChildren) child.step(dt);
    }

    public WYRect getBoundingBoxRelativeToParent() {
        float w = mWidth * mScale, h = mHeight * mScale;
        return WYRect.make(mX - mAnchorX * w, mY - mAnchorY * h, w, h);
    }

    public WYPoint convertTouchToNodeSpace(MotionEvent event) {
        return toNodeSpace(Director.getInstance().convertToGL(event.getX(), event.getY()));
    }

    private WYPoint toNodeSpace(WYPoint p) {
        if (mParent != null) p = mParent.toNodeSpace(p);
        return WYPoint.make((p.x - mX) / mScale + mAnchorX * mWidth, (p.y - mY) / mScale + mAnchorY * mHeight);
    }
}
