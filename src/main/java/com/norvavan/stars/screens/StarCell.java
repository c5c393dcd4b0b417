/*
 * Wraps one board star: its grid indices, value, scale and texture, plus the StarSprite that draws
 * it, first a BoardTouchArea and later possibly a ClickableStarSprite. The cell places that
 * sprite, overlays a selection mark, runs scale and alpha effects, and moves it by grid steps
 * through setMoveVector with a ModifierStateListener. Removal hides sprites at once and posts
 * RemoveSpritesTask or DetachTask to the update thread for the scene work. A value of 0 or less
 * leaves the cell without a sprite, and the methods that check for one then do nothing.
 */
package com.norvavan.stars.screens;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.entity.layout.Coordinates;
import org.andengine.entity.layout.Point2f;
import org.andengine.entity.modifier.IEntityModifier;

public class StarCell {
     Sprite selectOverlay;
     Point2f position;

     private final SimpleBaseGameActivity activity;
     private VertexBufferObjectManager vertexBufferManager;

     private int arrIndexX;
     private int arrIndexY;
     private int value;
     private float scale;
     private boolean selected;
     private boolean finded = false;

     /**
      * Cell pitch used by setArrIndexForPosition. Both start at 0, so moves cover no distance
      * until setWidth and setHeight are called.
      */
     private float width;
     private float height;

     private TextureRegion texture;

     BoardClickListener data;

     StarSprite starSprite;

     private LoopEntityModifier flashModifier;

     /**
      * Set true when setArrIndexForPosition starts a move.
      */
     public boolean moving = false;

     public StarCell(SimpleBaseGameActivity a, int value) {
        this(a, value, 0, 0, 0, 0, 0, null, null);
    }

     public StarCell(SimpleBaseGameActivity a, int value, int arrX, int arrY, float scale, TextureRegion starTexture, BoardClickListener dataBuy) {
        this(a, value, arrX, arrY, scale, 0, 0, starTexture, dataBuy);
    }

    public StarCell(SimpleBaseGameActivity a, int value, int arrX, int arrY, float scale,
                    float x, float y, TextureRegion starTexture, BoardClickListener dataBuy) {
        activity = a;
        // An empty cell keeps only activity; no sprite, texture or vertex buffer manager is set.
        if (value <= 0) return;

        vertexBufferManager = activity.getVertexBufferObjectManager();

        this.value = value;
        arrIndexX = arrX;
        arrIndexY = arrY;
        texture = starTexture;
        this.scale = scale;
        data = dataBuy;
        starSprite = new BoardTouchArea(this, x, y, texture, vertexBufferManager);
        setPosition(x, y);
        starSprite.setZIndex(5);
        starSprite.setScale(scale);

         starSprite.setVisible(false);
    }


     /**
      * The overlay is built once and reused. It is attached only when the star sprite has no
      * children, so repeated calls while selected change nothing.
      */
     public void addSelect(TextureRegion selectTexture) {
        if (selectOverlay == null) {
            selectOverlay = new Sprite(0, 0, selectTexture, vertexBufferManager);
            selectOverlay.setScale(scale);
        }
         if(starSprite == null){
             return;
         }
        if (starSprite.getChildCount() <= 0) {
            selectOverlay.setX(0);
            selectOverlay.setY(0);
            starSprite.attachChild(selectOverlay);
            // reset() comes first and the z-index and scale are set after it, so the cell's own
            // scale is what remains.
            starSprite.reset();
            starSprite.setZIndex(101);
            starSprite.setScale(scale);
            selected = true;

            starSprite.shakeUpDown();
        }
    }

     public void destroy() {
        destroy(null, 0);
    }

     /**
      * Clears the cell's data before posting sprite removal; callback and taskId are handed to
      * RemoveSpritesTask.
      */
     public void destroy(FinishCallback callback, int taskId) {
        vertexBufferManager = null;
        arrIndexX = 0;
        arrIndexY = 0;
        texture = null;
        value = 0;
        data = null;
        removeSprite(callback, taskId);
    }

     public int getArrIndexX() {
        return arrIndexX;
    }

     public int getArrIndexY() {
        return arrIndexY;
    }

     public Point2f getPosition() {
        return position;
    }

     /**
      * Adds the offset of each ancestor up to, but not including, the root, and stops after a
      * Scene. For example, a sprite at (10, 20) in an entity at (100, 200) under a root scene
      * gives (110, 220). With no sprite or no parent, the exception is caught and null is
      * returned.
      */
     public Coordinates getScreenPosition() {
        Coordinates pos = null;
        try {
            float x = starSprite.getX();
            float y = starSprite.getY();
            IEntity p = starSprite.getParent();
            while (p.getParent() != null) {
                x += p.getX();
                y += p.getY();
                if (p instanceof Scene) {
                    break;
                }
                p = p.getParent();
            }
            pos = new Coordinates(x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pos;
    }

     public StarSprite getStarSprite() {
        return starSprite;
    }

     public int getValue() {
        return value;
    }

     public boolean isFinded() {
        return finded;
    }

     public boolean isSelected() {
        return selected;
    }

     public void removeSelect() {
        if (starSprite != null) {
            if (starSprite.getChildCount() > 0)  {
                starSprite.detachChildren();
            }

            // The resting z-index is the product of the indices, for example 12 for (3, 4) and 0
            // for any cell in row or column 0.
            starSprite.setZIndex(arrIndexX*arrIndexY);
            selected = false;
            selectOverlay = null;
        }
    }

     /**
      * Hides the sprite and overlay immediately and leaves the scene-graph change to
      * RemoveSpritesTask on the update thread.
      */
     public void removeSprite(FinishCallback callback, int taskId) {
       if(starSprite != null){
           try{
               starSprite.setVisible(false);
               if(selectOverlay != null) {
                   selectOverlay.setVisible(false);
               }
               activity.runOnUpdateThread(new RemoveSpritesTask(this, callback, taskId));
           } catch(Exception e){
               e.printStackTrace();
           }
       }
    }

     /**
      * Loops a 0.2-second alpha change from start to end, duration times, so 5 gives one second;
      * callback, when given, listens to the loop.
      */
     public void setAlphaModifier(final float start, final float end, final int duration, final IEntityModifier.IEntityModifierListener callback) {
        if(starSprite != null){
            LoopEntityModifier removeScaleModifier;
            if(callback == null){
                removeScaleModifier = new LoopEntityModifier(new AlphaModifier(0.2f, start, end), duration);
            } else {
                removeScaleModifier = new LoopEntityModifier(new AlphaModifier(0.2f, start, end), duration, callback);
            }
            removeScaleModifier.setAutoUnregisterWhenFinished(true);
            starSprite.registerEntityModifier(removeScaleModifier);
        }
    }

     /**
      * Hides returnedIcon now and detaches it later through DetachTask on the update thread; null
      * is ignored.
      */
     public void removeSprite(Sprite returnedIcon) {
       if(returnedIcon != null) {
           returnedIcon.setVisible(false);
           activity.runOnUpdateThread(new DetachTask(this, returnedIcon));
       }
    }

     /**
      * A cell with no texture, whether empty or destroyed, is skipped. Distance is the index
      * change times the cell size: x steps use height and y steps use width, so moving from row 2
      * to 5 with height 40 gives distanceX 120. setMoveVector receives distanceY first, and the
      * indices change before the animation ends.
      */
     public void setArrIndexForPosition(int x, int y, CountAnimationListener callback){
        if(texture == null) return;
        float distanceX = height * ((float) x - arrIndexX);
        float distanceY = width * ((float) y - arrIndexY);
        arrIndexX = x;
        arrIndexY = y;
        moving = true;

        starSprite.setMoveVector(distanceY, distanceX, new ModifierStateListener(this, callback));
    }

     public void setArrIndexX(int x) {
        this.arrIndexX = x;
    }

     public void setArrIndexY(int y) {
        this.arrIndexY = y;
    }

     public void setFinded(boolean finded) {
        this.finded = finded;
    }

     public void setHeight(float height) {
        this.height = height;
    }

     public void setItemPosition(float x, float y) {
        position = new Point2f(x, y);
    }

     public void setPosition(float x, float y) {
        if(starSprite != null) {
            starSprite.setX(x);
            starSprite.setY(y);
            position = new Point2f(x, y);
        }
    }

     /**
      * Unlike setSpritePosition, this checks for a sprite and also records position.
      */
     public void setPosition(final Point2f p) {
        if(starSprite != null) {
            setSpritePosition(p);
            position = new Point2f(p.x, p.y);
        }
    }

     /**
      * Loops a 0.5-second scale from half the cell scale up to full, duration times; scale 1.2
      * with duration 2 goes from 0.6 to 1.2 twice over one second.
      */
     public void setScaleModifier(final int duration) {
        if (starSprite != null) {
            LoopEntityModifier removeScaleModifier = new LoopEntityModifier(new ScaleModifier(0.5f, scale / 2, scale), duration);
            removeScaleModifier.setAutoUnregisterWhenFinished(true);
            starSprite.registerEntityModifier(removeScaleModifier);
        }
    }

     public void setSpritePosition(final Point2f p) {
        starSprite.setX(p.x);
        starSprite.setY(p.y);
    }

     /**
      * Replaces the sprite with a clickable one at the same spot; the old sprite is not detached
      * here. A cell with no sprite is left as it is.
      */
     public void setStarSprite(int tid, TextureRegion starTexture) {
        if (starSprite == null) return;
        texture = starTexture;
        value = tid;
        float x = starSprite.getX();
        float y = starSprite.getY();
        starSprite = null;
        starSprite = new ClickableStarSprite(this, x, y, texture, vertexBufferManager);
        starSprite.setScale(scale);
    }

     public void setStarSprite(StarSprite s) {
        starSprite = s;
    }

     public void setValue(int value) {
        this.value = value;
    }

    /**
     * With no sprite, the NullPointerException is caught and printed, so the call does nothing.
     */
    public void setVisible(boolean value) {
        try {
            starSprite.setVisible(value);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

     public void setWidth(float width) {
        this.width = width;
    }

     /**
      * Each 1.6-second cycle scales the star down and back; a cell scale of 0.5 dips to 0.4 and
      * returns.
      */
     public void startFlash() {
         if(starSprite != null) {
            float flashFrom = scale;
            flashModifier = new LoopEntityModifier( new SequenceEntityModifier(
                // shrink to 80%
                new ScaleModifier(0.8f, flashFrom, flashFrom * 0.8f),
                // grow back to full scale
                new ScaleModifier(0.8f, flashFrom * 0.8f, flashFrom ) ));
            starSprite.registerEntityModifier(flashModifier);
        }
     }

     /**
      * Removes the loop, then plays a 0.1-second scale from 90% back to the cell scale, so the
      * star ends at full size wherever the loop had reached.
      */
     public void stopFlash() {
         if(starSprite != null && flashModifier != null) {
            flashModifier.reset();
            starSprite.unregisterEntityModifier(flashModifier);
            flashModifier = null;
            final ScaleModifier sscale = new ScaleModifier(0.1f, scale * 0.9f, scale);
            sscale.setAutoUnregisterWhenFinished(true);
            starSprite.registerEntityModifier(sscale);
         }
     }
}
