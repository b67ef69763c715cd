/*
 * Type 5 ball that loops a spin about (23, 23) × scale; release adds the spin, beginGrab removes
 * it and reset clears it, so it is not running before the first release.
 */
package app.cyrinia.board;

import action.Loop;
import action.RotateAround;
import com.ezjoynetwork.cyrinia.GameApp;

public class ChainBall extends BouncingBall {

	
	private final Loop spinAction;
	
	public ChainBall(float baseX, float baseY, float bounceHeight, GameBoard scene) {
		super(baseX, baseY, bounceHeight, 5, scene);
		this.spinAction = new Loop( new RotateAround(0.5F, 0.0F, 360.0F, GameApp.scale * 23.0F, GameApp.scale * 23.0F));
	}
	
	@Override
	public void beginGrab(){
		removeAction(this.spinAction);
		super.beginGrab();
	}
	
	@Override
	public void release(){
		addAction(this.spinAction);
		super.release();
	}
}
