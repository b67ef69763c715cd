/*
 * Checks that for the first two seconds of looper time after launch something other than the main
 * menu is on screen, and that the main menu scene is there by ten seconds.
 */
package com.ezjoynetwork.cyrinia;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game.level.MainMenuScreen;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameAppTest {

	@Test
	public void startLoadsAndShowsTheMainMenuAfterThePoster() {
		Robolectric.buildActivity(GameApp.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNotSame(MainMenuScreen.instance.getScene(), GameApp.engine.getScene());
		// Eight more seconds, ten in all, get past the poster and the loading.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		assertSame(MainMenuScreen.instance.getScene(), GameApp.engine.getScene());
	}
}
