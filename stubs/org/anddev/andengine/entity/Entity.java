// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.IEntityModifier;

/** A node of the scene graph. Modifiers are kept, not run. */
public class Entity {
	protected float mX, mY;
	protected float mScale = 1;
	private boolean mVisible = true;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	/**
	 * Here the scale is only stored, unlike AndEngine, which applies it to the drawn and touched
	 * shape.
	 */
	public void setScale(float pScale) { mScale = pScale; }
	public int getChildCount() { return mChildren.size(); }
	public Entity getChild(int pIndex) { return mChildren.get(pIndex); }
	public void attachChild(Entity pEntity) { mChildren.add(pEntity); }
	public void registerEntityModifier(IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}
}
