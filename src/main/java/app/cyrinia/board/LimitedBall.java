/*
 * Type 7 ball whose setDirection clamps the horizontal component to ±stage.getAimCos(), taking
 * getAimSin() as the vertical one when clamped; finish plays sound 5 and starts a looping spin
 * about its centre.
 */
package app.cyrinia.board;

import action.Loop;
import action.RotateAround;
import app.ads.SoundConfig;

public class LimitedBall extends BouncingBall {

	public LimitedBall(float baseX, float baseY, float bounceHeight, GameBoard scene) {
		super(baseX, baseY, bounceHeight, 7, scene);
	}
	
	@Override
	public void reset(){
		super.reset();
		clearActions();
	}
	
	@Override
	public void setDirection( float directionX, float directionY )
    {
        double maxY = stage.getAimCos();
        
        // With getAimCos 0.9, a request of -0.95 becomes (-0.9, getAimSin()), while -0.5 goes to
        // BouncingBall.setDirection unchanged.
        if ( directionX < -1 * maxY )
        {
        	this.directionX = (float)(-1 * maxY);
        	this.directionY = (float)stage.getAimSin();
        	
        	setVelocityX(this.maxSpeed * this.directionX);
    		setVelocityY(this.maxSpeed * this.directionY);
        }
        else if ( directionX > maxY )
        {
        	this.directionX = (float)maxY;
        	this.directionY = (float)stage.getAimSin();
        	
        	setVelocityX(this.maxSpeed * this.directionX);
    		setVelocityY(this.maxSpeed * this.directionY);
        }
        else
        {
            super.setDirection( directionX , directionY );
        }
    }
    
    @Override
    public void finish()
    {
        super.finish();
        
        SoundConfig.INSTANCE.playEffect(5);
        
        addAction( new Loop( new RotateAround( 0.5F, 0.0F, 360.0F, getWidth() / 2.0F, getHeight() / 2.0F ) ) );
    }
}
