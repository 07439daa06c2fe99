/*
 * Runs an animated city live wallpaper on an OpenGL surface through the WiEngine director. The
 * service creates one engine per wallpaper instance and loads tap sounds and the screen size into
 * static fields. Each engine hands rendering, pause, resume, scroll and touch input to the shared
 * director. MyLayer builds the scene: a scrolling background chosen as day or night from the clock
 * or a saved preference, with moving clouds, cars with spinning wheels and, at night, headlights,
 * plus animals and cars that play sounds when tapped with music enabled. An orientation change or
 * a day/night crossing sets a flag that makes the next onResume replace the whole scene with a
 * fresh MyLayer.
 */
package com.prisanex.hai.city;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.events.EventDispatcher;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.ResourceDecoder;

import java.util.HashMap;

import net.rbgrn.opengl.GLWallpaperService;

/**
 * Most state is static for two reasons: the nested MyLayer is static and reads these fields
 * directly, and several engines (for example a preview and the home screen) share one director and
 * one scene.
 */
public class Wallpaper extends GLWallpaperService {
	/**
	 * Assigned in onCreateEngine, so the getters below and MyLayer's constructor only work after
	 * an engine has been created.
	 */
	protected static SharedPreferences pref; 
	/**
	 * True after a landscape configuration change and false after a portrait one; MyLayer fits the
	 * background to the screen width when true and to the screen height when false.
	 */
	private static boolean screenStatus;
	/**
	 * Rebuild request: when true, the next onResume clears it and replaces the running scene with
	 * a new MyLayer.
	 */
	static boolean openSetting=false;
	/**
	 * Number of live engines sharing the director; only the first one builds the scene and only
	 * the last one ends the director.
	 */
	static int sRefCount=0;
	/**
	 * Last horizontal wallpaper offset reported by the launcher, 0 at the leftmost page and 1 at
	 * the rightmost.
	 */
	static float scrollOffset=0;
	static Director director;
	static ParticleSystem emitter;
	static boolean ResumeLayer=false;
	private static Sprite bg;
	static int Ycolor=0;
	/**
	 * Screen size in pixels, refreshed from the display metrics on engine creation and on
	 * orientation changes.
	 */
	public static int widthSize = 480, heightSize = 800,meteorCount=5;
	
	//////音樂///////
	private static SoundPool mSound;
	/**
	 * Maps the sprite tag constants to SoundPool sample ids; CAR2_CONST gets no entry, so both
	 * cars play the CAR1_CONST sample.
	 */
	private static HashMap<Integer, Integer> soundMap;	
	/**
	 * These serve both as child tags under the background sprite and as keys into soundMap.
	 */
	public final static int DOG_CONST = 1;
	public final static int CAT_CONST = 2;
	public final static int BIRD_CONST = 3;
	public final static int CAR1_CONST = 4;
	public final static int CAR2_CONST = 5;
	
	/////////縮放參數////
	private static float bgScale=0;
	////////時間/////
	private static int Hour=0,nowTime=1,lastTime=0;
	////////車輪、車燈/////
	public static int[] wx = {190,360,112,332};                     //車輪位置X
	/**
	 * Wheel offsets (wx/wy) and headlight offsets (lx/ly) are unscaled positions inside the parent
	 * car and are multiplied by MyLayer's scale when placed; the first two wheels go on car1 and
	 * the last two on car2.
	 */
	public static int[] wy = {15,15,21,21};                         //車輪位置Y
	public static int[] lx = {450,-250};                            //車燈位置X
	public static int[] ly = {-30,-30};                             //車燈位置Y
	
    static{
        // Both native libraries must be loaded before any WiEngine class is used, so they load as
        // soon as the service class loads.
        System.loadLibrary("wiengine");
        System.loadLibrary("wiengine_binding");
    }
    
    /**
     * Runs for every new wallpaper instance: it refreshes the preferences and screen size, then
     * rebuilds the sound pool, releasing any pool left over from an earlier engine first.
     */
    @Override
    public WallpaperService.Engine onCreateEngine() {
        //如果需要在主線程創建引擎前做些什么，可以在此執行
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        widthSize = dm.widthPixels;
        heightSize = dm.heightPixels;
        //////////////////////////////////////////////////////////音樂//////////////////////////////////////////////////////////////////////////////////////////
        if(mSound != null) mSound.release();
        // At most 8 streams play at once on the music stream; each load returns the sample id that
        // play() needs later.
        mSound = new SoundPool(8, AudioManager.STREAM_MUSIC, 5); 
		soundMap = new HashMap<Integer, Integer>();
		soundMap.put(DOG_CONST,mSound.load(getBaseContext(), R.raw.dog, 5));
        soundMap.put(CAT_CONST,mSound.load(getBaseContext(), R.raw.cat, 5));
        soundMap.put(BIRD_CONST,mSound.load(getBaseContext(), R.raw.bird, 5));
        soundMap.put(CAR1_CONST,mSound.load(getBaseContext(), R.raw.car, 5));
        return new SnowEngine();
    }
    public static void setOpenSetting(boolean openOK){
    	openSetting=openOK;
    }
    static int saveColor;
    /**
     * Reads the saved "Color" preference on every call and returns -1 when none is stored.
     */
    public static int getSaveColor(){
    	saveColor = pref.getInt("Color",-1);  
		return saveColor;
    }
	static boolean chooseColor;
	/**
	 * Reads the preference on every call and returns false when it is unset.
	 */
	public static boolean getChooseColor(){
    	chooseColor = pref.getBoolean("chooseColor", false);
		return chooseColor;
    }	
	
    // 螢幕方向改變時更新尺寸，並在下次 onResume 時重建場景
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both branches refresh the size and record the orientation, and both request a rebuild so
        // that the next onResume recomputes the background scale for the new dimensions.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
        	DisplayMetrics dm = getResources().getDisplayMetrics();
        	widthSize = dm.widthPixels;
        	heightSize = dm.heightPixels;
        	screenStatus=false;
        	openSetting=true;
        }
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
        	DisplayMetrics dm = getResources().getDisplayMetrics();
        	widthSize = dm.widthPixels;
        	heightSize = dm.heightPixels;
        	screenStatus=true;
        	openSetting=true;
        }
        super.onConfigurationChanged(newConfig);
    }
    
    /**
     * Engine for one wallpaper instance; it forwards GL rendering to the shared director and
     * passes surface lifecycle, scroll and touch events on to it.
     */
    class SnowEngine extends GLEngine {
        private GestureDetector mGestureDetector;
        private EventDispatcher mDispatcher;
        
        SnowEngine() {
            super();
        }
        @Override
        public void onCreate (SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The director is a singleton, so every engine renders the same scene.
            director = Director.getInstance();
            Director.setDefaultInDensity(1.5f);
            director.attachContext(Wallpaper.this);
            setRenderer(director);
            mDispatcher = EventDispatcher.getInstance();
            mGestureDetector = new GestureDetector(Wallpaper.this, mDispatcher);
            mGestureDetector.setIsLongpressEnabled(true);
            setTouchEventsEnabled(true);
            // Only the first engine starts a scene; later engines reuse the one already running.
            if (sRefCount == 0) {
                Scene scene = Scene.make();
                scene.addChild(new MyLayer());
                director.runWithScene(scene);
                }
            sRefCount++;
        }
        
        @Override
        public void onResume() {
            Director.getInstance().resume();
            // In clock mode (Hour 1), a rebuild is requested when the day period changed since the
            // last resume. Hours 19–23 and 0–5 count as night, and 6–18 as day. For example,
            // lastTime 17 with nowTime 20 crosses from day to night and sets openSetting, but 20
            // then 22 does not. Because lastTime starts at 0 (night), the first daytime resume
            // also triggers a rebuild.
            if(Hour==1){ 	
    		Time t=new Time();
    	    t.setToNow();
    		nowTime=t.hour;
    		if((18<nowTime)||(nowTime<6)){
        		if((5<lastTime)&&(lastTime<19)){
        			openSetting=true;   			
        		}
        	}
    		if((5<nowTime)&&(nowTime<19)){
    			if((18<lastTime)||(lastTime<6)){
    				openSetting=true;   			
    			}
        	}
    		lastTime=nowTime;
            }
            Log.e("onResume","++");
            Log.e("openSetting",openSetting+"");
            // The flag is cleared before building, so one request causes exactly one rebuild; the
            // new layer re-reads every preference and the current time.
            if(openSetting == true){
            	openSetting=false;
            	Log.e("openSetting",openSetting+"");
            	Scene scene = Scene.make();
            	scene.addChild(new MyLayer());
            	director.replaceScene(scene);
            }
            super.onResume();
        }
        
        @Override
        public void onPause() {
            Director.getInstance().pause();
            super.onPause();
        }
        
        @Override
        public void onDestroy () {
            // When the last engine goes away, this frees the sound pool, ends the director and
            // resets the count to zero. Otherwise it only drops this engine's count, so the
            // remaining engines keep the scene.
            if (sRefCount <= 1) {
                if(mSound != null){
            	    mSound.release();
            	    mSound = null;
            	}
                Director.getInstance().end();
                sRefCount = 0;
            } else {
                sRefCount--;
            }
            super.onDestroy();
        }
        
        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset,
                yPixelOffset);
            // Must be stored before the background moves, because setBgSpritePosition reads
            // scrollOffset rather than its argument.
            scrollOffset = xOffset;
            setBgSpritePosition(xOffset);
        }
        
        @Override
        public void onTouchEvent(MotionEvent event) {
        	// The gesture detector sees the raw event first; the director's dispatcher then
        	// receives a copy for its touch callbacks.
        	mGestureDetector.onTouchEvent(event);
        	final MotionEvent e = MotionEvent.obtain(event);
        	
        	    switch (e.getAction()) {
        		case MotionEvent.ACTION_DOWN:
        			mDispatcher.touchesBegan(e);            			
        			break;
        		case MotionEvent.ACTION_MOVE:
        			mDispatcher.touchesMoved(e);
        			break;
        		case MotionEvent.ACTION_UP:
        			mDispatcher.touchesEnded(e);
        			break;
        		case MotionEvent.ACTION_CANCEL:
        		case MotionEvent.ACTION_OUTSIDE:
        			mDispatcher.touchesCancelled(e);
        			break;
        		default:
        			// Multi-touch actions carry the pointer index in their upper bits, so they
        			// only match after masking with ACTION_MASK.
        			switch (e.getAction() & MotionEvent.ACTION_MASK) {
        			case MotionEvent.ACTION_POINTER_DOWN:
        				mDispatcher.touchesPointerBegan(e);
        				break;
        			case MotionEvent.ACTION_POINTER_UP:
        				mDispatcher.touchesPointerEnded(e);
        				break;
        			}
        			break;
        	    }      	
        }
      
    
}
    /**
     * Slides the background left as the launcher pages right; the total travel is the scaled width
     * minus the screen width. For example, a 2560-wide image at bgScale 0.5 is 1280 wide on
     * screen. With a 480-pixel screen and offset 0.5, x becomes -0.5 * (1280 - 480) = -400. bg
     * must already exist, which holds once a MyLayer has been built.
     */
    private static void setBgSpritePosition(float xOffset) {
        bg.setPosition(-scrollOffset * (bg.getWidth() * bgScale - widthSize), 0);
    }
    
    /**
     * The whole scene: the constructor builds the background and its animated children, the
     * lifecycle callbacks are left empty, taps play sounds, and the layer also acts as the
     * director's resource decoder.
     */
    static class MyLayer extends Layer implements Director.IDirectorLifecycleListener,
            ResourceDecoder {

        
        /////////////////////纹理声明////////////////
		private Texture2D dong,day_dong,day_car,night_dong,night_car;
		
		/**
		 * openCloud is true for the day scene, which adds the sun, clouds and animals, and
		 * openMusic enables tap sounds. Because both are static, they hold the values of the most
		 * recently built layer.
		 */
		private static boolean openCloud=false,openMusic=false;	
		/**
		 * Ratio of the background width to 1280. Texture rectangles and positions are written for
		 * a 1280-wide image and multiplied by this ratio, so a 2560-wide background gives scale 2
		 * and doubles every rectangle.
		 */
		private static float scale= 0;
		/**
		 * The layer currently registered with the director, so the next layer can unregister it
		 * before registering itself and only one layer listens at a time.
		 */
		private static MyLayer lifecycleListener;
		
	    /////////////////////////////////////////////////////精灵声明/////////////////////////////////////////////////////////
		private Sprite sun,cloud1,cloud2,dog,cat,bird,car1,car2,wheel,car_light;		

		@Override
		public void onDirectorScreenCaptured(String fullPath) {		
		}

		@Override
		public void onSurfaceChanged(int w, int h) {			
		}

		@Override
		public void onSurfaceCreated() {		
		}

		@Override
		public void onSurfaceDestroyed() {			
		}

		@Override
		public void onDirectorEnded() {			
		}

		@Override
		public void onDirectorPaused() {			
		}

		@Override
		public void onDirectorResumed() {			
		}
		
	
		 /**
		  * Each byte is bitwise inverted, XORed with the constant and narrowed back to a byte, so
		  * only the constant's low eight bits affect the output. The output has the same length as
		  * the input, and an empty array gives an empty array.
		  */
		 @Override
			public byte[] decode(byte[] bytes) {
			    final byte[] tmp = new byte[bytes.length];
			    for (int i = 0, j = bytes.length; i < j; i++) {
			      tmp[i] = (byte) (~bytes[i] ^ 0x3c34eb12);
			    }
			    return tmp;
			  }
	
	    public MyLayer() {
	    	Director.setResourceDecoder(this);
	    	openMusic = pref.getBoolean("music", false);	
	    	// The "day_night" preference is a numeric string: "1" means follow the clock, and any
	    	// other value is used directly as the hour. For example, "12" gives a day scene and
	    	// "22" a night one.
	    	Hour = Integer.parseInt(pref.getString("day_night","1"));
	    	if(Hour==1){ 	
		    	Time t=new Time();
		    	t.setToNow();
				nowTime=t.hour;
	    	}
	    	else nowTime=Hour;
		    // Night is after 18:00 or before 06:00. Only the texture set for the chosen period is
		    // loaded; the other set stays null.
		    if((18<nowTime)||(nowTime<6)){
		    	bg = Sprite.make(Texture2D.make("night.jpg"));
		    	openCloud=false; 
		    }
	    	else{
	        	bg = Sprite.make(Texture2D.make("day.jpg"));
	        	openCloud=true; 
	        }
	    	if(openCloud){
	        	dong=Texture2D.make("dong.png");
	        	day_dong=Texture2D.make("day_dong.png");
	        	day_car=Texture2D.make("day_car.png");
	    	}
	    	else{
	    		night_dong=Texture2D.make("night_dong.png");
	    		night_car=Texture2D.make("night_car.png");  		
	    	}
	    	
	    	scale = (bg.getWidth() / 1280);
	    	// In landscape the image is fitted to the screen width, and in portrait to the screen
	    	// height, which leaves the extra width for scrolling. For example, an 800-pixel-high
	    	// screen and a 1600-high image give bgScale 0.5.
	    	if(screenStatus){
	    		bgScale = widthSize/bg.getWidth();
	    	}else{
	    		bgScale = heightSize/bg.getHeight();
	    	}
	    	// With the anchor at the bottom-left corner, the position below places that corner.
	    	// Children use the background's unscaled coordinates because they inherit its scale.
	    	bg.setAnchor(0, 0);
                    bg.setScale(bgScale);
                    bg.setDither(true);
                    // The jpg background has no alpha, so blending is switched off.
                    bg.setBlend(false);           	
                    bg.setPosition(-scrollOffset * (bg.getWidth() * bgScale - widthSize), 0);
                    addChild(bg);
                    if(openCloud){
                    ////////////太陽///////////////	
                    sun = Sprite.make(dong , WYRect.make(320*scale,250*scale,175*scale,160*scale));
                    sun.setPosition(150*scale, 1150*scale);
                    bg.addChild(sun,1);               
                    // The sun turns a full circle every 25 seconds, forever.
                    IntervalAction rt = (IntervalAction) RotateTo.make(25, 0, 360).autoRelease();  
                    final Action ra = (Action) RepeatForever.make(rt).autoRelease();
                    sun.runAction(ra);
                    /////////////雲柱1//////////////////      
                    cloud1= Sprite.make(day_dong, WYRect.make(0*scale, 220*scale, 206*scale, 83*scale));
                    // Parked below and to the left of the view until its MoveTo starts; the MoveTo
                    // then carries it from just past the left edge to the background's right edge
                    // at height 1100*scale over 40 seconds, repeating.
                    cloud1.setPosition(-cloud1.getWidth(), -cloud1.getHeight());
                    cloud1.setDither(true);
                    cloud1.setAnchor(0, 0);            
                    MoveTo mt=MoveTo.make(40, -cloud1.getWidth(), 1100*scale, bg.getWidth(), 1100*scale);
                    RepeatForever fq = (RepeatForever) RepeatForever.make(mt).autoRelease();
                    cloud1.runAction(fq);
                    bg.addChild(cloud1,1);
                    /////////////雲柱2//////////////////      
                    cloud2= Sprite.make(day_dong, WYRect.make(0*scale, 320*scale, 302*scale, 108*scale));
                    cloud2.setPosition(-cloud2.getWidth(), -cloud2.getHeight());
                    cloud2.setDither(true);
                    cloud2.setAnchor(0, 0);            
                    // Starting further left by cloud1's width plus 200 makes cloud2 enter after
                    // cloud1 and keeps the two apart.
                    MoveTo mt2=MoveTo.make(50, -cloud2.getWidth() - cloud1.getWidth() - 200, 1100*scale, bg.getWidth(), 1100*scale);
                    RepeatForever fq2 = (RepeatForever) RepeatForever.make(mt2).autoRelease();
                    cloud2.runAction(fq2);
                    bg.addChild(cloud2,1);
                    /////////////狗2//////////////////      
                    dog=Sprite.make(dong, WYRect.make(0*scale, 0*scale, 150*scale, 102*scale));
                    dog.setAnchor(0, 0);
                    dog.setPosition(40*scale, 470*scale);                    
                    // Tagged so that wyTouchesBegan can find it with getChild.
                    bg.addChild(dog,1,DOG_CONST);
                    ///////////////////貓2////////////
                    cat=Sprite.make(dong, WYRect.make(0*scale, 110*scale, 150*scale, 131*scale));
                    cat.setAnchor(0, 0);
                    cat.setPosition(350*scale, 510*scale);                    
                    bg.addChild(cat,1,CAT_CONST);
                    //////////////鳥2/////////////////
                    bird=Sprite.make(dong, WYRect.make(0*scale, 250*scale, 150*scale, 125*scale));
                    bird.setAnchor(0,0);
                    // Placed flush with the background's right edge.
                    bird.setPosition(bg.getWidth() - bird.getWidth(), 1080*scale);                    
                    bg.addChild(bird,1,BIRD_CONST);                    
                    }
                    /////////////車1//////////////
                    if(openCloud)
                    car1=Sprite.make(day_car, WYRect.make(0*scale, 0*scale, 512*scale, 225*scale));
                    else car1=Sprite.make(night_car, WYRect.make(0*scale, 0*scale, 512*scale, 225*scale));
                    car1.setPosition(-car1.getWidth(), -car1.getHeight());
                    car1.setDither(true);
                    car1.setAnchor(0, 0);            
                    // car1 drives left to right at height 380*scale in 20 seconds; car2 below it
                    // drives right to left at 200*scale in 30 seconds.
                    MoveTo car_mt=MoveTo.make(20, -car1.getWidth(), 380*scale, bg.getWidth(), 380*scale);
                    RepeatForever car_fq = (RepeatForever) RepeatForever.make(car_mt).autoRelease();
                    car1.runAction(car_fq);
                    bg.addChild(car1,1,CAR1_CONST);
                    
                    /////////////車2//////////////
                    if(openCloud)
                    car2=Sprite.make(day_car, WYRect.make(0*scale, 300*scale, 512*scale, 212*scale));
                    else car2=Sprite.make(night_car, WYRect.make(0*scale, 300*scale, 512*scale, 212*scale));
                    car2.setPosition(-car2.getWidth(), -car2.getHeight());
                    car2.setDither(true);
                    car2.setAnchor(0, 0);            
                    MoveTo car_mt2=MoveTo.make(30, bg.getWidth(), 200*scale, -car2.getWidth(), 200*scale);
                    RepeatForever car_fq2 = (RepeatForever) RepeatForever.make(car_mt2).autoRelease();
                    car2.runAction(car_fq2);
                    bg.addChild(car2,1,CAR2_CONST);
                    
                    ///////////////車輪//////////////	               
                    for(int i=0;i<wx.length;i++){
                    	if(openCloud){
                    		wheel= Sprite.make(day_dong, WYRect.make(0*scale, 0*scale, 98*scale, 97*scale));
                    	}else{
                    		wheel= Sprite.make(night_dong, WYRect.make(0*scale, 0*scale, 98*scale, 97*scale));
                    	}
                        wheel.setPosition(wx[i]*scale, wy[i]*scale);
                        IntervalAction car1_rt = (IntervalAction) RotateTo.make(5, 0+60*i, 360+(60*i)).autoRelease();
                        if(i>1){
                        	car1_rt = car1_rt.reverse();
                        	car2.addChild(wheel);
                        }
                        else car1.addChild(wheel);
                        Action car1_ra = (Action) RepeatForever.make(car1_rt).autoRelease();
                        wheel.runAction(car1_ra);              
                    }
                    
                    //////////////////////車燈////////////////////
                    if(openCloud==false){
                    	for(int i=0;i<lx.length;i++){
                    		car_light= Sprite.make(night_dong, WYRect.make(0*scale, 250*scale, 330*scale, 226*scale));
                            car_light.setAnchor(0, 0);
                            car_light.setPosition(lx[i]*scale, ly[i]*scale);
                            if(i==0){
                            	car_light.setFlipX(true);
                            	car1.addChild(car_light);
                            }else{
                            	car2.addChild(car_light); 
                            }
                        }                    	
                    }
                   
                    // Replaces the previous layer's listener registration with this one.
                    director.removeLifecycleListener(lifecycleListener);
                    lifecycleListener = this;
                    director.addLifecycleListener(this);
                    // Needed for wyTouchesBegan to receive touches.
                    setTouchEnabled(true);
            }
                       
        
		/**
		 * Hit-tests only when music is enabled. The touch is converted into the background's node
		 * space and compared with each tagged child's box relative to its parent, so both are in
		 * the same coordinates whatever the scroll and scale. Animals are tested only in the day
		 * scene, where they exist. Returning false leaves the event unconsumed.
		 */
		public boolean wyTouchesBegan(MotionEvent event) {
			if(openMusic){
				WYPoint ontouchLoc;				
	        Director.getInstance().convertToGL(event.getX(), event.getY());
	        ontouchLoc=bg.convertTouchToNodeSpace(event);
	        if(openCloud){
	        	WYRect dog = bg.getChild(DOG_CONST).getBoundingBoxRelativeToParent();
	            WYRect cat = bg.getChild(CAT_CONST).getBoundingBoxRelativeToParent();	            
	            WYRect bird = bg.getChild(BIRD_CONST).getBoundingBoxRelativeToParent();
	            if (dog.containsPoint(ontouchLoc))
	                onEffect_dog();
	            if (cat.containsPoint(ontouchLoc))
	                onEffect_cat();
	            if (bird.containsPoint(ontouchLoc))
	                onEffect_bird();          
	            }
	        WYRect car1 = bg.getChild(CAR1_CONST).getBoundingBoxRelativeToParent();
	        WYRect car2 = bg.getChild(CAR2_CONST).getBoundingBoxRelativeToParent();	   
	        if (car1.containsPoint(ontouchLoc))
               onEffect_car();
	        if (car2.containsPoint(ontouchLoc))
                onEffect_car();    
			}
			  return false;    	    		
			}
		
		public void onEffect_dog() {	
			// Plays the sample once (loop 0) at rate 1 with priority 0. It needs mSound, which is
			// released and set to null when the last engine is destroyed.
			mSound.play(soundMap.get(DOG_CONST), 5 , 5 , 0,0, 1);
		};
		public void onEffect_cat() {
			mSound.play(soundMap.get(CAT_CONST), 5 , 5 , 0,0, 1);  
		};
		public void onEffect_bird() {
			mSound.play(soundMap.get(BIRD_CONST), 5 , 5 , 0,0, 1);  	
		};
		public void onEffect_car() {
			// Used for both cars.
			mSound.play(soundMap.get(CAR1_CONST), 5 , 5 , 0,0, 1);  	
		};

	
        
    }
}
