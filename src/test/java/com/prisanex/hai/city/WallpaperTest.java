package com.prisanex.hai.city;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService.Engine;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYRect;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private final List<Engine> engines = new ArrayList<>();
    private Wallpaper service;

    @After
    public void destroyEngines() {
        for (Engine engine : engines) engine.onDestroy();
        // scrollOffset is static, so without this reset the next test's background would begin at
        // the last test's scroll position.
        Wallpaper.scrollOffset = 0;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * clear() zeroes the minutes, seconds and milliseconds, so only the hour varies. The assert
     * fails if SystemClock does not accept the new time.
     */
    private static void setHour(int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, 5, 1, hour, 0);
        assertTrue(SystemClock.setCurrentTimeMillis(c.getTimeInMillis()));
    }

    /** Starts an engine as Android does, with these settings, and shows it. */
    private Engine start(String dayNight, boolean music) {
        // commit() writes synchronously, before the service exists, so Wallpaper builds its first
        // scene from these values. As the tests use them, "0" gives night, "1" follows the clock,
        // and "12" gives the day scene.
        prefs().edit().putString("day_night", dayNight).putBoolean("music", music).commit();
        service = Robolectric.setupService(Wallpaper.class);
        Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, Wallpaper.widthSize, Wallpaper.heightSize);
        engine.onVisibilityChanged(true);
        engines.add(engine);
        return engine;
    }

    /**
     * Hiding and then showing runs the wallpaper's resume path. The tests show it rebuilds the
     * scene there when the settings flag is set or when the clock has crossed between day and
     * night.
     */
    private static void resume(Engine engine) {
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
    }

    /**
     * Advances the paused main looper, which runs the frames posted about every 16 ms.
     * SystemClock.uptimeMillis moves with the looper, so each frame steps actions by the time
     * actually passed.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Node layer() {
        return Director.getInstance().getRunningScene().getChildren().get(0);
    }

    private static Node bg() {
        return layer().getChildren().get(0);
    }

    /**
     * get(null) only works because every field read this way is static.
     */
    private static Object field(String name) throws Exception {
        Field f = Wallpaper.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /** The sounds played since the last call. */
    private static List<Integer> played() throws Exception {
        ShadowSoundPool sounds = shadowOf((SoundPool) field("mSound"));
        List<Integer> played = new ArrayList<>();
        for (int res : new int[] {R.raw.dog, R.raw.cat, R.raw.bird, R.raw.car})
            if (sounds.wasResourcePlayed(res)) played.add(res);
        sounds.clearPlayed();
        return played;
    }

    /** Taps the screen at the middle of the background's child with this tag, which must be on screen. */
    private static void tap(Engine engine, int tag) {
        WYRect screen = bg().getBoundingBoxRelativeToParent();
        float scale = screen.width / bg().getWidth();
        WYRect r = bg().getChild(tag).getBoundingBoxRelativeToParent();
        float x = screen.x + (r.x + r.width / 2) * scale, y = Wallpaper.heightSize - (screen.y + (r.y + r.height / 2) * scale);
        assertTrue("on screen: " + x + ", " + y, x > 0 && x < Wallpaper.widthSize && y > 0 && y < Wallpaper.heightSize);
        tapAt(engine, x, y);
    }

    private static void tapAt(Engine engine, float x, float y) {
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /**
     * The dog is in the day scene only; the night scene has just the two cars.
     */
    private static boolean isDay() {
        return bg().getChild(Wallpaper.DOG_CONST) != null;
    }

    @Test
    public void startBuildsTheSceneAndLoadsTheSounds() throws Exception {
        start("1", false);
        assertEquals(470, Wallpaper.heightSize);
        // One entry for each of dog, cat, bird and car.
        assertEquals(4, ((Map<?, ?>) field("soundMap")).size());
        assertTrue(layer() instanceof Wallpaper.MyLayer);
    }

    @Test
    public void daySceneHasSunCloudsAnimalsAndTwoCarsWithWheels() {
        start("12", false);
        assertNotNull(bg().getChild(Wallpaper.BIRD_CONST));
        // The day scene gives bg eight children, and each car has two children.
        assertEquals(8, bg().getChildren().size());
        assertEquals(2, bg().getChild(Wallpaper.CAR2_CONST).getChildren().size());
    }

    @Test
    public void nightSceneHasOnlyCarsWithWheelsAndHeadlights() {
        start("0", false);
        assertEquals(2, bg().getChildren().size());
        // At night, bg holds only the two cars, and each car gets a third child.
        assertEquals(3, bg().getChild(Wallpaper.CAR2_CONST).getChildren().size());
    }

    @Test
    public void byTheClockDayIsFrom6To18() {
        // The hours on each side of the boundaries show day runs from 6 to 18 inclusive; 5 and 19
        // are night.
        int[] hours = {5, 6, 18, 19};
        boolean[] day = {false, true, true, false};
        for (int i = 0; i < hours.length; i++) {
            setHour(hours[i]);
            start("1", false);
            assertEquals("hour " + hours[i], day[i], isDay());
            // Removing the engine from the list before destroying it keeps @After from destroying
            // it a second time.
            engines.remove(0).onDestroy();
        }
    }

    @Test
    public void carsDriveAndStartAgainWhileVisibleAndStopWhileHidden() {
        Engine engine = start("12", false);
        Node car = bg().getChild(Wallpaper.CAR1_CONST);
        float x0 = car.getBoundingBoxRelativeToParent().x;
        // After 5 s the car has moved right. After 21 s in all it lies between its start and its 5
        // s position, so it reached the end and began its drive again.
        idle(5);
        float x5 = car.getBoundingBoxRelativeToParent().x;
        assertTrue(x5 > x0);
        idle(16);
        float x21 = car.getBoundingBoxRelativeToParent().x;
        assertTrue(x21 > x0 && x21 < x5);
        // Once hidden, frames stop, so the position must not change at all.
        engine.onVisibilityChanged(false);
        idle(5);
        assertEquals(x21, car.getBoundingBoxRelativeToParent().x, 0);
    }

    @Test
    public void scrollMovesTheBackgroundFromItsLeftEndToItsRightEnd() {
        Engine engine = start("12", false);
        // An xOffset of 0 puts bg's left edge at the screen's left. An xOffset of 1 puts its right
        // edge at widthSize.
        engine.onOffsetsChanged(0, 0, 0.5f, 0, 0, 0);
        assertEquals(0, bg().getBoundingBoxRelativeToParent().x, 0.01);
        engine.onOffsetsChanged(1, 0, 0.5f, 0, 0, 0);
        WYRect box = bg().getBoundingBoxRelativeToParent();
        assertTrue(box.x < 0);
        assertEquals(Wallpaper.widthSize, box.x + box.width, 0.01);
    }

    @Test
    public void tapsOnAnimalsAndCarsPlayTheirSoundsOnlyWithMusicOn() throws Exception {
        Engine engine = start("12", true);
        tap(engine, Wallpaper.DOG_CONST);
        assertEquals(List.of(R.raw.dog), played());
        tap(engine, Wallpaper.CAT_CONST);
        assertEquals(List.of(R.raw.cat), played());
        // Waits for car 1 to drive onto the screen; tap asserts the car is there.
        idle(10);
        tap(engine, Wallpaper.CAR1_CONST);
        assertEquals(List.of(R.raw.car), played());
        idle(5);
        tap(engine, Wallpaper.CAR2_CONST);
        assertEquals(List.of(R.raw.car), played());
        // Scrolls to the right end, where the bird is on screen.
        engine.onOffsetsChanged(1, 0, 0.5f, 0, 0, 0);
        tap(engine, Wallpaper.BIRD_CONST);
        assertEquals(List.of(R.raw.bird), played());
        // A tap near the corner, over no tagged child, plays nothing.
        tapAt(engine, 5, 5);
        assertEquals(List.of(), played());
        // Turning music off takes effect only after the settings flag is set and the wallpaper
        // resumes.
        prefs().edit().putBoolean("music", false).commit();
        Wallpaper.setOpenSetting(true);
        resume(engine);
        tap(engine, Wallpaper.BIRD_CONST);
        assertEquals(List.of(), played());
    }

    @Test
    public void resumeRebuildsAfterSettingsAndWhenTheClockPassesDayOrNight() {
        setHour(12);
        Engine engine = start("1", false);
        // Changing the preference without the settings flag leaves the day scene in place on
        // resume.
        prefs().edit().putString("day_night", "0").commit();
        resume(engine);
        assertTrue(isDay());
        Wallpaper.setOpenSetting(true);
        resume(engine);
        assertFalse(isDay());
        prefs().edit().putString("day_night", "1").commit();
        Wallpaper.setOpenSetting(true);
        resume(engine);
        assertTrue(isDay());
        // With no settings change, crossing from 12 to 22 while hidden is enough for the next show
        // to rebuild as night.
        engine.onVisibilityChanged(false);
        setHour(22);
        engine.onVisibilityChanged(true);
        assertFalse(isDay());
    }

    @Test
    public void rotationRescalesTheSceneToTheWidthInLandscapeAndTheHeightInPortrait() {
        Engine engine = start("12", false);
        RuntimeEnvironment.setQualifiers("+land");
        // The wallpaper recomputes widthSize on a configuration change, but the scene is rescaled
        // only on the following resume.
        service.onConfigurationChanged(service.getResources().getConfiguration());
        assertEquals(470, Wallpaper.widthSize);
        resume(engine);
        // In landscape, bg fills the screen width; in portrait, it fills the height.
        assertEquals(Wallpaper.widthSize, bg().getBoundingBoxRelativeToParent().width, 0.01);
        RuntimeEnvironment.setQualifiers("+port");
        service.onConfigurationChanged(service.getResources().getConfiguration());
        resume(engine);
        assertEquals(Wallpaper.heightSize, bg().getBoundingBoxRelativeToParent().height, 0.01);
    }

    @Test
    public void destroyingTheLastEngineReleasesTheSoundsAndEndsTheDirector() throws Exception {
        Engine home = start("12", false);
        Director director = Director.getInstance();
        Node scene = director.getRunningScene();
        // A second engine, such as a preview, shares the one Director and its scene, which the
        // reference count of 2 shows.
        Engine preview = service.onCreateEngine();
        preview.onCreate(preview.getSurfaceHolder());
        assertEquals(2, Wallpaper.sRefCount);
        // Destroying a non-last engine keeps the Director, its scene and the sounds.
        preview.onDestroy();
        assertSame(director, Director.getInstance());
        assertSame(scene, director.getRunningScene());
        // home is destroyed here by hand, so it is taken out of @After's list first.
        engines.clear();
        home.onDestroy();
        // The last engine's destruction releases the SoundPool and ends the Director.
        // getInstance() then builds a new one.
        assertNull(field("mSound"));
        assertNotSame(director, Director.getInstance());
        // A fresh start counts from 1 again and builds a new scene.
        start("12", false);
        assertEquals(1, Wallpaper.sRefCount);
        assertNotSame(scene, Director.getInstance().getRunningScene());
    }

    @Test
    public void settingsTurnMusicOnAndTheNextResumePlaysTheDog() throws Exception {
        Engine engine = start("12", false);
        engine.onVisibilityChanged(false);
        WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
        // Clicking position 0 toggles the first preference, which the next assert shows is music.
        settings.getListView().performItemClick(null, 0, 0);
        assertTrue(prefs().getBoolean("music", false));
        // The settings screen's onCreate set the rebuild flag, so showing the wallpaper rebuilds
        // it with music on.
        engine.onVisibilityChanged(true);
        tap(engine, Wallpaper.DOG_CONST);
        assertEquals(List.of(R.raw.dog), played());
    }

    @Test
    public void savedColorAndChoiceDefaultToMinusOneAndFalse() {
        start("12", false);
        // Both values read the preferences on each call: with nothing stored they give -1 and
        // false, and a commit shows up with no resume.
        assertEquals(-1, Wallpaper.getSaveColor());
        assertFalse(Wallpaper.getChooseColor());
        prefs().edit().putInt("Color", 0xff00ff00).putBoolean("chooseColor", true).commit();
        assertEquals(0xff00ff00, Wallpaper.getSaveColor());
        assertTrue(Wallpaper.getChooseColor());
    }
}
