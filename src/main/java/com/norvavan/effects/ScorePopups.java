/*
 * Spawns short-lived score labels on the scene in two styles. newAlphaScore pops a label that
 * jumps to 2.5 times size and shrinks to 1.5 while rising, after which ScoreFadeListener fades it
 * and removes it. newMoveScore shrinks a label while flying it toward a top-centre point, and
 * MoveScoreListener removes it on arrival. Each label is a new Text attached to the scene with
 * self-unregistering modifiers, so callers do not clean up.
 */
package com.norvavan.effects;

import com.norvavan.stars.MainActivity;

import org.andengine.entity.layout.Point2f;
import org.andengine.entity.text.Text;
import org.andengine.util.HorizontalAlign;
import org.andengine.entity.layout.AnchorPoints;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.TextOptions;

public class ScorePopups {
	MainActivity activity;
	Scene scene;
	
	public ScorePopups(MainActivity activity, Scene scene) {
		this.activity = activity;
		this.scene = scene;
	}

	public void newAlphaScore(float x, float y, int score) {
		// Keeps the label at least 100 units from the right camera edge, e.g. with a 720-wide
		// camera x = 700 becomes 620; y is not clamped.
		if (x >= MainActivity.cameraWidth - 100) {
			x = MainActivity.cameraWidth - 100;
		}
		Text scoreText = new Text(x,
				y, this.activity.getFont(32),
				String.valueOf(score), new TextOptions(
						HorizontalAlign.CENTER), this.activity
						.getVertexBufferObjectManager());

		scoreText.setScale(1.1f);
		this.scene.attachChild(scoreText);

		// Moves from y to y - 80 over 0.3 s with no listener, in parallel with the scale below,
		// which lasts as long and drives the later stages.
		MoveModifier moveModifier = new MoveModifier(
				0.3f,
				x, x, y, y - 80,
				org.andengine.e.h.a.b.getInstance());
		moveModifier.setAutoUnregisterWhenFinished(true);
		scoreText.registerEntityModifier(moveModifier);

		// Scale runs from 2.5 to 1.5 over 0.3 s, replacing the 1.1 set above, and its listener
		// starts the fade.
		ScaleModifier scaleModifier = new ScaleModifier(
				0.3f, 2.5f, 1.5f,
				new ScoreFadeListener(
						this, scoreText), org.andengine.e.h.a.e
						.getInstance());
		scaleModifier.setAutoUnregisterWhenFinished(true);
		scoreText.registerEntityModifier(scaleModifier);
	}
	
	public void newMoveScore(float x, float y, int score) {
		Text scoreText = new Text(x, y,
				this.activity.getFont(32), String.valueOf(score),
				new TextOptions(HorizontalAlign.CENTER),
				this.activity.getVertexBufferObjectManager());
		this.scene.attachChild(scoreText);

		// Shrinks from full size to 0.3 over 1 s, the same length as the move, so the label is at
		// its smallest when it is removed.
		ScaleModifier scaleModifier = new ScaleModifier(
				1.0f,
				1.0f,
				.3f,
				org.andengine.e.h.a.e.getInstance());
		scaleModifier.setAutoUnregisterWhenFinished(true);
		scoreText.registerEntityModifier(scaleModifier);

		// The target is the point from AnchorPoints.getTopCenterPoint, raised by 100 in y.
		Point2f point = AnchorPoints.getTopCenterPoint(null);
		MoveModifier moveModifier = new MoveModifier(
				1.0f,
				x, point.x, y, point.y + 100,
				new MoveScoreListener(
						this, scoreText), org.andengine.e.h.a.e
						.getInstance());
		moveModifier.setAutoUnregisterWhenFinished(true);
		scoreText.registerEntityModifier(moveModifier);
	}
}
