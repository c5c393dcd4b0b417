/*
 * Builds a popup of selectable options over a game scene. setStars lays the option sprites out in
 * a grid, attaches the grid to this entity and registers each shown option as a touch area on the
 * scene. Each option sprite keeps a reference to this panel, reads its listener on touch-up and
 * calls closePlanelStarColor. That method unregisters the options recorded in the star fields,
 * clears the grid and queues a ScreenDetacher on the update thread. It relies on the grid created
 * by setStars, so setStars must run before it.
 */
package com.norvavan.stars.screens;

import org.andengine.entity.Entity;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.entity.layout.GridLayout;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class StarSelectPanel extends Entity {

    /**
     * Options from the latest setStars call, kept so closePlanelStarColor can unregister them; the
     * option left out of the grid stays null, and star6 holds the cancel option.
     */
    private Sprite star1;
    private Sprite star2;
    private Sprite star3;
    private Sprite star4;
    private Sprite star5;
    private Sprite star6;

    private SimpleBaseGameActivity activity;
    private Scene touchManager;

    private GridLayout starGrid;
    /**
     * Single listener, package-visible so the option sprites can read it; a later addEventListener
     * call replaces it, and while it is null a tap only closes the panel.
     */
    StarSpriteListener eventListener;

    public StarSelectPanel(SimpleBaseGameActivity activity, Scene touchManager, float x, float y) {
        super(x, y);
        this.activity = activity;
        this.touchManager = touchManager;
    }

    public void addArrow(TextureRegion textureRegion,float x, float y) {
        this.attachChild(new Sprite(x, y,textureRegion , this.activity.getVertexBufferObjectManager()));
    }

    public void addEventListener(StarSpriteListener scl) {
        this.eventListener = scl;
    }

    public void closePlanelStarColor() {
        // The null checks skip the option that setStars left out, and any field that was never
        // set.
        if (this.star1 != null) this.touchManager.unregisterTouchArea(this.star1);
        if (this.star2 != null) this.touchManager.unregisterTouchArea(this.star2);
        if (this.star3 != null) this.touchManager.unregisterTouchArea(this.star3);
        if (this.star4 != null) this.touchManager.unregisterTouchArea(this.star4);
        if (this.star5 != null) this.touchManager.unregisterTouchArea(this.star5);
        if (this.star6 != null) this.touchManager.unregisterTouchArea(this.star6);

        this.starGrid.clear();
        // Queued so that it runs on the engine's update thread rather than inside the touch
        // callback that triggered the close.
        this.activity.runOnUpdateThread(new ScreenDetacher(this));
    }

    public void setBackground(TextureRegion textureRegion) {
        Sprite kkBG = new Sprite(0, 0, textureRegion, this.activity.getVertexBufferObjectManager());
        // Only the width is scaled, to 90 percent; the height keeps its full size.
        kkBG.setScaleX(0.9f);
        this.attachChild(kkBG);
    }
    public void setStars(int size,TextureRegion starTR1,TextureRegion starTR2,TextureRegion stopTR, TextureRegion lineTR,TextureRegion ccTR,TextureRegion cancelTR) {
        // A size below 1 builds nothing and leaves the grid unset; a size above 5 matches no
        // branch below, so only the cancel option is shown.
        if (size >= 1) {
            this.starGrid = new GridLayout(this.activity,25, 0, 0, (int)starTR1.getWidth(), (int) starTR1.getHeight(), 12, 15);

            // These locals shadow the star fields; the one matching size is set to null below, so
            // the field copied from it later stays null.
            StarOneSprite star1 = new StarOneSprite(this, 0,0, starTR1, this.activity.getVertexBufferObjectManager());
            StarTwoSprite star2 = new StarTwoSprite(this, 0,0, starTR2, this.activity.getVertexBufferObjectManager());
            ColorOption3Area star3 = new ColorOption3Area(this, 0,0, stopTR, this.activity.getVertexBufferObjectManager());
            ColorOption4Area star4 = new ColorOption4Area(this, 0,0, lineTR, this.activity.getVertexBufferObjectManager());
            ColorOption5Area star5 = new ColorOption5Area(this, 0,0, ccTR, this.activity.getVertexBufferObjectManager());
            CancelOptionArea cancel = new CancelOptionArea(this, 0,0, cancelTR, this.activity.getVertexBufferObjectManager());

            // The option matching the current selection is left out of the grid
            if (size == 1) {
                // For size 1, options 2 to 5 fill the grid in that order and star1 becomes null,
                // so four options plus cancel are shown.
                this.starGrid.addCell(star2); this.starGrid.addCell(star3); this.starGrid.addCell(star4); this.starGrid.addCell(star5);
                this.touchManager.registerTouchArea(star2); this.touchManager.registerTouchArea(star3); this.touchManager.registerTouchArea(star4); this.touchManager.registerTouchArea(star5);
                star1 = null;
            } else if (size == 2) {
                this.starGrid.addCell(star1); this.starGrid.addCell(star3); this.starGrid.addCell(star4); this.starGrid.addCell(star5);
                this.touchManager.registerTouchArea(star1); this.touchManager.registerTouchArea(star3); this.touchManager.registerTouchArea(star4); this.touchManager.registerTouchArea(star5);
                star2 = null;
            } else if (size == 3) {
                this.starGrid.addCell(star1); this.starGrid.addCell(star2); this.starGrid.addCell(star4); this.starGrid.addCell(star5);
                this.touchManager.registerTouchArea(star1); this.touchManager.registerTouchArea(star2); this.touchManager.registerTouchArea(star4); this.touchManager.registerTouchArea(star5);
                star3 = null;
            } else if (size == 4) {
                this.starGrid.addCell(star1); this.starGrid.addCell(star2); this.starGrid.addCell(star3); this.starGrid.addCell(star5);
                this.touchManager.registerTouchArea(star1); this.touchManager.registerTouchArea(star2); this.touchManager.registerTouchArea(star3); this.touchManager.registerTouchArea(star5);
                star4 = null;
            } else if (size == 5) {
                this.starGrid.addCell(star1); this.starGrid.addCell(star2); this.starGrid.addCell(star3); this.starGrid.addCell(star4);
                this.touchManager.registerTouchArea(star1); this.touchManager.registerTouchArea(star2); this.touchManager.registerTouchArea(star3); this.touchManager.registerTouchArea(star4);
                star5 = null;
            }

            // The cancel option always goes last, for every size of 1 or more.
            this.starGrid.addCell(cancel); this.touchManager.registerTouchArea(cancel);

            this.starGrid.sortChildren();

            // Copied after the branches so the omitted option's field is null rather than a sprite
            // that was never registered.
            this.star1 = star1; this.star2 = star2; this.star3 = star3; this.star4 = star4; this.star5 = star5; this.star6 = cancel;

            this.attachChild(this.starGrid);
            this.sortChildren();
        }
    }
}
