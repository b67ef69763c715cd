/*
 * Moving ball whose velocity is maxSpeed times a direction from setDirection. move caps long steps
 * at slowSpeed and, past minX or maxX, bounces and clamps the position; update saves the position
 * first, for getRestX and getRestY. beginGrab hides the ball and runs friction; release undoes
 * that and sets stuck; reset returns the bounce count, flags, velocity, scale and rest position to
 * their start values.
 */
package app.cyrinia.board;

import action.FadeAction;
import app.ads.SoundConfig;
import app.ads.TextureConfig;
import com.ezjoynetwork.cyrinia.GameApp;
import render.RenderContext;
import sprite.BackgroundLayer;

import javax.microedition.khronos.opengles.GL10;

public class BouncingBall extends BackgroundLayer {

	/**
	 * Texture ids of the ball types.
	 */
    private static final int[] FRAME_IDS = {21, 22, 23, 24, 25, 26, 33, 34};
	 
	/**
	 * Whether the ball has been finished.
	 */
	private boolean finished = false;
	/**
	 * Horizontal direction factor of the movement.
	 */
	protected float directionX;
	/**
	 * Vertical direction factor of the movement.
	 */
	protected float directionY;
	/**
	 * Ball type.
	 */
	protected int type = 0;
	/**
	 * Action run while the ball is grabbed.
	 */
	private final FadeAction friction;
    /**
     * Left horizontal bound.
     */
	private float minX = 12.0f;
	/**
	 * Right horizontal bound.
	 */
	private float maxX = 468.0f;
	/**
	 * Indicate the number of times it has bounced against the end of screen.
	 */
	private int bounceCount = 0;
	/**
	 * game scene.
	 */
	protected final GameBoard stage;

	/**
	 * 800 × GameApp.scale; setDirection and bounce multiply the horizontal direction by it.
	 */
	protected float maxSpeed;
	
	/**
	 * 26.666666 × GameApp.scale, the length move allows for the larger component of a limited
	 * step.
	 */
	protected float slowSpeed;
	
	private float restX;
	
	private float restY;
	
	/**
	 * Set by release and cleared by reset; SpinningPowerBall draws its particles only while it is
	 * true.
	 */
	private boolean stuck = false;
	
	public BouncingBall(float x, float y, float bounceHeight, int type, GameBoard stage) {
		// FRAME_IDS[type] needs type 0 to 7; the ball is sized from a 55 × 55 base.
		super(x,y, bounceHeight, bounceHeight, TextureConfig.INSTANCE.getTexture(FRAME_IDS[0 + type]), TextureConfig.INSTANCE.getSize(55, 55));
		this.type = type;
		this.stage = stage;
		this.friction = new FadeAction( 0.8f );
		this.maxSpeed = 800.0f * GameApp.scale;
		this.slowSpeed = 26.666666F * GameApp.scale;
		setVelocity( 0.0F, 0.0F );
		setScale( GameApp.scale );
		this.restX = posX;
		this.restY = posY;
	}
	
	public int getType(){
		return this.type;
	}

	@Override
	public void update(float deltaTime) {
		this.restX = this.posX;
		this.restY = this.posY;
		super.update(deltaTime);
	}

	@Override
	public void draw(GL10 g, RenderContext rc) {
		super.draw(g, rc);
	}

	public boolean hasBounced() {
		return this.bounceCount > 0;
	}
	
	@Override
	public void reset(){
		super.reset();
		
		clearActions();
		this.bounceCount = 0;
		this.finished = false;
		this.stuck = false;
		setVelocity( 0.0F, 0.0F );
        setScale( GameApp.scale );
        setBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
        this.restX = posX;
		this.restY = posY;
	}
	
	/**
	 * Limits the length of a step and keeps the ball within the horizontal bounds.
	 */
	@Override
	protected void move(float deltaX, float deltaY) {
		super.move(deltaX, deltaY);

		// ratio is below 1 here because the larger component exceeds slowSpeed, and subtracting (1
		// - ratio) of the step from the position limits it. With slowSpeed 26.67 and deltaY -40,
		// ratio is 0.667 and 13.33 is added back to posY. A positive deltaY on its own is never
		// limited.
		if ( Math.abs(deltaX) > this.slowSpeed || deltaY < -this.slowSpeed ) {
			float ratio = this.slowSpeed / Math.max( Math.abs( deltaX ), Math.abs( deltaY ) );
			this.posX -= (1 - ratio) * deltaX;
			this.posY -= (1 - ratio) * deltaY;
		}
		
		// bounce runs before the clamp, so the direction flips once for each crossing move
		// detects.
		if (this.posX < this.minX) {
			bounce();
			this.posX = this.minX;
		} else if (this.posX > this.maxX) {
			bounce();
			this.posX = this.maxX;
		}
	}

	public void setDirection(float directionX, float directionY) {
		this.directionX = directionX;
		this.directionY = directionY;
		
		setVelocityX(maxSpeed * this.directionX);
		setVelocityY(maxSpeed * this.directionY);
	}

	public final void setBounds(float minX, float maxX) {
		this.minX = minX;
		this.maxX = maxX;
	}

	public boolean isFinished() {
		return this.finished;
	}
	
	public boolean isStuck(){
		return this.stuck;
	}

	public final float getRestX() {
		return this.restX;
	}

	public final float getRestY() {
		return this.restY;
	}

	public void beginGrab() {
		setAlpha(0.0F);
		
		this.friction.reset();
		addAction(this.friction);
	}

	public void release() {
		removeAction(this.friction);
		setAlpha(1.0F);
		this.stuck = true;
	}
	
	/**
	 * Marks the ball as finished.
	 */
	public void finish() {
		this.finished = true;
	}

	public void bounce() {
		this.directionX = -this.directionX;
		setVelocityX(this.maxSpeed * this.directionX);
		this.bounceCount++;

		SoundConfig.INSTANCE.playEffect(4);
	}
}
