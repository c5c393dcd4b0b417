package com.norvavan.popup;

import com.norvavan.common.data.PlayerData;
import com.norvavan.stars.LanguageConfig;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

/**
 * Refreshes the bar, the label and, when the level crosses an icon band, the icon, using the
 * current player data.
 */
class LevelHudUpdater implements Runnable {
 final LevelHud host;

 LevelHudUpdater(LevelHud host) {
  this.host = host;
 }

 public void run() {
  float exp = PlayerData.getInstance(host.activity.getApplicationContext()).exp;
  float currentLevelExp = host.activity.getExpConf(PlayerData.getInstance(host.activity.getApplicationContext()).level).totalExp;
  float lastLevelExp = 0;
  if (PlayerData.getInstance(host.activity.getApplicationContext()).level > 1) {
   lastLevelExp = host.activity.getExpConf(PlayerData.getInstance(host.activity.getApplicationContext()).level - 1).totalExp;
  }
  host.levelBar.setProgress(exp - lastLevelExp, currentLevelExp - lastLevelExp);

  String levelText = String.valueOf(PlayerData.getInstance(host.activity.getApplicationContext()).level) + "极";
  if(LanguageConfig.language=="English"){
   levelText = "Lv"+String.valueOf(PlayerData.getInstance(host.activity.getApplicationContext()).level);
  }
  host.levelText.setText(levelText);

  // The new icon is built and attached before the old one is detached, so a bar of the HUD is
  // never left without an icon. It goes under the text and the bar, and takes the old icon's
  // place among the scene's touch areas.
  if (host.getLevelTextureIndex() != host.currentIconIndex) {
   Sprite ta = host.touchArea;
   host.setupTouchArea(host.pressListener);
   host.touchArea.setZIndex(-1);
   host.sortChildren();
   IEntity scene = host.getParent();
   while (!(scene instanceof Scene)) {
    scene = scene.getParent();
   }
   ((Scene) scene).unregisterTouchArea(ta);
   ((Scene) scene).registerTouchArea(host.touchArea);
   ta.detachSelf();
  }
 }
}
