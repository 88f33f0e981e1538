/*
 * Plain JUnit tests of how LinkedSprite ties a 64 x 32 sprite to a Box2D body and, optionally, a
 * mouse joint. Each test starts from the same setup: a moving, spinning circle body at (1, 1) in a
 * world without gravity.
 */
package com.game.shootingball;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

/** A plain test: Box2D's natives load in one class loader only. */
public class LinkedSpriteTest {
	private final World world = new World(new Vector2(0, 0), true);
	private final LinkedSprite sprite = new LinkedSprite(0, 0, new TextureRegion("gfx/ball.png", 64, 32));
	private final Body body;

	public LinkedSpriteTest() {
		BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		body = world.createBody(def);
		CircleShape shape = new CircleShape();
		shape.setRadius(0.5f);
		body.createFixture(shape, 1);
		body.setTransform(1, 1, 0.5f);
		// The velocities are set to non-zero values so the first test can show that setPosition
		// clears them.
		body.setLinearVelocity(3, 4);
		body.setAngularVelocity(2);
		sprite.setBody(body);
	}

	@Test
	public void setPositionMovesTheJointTargetAndTheBodyToTheCentreInMetres() {
		MouseJointDef def = new MouseJointDef();
		// A default BodyDef is static, which gives the mouse joint a fixed body to pull against.
		def.bodyA = world.createBody(new BodyDef());
		def.bodyB = body;
		def.maxForce = 1000;
		MouseJoint joint = (MouseJoint) world.createJoint(def);
		sprite.setJoint(joint);
		// The centre is (96 + 64/2, 64 + 32/2) = (128, 80) pixels, and at 32 pixels a metre that
		// is (4, 2.5).
		sprite.setPosition(96, 64);

		assertEquals(new Vector2(4, 2.5f), joint.getTarget());
		assertEquals(new Vector2(4, 2.5f), body.getPosition());
		assertEquals(new Vector2(0, 0), body.getLinearVelocity());
		// Angle and spin are joined into one string, so a failure shows both values.
		assertEquals("0.0 0.0", body.getAngle() + " " + body.getAngularVelocity());
	}

	@Test
	public void withoutAJointSetPositionMovesTheSpriteAlone() {
		sprite.setPosition(96, 64);
		assertEquals(96, sprite.getX(), 0);
		// Without a joint the body keeps its place at (1, 1).
		assertEquals(new Vector2(1, 1), body.getPosition());
	}
}
