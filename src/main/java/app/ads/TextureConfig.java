/*
 * Singleton registry that maps numeric ids to texture files and defines animations within them.
 * The base class calls registerTextures and registerAnimations. Other code then looks textures up
 * by the same ids; for example, the tap button uses id 100. Ids are registered out of numeric
 * order and in several ranges. Some files get extra numeric arguments. Three loops generate
 * numbered file names.
 */
package app.ads;

import textures.TextureRegistry;

public class TextureConfig
  extends TextureRegistry
{
  /**
   * The one shared instance, built with 1024 as both width and height for the base registry.
   */
  public static final TextureConfig INSTANCE = new TextureConfig(1024, 1024);
  
  protected TextureConfig(int width, int height)
  {
    super(width, height);
  }
  
  @Override
  protected void registerTextures()
  {
    addTexture(100, "ad_banner.tex");
    addTexture(101, "bg_main.tex");
    addTexture(0, "particle_sparks.tex");
    addTexture(20, "bubbles.tex");
    
    addTexture(106, "text_level_rank.tex");
    addTexture(107, "text_best_score.tex");
    addTexture(109, "coin_cost.tex");
    addTexture(110, "level_nail_bg.tex");
    addTexture(112, "level_fade_top.tex");
    addTexture(113, "level_fade_bottom.tex");
    addTexture(114, "game_icon_bg.tex");
    addTexture(115, "text_level_list.tex");
    addTexture(116, "text_coin_rank.tex");
    addTexture(117, "button_back.tex");
    addTexture(118, "text_no_more_coins.tex");
    
    addTexture(119, "my_coin_dialog_bg.tex");
    addTexture(120, "text_my_coins.tex");
    
    addTexture(123, "text_buy_item_not_enough_coins.tex");
    addTexture(127, "button_buy_close.tex");
    addTexture(129, "more_games_nail.tex");
    addTexture(131, "text_game_list.tex");
    
    addTexture(132, "menu_title.tex");
    addTexture(133, "button_play.tex");
    addTexture(134, "button_coins.tex");
    addTexture(135, "button_go_shopping.tex");
    addTexture(138, "button_rate.tex");
    addTexture(139, "button_share_icon.tex");
    addTexture(140, "button_more.tex");
    
    addTexture(141, "mine_flame.tex");
    addTexture(10, "particle_bubbles.tex");
    addTexture(143, "water_bubble.tex");
    addTexture(144, "text_level_paused.tex");
    addTexture(145, "text_level_passed.tex");
    addTexture(146, "title_level_failed.tex");
    
    addTexture(147, "button_quit.tex");
    addTexture(148, "button_retry.tex");
    addTexture(176, "button_shop.tex");
    addTexture(149, "text_score.tex");
    addTexture(150, "text_best_score_count.tex");
    addTexture(151, "button_continue.tex");
    addTexture(153, "button_resume.tex");
    addTexture(154, "button_restart.tex");
    addTexture(155, "border_top.tex");
    addTexture(156, "text_nice.tex");
    addTexture(157, "text_perfect.tex");
    addTexture(158, "text_excellent.tex");
    addTexture(159, "text_magnificent.tex");
    addTexture(160, "text_greatshot.tex");
    addTexture(161, "text_ready.tex");
    addTexture(162, "text_chain_bonus_x2.tex");
    addTexture(163, "text_chain_bonus_x3.tex");
    addTexture(164, "text_chain_bonus_x4.tex");
    addTexture(165, "text_chain_bonus_x5.tex");
    addTexture(166, "heart.tex");
    addTexture(167, "text_level.tex");
    
    addTexture(169, "level_progress.tex");
    addTexture(170, "bg_level.tex");
    addTexture(171, "frame_top.tex");
    addTexture(172, "frame_bottom.tex");
    
    addTexture(175, "button_pause.tex");
    
    addTexture(124, "button_help.tex");
    
    addTexture(177, "text_dlg_rank_no.tex");
    addTexture(178, "text_score_count.tex");
    addTexture(179, "menu_title_upper.tex");
    addTexture(180, "play_aim.tex");
    addTexture(181, "title_level_small.tex");
    addTexture(182, "tile_score_small.tex");
    addTexture(183, "tile_best_score_small.tex");
    addTexture(193, "tools_box.tex");
    
    addTexture(194, "bird_feathers.tex");
    int i;
    // Adds ids 195 and 196 for help_1.tex and help_2.tex. The name number is i plus 1, so files
    // start at 1 while ids start at 195.
    for (i = 0; i < 2; i = i + 1) {
      addTexture(195 + i, String.format("help_%d.tex", new Object[] { Integer.valueOf(1 + i) }));
    }
    addTexture(184, "game_suggestion_bg.tex");
    addTexture(185, "game_suggestion_bt_free_download.tex");
    addTexture(186, "game_suggestion_bt_close.tex");
    addTexture(187, "game_rate_bg.tex");
    addTexture(188, "game_rate_bt_rate.tex");
    addTexture(189, "game_rate_bt_not_now.tex");
    
    addTexture(200, "button_skip.tex");
    addTexture(201, "skip_level_background.tex");
    addTexture(202, "skip_level_button_ok.tex");
    addTexture(203, "skip_level_cancel.tex");
    addTexture(204, "skip_level_not_enough.tex");
    addTexture(205, "skip_level_badge_skipped.tex");
    
    addTexture(206, "tool_box_background.tex");
    addTexture(208, "tool_cancel_button.tex");
    addTexture(209, "tool_shop_button.tex");
    addTexture(210, "tool_rainbow_choosed.tex");
    addTexture(211, "tool_bomb_choosed.tex");
    addTexture(212, "tool_eagle_choosed.tex");
    addTexture(213, "tool_rainbow_intro.tex");
    addTexture(214, "tool_bomb_intro.tex");
    addTexture(215, "tool_eagle_intro.tex");
    
    addTexture(216, "shop_background.tex");
    addTexture(217, "shop_buy_button.tex");
    addTexture(218, "shop_minor_button.tex");
    addTexture(219, "shop_plus_button.tex");
    addTexture(220, "shop_50coins_nail.tex");
    addTexture(221, "shop_100coins_nail.tex");
    
    // Gives ids 230 to 235 to button_buy_coin_1.tex through button_buy_coin_6.tex; id 236 stays
    // unused.
    for (i = 0; i < 6; i++) {
      addTexture(230 + i, String.format("button_buy_coin_%d.tex", new Object[] { Integer.valueOf(1 + i) }));
    }
    addTexture(237, "free_coins_buttons.tex");
    addTexture(238, "text_buy_coins_success.tex");
    
    addTexture(1100, "poster_close_button.tex");
    
    addTexture(1001, "quit_bg.tex");
    addTexture(1002, "quit_nail.tex");
    
    addTexture(1003, "quit_bt_quit.tex");
    addTexture(1004, "quit_bt_cancel.tex");
    addTexture(1005, "quit_bt_download.tex");
    
    // The three font textures take the four-argument form with 16 and 1. Each matches one
    // FontDefinition in SoundConfig whose character string is 16 long: texture 102 for font 0, 103
    // for font 1 and 104 for font 2.
    addTexture(102, "font_gold_score.tex", 16, 1);
    addTexture(103, "font_hot_score.tex", 16, 1);
    addTexture(104, "font_green_score.tex", 16, 1);
    
    // The extra pairs differ per file, such as 3 and 5 for bomb_effects.tex or 8 and 1 for
    // coin.tex.
    addTexture(105, "level_status.tex", 3, 1);
    addTexture(111, "coin.tex", 8, 1);
    addTexture(108, "stars_big.tex", 2, 1);
    addTexture(168, "stars_small.tex", 2, 1);
    addTexture(142, "bomb_effects.tex", 3, 5);
    addTexture(128, "running_clock.tex", 3, 1);
    addTexture(130, "more_game_status.tex", 1, 3);
    addTexture(136, "button_sound_icon.tex", 1, 2);
    addTexture(137, "button_music_icon.tex", 1, 2);
    addTexture(174, "critical_line.tex", 1, 3);
    addTexture(190, "yellow_eyes_big.tex", 6, 2);
    addTexture(191, "yellow_eyes_small.tex", 6, 1);
    addTexture(192, "blue_eyes.tex", 8, 1);
    addTexture(207, "tool_use_button.tex", 1, 2);
    
    // Ids 240 to 244 take bird_1.tex through bird_5.tex, each with 9 and 2.
    for (i = 0; i < 5; i++) {
      addTexture(240 + i, String.format("bird_%d.tex", new Object[] { Integer.valueOf(1 + i) }), 9, 2);
    }
    // The file number is offset by 5, so ids 256 to 260 take bird_6.tex through bird_10.tex, each
    // with 9 and 1.
    for (i = 0; i < 5; i++) {
      addTexture(256 + i, String.format("bird_%d.tex", new Object[] { Integer.valueOf(1 + i + 5) }), 9, 1);
    }
  }
  
  @Override
  protected void registerAnimations()
  {
    // The first argument is the id of an already registered texture here: 0, 10, 20 or 194. The
    // second argument gives each animation its own id: 1 to 6, 11 to 13, 21 to 41, and 51 to 56.
    // In every call the third argument stays below the fifth and the fourth below the sixth.
    addAnimation(0, 1, 0, 0, 1, 6);
    addAnimation(0, 2, 0, 1, 1, 6);
    addAnimation(0, 3, 0, 2, 1, 6);
    addAnimation(0, 4, 0, 3, 1, 6);
    addAnimation(0, 5, 0, 4, 1, 6);
    addAnimation(0, 6, 0, 5, 1, 6);
    
    addAnimation(10, 11, 0, 0, 1, 4);
    addAnimation(10, 12, 0, 1, 1, 4);
    addAnimation(10, 13, 0, 2, 1, 4);
    
    // Texture 20 gets all 21 ids from 21 to 41 exactly once, though not in order; for example, 26
    // sits at 2 and 0 while 27 sits at 1 and 3.
    addAnimation(20, 21, 0, 0, 5, 5);
    addAnimation(20, 22, 0, 1, 5, 5);
    addAnimation(20, 23, 0, 2, 5, 5);
    addAnimation(20, 24, 0, 3, 5, 5);
    addAnimation(20, 25, 0, 4, 5, 5);
    addAnimation(20, 28, 1, 0, 5, 5);
    addAnimation(20, 29, 1, 1, 5, 5);
    addAnimation(20, 32, 1, 2, 5, 5);
    addAnimation(20, 27, 1, 3, 5, 5);
    addAnimation(20, 26, 2, 0, 5, 5);
    addAnimation(20, 33, 2, 1, 5, 5);
    addAnimation(20, 34, 2, 2, 5, 5);
    addAnimation(20, 30, 3, 0, 5, 5);
    addAnimation(20, 31, 3, 1, 5, 5);
    addAnimation(20, 35, 3, 2, 5, 5);
    addAnimation(20, 36, 3, 3, 5, 5);
    addAnimation(20, 37, 4, 0, 5, 5);
    addAnimation(20, 38, 4, 1, 5, 5);
    addAnimation(20, 39, 4, 2, 5, 5);
    addAnimation(20, 40, 4, 3, 5, 5);
    addAnimation(20, 41, 4, 4, 5, 5);
    // Builds ids 51 to 56 on texture 194 with the fourth argument running 0 to 5, the same pattern
    // as the six calls for texture 0.
    for (int i = 0; i < 6; i = i + 1) {
      addAnimation(194, 51 + i, 0, i, 1, 6);
    }
  }
}
