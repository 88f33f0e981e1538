/*
 * Shows a scrollable grid of level boxes for one chapter and starts the chosen level. The chapter
 * number and level count come from saved state or intent extras in onCreate. AndEngine then calls
 * onLoadEngine, onLoadResources and onLoadScene, and the scene step builds the HUD and the boxes,
 * reading saved stats and the highest unlocked level from shared preferences. A touch on a box
 * records its level in iLevelClicked, the click detector then calls loadLevel, and the scroll
 * detector moves the camera vertically within mMinY..mMaxY. The back key or the HUD back sprite
 * opens WorldMenuScrollerActivity and finishes this one.
 */
package com.game.shootingball;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ClickDetector;
import org.anddev.andengine.input.touch.detector.ScrollDetector;
import org.anddev.andengine.input.touch.detector.SurfaceScrollDetector;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class LevelMenuScrollerActivity extends BaseGameActivity implements ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener, ClickDetector.IClickDetectorListener {
	// ===========================================================
	// Protected
	// ===========================================================
	
	protected static int CAMERA_WIDTH = 1024;
	/**
	 * World size in pixels; the camera, the resolution policy, the background sprite and the HUD
	 * sprite positions all use it, so changing it moves the layout.
	 */
	protected static int CAMERA_HEIGHT = 600;
	protected static int FONT_SIZE = 50;
	/**
	 * CreateLevelBoxes takes the row count from the column count, and the box spacing from the row
	 * count and the padding.
	 */
	protected static int LEVEL_COLUMNS_PER_SCREEN = 5;
	protected static int LEVEL_ROWS_PER_SCREEN = 3;
	protected static int LEVEL_PADDING = 50;
	
	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;

	/**
	 * Reused for each atlas in onLoadResources; after that method it refers to the HUD atlas.
	 */
	private Texture mBitmapTextureAtlas;
	private Texture mDroidFontTexture;
	protected PhysicsWorld mPhysicsWorld;

	private Scene mScene;
	private Font mDroidFont;

	private TextureRegion mParallaxLayerBack;

	private SurfaceScrollDetector mScrollDetector;
	/**
	 * Bounds for mCurrentY, the camera's total vertical scroll offset; mMaxY is set at the end of
	 * CreateLevelBoxes.
	 */
	private float mMinY = 0, mMaxY = 0;
	private float mCurrentY = 0;
	private ClickDetector mClickDetector;
	/*
	 * Variables for storing the texture regions of the level boxes, locks and level number result stars.
	 * */
	private TextureRegion mLevelBoxRegion;
	private TextureRegion mLevelLockRegion;
	private TextureRegion mStarDarkRegion;
	private TextureRegion mStarGlowRegion;
	
	private HUD hud;
	private TextureRegion mBackTextureRegion;
	private Sprite hud_back;
	private TextureRegion mRightTextureRegion;
	private Sprite right;
	private ArrayList<Sprite> itemsprites;
	//The level which it was clicked on
	private int iLevelClicked = -1;
	//The maximum reached level
	private int mMaxLevelReached = 1;
	//The chapter
	private int mChapter = 0;
	//The number of levels in this chapter
	private int mLevels = 0;
	//Switch for touch event exclusion
	private boolean start = false;
	//Exit Handler used to run the exit
	final Handler exitHandler = new Handler();
	/**
	 * Posted through exitHandler, which is created with the activity on the main thread, so exit()
	 * runs there.
	 */
	final Runnable exitRunnable = new Runnable() {
        public void run() {
        	exit();
        }
    };

	/**
	 * Opens the chapter menu and closes this activity, the same steps as onBackPressed.
	 */
	private void exit(){
		Intent nextActivity= new Intent(getBaseContext(), WorldMenuScrollerActivity.class);
        startActivity(nextActivity);
		finish();
	}
	
	/**
	 * Builds the overlay that stays fixed on screen while the camera scrolls, so the back button
	 * and the pulsing sprite do not move with the boxes. It reads mCamera and the HUD regions, so
	 * it must run after onLoadEngine and onLoadResources.
	 */
	private void createHUD() {
	    hud = new HUD();
	    // back button
	    hud_back = new Sprite(CAMERA_WIDTH - mBackTextureRegion.getWidth() - 5, 5, mBackTextureRegion){
	      @Override
	      public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
	          final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	        // Only the down action starts the exit; returning true marks every touch on the button
	        // as handled.
	        if(pSceneTouchEvent.isActionDown()) {
	          // Touch events arrive on the update thread (see onLoadEngine), so the scale change
	          // and the post are moved to the UI thread.
	          runOnUiThread(new Runnable () {
	            @Override
	            public void run() {
	              hud_back.setScale(1.02f);
	              exitHandler.post(exitRunnable);
	            }
	          });
	        }
	        return true;
	      }
	    };
	    hud.attachChild(hud_back);
	    hud.registerTouchArea(hud_back);
	    // pulsing select boxes sprite
	    right = new Sprite(CAMERA_WIDTH - 330, 80, mRightTextureRegion);
	    // Scales from 1 to 1.02 over one second and back over one second; a loop count of -1
	    // repeats without end.
	    right.registerEntityModifier(new LoopEntityModifier(null,-1,null,new SequenceEntityModifier(
		        new ScaleModifier(1, 1, 1.02f),
		        new ScaleModifier(1, 1.02f, 1)
		   )));
	    hud.attachChild(right);
	    hud.registerTouchArea(right);
	    mCamera.setHUD(hud);
	}
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    /*
	     * init the necessary information.
	     * */
	    Bundle bundle = getIntent().getExtras();
	    
	    // A saved 0 counts as absent, because Bundle.getInt returns 0 for a missing key; the
	    // intent extras decide then, and without extras the chapter is 1. Example: no saved state
	    // and an extra of chapter 3 give mChapter 3.
	    mChapter = (savedInstanceState != null) ? savedInstanceState.getInt("chapter") : 0;
	    if(mChapter == 0) {
	      mChapter = (bundle != null) ? bundle.getInt("chapter") : 1;
	    }
	    // Same fallback for the level count, but without extras it stays 0, which still yields one
	    // box in CreateLevelBoxes.
	    mLevels = (savedInstanceState != null) ? savedInstanceState.getInt("levels") : 0;
	    if(mLevels == 0) {
	      mLevels = (bundle != null) ? bundle.getInt("levels") : 0;
	    }
	}
	
	@Override
	  protected void onNewIntent(Intent intent)
	  {
	    super.onNewIntent(intent);
	    /*
	     * init the necessary information can be used.
	     * */
	    Bundle bundle = intent.getExtras();
	    // Replaces both values from the new intent, with the same defaults as onCreate.
	    mChapter = (bundle != null) ? bundle.getInt("chapter") : 1;
	    mLevels = (bundle != null) ? bundle.getInt("levels") : 0;
	  }

	  @Override
	  protected void onSaveInstanceState(Bundle outState)
	  {
	    super.onSaveInstanceState(outState);
	    // Lets onCreate restore the chapter and the count after the activity is recreated.
	    outState.putInt("chapter", mChapter);
	    outState.putInt("levels", mLevels);
	  }

	  @Override
	  public void onBackPressed() {
	    Intent nextActivity= new Intent(getBaseContext(), WorldMenuScrollerActivity.class);
	      startActivity(nextActivity);
	    finish();
	  }

	@Override
	public void onLoadResources() {
		TextureRegionFactory.setAssetBasePath("gfx/");
		// Each atlas is filled and loaded before the field is reassigned, so the engine's texture
		// manager holds every atlas.
		this.mBitmapTextureAtlas = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mParallaxLayerBack = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "levelselect1.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		/*
		 * Loads the textures for the level boxes, locks and stars results.
		 * */
		this.mBitmapTextureAtlas = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mLevelBoxRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "level_box.png", 0, 0);
		// The lock starts at x 160 in the 256x256 atlas, so the box image has to fit in the first
		// 160 columns.
		this.mLevelLockRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "lock.png", 160, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		this.mBitmapTextureAtlas = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mStarDarkRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "star_dark.png", 0, 0);
		// The two stars sit side by side in a 128x64 atlas, 64 pixels each.
		this.mStarGlowRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "star_glow.png", 64, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		// hud
	    mBitmapTextureAtlas = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    mBackTextureRegion = TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "hud_back.png", 0, 0);
	    // Placed at y 128, so the back image above it may be at most 128 pixels high.
	    mRightTextureRegion = TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "selectboxes.png", 0, 128);
	    mEngine.getTextureManager().loadTexture(mBitmapTextureAtlas);
		    
		FontFactory.setAssetBasePath("font/");
		this.mDroidFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Rendered white at FONT_SIZE and used for the level numbers on the boxes.
		this.mDroidFont = FontFactory.createFromAsset(this.mDroidFontTexture, this, "font.ttf", FONT_SIZE, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTextures(this.mDroidFontTexture);
		this.mEngine.getFontManager().loadFonts(this.mDroidFont);
	}
	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
    // Touch handling runs on the update thread, which is why the HUD and the level start hand work
    // to the UI thread.
    engineOptions.getTouchOptions().setRunOnUpdateThread(true);
    engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return new Engine(engineOptions);
	}
	@Override
	public Scene onLoadScene() {
		itemsprites = new ArrayList<Sprite>();
		this.mScene = new Scene(2);
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 0);
		// A single parallax layer with speed 0, so the background stays still.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.mParallaxLayerBack)));
		this.mScene.setBackground(autoParallaxBackground);
		
		this.mScrollDetector = new SurfaceScrollDetector(this);
		this.mClickDetector = new ClickDetector(this);
		
		this.mScene.setOnSceneTouchListener(this);
		// Binding sends a touch's later events to the area that got the down event, even after the
		// finger leaves it.
		this.mScene.setTouchAreaBindingEnabled(true);
		// hud
	    createHUD();
		/*
		 * create the level boxes.
		 * */
	    CreateLevelBoxes();
	    return this.mScene;
	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// The click detector runs first and, on release, calls onClick while iLevelClicked still
		// holds the level set by the box's onAreaTouched, so the reset below must stay after it.
		this.mClickDetector.onTouchEvent(pSceneTouchEvent);
		this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
		// The touched box counts for this touch alone.
		if(pSceneTouchEvent.isActionUp())
			iLevelClicked = -1;
		return true;
	}

	@Override
	public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) {
		// A move is applied only if the new offset stays inside mMinY..mMaxY; otherwise it is
		// dropped, not clamped. Example: mCurrentY 0, mMaxY 20 and pDistanceY -15 give 15, which
		// is applied; a further -10 would give 25 and is ignored.
		if(!((mCurrentY - pDistanceY < mMinY) || (mCurrentY - pDistanceY > mMaxY))) {
			mCamera.offsetCenter(0, -pDistanceY);
			mCurrentY -= pDistanceY;
		}
	}
	@Override
	public void onClick(ClickDetector pClickDetector, TouchEvent pTouchEvent) {
		/*
		 * call the load level method.
		 * */
		loadLevel(iLevelClicked);
	}
	/*
	 * method creating the level boxes.
	 * */
	private void CreateLevelBoxes()
	{
		int box_x, box_y, space_x, space_y, iLevel, iRows, iCounter;
		
		// One more row than the full rows; the loops stop early once mLevels boxes exist. Example:
		// 12 levels give three rows of 5, 5 and 2.
		iRows = mLevels/LEVEL_COLUMNS_PER_SCREEN + 1;
		// horizontal step between boxes
		space_x = 330/LEVEL_ROWS_PER_SCREEN - LEVEL_PADDING;
		// vertical step between rows
		space_y = 450/LEVEL_ROWS_PER_SCREEN - LEVEL_PADDING;
		iLevel = 1;
		// Boxes start at (150, 170). With the constants, space_x is 60 and space_y is 100, so
		// boxes step 110 pixels across and rows step 125 down, giving x 150, 260, 370, 480 and
		// 590.
		box_x = 150;
		box_y = 170;
		String addinfo = "";
		// Chapter 1 uses unsuffixed stats and preference keys; later chapters append _chapterN, as
		// in currentLevel_chapter2.
		if(mChapter>1)
			addinfo = "_chapter" + mChapter;
		/*
		 * prepare the stats data.
		 * */
		Stats chapterStats = new Stats(this,"stats_data",addinfo);
		// Saved stats replace the shared ParticlyActivity.sStats, and setFile is called on them
		// with this chapter's name and suffix; without saved data a new Stats object is used.
		Stats storedStats = chapterStats.readObject(this);
		if(storedStats!=null)
		{
			ParticlyActivity.sStats = storedStats;
			ParticlyActivity.sStats.setFile("stats_data", addinfo);
		}
		else
			ParticlyActivity.sStats = new Stats(this,"stats_data",addinfo);
		/*
		 * read from the preferences.
		 * */
		SharedPreferences settings = getSharedPreferences("BoxPref", MODE_PRIVATE);
		// The highest unlocked level, default 1; boxes above it show a lock and ignore touches.
		mMaxLevelReached = settings.getInt("currentLevel" + addinfo,  1);
		ParticlyActivity.sStats.setMaxLevel(mMaxLevelReached);
		SharedPreferences.Editor editor = settings.edit();
		// Writes back, under the same key, the value sStats reports after setMaxLevel.
		editor.putInt("currentLevel" + addinfo, ParticlyActivity.sStats.getMaxLevel());
		editor.commit();
		/*
		 * load the level boxes.
		 * */
		for(int i=0; i<iRows; i++)
		{
			for(iCounter=0; iCounter<LEVEL_COLUMNS_PER_SCREEN;iCounter++)
			{
				// Copied into a final local so each box's touch handler keeps its own level
				// number.
				final int levelToLoad = iLevel;
				//load button image
				Sprite levelBox = new Sprite(box_x,box_y,mLevelBoxRegion)
				{
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				    {
				            // Returning false lets the scene touch listener get the event too, so
				            // the click detector can fire; a locked level stores -1, which
				            // loadLevel ignores.
				            if (levelToLoad<=mMaxLevelReached)
				            	iLevelClicked = levelToLoad;
				            else
				            	iLevelClicked = -1;
				            return false;
				    }
				};
				mScene.attachChild(levelBox);
				itemsprites.add(levelBox);
				//create lock
				Sprite lock = new Sprite(box_x+mLevelBoxRegion.getWidth()/2-mLevelLockRegion.getWidth()/2,box_y+mLevelBoxRegion.getHeight()/2-mLevelLockRegion.getHeight()/2,mLevelLockRegion);
				
				// Centred on the box by subtracting half of each region's size.
				mScene.attachChild(lock);
				//init visibility
				if(iLevel>mMaxLevelReached)
					lock.setVisible(true);
				else
					lock.setVisible(false);
				// Stars appear only for levels with stored stats.
				Stats.StatsLevel lvl = ParticlyActivity.sStats.getLevel(iLevel);
				//create stars according to the level values
				if(lvl!=null)
				{
					// Brightness follows the attempt count: 1 or fewer attempts show three glowing
					// stars, 2 dim the rightmost star, and 3 or more dim the two right ones; the
					// leftmost star always glows.
					int times = lvl.getAttemps();
					//create first 1
					if(times>1)
					{
						//create star dark
						Sprite star1 = new Sprite(box_x + 100 - 32 - 10, box_y + mLevelBoxRegion.getHeight() - mStarDarkRegion.getHeight() - 5,mStarDarkRegion);
						mScene.attachChild(star1);
					}
					else
					{
						//create star glow
						Sprite star1 = new Sprite(box_x + 100 - 32 - 10, box_y + mLevelBoxRegion.getHeight() - mStarGlowRegion.getHeight() - 5,mStarGlowRegion);
						mScene.attachChild(star1);
					}
					//create second 1
					if(times<=2)
					{
						//create star glow
						Sprite star2 = new Sprite(box_x + 100 - 64 - 10, box_y + mLevelBoxRegion.getHeight() - mStarGlowRegion.getHeight() - 5,mStarGlowRegion);
						mScene.attachChild(star2);
					}
					else
					{
						//create star dark
						Sprite star2 = new Sprite(box_x + 100 - 64 - 10, box_y + mLevelBoxRegion.getHeight() - mStarDarkRegion.getHeight() - 5,mStarDarkRegion);
						mScene.attachChild(star2);
					}
					//create third 1
					Sprite star3 = new Sprite(box_x + 100 - 96 - 10, box_y + mLevelBoxRegion.getHeight() - mStarGlowRegion.getHeight() - 5,mStarGlowRegion);
					mScene.attachChild(star3);
				}
				//chapter level number label
				if(iLevel<10)			
				{
					// Two-digit numbers start 8 pixels further left than single digits.
					final Text itemlabel = new Text(box_x+18, box_y+15, mDroidFont, String.valueOf(iLevel));
					mScene.attachChild(itemlabel);
				}
				else
				{
					final Text itemlabel = new Text(box_x+10, box_y+15, mDroidFont, String.valueOf(iLevel));
					mScene.attachChild(itemlabel);
				}	
				// Only the box is a touch area; the lock, stars and label on top of it take no
				// touches.
				mScene.registerTouchArea(levelBox);
				
				iLevel++;
				box_x += LEVEL_PADDING + space_x;
				// Stops at the last level, which can be part way through a row.
				if(iLevel>mLevels)
					break;
			}
			if(iLevel>mLevels)
				break;
			
			box_y += LEVEL_PADDING/2 + space_y;
			box_x = 150;
		}
		// The last row's y minus 400. Example: 12 levels leave box_y at 420, so mMaxY is 20; 10
		// levels leave box_y at 295 and mMaxY at -105, below mMinY, so no scroll passes the check
		// in onScroll.
		mMaxY = box_y - CAMERA_HEIGHT+200;
	}
	@Override
	public void onLoadComplete() {

	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	
	/*
	 * Reset the game.
	 * */
	private void reset()
	{
		// Only finishes this activity.
		this.finish();

	}
	/*
	 * Loads a level with number iLevel.
	 * */
	private void loadLevel(final int iLevel)
	{
		// start blocks a second launch while one is pending; -1 means no unlocked box was touched.
		if(iLevel==-1 || start)
			return;
		// Boxes were added in level order from 1, so level n sits at index n-1.
		itemsprites.get(iLevel-1).setScale(1.02f);
		start = true;
		runOnUiThread(new Runnable () {
            @Override
            public void run() {
            	//prepare for start and call it
        		Intent nextActivity= new Intent(getBaseContext(), ParticlyActivity.class);
        		// The chapter and count are passed on with the level number.
        		nextActivity.putExtra("chapter", mChapter);
        		nextActivity.putExtra("levels", mLevels);
        		nextActivity.putExtra("level", iLevel);
              startActivity(nextActivity);
              //reset the game
            	reset();
              iLevelClicked = -1;
            }
          });
	}
	
	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
}
