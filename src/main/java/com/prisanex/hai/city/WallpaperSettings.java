/*
 * A preference screen that the wallpaper reads from. Opening it marks the scene for a rebuild even
 * if no setting is changed.
 */
package com.prisanex.hai.city;

import android.os.Bundle;
import android.preference.PreferenceActivity;

// 設定畫面：音效開關與日夜，存入預設的 SharedPreferences
public class WallpaperSettings extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        // 桌布再次顯示時以新的設定重建場景
        Wallpaper.setOpenSetting(true);
    }
}
