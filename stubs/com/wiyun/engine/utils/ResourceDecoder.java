// Stand-in for WiEngine's hook that decodes the app's asset bytes.
package com.wiyun.engine.utils;

public interface ResourceDecoder {
    byte[] decode(byte[] bytes);
}
