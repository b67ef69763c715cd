/*
 * Type 6 ball carrying a particle entity that is updated every frame but drawn, inside the ball's
 * transform, only while the ball is stuck. reset also resets the particles, and finish adds a
 * looping spin about the ball's centre.
 */
package app.cyrinia.board;

import action.Loop;
import action.RotateAround;
import app.ads.TextureConfig;
import emitter.PointEmitter;
import particle.Entity;
import modifier.AngleRange;
import modifier.Lifetime;
import modifier.SpawnArea;
import modifier.Velocity;
import render.RenderContext;

import javax.microedition.khronos.opengles.GL10;

public class SpinningPowerBall extends BouncingBall {

	private final Entity shape;
	
	
	public SpinningPowerBall(float baseX, float baseY, float bounceHeight, GameBoard scene) {
		super(baseX, baseY, bounceHeight, 6, scene);
		// Texture 12 particles from a point emitter; the modifiers set the spawn area, a 0 to 360
		// angle range, the velocity and a lifetime of 1.0.
		this.shape = new Entity(new PointEmitter(50.399998F, 0.0F), 50.0F, 50.0F, 100 ,  TextureConfig.INSTANCE.getTexture(12));
		this.shape.addModifier(new SpawnArea(-24.0F, 48.0F, -24.0F, 48.0F));
		this.shape.addModifier(new AngleRange(0.0F, 360.0F));
		this.shape.addModifier(new Velocity(1.0F, 0.01F, 0.0F, 1.0F));
		this.shape.addModifier(new Lifetime(1.0F));
	}
	
    @Override
    public void update(float deltaTime)
    {
        super.update(deltaTime);
        this.shape.onUpdate(deltaTime);
    }

    @Override
    public void draw(GL10 g, RenderContext rc){
    	super.draw(g, rc);
    	// Before release sets stuck, the particles still advance in update but are not shown.
    	if ( isStuck() ) {
    		g.glPushMatrix();
	        applyTransform(g);
	        this.shape.onDraw(g, rc);
	        g.glPopMatrix();
    	}
    }
    
    @Override
    public void reset(){
    	super.reset();
    	clearActions();
    	this.shape.reset();
    }
    
    @Override
    public void finish()
    {
        super.finish();
        addAction( new Loop( new RotateAround( 0.5F, 0.0F, 360.0F, getWidth() / 2.0F, getHeight() / 2.0F ) ) );
    }
}
