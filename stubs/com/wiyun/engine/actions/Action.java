// Stand-in for WiEngine's action: changes its target node as time passes.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
    protected Node mTarget;

    public Action autoRelease() {
        return this;
    }

    // Node.runAction calls this: the target takes the action's start state.
    public void start(Node target) {
        mTarget = target;
    }

    // Each frame: advances the action by dt seconds.
    public abstract void step(float dt);
}
