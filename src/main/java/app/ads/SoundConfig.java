/*
 * Singleton registry of the game's sounds and score fonts; it persists the sound and music
 * switches. The base class calls the register hooks. load applies the switches saved in private
 * preferences, and each toggle writes the new state back. load must run before either toggle,
 * because settings is assigned only there.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import engine.core.Config;
import resources.CharSpacing;
import resources.FontDefinition;
import resources.SoundRegistry;
import textures.TextureRegistry;

public class SoundConfig
  extends SoundRegistry
{
  /**
   * The only instance; the private constructor blocks any other.
   */
  public static final SoundConfig INSTANCE = new SoundConfig();
  
  @Override
  protected void registerBackgroundMusic()
  {
    // Id 0 is the one looping track, kept apart from the effect ids.
    int id = 0;
    String filename = "level_bg.ogg";
    boolean looping = true;
    registerSound(id, filename, looping);
  }
  
  @Override
  protected void registerEffects()
  {
    // Effect ids run 1 to 8 and then 10 to 12; 9 is never registered here.
    int id = 1;
    String filename = "pay_coin.ogg";
    registerSound(id, filename);
    id = 2;
    filename = "bubble_burst.ogg";
    registerSound(id, filename);
    id = 3;
    filename = "star_award.ogg";
    registerSound(id, filename);
    id = 4;
    filename = "bubble_bounce.ogg";
    registerSound(id, filename);
    id = 5;
    filename = "shot_steel_ball.ogg";
    registerSound(id, filename);
    id = 6;
    filename = "bubble_pasted.ogg";
    registerSound(id, filename);
    id = 7;
    filename = "bomb_explode.ogg";
    registerSound(id, filename);
    id = 8;
    filename = "mine.ogg";
    registerSound(id, filename);
    id = 10;
    filename = "coin_added.ogg";
    registerSound(id, filename);
    id = 11;
    filename = "target_achieved.ogg";
    registerSound(id, filename);
    id = 12;
    filename = "bn_pressed.ogg";
    registerSound(id, filename);
  }
  
  @Override
  protected void registerFonts()
  {
    // Font 0 draws from texture id 102, which TextureConfig registers as font_gold_score.tex. Its
    // 16-character string matches the 16 that follows that texture's file name. Each font adds one
    // extra spacing entry for the comma.
    FontDefinition goldScoreFont = new FontDefinition(0, 102, "0123456789.,x+*=", -0.075F);
    goldScoreFont.spacings.add(new CharSpacing(',', 0.3F, 0.131F));
    registerFont(goldScoreFont);
    
    FontDefinition hotScoreFont = new FontDefinition(1, 103, "0123456789.,x+-%", -0.075F);
    hotScoreFont.spacings.add(new CharSpacing(',', 0.3F, 0.131F));
    registerFont(hotScoreFont);
    
    FontDefinition greenScoreFont = new FontDefinition(2, 104, "0123456789.,x+*%", -0.075F);
    greenScoreFont.spacings.add(new CharSpacing(',', 0.3F, 0.131F));
    registerFont(greenScoreFont);
  }
  
  private SoundConfig() {}
  
  private SharedPreferences settings;
  
  /**
   * Loads the sounds, then applies the sound and music switches kept from the last run.
   */
  @Override
  public void load(Context context, Config engine, TextureRegistry textures, String dir)
  {
    super.load(context, engine, textures, dir);
    settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    // A stored switch is applied by toggling only when it differs from the current state. For
    // example, stored false while sound is on gives one toggle, so sound ends off. A missing key
    // counts as true. super.toggleSound is used so that loading does not write the value back.
    if (isSoundOn() != settings.getBoolean("sound", true)) {
      super.toggleSound();
    }
    if (isMusicOn() != settings.getBoolean("music", true)) {
      super.toggleMusic();
    }
  }
  
  @Override
  public void toggleSound()
  {
    super.toggleSound();
    // The saved value is read after the toggle, so it records the new state. apply writes in the
    // background.
    settings.edit().putBoolean("sound", isSoundOn()).apply();
  }
  
  @Override
  public void toggleMusic()
  {
    super.toggleMusic();
    // Written the same way as the sound switch, under its own key.
    settings.edit().putBoolean("music", isMusicOn()).apply();
  }
}
