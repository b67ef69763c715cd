/*
 * The poster image on the splash screen. Tapping it plays sound 12 and posts an OpenPosterLinkTask
 * for its poster.
 */
package app.game.level;

import android.view.MotionEvent;

import com.ezjoynetwork.cyrinia.GameApp;

import app.ads.SoundConfig;
import app.core.PosterInfo;
import widget.ImageSprite;
import region.Dimension;
import input.TouchEvent;
import texture.Texture;

class PosterButton extends ImageSprite {

	final SplashScreen splash;
	private final PosterInfo poster;

	PosterButton( SplashScreen splash, float translateX, float translateY,
						 Texture surface, Dimension dimension,
						 PosterInfo posterInfo ) {

		super( translateX, translateY, surface, dimension );
		this.splash = splash;
		this.poster = posterInfo;
	}

	@Override
	public boolean onTap( TouchEvent pointerInfo, float x, float y ) {
		// Only the down action acts, so one touch opens the link once. Every action still returns
		// true, so the tap counts as handled.
		if ( pointerInfo.getAction() == MotionEvent.ACTION_DOWN ) {
			SoundConfig.INSTANCE.play( 12 );
			GameApp.instance.postRunnable( new OpenPosterLinkTask( this, poster ) );
		}

		return true;
	}
}
