/*
 * Draws a landscape live wallpaper scene: a background scaled to cover the screen, up to 30
 * dandelion sprites drifting across it, and 8 cloud sprites in chmura sliding left and wrapping
 * around. The engine callbacks run in order: onCreateEngineOptions reads the display size,
 * onCreateResources picks an asset folder and atlas sizes from that size, onCreateScene builds the
 * sprites, and onPopulateScene registers the per-frame handler that calls mainLoop. Finger drags
 * (when simulatedscrolling is set) or launcher offsets slide the background, and the same shift is
 * applied to the clouds and dandelions. Static fields such as globalscale, prefchanged, DANDELIONS
 * and CLOUDS carry state between these callbacks and the inner engine class.
 */
package com.zenvelix.easterlivewallpaper;

import android.app.WallpaperManager;
import android.hardware.Sensor;
import android.opengl.GLES20;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.gg.wallpaper.WallpaperBase;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.opengl.GLWallpaperService;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.ConfigChooser;
import org.andengine.opengl.view.EngineRenderer;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

public class LiveWallpaperService extends WallpaperBase {


	
	//                  >  ZMIENNE  <

	static float globalscale;
	/**
	 * When true, the next mainLoop parks sprites above the active counts, re-places the active
	 * clouds and clears the flag. onCreateScene and loadScene set it.
	 */
	static boolean prefchanged=true;
	/**
	 * Shared multiplier on the per-frame step of both dandelions and clouds.
	 */
	static float globalspeed=0.57f;
	/**
	 * Scaled background height divided by 1280, used to convert distances written for a 1280-high
	 * screen. Example: a 768-high region at globalscale 1.25 gives 960/1280 = 0.75.
	 */
	static float movescale=1f;
	/**
	 * Number of dandelion sprites mainLoop animates; it must not exceed 30, because mainLoop
	 * indexes both the dandelion list and dandelionkierunek up to this count.
	 */
	static public int DANDELIONS=15;
	/**
	 * Number of active clouds; at most 8, matching the sprites and arrays built in onCreateScene.
	 */
	static public int CLOUDS=4;
	/**
	 * Logical x of each cloud. mainLoop copies it into the sprite's position every frame, so
	 * scroll handlers shift this array rather than the sprites.
	 */
	static float[] chmurabias=new float[8];
	
static Random rand=new Random();
	/**
	 * When true, finger drags scroll the scene and onOffsetsChanged returns at once; when false,
	 * only launcher offsets move it.
	 */
	static public boolean simulatedscrolling=true;
	
	public static long mPreferredFrameLengthNanoseconds=23809524L; //limit do 42fps na sekunde., 40fps=25 000 000
	
	//            >  ZASOBX ZASOBY    !!!!
	
	
	private TextureRegion chmurareg;
	private TextureRegion dandelionreg1;
	private TextureRegion dandelionreg2;
	private TextureRegion dandelionreg3;
	/**
	 * pTexture holds the dandelion and cloud regions at fixed pixel offsets per resolution;
	 * mTexture holds only the background, at 0,0.
	 */
	private BitmapTextureAtlas pTexture;
	private BitmapTextureAtlas mTexture;
	private TextureRegion BgTextureRegion;

	
	
	//            >  OBIEKTY  ENGINE !!!!
	
	Camera mCamera;
	

	
	private ScreenOrientation mScreenOrientation;  
	private ShakeEventListener mSensorListener;
	private SensorManager mSensorManager;

	//             > OBIEKTY  ZWIAZANE Z SCENA <  !!!!
	
	Scene scene;
	VertexBufferObjectManager vertexBufferObjectManager;
	
	Sprite background;
	
	MyBaseWallpaperGLEngine mGLEngine;
	
	//         >      ZMIENNE PROSTE I TABLICE        !!!!
	//         
	//                WLASCIWA MECHANIKA GRY
	
	private float wiekszywymiar;
	
	int layer=0;
	
	/**
	 * Last launcher x offset, 0..1, where 0.5 centres the background. It is reused when the scene
	 * is rebuilt or the surface changes size.
	 */
	float lastxoffset=0f;
	/**
	 * Set to 1 on resume; mainLoop raises it by 0.2 per frame until it reaches 1.
	 */
	float pausedelay=1f;
	
	/**
	 * Placeholder sizes, overwritten by onCreateEngineOptions and onSurfaceChanged.
	 */
	private float screenwidth=512f;
	private float screenheight=768f;
	
	/**
	 * Heading in degrees for each dandelion; 30 entries, one per sprite built in onCreateScene.
	 */
	float[] dandelionkierunek=new float[30];
	private float  dandelionspeed=1f;
	float[] chmuraspeed=new float[8];
	
	/**
	 * Extra sprites built by dande; every scale and scroll shift is applied to them as well.
	 */
	ArrayList<dande> dandelionstouch=new ArrayList<dande>();
	ArrayList<Sprite> dandelion=new ArrayList<Sprite>();
	ArrayList<Sprite> chmura=new ArrayList<Sprite>();
	
	private long lastRender=0;
	
	/**
	 * Respawn point for dandelions: one dandelion width left of the background's left edge, at a
	 * sixth of its scaled height. It is recomputed each time the background moves.
	 */
	int dandelionstartx;
	int dandelionstarty;
	int bfsoutofborder=0;
	
	
	/**
	 * Fling momentum. ACTION_UP sets it to 1, and mainLoop subtracts 0.034 per frame while it is
	 * positive, giving about 30 calls of myTouchEvent2 (1 - 29*0.034 = 0.014 is still positive).
	 */
	private float simulatedtouch=0f;
	/**
	 * Scroll position from drags, clamped to 0..1, with the same meaning as a launcher x offset.
	 */
	public float dragoffset=0f;
	/**
	 * Finger x from the previous event, multiplied by 0.8.
	 */
	public float lastdragoffset=0f;
	/**
	 * Signed drag accumulated since ACTION_DOWN and compared against the scroll thresholds.
	 * lastbias2 holds the size of the last single step and sets the fling speed.
	 */
	float lastbias=0f;
	float lastbias2=0f;
	boolean plusminus=false;	//kierunek dragowania, zmniejsza przy prawej stronie i analogicznie;)
	/**
	 * Converts finger movement into sprite shift; set per screen class in onCreateEngineOptions.
	 */
	private float movescale3=1f;
	
	/**
	 * Blocks touch and offset handling until onPopulateScene or loadScene runs, since the handlers
	 * read background and the sprite lists.
	 */
	private boolean scenecreated=false;

			
	
	
	


	/**
	 * Chooses the asset folder and the atlas sizes from wiekszywymiar, then loads both atlases and
	 * reports completion. Example: a 720x1280 screen gives 1280, which goes past every bucket to
	 * "1280x2048"; a 480x800 screen gives "800x1280". The region offsets inside pTexture are
	 * hard-coded for each folder, so they must match the asset image sizes.
	 */
	@Override
	public void onCreateResources( IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback ) throws Exception {  
		
		// Asset paths below resolve as gfx/<resolution>/...
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		String resolution;
		

		// wiekszywymiar is set in onCreateEngineOptions, which must run first; left at its default
		// of 0 it would select this smallest branch.
		if(wiekszywymiar<=320)	{	//320
			System.out.println("320");
			resolution="320x512";
			
		mTexture = new BitmapTextureAtlas(getTextureManager(), 512, 512, BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pTexture = new BitmapTextureAtlas(getTextureManager(), 256, 128, BitmapTextureFormat.RGBA_8888,
				TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		pTexture.addEmptyTextureAtlasSource(0, 0, 256, 128);
		
	
		dandelionreg1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion01.png",148, 5); 
		dandelionreg2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion02.png",171, 5); 
		dandelionreg3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion03.png",194, 5); 
		chmurareg=BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/clouds/clouds01.png",5, 5 ); 
		}
		
		else if(wiekszywymiar<=480)	{	//480
			System.out.println("480");
			resolution="480x768";

		mTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pTexture = new BitmapTextureAtlas(getTextureManager(), 512, 256, BitmapTextureFormat.RGBA_8888,
				TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		pTexture.addEmptyTextureAtlasSource(0, 0, 512, 256);
		
	
		dandelionreg1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion01.png",216, 5); 
		dandelionreg2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion02.png",249, 5); 
		dandelionreg3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion03.png",282, 5); 
		chmurareg=BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/clouds/clouds01.png",5, 5 ); 
		}
		
		else if(wiekszywymiar<=800)	{	//800
			System.out.println("800");
			resolution="800x1280";

			
		mTexture = new BitmapTextureAtlas(getTextureManager(), 2048, 1024, BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pTexture = new BitmapTextureAtlas(getTextureManager(), 512,512, BitmapTextureFormat.RGBA_8888,
				TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		pTexture.addEmptyTextureAtlasSource(0, 0, 512, 512);
		
	
		dandelionreg1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion01.png",352, 5); 
		dandelionreg2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion02.png",404, 5); 
		dandelionreg3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion03.png",456, 5); 
		chmurareg=BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/clouds/clouds01.png",5, 5 ); 
		}
		
		else if(wiekszywymiar<=854)	{	//854
			System.out.println("854");
			resolution="854x1366";

			
		mTexture = new BitmapTextureAtlas(getTextureManager(), 2048, 1024, BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pTexture = new BitmapTextureAtlas(getTextureManager(), 512,512, BitmapTextureFormat.RGBA_8888,
				TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		pTexture.addEmptyTextureAtlasSource(0, 0, 512, 512);
		
	
		dandelionreg1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion01.png",376, 5); 
		dandelionreg2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion02.png",431, 5); 
		// In this branch dandelion03 sits on a second row at y 283 instead of beside the others.
		dandelionreg3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion03.png",5, 283); 
		chmurareg=BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/clouds/clouds01.png",5, 5 ); 
		}
		
		else if(wiekszywymiar<=960)	{	//960
			System.out.println("960");
			resolution="960x1536";

			
		mTexture = new BitmapTextureAtlas(getTextureManager(), 2048, 1024, BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pTexture = new BitmapTextureAtlas(getTextureManager(), 512,512, BitmapTextureFormat.RGBA_8888,
				TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		pTexture.addEmptyTextureAtlasSource(0, 0, 512, 512);
		
	
		dandelionreg1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion01.png",5, 313); 
		dandelionreg2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion02.png",67, 313); 
		dandelionreg3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion03.png",129, 313); 
		chmurareg=BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/clouds/clouds01.png",5, 5 ); 
		}
		else	{	//1280		
			System.out.println("1280");
			resolution="1280x2048";
			
		mTexture = new BitmapTextureAtlas(getTextureManager(), 2048, 2048, BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 512, BitmapTextureFormat.RGBA_8888,
				TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		pTexture.addEmptyTextureAtlasSource(0, 0, 1024, 512);
		
	
		dandelionreg1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion01.png",559, 5); 
		dandelionreg2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion02.png",639, 5); 
		dandelionreg3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/dandelion/dandelion03.png",719, 5); 
		chmurareg=BitmapTextureAtlasTextureRegionFactory.createFromAsset(pTexture, this, resolution+"/clouds/clouds01.png",5, 5 );	
		}	
			
		// Placed after the branches so that resolution is set; the background always occupies the
		// origin of mTexture.
		BgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this, resolution+"/bg.jpg", 0, 0);
	




	// Both atlases are loaded only after every region has been added, and before the callback
	// signals completion.
	getTextureManager().loadTexture(mTexture);     
	getTextureManager().loadTexture(pTexture); 
	
 pOnCreateResourcesCallback.onCreateResourcesFinished();


		
	}  
	
	
	
	/**
	 * Rebuilds the scene from the loaded regions. The lists are cleared first, so repeated calls
	 * do not stack sprites.
	 */
	@Override  
	public void onCreateScene( IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {  
		
 prefchanged=true;
		
		
		
		vertexBufferObjectManager = this.getVertexBufferObjectManager(); 
	
		chmura.clear();
		dandelion.clear();
		dandelionstouch.clear();
		
		
		scene = new Scene();

		
	
		//Background
		background = new Sprite(0, 0, BgTextureRegion, vertexBufferObjectManager);
// Scale to fit the height, then widen it if the background would be narrower than the screen, so
// the background covers the screen. Example: region 1024x768 on a 1280x720 screen gives 720/768 =
// 0.9375, and 1024*0.9375 = 960 < 1280, so globalscale becomes 1280/1024 = 1.25 and movescale is
// 0.75.
globalscale=screenheight/BgTextureRegion.getHeight();
		
		if(BgTextureRegion.getWidth()*globalscale <screenwidth)	globalscale=screenwidth/BgTextureRegion.getWidth();
		
		movescale=BgTextureRegion.getHeight()*globalscale/1280f;
		
		
		background.setScale(globalscale);
		background.setBlendFunction(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);	// premultiplied alpha

		
		// Slides the background by its excess width times (offset - 0.5). With 320 px of excess,
		// offset 0 moves it +160, 0.5 leaves it alone and 1 moves it -160.
		background.setPosition(-( background.getWidthScaled() - screenwidth) * (lastxoffset - 0.5f)
	 ,background.getY());
		
	
		

		
		// The term subtracted here is the one added to the background's x, so the camera centre
		// does not depend on lastxoffset; only the background moves under it.
		getEngine().getCamera().setCenter(background.getSceneCenterCoordinates()[0] - (background.getWidthScaled() - screenwidth) * (-lastxoffset + 0.5f)
				,background.getSceneCenterCoordinates()[1]);
		
		
	
		
		scene.attachChild(background);
		

		
		//Dandelion
	
		
for (int i=0;i<30;i++)	{
	// Each of the 30 dandelions gets one of the three regions at random. It starts far outside the
	// scene, so the first mainLoop finds it out of border and respawns it.
	Sprite dandelionsprite=null;
	switch(rand.nextInt(3))	{
	
	case 0:
	dandelionsprite = new Sprite(99999f, 99999f, dandelionreg1, vertexBufferObjectManager);
	break;
	case 1:
	dandelionsprite = new Sprite(99999f, 99999f, dandelionreg2, vertexBufferObjectManager);
	break;
	case 2:
	dandelionsprite = new Sprite(99999f, 99999f, dandelionreg3, vertexBufferObjectManager);
	break;
	
	}
	// nextInt(3) yields only 0..2, so every case assigns the sprite.
	dandelionsprite.setBlendFunction(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	scene.attachChild(dandelionsprite);
	dandelion.add(dandelionsprite);
}
		
		
 // Chmury i inne dynamiczne duperele
		for (int i=0;i<8;i++)	{
			 // All 8 clouds are built whatever CLOUDS is; mainLoop parks the extras.
			 Sprite chmurasprite = new Sprite(0f, 0f, chmurareg, vertexBufferObjectManager);
			 chmurasprite.setBlendFunction(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			 scene.attachChild(chmurasprite);
			 chmura.add(chmurasprite);
			
			// Per-cloud speed factor in 0.55..0.8.
			chmuraspeed[i]=0.55f+rand.nextFloat()*0.25f;
				
		// Clouds start at the background's left edge, spaced one scaled cloud width apart by
		// index.
		chmurabias[i]=(background.getSceneCenterCoordinates()[0]-background.getWidthScaled()/2f)+chmura.get(i).getWidth()*i*globalscale;
		
			// y is the background's top edge, corrected for the sprite scaling about its centre,
			// minus up to 50*movescale at random.
			chmura.get(i).setPosition(chmurabias[i],
			
				background.getSceneCenterCoordinates()[1]-background.getHeightScaled()/2f-(chmura.get(i).getHeight()-chmura.get(i).getHeight()*globalscale)/2f-50f*rand.nextFloat()*movescale);
			
			// i%4 picks one of four orientations, with negative scales mirroring the sprite. x is
			// stretched by a random 1..2 times; for example i=6 gives case 2, with both axes
			// negative.
			if(i%4==0)	 chmura.get(i).setScale(  globalscale*(1f+rand.nextFloat()) ,  globalscale   );
			else if(i%4==1)	 chmura.get(i).setScale(  globalscale*(1f+rand.nextFloat()) ,   -globalscale   );	//lustrzane odbicie
			else if(i%4==2) chmura.get(i).setScale(  globalscale*(-1f-rand.nextFloat())  ,   -globalscale   );
			else	chmura.get(i).setScale(  globalscale*(-1f-rand.nextFloat())  ,   globalscale   );
			
		}
		
		
		// Left edge of the scaled background (x + w/2 - w*scale/2) minus one unscaled dandelion
		// width, so respawned dandelions enter from just off that edge.
		dandelionstartx=(int)( background.getX()+background.getWidth()/2f-background.getWidth()*globalscale/2f-dandelion.get(0).getWidth());
		dandelionstarty=(int)( background.getY()+background.getHeight()/2f-background.getHeight()*globalscale/2f+background.getHeight()*globalscale/6.1f);

	for	(int i=0;i<dandelion.size();i++)	{
		dandelion.get(i).setScale(globalscale);
	}
	
		
		for(int i=0;i<dandelionstouch.size();i++)	{
			dandelionstouch.get(i).sprite.setScale(globalscale);
		}
		
pOnCreateSceneCallback.onCreateSceneFinished( this.scene ); 
	
	}
	
	
	/**
	 * Per-frame step called from the update handler: fling, then pending preference changes, then
	 * dandelion motion, then cloud motion.
	 */
	public void mainLoop() {
		
		// Decrement first, then call, so myTouchEvent2 always sees momentum in (−0.034, 1].
		if(simulatedtouch>0f)	{
			simulatedtouch-=0.034f;
			myTouchEvent2();
		}
		
		if(pausedelay<1f)	pausedelay+=0.2f;
		else	pausedelay=1f;

if(prefchanged)	{
		
		// hide the dandelions and clouds above the active counts
		for(int i=DANDELIONS;i<dandelion.size();i++)	{
			dandelion.get(i).setPosition(9999f,99999f);
		}
		
		for(int i=CLOUDS;i<chmura.size();i++)	{
			chmura.get(i).setPosition(-99999f,99999f);
		}
		
		for(int i=0;i<CLOUDS;i++)	{
			
			// Spacing here differs from onCreateScene: left edge minus width*(1 - globalscale*i).
			// At globalscale 1 and width 200 this gives left-200, left and left+200 for i = 0, 1,
			// 2.
			chmurabias[i]=(background.getSceneCenterCoordinates()[0]-background.getWidthScaled()/2f-chmura.get(i).getWidth()*(1f-globalscale*i));
			
			chmura.get(i).setPosition(chmurabias[i],
			
				background.getSceneCenterCoordinates()[1]-background.getHeightScaled()/2f-(chmura.get(i).getHeight()-chmura.get(i).getHeight()*globalscale)/2f-50f*rand.nextFloat()*movescale);
			
		}
			
		// Cleared so the re-placement happens once per change rather than every frame.
		prefchanged=false;		
}		
		
for(int i=0;i<DANDELIONS;i++)	{
	// Respawn at the start point with y within ±1/8 of the scaled background height (difference of
	// two random eighths), and a new heading of 40..110 degrees.
	if(outofborder(dandelion.get(i)))	{
		dandelion.get(i).setPosition(dandelionstartx,dandelionstarty+rand.nextFloat()*background.getHeight()*globalscale/8f-rand.nextFloat()*background.getHeight()*globalscale/8f);
		dandelionkierunek[i]=40f+rand.nextFloat()*70f;
	}
	
	// Subtracting sin and cos of (180 + k) adds sin k to x and cos k to y. Step length is
	// globalspeed*dandelionspeed*movescale*4.5; with 0.57 and movescale 0.75 that is about 1.92
	// px, and at k = 90 it all goes into x.
	dandelion.get(i).setPosition( (float) ( dandelion.get(i).getX()-globalspeed*dandelionspeed*movescale*4.5f*Math.sin((180f+dandelionkierunek[i])*Math.PI/180)),
			(float)(dandelion.get(i).getY()-globalspeed*dandelionspeed*movescale*4.5f*Math.cos((180f+dandelionkierunek[i])*Math.PI/180)));		
		// The heading drifts by a value in −0.8..+0.6 each frame, averaging −0.1, so headings
		// slowly decrease.
		dandelionkierunek[i]=dandelionkierunek[i]-rand.nextFloat()*0.8f+rand.nextFloat()*0.6f;
		}
	
	
	// Only active clouds move. One that has passed more than one scaled width left of the
	// background's x is moved to half a scaled width past the right edge, with a new height and
	// orientation.
	for(int i=0;i<CLOUDS;i++)	{	
		// a cloud that left on the left side comes back from the right
	if(chmura.get(i).getX()<background.getX()-chmura.get(i).getWidth()*globalscale)	{
		chmurabias[i]=background.getSceneCenterCoordinates()[0]+background.getWidthScaled()/2f+chmura.get(i).getWidth()*globalscale/2f;
	 	 chmura.get(i).setPosition(chmurabias[i],
		 background.getSceneCenterCoordinates()[1]-background.getHeightScaled()/2f-(chmura.get(i).getHeight()-chmura.get(i).getHeight()*globalscale)/2f-50f*rand.nextFloat()*movescale);
		
		if(i%4==0)	 chmura.get(i).setScale(  globalscale*(1f+rand.nextFloat()) ,  globalscale   );
		else if(i%4==1)	 chmura.get(i).setScale(  globalscale*(1f+rand.nextFloat()) ,   -globalscale   );	//lustrzane odbicie
		else if(i%4==2) chmura.get(i).setScale(  globalscale*(-1f-rand.nextFloat())  ,   -globalscale   );
		else	chmura.get(i).setScale(  globalscale*(-1f-rand.nextFloat())  ,   globalscale   );
				
			 }
		
		
			// Leftward drift per frame; for example 0.57 * 0.7 * 0.75 ≈ 0.30 px.
			chmurabias[i]-=globalspeed*chmuraspeed[i]*movescale;
		
			// The sprite follows chmurabias, so shifts made by the scroll handlers appear on the
			// next frame.
			chmura.get(i).setPosition(chmurabias[i],chmura.get(i).getY());
		}
		
	}
	
	
	
	/**
	 * Returns [x, y] on the background's left edge, with y centre ± a quarter of the scaled height
	 * (r = 0 gives centre − H/4, r = 1 gives centre + H/4). Both values are truncated to whole
	 * numbers.
	 */
	public float[] randposoutleft()	{
		float[] pozycje=new float[2];
	

			float x=(int)(background.getSceneCenterCoordinates()[0]-background.getWidth()*globalscale/2f);
			float y=(int)( background.getSceneCenterCoordinates()[1]+rand.nextFloat()*	(background.getHeight()*globalscale)*0.5f	-background.getHeight()*globalscale/4f);
		
		pozycje[0]=x;
		pozycje[1]=y;
		return pozycje;
	}

	
/**
 * Mirror of randposoutleft on the right edge, with the same y band.
 */
public float[] randposoutright()	{
float[] pozycje=new float[2];
	
		float x=(int)(background.getSceneCenterCoordinates()[0]+background.getWidth()*globalscale/2f);
		float y=(int)(background.getSceneCenterCoordinates()[1]+rand.nextFloat()*	(background.getHeight()*globalscale)*0.5f	-background.getHeight()*globalscale/4f);
	
	pozycje[0]=x;
	pozycje[1]=y;
	return pozycje;
}	
	
	/**
	 * Picks one of two edges with equal chance: the left edge with y in the band from centre − H/2
	 * to centre − H/4, or the low-y edge with x in the left half. Both are truncated to whole
	 * numbers.
	 */
	public float[] randposout1()	{
		float[] pozycje=new float[2];
		
		int kierunek=rand.nextInt(2);
		float x=0;
		float y=0;
		
		switch(kierunek)	{
		
		case 0:
			x=(int)(background.getX()+background.getWidth()/2f-background.getWidth()*globalscale/2f);
			y=(int)( background.getSceneCenterCoordinates()[1]+rand.nextFloat()*	(background.getHeight()*globalscale)/4f	-background.getHeight()*globalscale/2f);
		break;
		case 1:
			x=(int)(background.getX()+background.getWidth()/2f-rand.nextFloat()*	(background.getWidth()*globalscale)/2f);
			y=(int)( background.getSceneCenterCoordinates()[1]-background.getHeight()*globalscale/2f );
		break;

		}
		
		pozycje[0]=x;
		pozycje[1]=y;
		return pozycje;
	}
	
	/**
	 * Either the left edge with y in the band from centre + H/4 to centre + H/2, or the high-y
	 * edge with x in the left half.
	 */
	public float[] randposout2()	{
		float[] pozycje=new float[2];
		
		int kierunek=rand.nextInt(2);
		float x=0;
		float y=0;
		
		switch(kierunek)	{
		
		case 0:
			x=(int)(background.getSceneCenterCoordinates()[0]-background.getWidth()*globalscale/2f);
			y=(int)( background.getSceneCenterCoordinates()[1]-rand.nextFloat()*	(background.getHeight()*globalscale)/4f	+background.getHeight()*globalscale/2f);
		break;
		case 1:
			x=(int)(background.getSceneCenterCoordinates()[0]-rand.nextFloat()*	(background.getWidth()*globalscale)/2f);
			y=(int)( background.getSceneCenterCoordinates()[1]+background.getHeightScaled()/2f);
		break;

		}
		
		pozycje[0]=x;
		pozycje[1]=y;
		return pozycje;
	}

	/**
	 * Either the right edge with y in the low-y quarter band, or the low-y edge with x in the
	 * right half.
	 */
	public float[] randposout3()	{
		float[] pozycje=new float[2];
		
		int kierunek=rand.nextInt(2);
		float x=0;
		float y=0;
		
		switch(kierunek)	{
		
		case 0:
			x=(int)(background.getSceneCenterCoordinates()[0]+background.getWidth()*globalscale/2f);
			y=(int)( background.getSceneCenterCoordinates()[1]+rand.nextFloat()*	(background.getHeight()*globalscale)/4f	-background.getHeight()*globalscale/2f);
		break;
		case 1:
			x=(int)(background.getX()+background.getWidth()/2f+rand.nextFloat()*	(background.getWidth()*globalscale)/2f);
			y=(int)( background.getSceneCenterCoordinates()[1]-background.getHeight()*globalscale/2f);
		break;

		}
		
		pozycje[0]=x;
		pozycje[1]=y;
		return pozycje;
	}
	


	/**
	 * Either the right edge with y in the high-y quarter band, or the high-y edge with x in the
	 * right half.
	 */
	public float[] randposout4()	{
		float[] pozycje=new float[2];
		
		int kierunek=rand.nextInt(2);
		float x=0;
		float y=0;
		
		switch(kierunek)	{
		
		case 0:
			x=(int)(background.getSceneCenterCoordinates()[0]+background.getWidth()*globalscale/2f);
			y=(int)( background.getSceneCenterCoordinates()[1]-rand.nextFloat()*	(background.getHeight()*globalscale)/4f	+background.getHeight()*globalscale/2f);
		break;
		case 1:
			x=(int)(background.getX()+background.getWidth()/2f+rand.nextFloat()*	(background.getWidth()*globalscale)/2f);
			y=(int)( background.getSceneCenterCoordinates()[1]+background.getHeight()*globalscale/2f) ;
		break;

		}
		
		pozycje[0]=x;
		pozycje[1]=y;
		return pozycje;
	}
	
	
/**
 * True once the sprite is past any edge of the scaled background by a tolerance of
 * size*(0.75*globalscale − 0.5), which is 0.25 size at scale 1. The left test adds
 * width*(2.5*globalscale − 0.5): at scale 1, x must fall below left − 2.25w, so a sprite respawned
 * at left − w is not immediately out again.
 */
public boolean outofborder(Sprite s)	{
	
	
	float bgx=background.getSceneCenterCoordinates()[0];
	float bgy=background.getSceneCenterCoordinates()[1];
	

if(
s.getY()-s.getHeight()*(globalscale*0.75f-0.5f)>background.getHeightScaled()/2f+bgy
		|| s.getY()+s.getHeight()*(globalscale*0.75f-0.5f)<bgy-background.getHeightScaled()/2f
		|| s.getX()+s.getWidth()*(globalscale*0.75f-0.5f)<bgx-background.getWidthScaled()/2f-s.getWidth()*(globalscale*2.5f-0.5f)
		|| s.getX()-s.getWidth()*(globalscale*0.75f-0.5f)>background.getWidthScaled()/2f+bgx
		)	{
	
	return true;
	}
	else	return false;
}
	
/**
 * Same test for animated sprites, except the low-y edge uses the tolerance (0.5 +
 * 0.75*globalscale).
 */
public boolean outofborder(AnimatedSprite s)	{
	float bgx=background.getSceneCenterCoordinates()[0];
	float bgy=background.getSceneCenterCoordinates()[1];
	
	
if(
		s.getY()-s.getHeight()*(globalscale*0.75f-0.5f)>background.getHeightScaled()/2f+bgy
		|| s.getY()+s.getHeight()*(0.5f+globalscale*0.75f)<bgy-background.getHeightScaled()/2f
		|| s.getX()+s.getWidth()*(globalscale*0.75f-0.5f)<bgx-background.getWidthScaled()/2f-s.getWidth()*(globalscale*2.5f-0.5f)
		|| s.getX()-s.getWidth()*(globalscale*0.75f-0.5f)>background.getWidthScaled()/2f+bgx
		)	{
	
	return true;
	}
	else	return false;
}
	
	
	@Override   
	protected void onResume()   {   
		super.onResume();   

	}   

	@Override   
	protected void onPause()   {   
		super.onPause();  

	}   

	
		
	/**
	 * Drag handler: x is scaled by 0.8, and lastbias accumulates movement since ACTION_DOWN.
	 * Nothing scrolls until |lastbias| passes T = screenwidth*0.7/8; between T and 2T the step is
	 * divided by 4*screenwidth, and beyond that by 2*screenwidth. Example at 1280 px: T = 112, and
	 * a 50 px leftward step past 224 adds 50/2560 ≈ 0.0195 to dragoffset.
	 */
	void myTouchEvent(MotionEvent event)	{


float xbias=event.getX()*0.8f;
	
if(simulatedscrolling)	{
			lastbias+=(lastdragoffset-xbias);
			lastbias2=Math.abs(lastdragoffset-xbias);
			
			// scroll only after the drag passed a threshold, with a smaller step while it is still short
			if(Math.abs(lastbias)>screenwidth*0.7f/8f)	{
				if(Math.abs(lastbias)<screenwidth*0.7f/8f*2f)	{
					if(lastdragoffset<xbias)	{
						dragoffset-=(xbias-lastdragoffset)/(screenwidth*4f);
						plusminus=false;
					}else {
						dragoffset+=(lastdragoffset-xbias)/(screenwidth*4f);
						plusminus=true;
					}
				}else if(lastdragoffset<xbias)	{
					dragoffset-=(xbias-lastdragoffset)/(screenwidth*2f);
					plusminus=false;
				}else {
					dragoffset+=(lastdragoffset-xbias)/(screenwidth*2f);
					plusminus=true;
				}
			
		
				// Clamp so the background never slides past either end.
				if(dragoffset<0f)	dragoffset=0f;
				else if(dragoffset>1f)	dragoffset=1f;
				
				// background is null before the scene exists, so moving it waits for scenecreated.
				if(scenecreated)	{
		
					background.setPosition(-( background.getWidthScaled() - screenwidth) * (dragoffset - 0.5f)
			 ,background.getY()); 
			
		dandelionstartx=(int)( background.getX()+background.getWidth()/2f-background.getWidth()*globalscale/2f-dandelion.get(0).getWidth());
		dandelionstarty=(int)( background.getY()+background.getHeight()/2f-background.getHeight()*globalscale/2f+background.getHeight()*globalscale/6.1f);
					
					// Clouds and dandelions shift only while the background can actually move,
					// meaning more than 10 px wider than the screen and the offset not clamped at
					// an end, so they stay in step with it.
					if((background.getWidthScaled() - screenwidth>10f)&&(dragoffset<1f)&&(dragoffset>0f))	{
						
						// Shift size is movescale3 times the finger step. It is negative when
						// plusminus is set (finger moving left), matching the background moving
						// left as dragoffset grows.
						float addx=Math.abs(-movescale3*(lastdragoffset-xbias));
						if(plusminus)	addx*=-1f;
							for(int i=0;i<chmurabias.length;i++)	{	chmurabias[i]+=addx;	}
							
						
						for(int i=0;i<dandelion.size();i++)	{	
							dandelion.get(i).setPosition(dandelion.get(i).getX() +addx ,dandelion.get(i).getY());	}
						
	for(int i=0;i<dandelionstouch.size();i++)	{	
		dandelionstouch.get(i).sprite.setPosition(dandelionstouch.get(i).sprite.getX() +addx ,dandelionstouch.get(i).sprite.getY());	}
						
							
					}
				}
			}
			
			// Kept for the next event's delta, and as the fling's base.
			lastdragoffset=xbias;
}
			super.onTouchEvent(event);
		
}
	

		
	
/**
 * The synthetic x continues in the plusminus direction with a step of simulatedtouch*lastbias2/2,
 * shrinking as the momentum decays. It always uses the 2*screenwidth divisor, without thresholds.
 * Example: lastbias2 = 40 gives a first step of 20.
 */
void myTouchEvent2()	{			// simulated scrolling that continues after the finger is lifted


float xbias2;

if(plusminus)	xbias2=lastdragoffset-simulatedtouch*lastbias2/2f;
else	xbias2=lastdragoffset+simulatedtouch*lastbias2/2f;

if(simulatedscrolling)	{
			
				if(lastdragoffset<xbias2)	{
					dragoffset-=(xbias2-lastdragoffset)/(screenwidth*2f);
					plusminus=false;
				}else {
					dragoffset+=(lastdragoffset-xbias2)/(screenwidth*2f);
					plusminus=true;
				}

				if(dragoffset<0f)	dragoffset=0f;
				else if(dragoffset>1f)	dragoffset=1f;
				
				if(scenecreated)	{	
					background.setPosition(-( background.getWidthScaled() - screenwidth) * (dragoffset - 0.5f)
			 ,background.getY()); 
			
		dandelionstartx=(int)( background.getX()+background.getWidth()/2f-background.getWidth()*globalscale/2f-dandelion.get(0).getWidth());
		dandelionstarty=(int)( background.getY()+background.getHeight()/2f-background.getHeight()*globalscale/2f+background.getHeight()*globalscale/6.1f);
					
					if((background.getWidthScaled() - screenwidth>10f)&&(dragoffset<1f)&&(dragoffset>0f))	{
						
						float addx=Math.abs(-movescale3*(lastdragoffset-xbias2));
						if(plusminus)	addx*=-1f;
						for(int i=0;i<chmurabias.length;i++)	{	chmurabias[i]+=addx;	}
							
						
						for(int i=0;i<dandelion.size();i++)	{	
							dandelion.get(i).setPosition(dandelion.get(i).getX() +addx ,dandelion.get(i).getY());	}
						
				for(int i=0;i<dandelionstouch.size();i++)	{	
					dandelionstouch.get(i).sprite.setPosition(dandelionstouch.get(i).sprite.getX() +addx ,dandelionstouch.get(i).sprite.getY());	}
						
							
					}
				}
			
			
			// Storing the synthetic x keeps the next comparison on the same side, so the direction
			// stays fixed for the whole fling.
			lastdragoffset=xbias2;
}
			
			
		
}
	

		
	

	@Override
	protected void onTap(int pX, int pY) {
		super.onTap(pX, pY);
	}
	
	
	
	@Override
	public void onPauseGame() {
		super.onPauseGame();

	}
	

	@Override
	public void onResumeGame() {
		
		
		super.onResumeGame();
	
		

	}
	
	
	/**
	 * First engine callback: it reads the pixel size and sets wiekszywymiar to the larger side,
	 * which onCreateResources uses, and sets movescale3 per bucket. Example: 1280x720 falls into
	 * the last bucket, giving 720/1280 = 0.5625; 800x480 gives 800*2/1024*0.93 ≈ 1.45. The camera
	 * spans the full screen, with fixed landscape orientation.
	 */
	@Override
	public EngineOptions onCreateEngineOptions()  
	   {  
		
		screenwidth=getResources().getDisplayMetrics().widthPixels;		//W LANDSCAPE
		screenheight=getResources().getDisplayMetrics().heightPixels; 
		
if(screenwidth>screenheight)	wiekszywymiar=screenwidth;
else	wiekszywymiar=screenheight;


	if(wiekszywymiar<=320)	{	//320
		
	movescale3=screenwidth*2f/1024f;
	}
	
	else if(wiekszywymiar<=480)	{	//480

	movescale3=screenwidth*2f/1024f;
	}
	
	else if(wiekszywymiar<=800)	{	//800

	movescale3=screenwidth*2f/1024f*0.93f;
	}
	
	else if(wiekszywymiar<=854)	{	//854
		movescale3=screenwidth*2f/1024f*0.93f;	
	}
	
	else if(wiekszywymiar<=960)	{	//960

		movescale3=screenwidth*2f/1024f*0.93f;	
	}
	else	{	//1280	
		movescale3=screenheight/1280f;	
	}
		
		mCamera = new Camera(0, 0, screenwidth, screenheight);
		mCamera.setResizeOnSurfaceSizeChanged(true);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy( screenwidth,screenheight), mCamera);  
	
	
	   }


	 

	/**
	 * Enables the touch and offset handlers and starts the per-frame mainLoop once the scene is
	 * populated.
	 */
	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)  throws Exception
	{

		
		scenecreated=true;
	
		// runs mainLoop at most once per preferred frame length
		getEngine().registerUpdateHandler(new IUpdateHandler()	{
			
			
			
		
			public void onUpdate(float pSecondsElapsed)
			{
	
				// Reads the static value each frame, so changes to
				// mPreferredFrameLengthNanoseconds apply at once.
				// Positive delta means the frame came in under the target, so the thread sleeps
				// off the rest before stepping. Example: 16 ms elapsed gives 23.8 - 16 = 7.8 ms,
				// truncated to a 7 ms sleep. mainLoop runs exactly once per update either way. The
				// sleep only stretches the frame and blocks the engine's update thread while it
				// lasts.
				final long deltaFrameLengthNanoseconds = LiveWallpaperService.mPreferredFrameLengthNanoseconds - (long) (1E09F * pSecondsElapsed);  
			
				
				if (deltaFrameLengthNanoseconds<= 0)	{
					
					mainLoop();	
					
				}	else	{
	
					int sleepTimeMilliseconds = (int) (deltaFrameLengthNanoseconds / 1000000);   
					try {
						Thread.sleep(sleepTimeMilliseconds);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

					mainLoop();
				}
				
			}

			
			public void reset()
			{
				
			}

			
			
		});
		
	
		 pOnPopulateSceneCallback.onPopulateSceneFinished();
			
		
	}

	
	
	
	/**
	 * Each call builds a new GL engine, keeps it in mGLEngine and passes this service as the
	 * renderer listener.
	 */
	@Override
	public WallpaperService.Engine onCreateEngine() {
		mGLEngine= new MyBaseWallpaperGLEngine(this);

		return mGLEngine;
	}
	

	/**
	 * Makes the next mainLoop re-park and re-place the sprites, and enables the touch and offset
	 * handlers.
	 */
	@Override
	public void loadScene() {
		
		prefchanged=true;
		scenecreated=true;

	}



	 /**
	  * Connects the AndEngine renderer to the wallpaper engine with continuous rendering, so
	  * frames and the update handler keep running. It forwards tap and drop commands, registers
	  * the accelerometer listener on resume and unregisters it on pause, and re-lays out the scene
	  * on surface size changes, launcher offsets and touches.
	  */
	 protected class MyBaseWallpaperGLEngine extends	GLWallpaperService.GLEngine	 {
	        // ===========================================================
	        // Fields
	        // ===========================================================

	        private ConfigChooser mConfigChooser;
	        private EngineRenderer mGLEngineRenderer;

	        // ===========================================================
	        // Constructors
	        // ===========================================================

	        public MyBaseWallpaperGLEngine(final IRendererListener pRendererListener)
	        {
	               super();

	                if(this.mConfigChooser == null) {
	                        this.mConfigChooser = new ConfigChooser(true);
	                }
	                this.setEGLConfigChooser(this.mConfigChooser);

	                // The renderer drives the service's AndEngine Engine with the same config
	                // chooser that was set on this surface.
	                this.mGLEngineRenderer = new EngineRenderer(LiveWallpaperService.this.getEngine(),this.mConfigChooser, pRendererListener);
	                this.setRenderer(this.mGLEngineRenderer);

	                this.setRenderMode(RENDERMODE_CONTINUOUSLY);
	        }

	        // ===========================================================
	        // Methods for/from SuperClass/Interfaces
	        // ===========================================================
	        
	        @Override
	        public Bundle onCommand(final String pAction, final int pX, final int pY, final int pZ, final Bundle pExtras, final boolean pResultRequested)
	        {
	                // Taps and "android.home.drop" commands are forwarded to the service; every
	                // command still reaches the superclass.
	                if(pAction.equals(WallpaperManager.COMMAND_TAP)) {
	                        LiveWallpaperService.this.onTap(pX, pY);
	                }else if(pAction.equals("android.home.drop")) {
	                        LiveWallpaperService.this.onDrop(pX, pY);
	                }
	                return super.onCommand(pAction, pX, pY, pZ, pExtras, pResultRequested);
	        }

	        @Override
	        public void onResume() {
	                super.onResume();
	                
	                LiveWallpaperService.this.pausedelay=1f;
	                
	                // Registration needs both the manager and the listener; onPause unregisters
	                // whenever the manager exists.
	                if(LiveWallpaperService.this.mSensorManager != null && LiveWallpaperService.this.mSensorListener != null) {
	                    LiveWallpaperService.this.mSensorManager.registerListener(LiveWallpaperService.this.mSensorListener, LiveWallpaperService.this.mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	                }
	        }

	        @Override
	        public void onPause() {
	                if(LiveWallpaperService.this.mSensorManager != null) {
	                        LiveWallpaperService.this.mSensorManager.unregisterListener(LiveWallpaperService.this.mSensorListener);
	                }
	                super.onPause();
	        }

	       
	        @Override
	        public void onDestroy() {
	               super.onDestroy();
	                
	                this.mGLEngineRenderer = null;
	        }

	        /**
	         * @see android.service.wallpaper.WallpaperService.Engine#onSurfaceChanged(android.view.SurfaceHolder, int, int, int)
	         */
	        @Override
	        public void onSurfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
	                // Recomputes globalscale, movescale, the background position, the camera and
	                // the spawn point with the same rules as onCreateScene. This is skipped until
	                // the background exists.
	                screenwidth=width;
	                screenheight=height;
	                
	                if(background!=null)	{
	        
	                globalscale=screenheight/BgTextureRegion.getHeight();
	                		
	                		if(background.getWidth()*globalscale <screenwidth)	globalscale=screenwidth/BgTextureRegion.getWidth();

	                		movescale=BgTextureRegion.getHeight()*globalscale/1280f;
	                		
	                		background.setScale(globalscale);
	                			
	                		background.setPosition(-( background.getWidthScaled() - screenwidth) * (lastxoffset - 0.5f)
	                 	,background.getY());
	                			
	                		getEngine().getCamera().setCenter(background.getSceneCenterCoordinates()[0] - (background.getWidthScaled() - screenwidth) * (-lastxoffset + 0.5f)
	                						,background.getSceneCenterCoordinates()[1]);
	     
	                		
	                		dandelionstartx=(int)( background.getX()+background.getWidth()/2f-background.getWidth()*globalscale/2f-dandelion.get(0).getWidth());
	                				dandelionstarty=(int)( background.getY()+background.getHeight()/2f-background.getHeight()*globalscale/2f+background.getHeight()*globalscale/6.1f);

	                }
	                
	                // Resets cloud x with the same spacing as the prefchanged block in mainLoop.
	                if(scenecreated)	{
	        			for(int i=0;i<CLOUDS;i++)	{	
	        			chmurabias[i]=(background.getSceneCenterCoordinates()[0]-background.getWidthScaled()/2f-chmura.get(i).getWidth()*(1f-globalscale*i));
	        				 }
	        			
	        } 	        
	                
	                if(scenecreated)	{
	                
	                		for(int i=0;i<8;i++)	{
	                			// Every cloud gets a plain uniform scale here, including the
	                			// hidden ones, but only the active ones are placed: the hidden stay parked.
	                			chmura.get(i).setScale(globalscale);
	                			if(i<CLOUDS)	chmura.get(i).setPosition(chmurabias[i],
	                				background.getSceneCenterCoordinates()[1]-background.getHeightScaled()/2f-(chmura.get(i).getHeight()-chmura.get(i).getHeight()*globalscale)/2f-50f*rand.nextFloat()*movescale);
	                		}
	                		
	                			
	                		// Every dandelion is rescaled, including those beyond DANDELIONS.
	                		for(int i=0;i<dandelion.size();i++)	{
	                			dandelion.get(i).setScale(globalscale);
	    				}
	                		
	                			for(int i=0;i<dandelionstouch.size();i++)	{
		                			dandelionstouch.get(i).sprite.setScale(globalscale);
		                		}
	                }
	                
	                // The superclass is called last, after the new sizes are in place.
	                super.onSurfaceChanged(holder, format, width, height);
	        }

	        /**
	         * Launcher offset handler, used only when simulatedscrolling is off and the scene
	         * exists. It moves the background by offset and shifts clouds by 512*movescale and
	         * dandelions by 1024*movescale per unit of offset change. Example: movescale 0.75 and
	         * offset 0.25 → 0.5 shift clouds −96 and dandelions −192. lastxoffset is updated only
	         * when the background is more than 10 px wider than the screen.
	         */
	        @Override
	        public void onOffsetsChanged(final float pXOffset, final float pYOffset, final float pXOffsetStep, final float pYOffsetStep, final int pXPixelOffset, final int pYPixelOffset) {

	                if((!scenecreated)||(simulatedscrolling))   return;
				
				LiveWallpaperService.this.background.setPosition(-( LiveWallpaperService.this.background.getWidthScaled() - screenwidth) * (pXOffset - 0.5f)
		       ,LiveWallpaperService.this.background.getY());
        	        	    	
		dandelionstartx=(int)( background.getX()+background.getWidth()/2f-background.getWidth()*globalscale/2f-dandelion.get(0).getWidth());
		dandelionstarty=(int)( background.getY()+background.getHeight()/2f-background.getHeight()*globalscale/2f+background.getHeight()*globalscale/6.1f);

		if((background.getWidthScaled() - screenwidth>10f))	{
		for(int i=0;i<chmurabias.length;i++)	{	chmurabias[i]+=512f*movescale*(lastxoffset-pXOffset);	}
			
		
			for(int i=0;i<dandelion.size();i++)	{	
				dandelion.get(i).setPosition(dandelion.get(i).getX() +movescale*1024f*(lastxoffset-pXOffset),dandelion.get(i).getY());	}	
					
						for(int i=0;i<dandelionstouch.size();i++)	{	
							dandelionstouch.get(i).sprite.setPosition(dandelionstouch.get(i).sprite.getX() +movescale*1024f*(lastxoffset-pXOffset),dandelionstouch.get(i).sprite.getY());	}
			
		lastxoffset=pXOffset;
		}
	        }

	        @Override
	        public void onTouchEvent(final MotionEvent pMotionEvent) {
	                super.onTouchEvent(pMotionEvent);
	                
	                switch(pMotionEvent.getAction()) {
	                	// A new touch starts a fresh drag: base x, zero accumulated drag, and any
	                	// fling stopped.
	                	case MotionEvent.ACTION_DOWN:
	                	lastdragoffset=pMotionEvent.getX()*0.8f;     
	                     lastbias=0f;
	                     
	                     simulatedtouch=0f;
		
	                     break;
	                     case MotionEvent.ACTION_UP:
	                    	 // Releasing after more than screenwidth/8 of drag starts a fling; at
	                    	 // 1280 px that means more than 160.
	                    	 if(Math.abs(lastbias)>screenwidth/8f)	simulatedtouch=1f;
	                     break;
	                     
	                     
	                	// The ignored area is 415 x 316 in 1280-high units, scaled by movescale;
	                	// for example 311 x 237 at movescale 0.75.
	                	case MotionEvent.ACTION_MOVE:
	                		// drags starting in the top-left area are ignored
	                		 if( (pMotionEvent.getY()<316f*movescale)
		                        		&&(pMotionEvent.getX()<415f*movescale)
		                        		)	{		}
	                		 else	myTouchEvent(pMotionEvent);   
	                       break;
	                	}
	        }
	    }


	/**
	 * Builds one extra dandelion from a random region, at alpha 0.1 and the current globalscale.
	 * It is placed 250 and −70 movescale units from the spawn point and attached to the scene. It
	 * needs the regions, vertexBufferObjectManager and scene, so it can only be built after
	 * onCreateScene; kierunek is 40..109.
	 */
	class dande	{
		Sprite sprite;
		float kierunek;
		
		dande()	{
			switch(rand.nextInt(3))	{
	                		
	                		case 0:
	                			sprite=new Sprite(0f, 0f, dandelionreg1, vertexBufferObjectManager);
	            			break;
	            			case 1:
		                		 sprite=new Sprite(0f, 0f, dandelionreg2, vertexBufferObjectManager);
	            			break;
	            			case 2:
	            				sprite=new Sprite(0f, 0f, dandelionreg3, vertexBufferObjectManager);
	      
	            			break;
	                		
	                		}
			sprite.setBlendFunction(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			sprite.setAlpha(0.1f);
			sprite.setScale(globalscale);
			sprite.setPosition(dandelionstartx+250f*movescale, dandelionstarty-70f*movescale);
			scene.attachChild(sprite);
			
			kierunek=rand.nextInt(70)+40;
	
			
		}
		
	}
}
