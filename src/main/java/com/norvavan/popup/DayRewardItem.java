/*
 * Builds one tile of a daily reward calendar: a sprite carrying a reward line and a day line, plus
 * a marker made on demand that shows whether the day's reward was received. Labels are centered
 * using the texture size, and their colors can be replaced later.
 */
package com.norvavan.popup;

import com.norvavan.core.data.DayRewardConfig;
import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DayRewardItem extends Sprite {

	private MainActivity activity;
	private int day;
	
	private Text dayLabel;
	private Text rewardLabel;
	private Sprite receivedSprite;
	
	/**
	 * Texture region size, stored before any label is added because both label positions are
	 * computed from it.
	 */
	private float width;
	private float height;
	
	
	public DayRewardItem(final MainActivity activity, final float pX,
			final float pY, final ITextureRegion pTextureRegion, int day) {
		this(activity, pX, pY, pTextureRegion, 
				activity.getVertexBufferObjectManager(), day);
	}

	
	public DayRewardItem(final MainActivity activity, final float pX,
			final float pY,
			final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager, int day) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.activity = activity;
		width = pTextureRegion.getWidth();
		height = pTextureRegion.getHeight();
		this.day = day;
		// Order matters: width, height and day must be set first, or the labels would be centered
		// on zero and read day 0.
		addRewardLabel(this, pVertexBufferObjectManager);
		addDayLabel(this, pVertexBufferObjectManager);
	}
	
	public DayRewardItem(final MainActivity activity, final ITextureRegion pTextureRegion, int day) {
		this(activity, 0, 0, pTextureRegion, 
				activity.getVertexBufferObjectManager(), day);
	}

	private void addDayLabel(Entity parent, VertexBufferObjectManager vTex){
		// Chinese is the default; English swaps in an ordinal, e.g. day 3 gives "3rd day" and day
		// 5 gives "5th day".
		String text = "第" + String.valueOf(day) + "天";
		if (LanguageConfig.language == "English"){
			switch (day) {
			case 1: text = String.valueOf(day) + "st";break;
			case 2: text = String.valueOf(day) + "nd";break;
			case 3: text = String.valueOf(day) + "rd";break;
			default:text = String.valueOf(day) + "th";break;
			}
			text += " day";
		}
		dayLabel = new Text(0, 0, activity.getFont(32), text, 16,
				new TextOptions(HorizontalAlign.CENTER), vTex);
		
		dayLabel.setScale(0.6f);
		dayLabel.setColor(new Color(0.4f, 0.4f, 0.4f));
		// Centered horizontally on the tile, 55 units from its height edge, which is 40 units from
		// the reward label's offset of 95.
		dayLabel.setPosition((width - dayLabel.getWidth()) / 2 , height - 55);
		parent.attachChild(dayLabel);
	}
	
	private void addRewardLabel(Entity parent, VertexBufferObjectManager vTex){
		// Amount comes from DayRewardConfig for this day, e.g. a reward of 20 shows "+20".
		String text = "+" + String.valueOf(DayRewardConfig.getInstance().getDayReward(day));
		rewardLabel = new Text(0, 0, activity.getFont(32), text, 16,
				new TextOptions(HorizontalAlign.CENTER), vTex);
		
		rewardLabel.setScale(0.5f);
		rewardLabel.setColor(new Color(0.4f, 0.4f, 0.4f));
		rewardLabel.setPosition((width - rewardLabel.getWidth()) / 2 , height - 95);
		parent.attachChild(rewardLabel);
	}
	
	public void setReceived(boolean received){
		// The marker is built on the first call only, placed against the tile's right edge at y 0;
		// later calls just toggle its visibility.
		if (receivedSprite == null) {
			TexturePackTextureRegion texture = activity.texturePackStars.get(27);
			receivedSprite = new Sprite(width - texture.getWidth(), 0, 
					texture, activity.getVertexBufferObjectManager());
			attachChild(receivedSprite);
		}
		receivedSprite.setVisible(received);
	}
	
	/**
	 * Replaces the initial gray on both labels; valid any time after construction, since the
	 * constructor creates both.
	 */
	public void setTextColor(Color dayLabelColor, Color rewardLableColor){
		dayLabel.setColor(dayLabelColor);
		rewardLabel.setColor(rewardLableColor);
	}
	
	
}
