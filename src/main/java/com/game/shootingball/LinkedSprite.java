/*
 * A sprite that carries a Box2D body and an optional mouse joint and keeps them at its position,
 * plus a type, a dead flag and a bombed counter for the game.
 */
package com.game.shootingball;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class LinkedSprite extends Sprite {
	
	private Body mBody;
	private MouseJoint mJoint = null;
  private int type;
	private boolean isDead = false;
	private int bombed = 0;
	
	// ===========================================================
	// Constructors
	// ===========================================================

	public LinkedSprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
  
	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void setPosition(final float pX, final float pY)
	{
		// Writes the fields directly. When a joint is set, it moves the joint target and the body
		// to the sprite centre in physics units and stops the body. Example: top-left (64, 96)
		// with size 64x64 gives (3, 4).
		mX = pX;
		mY = pY;
		
		 if(mJoint != null) {
			// 32 pixels per physics meter
			final Vector2 vec = Vector2Pool.obtain((mX + mWidth / 2) / 32.0f, (mY + mHeight / 2) / 32.0f);
			mJoint.setTarget(vec);
			// With a joint set, mBody is used here, so setBody must have been called.
			this.mBody.setTransform(vec, 0);
			Vector2Pool.recycle(vec);
			final Vector2 zero = Vector2Pool.obtain(0, 0);
			mBody.setLinearVelocity(zero);
			Vector2Pool.recycle(zero);
			mBody.setAngularVelocity(0);
		}
	}
	
	public void setBody(final Body pBody) {
		mBody = pBody;
	}
	
	public void setJoint(final MouseJoint pJoint) {
		mJoint = pJoint;
	}
	
	public void SetStatus(boolean status){isDead = status;}
	public boolean GetStatus(){return isDead;}
	public void SetType(int stype){type = stype;}
  public int GetType(){return type;}
  /**
   * Counts hits; it only increases.
   */
  public void SetBombed(){bombed++;}
  public int GetBombed(){return bombed;}
}
