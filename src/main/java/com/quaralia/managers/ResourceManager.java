/*
 * Holds the engine handles and every texture region, font and sound the scenes use, as public
 * fields on one singleton. prepareManager must run first, because every loader reads activity or
 * engine. Each screen has a load/unload pair: the loaders set the factory base path, create
 * regions, then build and load the atlases. The unloaders unload the atlases and null the regions.
 * Both fonts are reloaded and unloaded by the menu pair and again by the game pair.
 */
package com.quaralia.managers;

import android.graphics.Color;

import com.quaralia.MainActivity;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourceManager {
	private static ResourceManager singleton;

	public Engine engine;
	public MainActivity activity;
	public VertexBufferObjectManager vbom;
	public Camera camera;

	/**
	 * font1 comes from NORMAL.otf and font2 from score.ttf, both size 50, antialiased and white,
	 * each on its own 512x512 atlas.
	 */
	public Font font1, font2;
	private ITexture font1Texture, font2Texture;

	// Menu
	private BitmapTextureAtlas splash_atlas;
	/**
	 * Holds the sound toggle tiles and the how-to and rate images, packed together by the atlas
	 * builder.
	 */
	private BuildableBitmapTextureAtlas soundAtlas;

	public ITextureRegion how_to_region, rate_it_region;
	public ITextureRegion splash_region;
	/**
	 * Two tiles side by side cut from sound.png, because createTiledFromAsset is given 2 columns
	 * and 1 row.
	 */
	public ITiledTextureRegion sound_region;

	// GameScene
	private BuildableBitmapTextureAtlas backgroundAtlas, fulgerAtlas, parallaxAtlas,
			obamaAtlas, fbiAtlas, umbrellaAtlas, controllerAtlas;

	/**
	 * Unprefixed body-part regions load from gfx/fbi/ and obama_ regions from gfx/obama/. The
	 * obama_ lower-arm and talpa regions read different file names (brat1jos, brat2jos, pantof1,
	 * pantof2) from their unprefixed counterparts.
	 */
	public ITextureRegion background_region, fulger_region, cap_region,
			parallax1_region, parallax2_region, parallax3_region, brat1josmana1_region,
			brat1sus_region, brat2josmana2_region, brat2sus_region, picior1jos_region,
			picior1sus_region, picior2jos_region, picior2sus_region, talpa1_region,
			talpa2_region, trunchigat_region, obama_cap_region, obama_brat1josmana1_region,
			obama_brat1sus_region, obama_brat2josmana2_region, obama_brat2sus_region,
			obama_picior1jos_region, obama_picior1sus_region, obama_picior2jos_region,
			obama_picior2sus_region, obama_talpa1_region, obama_talpa2_region,
			obama_trunchigat_region, umbrella_region, rain_region, strop_region,
			strop_om_region, controlPantof_region, controlMana_region;

	// Audio
	public Sound tunet, click;
	/**
	 * tunet, pian and ploaie are created only in loadAudioGame, while click is created by both
	 * audio loaders.
	 */
	public Music pian, ploaie;

	private ResourceManager() {

	}

	/**
	 * Created on first call; engine, activity, camera and vbom stay null until prepareManager sets
	 * them.
	 */
	public static ResourceManager getInstance() {
		if (singleton == null) {
			singleton = new ResourceManager();
		}
		return singleton;
	}

	// Splash Screen
	public void loadSplashScreen() {
		// The base path is static state shared by every createFromAsset call, so each group of
		// regions sets it before creating its regions.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// splash.png is placed at the fixed offset (0, 0) on a plain 302x302 atlas, so the image
		// must fit inside 302x302 pixels, and no builder step is needed.
		splash_atlas = new BitmapTextureAtlas(activity.getTextureManager(), 302, 302,
				TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splash_atlas,
				activity, "splash.png", 0, 0);
		splash_atlas.load();
	}

	public void unloadSplashScreen() {
		// Expects loadSplashScreen to have run, because splash_atlas is dereferenced directly.
		splash_atlas.unload();
		splash_region = null;
	}

	// Menu
	public void loadMenuResources() {
		// Loads the graphics, then both fonts, then the click sound; unloadMenuResources undoes
		// the same four steps in the same order.
		loadMenuGraphics();
		loadFont1();
		loadFont2();
		loadAudioMenu();
	}

	public void unloadMenuResources() {
		unloadMenuGraphics();
		unloadFont1();
		unloadFont2();
		unloadAudioMenu();
	}

	public void loadMenuGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// A buildable atlas: the regions get no fixed offsets here, and build() packs them into
		// the 450x300 area.
		soundAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 450, 300);
		sound_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				soundAtlas, activity, "sound.png", 2, 1);

		how_to_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(soundAtlas,
				activity, "howTo.png");
		rate_it_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(soundAtlas,
				activity, "rate.png");
		try {
			// The builder arguments are border spacing, source spacing and source padding, all 0,
			// so the images sit edge to edge. If they do not fit, build throws, the exception is
			// only printed, and load is skipped, leaving these regions with no texture on the GPU.
			soundAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 0));
			soundAtlas.load();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Expects loadMenuGraphics to have run, because soundAtlas is dereferenced directly.
	 */
	public void unloadMenuGraphics() {
		soundAtlas.unload();
		sound_region = null;
		how_to_region = null;
		rate_it_region = null;
	}

	/**
	 * The loading scene needs only font2, so only that font is created here.
	 */
	public void loadLoadingScene() {
		loadFont2();
	}

	// Game Scene
	public void loadGameResources() {
		// Each font loader builds a new atlas and overwrites the previous texture reference. The
		// menu fonts therefore have to be unloaded through unloadMenuResources before this call if
		// their textures are to be freed.
		loadGameGraphics();
		loadFont1();
		loadFont2();
		loadAudioGame();
	}

	public void unloadGameResources() {
		unloadGameGraphics();
		unloadFont1();
		unloadFont2();
		unloadAudioGame();
	}

	private void loadGameGraphics() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/whitehouse/");
		// The background atlas is 800x480 and holds the single whitehouse.png image.
		backgroundAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 800,
				480);
		background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				backgroundAtlas, activity, "whitehouse.png");
		try {
			backgroundAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 0));
			backgroundAtlas.load();
		} catch (Exception e) {
			e.printStackTrace();
		}

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/whitehouse/");
		fulgerAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 227,
				301);
		fulger_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fulgerAtlas,
				activity, "fulger.png");
		try {
			fulgerAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 0));
			fulgerAtlas.load();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// No base path is set for this block; the parallax images load from gfx/whitehouse/, still
		// set above, so moving this block would change where they are read from.
		parallaxAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 800,
				480);

		// All three parallax layers share one 800x480 atlas, so together they must pack into that
		// area.
		parallax1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				parallaxAtlas, activity, "parallax1.png");
		parallax2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				parallaxAtlas, activity, "parallax2.png");
		parallax3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				parallaxAtlas, activity, "parallax3.png");

		try {
			parallaxAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 0));
			parallaxAtlas.load();
		} catch (Exception e) {
			e.printStackTrace();
		}

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/fbi/");
		fbiAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 600, 600);
		brat1josmana1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				fbiAtlas, activity, "brat1josmana1.png");
		brat1sus_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fbiAtlas,
				activity, "brat1sus.png");
		brat2josmana2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				fbiAtlas, activity, "brat2josmana2.png");
		brat2sus_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fbiAtlas,
				activity, "brat2sus.png");
		picior1jos_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fbiAtlas,
				activity, "picior1jos.png");
		picior1sus_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fbiAtlas,
				activity, "picior1sus.png");
		picior2jos_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fbiAtlas,
				activity, "picior2jos.png");
		picior2sus_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fbiAtlas,
				activity, "picior2sus.png");
		talpa1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fbiAtlas,
				activity, "talpa1.png");
		talpa2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fbiAtlas,
				activity, "talpa2.png");
		trunchigat_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				fbiAtlas, activity, "trunchigat.png");
		cap_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fbiAtlas,
				activity, "cap.png");
		try {
			// Border spacing is 0, with 1 px spacing and 1 px padding for each of the twelve
			// sources, so the 600x600 atlas must hold the images plus these gaps.
			fbiAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 1, 1));
			fbiAtlas.load();
		} catch (Exception e) {
			e.printStackTrace();
		}

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/obama/");
		obamaAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 800,
				800);
		obama_brat1josmana1_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(obamaAtlas, activity, "brat1jos.png");
		obama_brat1sus_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				obamaAtlas, activity, "brat1sus.png");

		obama_brat2josmana2_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(obamaAtlas, activity, "brat2jos.png");
		obama_brat2sus_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				obamaAtlas, activity, "brat2sus.png");

		obama_picior1jos_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(obamaAtlas, activity, "picior1jos.png");
		obama_picior1sus_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(obamaAtlas, activity, "picior1sus.png");
		obama_picior2jos_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(obamaAtlas, activity, "picior2jos.png");
		obama_picior2sus_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(obamaAtlas, activity, "picior2sus.png");
		obama_talpa1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				obamaAtlas, activity, "pantof1.png");
		obama_talpa2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				obamaAtlas, activity, "pantof2.png");
		obama_trunchigat_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(obamaAtlas, activity, "trunchigat.png");
		obama_cap_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				obamaAtlas, activity, "cap.png");

		try {
			// Same spacing and padding as fbiAtlas for another twelve sources, on a larger 800x800
			// atlas.
			obamaAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 1, 1));
			obamaAtlas.load();
		} catch (Exception e) {
			e.printStackTrace();
		}

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/umbrella/");
		// The umbrella, rain and two strop images must pack into this 440x490 area.
		umbrellaAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 440,
				490);

		umbrella_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				umbrellaAtlas, activity, "umbrella.png");
		rain_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(umbrellaAtlas,
				activity, "rain.png");
		strop_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				umbrellaAtlas, activity, "strop.png");
		strop_om_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				umbrellaAtlas, activity, "stropom.png");

		try {
			umbrellaAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 0));
			umbrellaAtlas.load();
		} catch (Exception e) {
			e.printStackTrace();
		}

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/controller/");
		// The two controller images share a 300x300 atlas.
		controllerAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(),
				300, 300);
		controlPantof_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				controllerAtlas, activity, "controlPantof.png");
		controlMana_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				controllerAtlas, activity, "controlMana.png");
		try {
			controllerAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 0));
			controllerAtlas.load();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Unloads all seven game atlases, then nulls every game region. It expects loadGameGraphics to
	 * have run, because each atlas field is dereferenced directly.
	 */
	private void unloadGameGraphics() {
		backgroundAtlas.unload();
		fulgerAtlas.unload();
		parallaxAtlas.unload();
		fbiAtlas.unload();
		obamaAtlas.unload();
		umbrellaAtlas.unload();
		controllerAtlas.unload();
		background_region = null;
		fulger_region = null;
		parallax1_region = null;
		parallax2_region = null;
		parallax3_region = null;
		brat1josmana1_region = null;
		brat1sus_region = null;
		brat2josmana2_region = null;
		brat2sus_region = null;
		picior1jos_region = null;
		picior1sus_region = null;
		picior2jos_region = null;
		picior2sus_region = null;
		talpa1_region = null;
		talpa2_region = null;
		trunchigat_region = null;
		cap_region = null;

		obama_brat1josmana1_region = null;
		obama_brat1sus_region = null;
		obama_brat2josmana2_region = null;
		obama_brat2sus_region = null;
		obama_picior1jos_region = null;
		obama_picior1sus_region = null;
		obama_picior2jos_region = null;
		obama_picior2sus_region = null;
		obama_talpa1_region = null;
		obama_talpa2_region = null;
		obama_trunchigat_region = null;
		obama_cap_region = null;

		umbrella_region = null;
		rain_region = null;
		strop_region = null;
		strop_om_region = null;

		controlPantof_region = null;
		controlMana_region = null;
	}

	// Fonts
	private void loadFont1() {
		FontFactory.setAssetBasePath("fonts/");
		// The font texture uses bilinear filtering with premultiplied alpha; the font's glyphs are
		// drawn into this 512x512 area.
		font1Texture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.font1 = FontFactory.createFromAsset(activity.getFontManager(), font1Texture,
				activity.getAssets(), "NORMAL.otf", 50, true, Color.WHITE);
		// Text drawn with font1 renders only after the font and its texture are loaded here.
		font1.load();
	}

	private void unloadFont1() {
		// The font is unloaded before its atlas. The font1 field itself is not cleared, so code
		// must not draw with it after this call.
		font1.unload();
		font1Texture.unload();
		font1Texture = null;
	}

	private void loadFont2() {
		FontFactory.setAssetBasePath("fonts/");
		font2Texture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.font2 = FontFactory.createFromAsset(activity.getFontManager(), font2Texture,
				activity.getAssets(), "score.ttf", 50, true, Color.WHITE);
		font2.load();
	}

	private void unloadFont2() {
		font2.unload();
		font2Texture.unload();
		font2Texture = null;
	}

	// Audio
	private void loadAudioMenu() {
		try {
			// If click.ogg cannot be read, the exception is only printed and click keeps its
			// previous value, which is null after an unload.
			SoundFactory.setAssetBasePath("sounds/");
			click = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity,
					"click.ogg");
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	private void unloadAudioMenu() {
		click = null;

	}

	private void loadAudioGame() {
		try {
			// SoundFactory and MusicFactory each keep their own static base path, so both are set.
			SoundFactory.setAssetBasePath("sounds/");
			MusicFactory.setAssetBasePath("sounds/");
			click = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity,
					"click.ogg");
			// One try covers all four assets, so an exception on one leaves every later field in
			// this block at its previous value.
			tunet = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity,
					"thunder.ogg");
			pian = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity,
					"obama1.ogg");
			ploaie = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity,
					"thunderstorm.ogg");
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Releases the sounds and music, then clears the references.
	 */
	private void unloadAudioGame() {
		// Expects all four fields to be non-null, as left by a loadAudioGame call that completed
		// without error.
		click.release();
		tunet.release();
		pian.release();
		ploaie.release();
		click = null;
		tunet = null;
		pian = null;
		ploaie = null;
	}

	/**
	 * Must run before any loader or BaseScene constructor. Each line goes through getInstance,
	 * which creates the singleton if it does not exist yet.
	 */
	public static void prepareManager(Engine engine, MainActivity activity,
			Camera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().vbom = vbom;
		getInstance().camera = camera;
	}

}
