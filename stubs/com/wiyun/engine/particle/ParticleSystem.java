// Stand-in for WiEngine's particle system: the wallpaper only declares a field of this type.
package com.wiyun.engine.particle;

public class ParticleSystem {
}
