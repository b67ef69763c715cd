// Stand-in for the game engine: sound effects (SoundPool), music (MediaPlayer) and bitmap fonts.
package resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import engine.core.Config;
import text.BitmapFont;
import textures.TextureRegistry;

public abstract class SoundRegistry {
	private final Map<Integer, String> files = new HashMap<>();
	private final Map<Integer, Boolean> looping = new HashMap<>();
	private final Map<Integer, Integer> poolIds = new HashMap<>();
	private final Map<Integer, MediaPlayer> players = new HashMap<>();
	private final List<FontDefinition> fontDefinitions = new ArrayList<>();
	private final Map<Integer, BitmapFont> fonts = new HashMap<>();
	private final List<Integer> played = new ArrayList<>();
	private Context context;
	private String directory;
	private SoundPool pool;
	private boolean musicOn = true, soundOn = true;
	private int music = -1;

	protected abstract void registerBackgroundMusic();

	protected abstract void registerEffects();

	protected abstract void registerFonts();

	protected void registerSound(int id, String file) { registerSound(id, file, false); }

	protected void registerSound(int id, String file, boolean loop) {
		files.put(id, file);
		looping.put(id, loop);
	}

	protected void registerFont(FontDefinition definition) { fontDefinitions.add(definition); }

	/** Registers everything, loads the effects into a SoundPool and builds the fonts from their glyph textures. */
	public void load(Context context, Config engine, TextureRegistry textures, String dir) {
		this.context = context;
		directory = dir;
		texture.Texture.context = context;
		files.clear();
		fontDefinitions.clear();
		registerBackgroundMusic();
		registerEffects();
		registerFonts();
		if (pool != null) pool.release();
		for (MediaPlayer p : players.values()) if (p != null) p.release();
		players.clear();
		poolIds.clear();
		pool = new SoundPool.Builder().setMaxStreams(8)
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
		for (Map.Entry<Integer, String> e : files.entrySet()) {
			String path = looping.get(e.getKey()) ? null : copy(e.getValue());
			if (path != null) poolIds.put(e.getKey(), pool.load(path, 1));
		}
		for (FontDefinition d : fontDefinitions) fonts.put(d.fontId, new BitmapFont(d, textures.getTiledTexture(d.textureId)));
	}

	/** The asset as a file in the cache dir (the players read files), or null. */
	private String copy(String file) {
		File out = new File(context.getCacheDir(), "sounds-" + file);
		try (InputStream in = context.getAssets().open(directory + file); OutputStream o = new FileOutputStream(out)) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) o.write(buf, 0, n);
			return out.getPath();
		} catch (IOException e) {
			android.util.Log.w("SoundRegistry", "cannot load " + directory + file + ": " + e);
			return null;
		}
	}

	public BitmapFont getFont(int id) { return fonts.get(id); }

	/** The ids played so far, in order. */
	public List<Integer> getPlayed() { return played; }

	public void play(int id) { playEffect(id); }

	public void playSound(int id) { playEffect(id); }

	public void playEffect(int id) {
		if (!soundOn || !files.containsKey(id)) return;
		played.add(id);
		Integer poolId = poolIds.get(id);
		if (poolId != null) pool.play(poolId, 1, 1, 1, 0, 1);
	}

	public void playMusic(int id) {
		music = id;
		if (!musicOn || !files.containsKey(id)) return;
		played.add(id);
		if (!players.containsKey(id)) {
			MediaPlayer player = null;
			try {
				String path = copy(files.get(id));
				if (path != null) {
					player = new MediaPlayer();
					player.setDataSource(path);
					player.setLooping(looping.get(id));
					player.prepare();
				}
			} catch (Exception e) {
				android.util.Log.w("SoundRegistry", "cannot play " + files.get(id) + ": " + e);
				player = null;
			}
			players.put(id, player);
		}
		MediaPlayer player = players.get(id);
		if (player != null) player.start();
	}

	public void stopMusic(int id) {
		if (music == id) music = -1;
		MediaPlayer player = players.get(id);
		if (player != null && player.isPlaying()) player.pause();
	}

	public boolean isMusicOn() { return musicOn; }

	public boolean isSoundOn() { return soundOn; }

	public void toggleMusic() {
		musicOn = !musicOn;
		int id = music;
		if (id < 0) return;
		if (musicOn) {
			playMusic(id);
		} else {
			stopMusic(id);
			music = id;
		}
	}

	public void toggleSound() { soundOn = !soundOn; }

}
