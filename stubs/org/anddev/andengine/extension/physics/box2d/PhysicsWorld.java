// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.extension.physics.box2d;

public class PhysicsWorld { }
