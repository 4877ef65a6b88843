/*
 * Sets up one playable level on a scene it is handed. The constructor loads every texture, builds
 * the steering wheel, road, player car, gun, score and health, and publishes shared state through
 * static fields that other classes read. start() then launches a timer that adds a randomly chosen
 * enemy car to listOfEnemyCars every second. unLoadResources() releases the same atlases once the
 * level is left.
 */
package car.evader.sidee;

import android.opengl.GLES20;

import car.evader.sideeInterfaces.EnemyPlayerCarCollisionListener;

import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class Level1 implements EnemyPlayerCarCollisionListener{

	//attributes for steering
	private BitmapTextureAtlas steeringTextureAtlas;
	private ITextureRegion steeringTexture;
	private Steering steeringSprite;
	//attributes for the road
	private BitmapTextureAtlas roadTextureAtlas;
	private ITextureRegion roadTextureRegion;
	//attributes for the PlayerCar
	private BitmapTextureAtlas playerCarTextureAtlas;
	private ITextureRegion playerCarTextureRegion;
	//attributes for the bullet of the gun
	private BitmapTextureAtlas bulletTextureAtlas;
	private ITextureRegion bulletTextureRegion;
	//attributes for the enemyCar's
	private BitmapTextureAtlas enemyCarTextureAtlas1,enemyCarTextureAtlas2,enemyCarTextureAtlas3,enemyCarTextureAtlas4;
	private ITextureRegion enemyCarTextureRegion1,enemyCarTextureRegion2,enemyCarTextureRegion3,enemyCarTextureRegion4;
	//attributes of gun 
	private BitmapTextureAtlas gunTextureAtlas;
	private ITextureRegion gunTextureRegion;
	//layers, health and score
	public static Entity backgroundLayer, foreGroundLayer;
	public static Health health;
	public static Score score;
	//extra
	private Gun gun;
	public static FirstPage firstPageInstance;
	private IUpdateHandler updateHandler;
	private Timer timer;
	//HUD 
	public static HUD disHUD = new HUD();
	private VertexBufferObjectManager vertexBufferObjectManager;
	//instance of playerCar
	public static PlayerCar playerCar;
	//Current scene in which all the code takes place
	public static Scene level1Scene;
	//List of the enemy cars on the road
	public static LinkedList<EnemyCars> listOfEnemyCars ;
	
	public Level1(Scene mainScene,FirstPage firstPage) {
		
		// Fresh layers for each level so no entity from an earlier level is carried over.
		backgroundLayer = new Entity();
		foreGroundLayer = new Entity();
		//Keeping the instance of the activity
		firstPageInstance = firstPage;
		//Creating the list of enemy car's 
		listOfEnemyCars = new LinkedList<EnemyCars>();		  
		//Assigning current main scene to global instance of main scene
		level1Scene = mainScene;
		//setting the texture base path
		vertexBufferObjectManager = firstPage.getVertexBufferObjectManager();
		// Must be set before any createFromAsset call below, because every texture file name is
		// resolved against this folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("mygmepics/");
		//loading steering 
		loadSteering(firstPage);
		//loading the background
		loadBackground(firstPage);
		//loading player car
		loadPlayerCar(firstPage);
		//Loading the textures for enemy car's 
		loadEnemyCarTexture(firstPage);
		//loading the gun
		loadGun(firstPage);
		//creating the score
		loadScore(firstPage);
		//creating the health of the player car
		loadHealth(firstPage);
		//Finally loading the bullets remaining 
		loadBulletsNo(firstPage);
		//Finally loading ROCKETS remaining 
		loadRocketNo(firstPage);
	
		//Attaching layers of entities
		level1Scene.attachChild(backgroundLayer);
		// backgroundLayer is attached first, so anything on foreGroundLayer draws over it.
		level1Scene.attachChild(foreGroundLayer);
		//Loading the disHUD
		FirstPage.camera.setHUD(disHUD);
	}


	private void loadRocketNo(final FirstPage firstPage) {
		
	}


	private void loadBulletsNo(FirstPage firstPage) {
	}


	private void loadHealth(FirstPage firstPage) {
		//Finally the Health, placed below the score
		health = new Health(firstPage,0,score.getHeight());
	}


	private void loadScore(FirstPage firstPage) {
		score = new Score(firstPage, 0,0);

	}


	private void loadGun(FirstPage firstPage) {
		bulletTextureAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(),128,128, TextureOptions.BILINEAR);
		bulletTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bulletTextureAtlas, firstPage, "firebullet2.png", 0, 0);
		gunTextureAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(), 154, 301, TextureOptions.BILINEAR);
		gunTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gunTextureAtlas, firstPage, "gun.png", 0, 0);
		bulletTextureAtlas.load();
		gunTextureAtlas.load();
		//Finally creating the instance of gun
		gun = new Gun(FirstPage.CAMERA_WIDTH-gunTextureRegion.getWidth(), FirstPage.CAMERA_HEIGHT-gunTextureRegion.getHeight()-40, gunTextureRegion, vertexBufferObjectManager, bulletTextureRegion,firstPage);
	}
	
	private void loadEnemyCarTexture(FirstPage firstPage) {
		enemyCarTextureAtlas1 = new BitmapTextureAtlas(firstPage.getTextureManager(), 120 , 220, TextureOptions.BILINEAR);
		// Each enemy kind gets its own atlas, sized to its image; the spawn timer later chooses
		// among these four regions.
		enemyCarTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(enemyCarTextureAtlas1, firstPage, "biken.png", 0, 0);
		enemyCarTextureAtlas1.load();
		enemyCarTextureAtlas2 = new BitmapTextureAtlas(firstPage.getTextureManager(), 120 , 210, TextureOptions.BILINEAR);
		enemyCarTextureRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(enemyCarTextureAtlas2, firstPage, "carnn.png", 0, 0);
		enemyCarTextureAtlas2.load();
		enemyCarTextureAtlas3 = new BitmapTextureAtlas(firstPage.getTextureManager(), 103 , 200, TextureOptions.BILINEAR);
		enemyCarTextureRegion3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(enemyCarTextureAtlas3, firstPage, "playercar.png", 0, 0);
		enemyCarTextureAtlas3.load();
		enemyCarTextureAtlas4 = new BitmapTextureAtlas(firstPage.getTextureManager(), 120 , 210, TextureOptions.BILINEAR);
		enemyCarTextureRegion4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(enemyCarTextureAtlas4, firstPage, "supercaro.png", 0, 0);
		enemyCarTextureAtlas4.load();
		
	}


	private void loadPlayerCar(FirstPage firstPage) {
		playerCarTextureAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(), 110 , 220, TextureOptions.BILINEAR);
		playerCarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playerCarTextureAtlas,firstPage,"carn.png",0,0);
		playerCarTextureAtlas.load();
		// The y value stacks the car above the middle of the steering wheel and then lowers it 40
		// pixels. For example, with a 350-pixel wheel region scaled by 0.9 (315, half 157.5) and a
		// 220-pixel car, y = CAMERA_HEIGHT − 157.5 − 220 + 40 = CAMERA_HEIGHT − 337.5.
		playerCar = new PlayerCar(100, (FirstPage.CAMERA_HEIGHT-(steeringSprite.getHeightScaled()/2))-playerCarTextureRegion.getHeight()+40, playerCarTextureRegion, vertexBufferObjectManager);
		// The wheel forwards its touches to the player car, which is how steering reaches the car.
		steeringSprite.setTouchListeningObject(playerCar);
		
	}

	private void loadBackground(FirstPage firstPage) {
		roadTextureAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(),480, 720);
		roadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(roadTextureAtlas,firstPage,"road.png",0,0);
		roadTextureAtlas.load();
		// Black base colour with a parallax value that grows by 40 each second; with the road's
		// factor of 10, the road's offset moves 400 units per second.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 40);
	    // The road sprite's bottom edge is aligned with the bottom of the camera.
	    ParallaxBackground.ParallaxEntity road = new ParallaxBackground.ParallaxEntity(10,new Sprite(0,FirstPage.CAMERA_HEIGHT-roadTextureRegion.getHeight(),roadTextureRegion,vertexBufferObjectManager ));
	    autoParallaxBackground.attachParallaxEntity(road);
	    level1Scene.setBackground(autoParallaxBackground);
	}
	
	//For the steering image
	private void loadSteering(FirstPage firstPage) 	{
		steeringTextureAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(),370,350,TextureOptions.BILINEAR);
		steeringTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(steeringTextureAtlas, firstPage, "hondawheel.png", 0, 0);
		steeringTextureAtlas.load();
		// Centred horizontally, with its top 50 pixels below the line that marks off the bottom
		// quarter of the screen.
		steeringSprite = new Steering((FirstPage.CAMERA_WIDTH-steeringTexture.getWidth())/2, (FirstPage.CAMERA_HEIGHT - (FirstPage.CAMERA_HEIGHT/4) + 50), steeringTexture,vertexBufferObjectManager);
		steeringSprite.setScale(0.9f);//Scaling the steering to 0.9
		// Standard alpha blending, so the transparent parts of the wheel image show what lies
		// behind them.
		steeringSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	//starting all the threads etc on the scene
	public void start(){
		startTimer();
	}
	
	/**
	 * Unloads every atlas and font this level loaded. Sprites and texts using them must no longer be drawn.
	 */
	public void unLoadResources(){
		// Score and health release their own resources; everything after them is an atlas this
		// class loaded.
		score.unLoadResources();
		health.unLoadResources();
		steeringTextureAtlas.unload();
		playerCarTextureAtlas.unload();
		bulletTextureAtlas.unload();
		enemyCarTextureAtlas1.unload();
		enemyCarTextureAtlas2.unload();
		enemyCarTextureAtlas3.unload();
		enemyCarTextureAtlas4.unload();
		gunTextureAtlas.unload();
		roadTextureAtlas.unload();
	}

	@Override
	public void enemyCollidedWithPlayer(EnemyCars enemyCar) {
	}
	
	public Timer getTimer(){
		// Null until start() has run.
		return timer;
	}

	//TIMER to call the new enemies
	public void startTimer() {

			timer = new Timer();
			// java.util.Timer runs the task on its own thread: the first spawn comes at once, then
			// one every 1000 ms.
			timer.scheduleAtFixedRate(new TimerTask() {
				
				@Override
				public void run() {
					EnemyCars enemy = null;
					// Each enemy gets a downward speed drawn from 250 to 500, with no sideways
					// speed.
					float speedY = MathUtils.random(250, 500);
					// The spawn x keeps 71 pixels clear on the left and 62 plus the first enemy
					// region's width on the right, whichever enemy kind is chosen later.
					float px = MathUtils.random(71, FirstPage.CAMERA_WIDTH-enemyCarTextureRegion1.getWidth()-62);
					//checking the enemy car already exist
					float tempSpeed;
					// When the spawn x falls inside an existing enemy's horizontal span and the
					// new speed is higher, the speed is redrawn from 250 up to 10 below itself.
					// For example, 400 against an existing 300 becomes a value from 250 to 390.
					// Each overlapping car can lower it again.
					for(int i=0;i<listOfEnemyCars.size();i++){
						if(listOfEnemyCars.get(i).getX()<px){
							if(listOfEnemyCars.get(i).getX()+listOfEnemyCars.get(i).getWidth()>px)
							{
								tempSpeed = listOfEnemyCars.get(i).getVelocityY();
								if(speedY>tempSpeed){
									speedY = MathUtils.random(250f, speedY-10);
								}
							}
						}
					}

					// The integer random is inclusive at both ends, so each of the four kinds can
					// be picked.
					switch (MathUtils.random(1, 4)) {
					case 1:
						// Starting y is minus three quarters of the region height, so a 200-pixel
						// car begins at y −150 with only its bottom quarter on screen.
						enemy = new EnemyCars(px, -(enemyCarTextureRegion1.getHeight()*0.75f), enemyCarTextureRegion1,vertexBufferObjectManager, 0f, speedY,1);//bike car
						break;
					case 2:
						enemy = new EnemyCars(px, -(enemyCarTextureRegion2.getHeight()*0.75f), enemyCarTextureRegion2,vertexBufferObjectManager, 0, speedY,2);
						break;
					case 3:
						enemy = new EnemyCars(px, -(enemyCarTextureRegion3.getHeight()*0.75f), enemyCarTextureRegion3,vertexBufferObjectManager, 0, speedY,3);//original
						break;
					case 4:
						enemy = new EnemyCars(px, -(enemyCarTextureRegion4.getHeight()*0.75f), enemyCarTextureRegion4,vertexBufferObjectManager, 0, speedY,4);
						break;
					default:
						break;
					}
					listOfEnemyCars.add(enemy);
				}
			}, 0, 1000);

	}


	
}
