// Stand-in for the game engine: sound effects (SoundPool), music (MediaPlayer) and bitmap fonts.
package resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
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
	private boolean musicOn = true, soundOn = true, sfxOn = true;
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
		pool = new SoundPool.Builder().setMaxStreams(8)
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
		for (Map.Entry<Integer, String> e : files.entrySet()) {
			if (looping.get(e.getKey())) continue;
			try (AssetFileDescriptor fd = context.getAssets().openFd(dir + e.getValue())) {
				poolIds.put(e.getKey(), pool.load(fd, 1));
			} catch (Exception ex) {
				android.util.Log.w("SoundRegistry", "cannot load " + dir + e.getValue() + ": " + ex);
			}
		}
		for (FontDefinition d : fontDefinitions) fonts.put(d.fontId, new BitmapFont(d, textures.getTiledTexture(d.textureId)));
	}

	public BitmapFont getFont(int id) { return fonts.get(id); }

	/** The ids played so far, in order. */
	public List<Integer> getPlayed() { return played; }

	public void play(int id) { playEffect(id); }

	public void playSound(int id) { playEffect(id); }

	public void playEffect(int id) {
		if (!soundOn || !sfxOn || !files.containsKey(id)) return;
		played.add(id);
		Integer poolId = poolIds.get(id);
		if (poolId != null) pool.play(poolId, 1, 1, 1, 0, 1);
	}

	public void playMusic(int id) {
		music = id;
		if (!musicOn || !files.containsKey(id)) return;
		played.add(id);
		try {
			MediaPlayer player = players.get(id);
			if (player == null) {
				player = new MediaPlayer();
				try (AssetFileDescriptor fd = context.getAssets().openFd(directory + files.get(id))) {
					player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				}
				player.setLooping(looping.get(id));
				player.prepare();
				players.put(id, player);
			}
			player.start();
		} catch (Exception e) {
			android.util.Log.w("SoundRegistry", "cannot play " + files.get(id) + ": " + e);
		}
	}

	public void stopMusic(int id) {
		if (music == id) music = -1;
		MediaPlayer player = players.get(id);
		if (player != null && player.isPlaying()) player.pause();
	}

	public boolean isMusicOn() { return musicOn; }

	public boolean isSoundOn() { return soundOn; }

	public boolean isSfxOn() { return sfxOn; }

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

	public void toggleSfx() { sfxOn = !sfxOn; }
}
