package app.game.level;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureHandler extends GestureDetector.SimpleOnGestureListener {

	final LevelScene gameScene;

	private final float flingThreshold;

	public GestureHandler( LevelScene gameScene, float flingThreshold ) {
		this.gameScene = gameScene;

		this.flingThreshold = flingThreshold;
	}

	/**
	 * Every touch-down arms snapQueued; returning true marks the down event as handled.
	 */
	@Override
	public boolean onDown( MotionEvent event ) {
		gameScene.snapQueued = true;
		return true;
	}

	/*
	 * Fling event handler for vertical flings
	 */
	@Override
	public boolean onFling( MotionEvent e1, MotionEvent e2,
  							float velocityX, float velocityY ) {
		boolean result = false;

		// A vertical speed below 500 is ignored and the method returns false.
		if ( !( Math.abs( velocityY ) < 500.0f ) ) {
			if ( !gameScene.inputLocked ) {
				// A fling cancels the snap that touch-down armed.
				gameScene.snapQueued = false;

				// check for fling up or down

				// general movement in y is bigger than in x
				if ( Math.abs( velocityY ) > Math.abs( velocityX ) ) {
					if ( e1 != null && e2 != null ) {

						if ( gameScene.flingPending ) {
							// cancel the previous not-yet-ended scroll action
							gameScene.flingPending = false;
						}

						// Screen y grows downward, so a start more than flingThreshold below the
						// end (finger moved up) goes to handleFlingDown and the reverse to
						// handleFlingUp; shorter moves end the scroll.
						if ( ( e1.getY() - e2.getY() ) > flingThreshold ) {
							result = gameScene.handleFlingDown( e1, e2,
								  velocityX, velocityY );
						} else if ( ( e2.getY() - e1.getY() ) > flingThreshold ) {
							result = gameScene.handleFlingUp( e1, e2,
								  velocityX, velocityY );
						} else {
							result = gameScene.handleScrollEnd( e1, e2,
								  velocityX, velocityY );
						}
					}

				}
			}
		}
		return result;
	}

	/*
	 * Scroll event handler that moves the page list vertically
	 */
	@Override
	public boolean onScroll( MotionEvent e1, MotionEvent e2,
							 float distanceX, float distanceY ) {
		// Scrolling follows only a touch that armed snapQueued and hasn't since been flung or
		// tapped.
		if ( gameScene.snapQueued ) {
			if ( !gameScene.inputLocked && e1 != null && e2 != null ) {
				// general movement in y is not smaller than in x

				if ( !( Math.abs( e2.getX() - e1.getX() ) > Math.abs(
					  e2.getY() - e1.getY() ) ) ) {
					// on scroll handling
					gameScene.pageList.setPosition(
						  gameScene.pageList.getX(),
						  gameScene.pageList.getY() - distanceY );
					gameScene.flingPending = true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed( final MotionEvent event ) {
		gameScene.snapQueued = false;

		return gameScene.handleTap( event );
	}
}
