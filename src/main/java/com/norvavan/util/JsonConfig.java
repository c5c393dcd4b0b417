/*
 * Converts game data between JSON and model objects. It serialises a PlayerData into one flat JSON
 * object and fills a PlayerData back from the same keys. It also parses level, shop and experience
 * tables, each from a JSON object holding one named array. The table parsers return an empty
 * collection for empty input, and null when the JSON is malformed or lacks the expected array.
 * Missing fields inside entries fall back to opt defaults such as 0, NaN or the empty string
 * instead of failing.
 */
package com.norvavan.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.norvavan.lib.model.ExpConfig;
import com.norvavan.lib.model.LevelConfig;
import com.norvavan.common.data.PlayerData;
import com.norvavan.core.data.ShopItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("UseSparseArrays")
public class JsonConfig {
	/**
	 * Keys here must match the ones JsonParseToUserData reads. savedStars is written as an array
	 * only when it holds exactly 100 entries. Otherwise ArrayStars is put with a null value, which
	 * makes JSONObject drop the key, so the reader sees no array. Returns null on JSONException.
	 */
	public static String CreatUserDataJson(PlayerData userData) {
	     //创建代表对象的JSONObject
	    JSONObject rootObj = new JSONObject();
		try{
			rootObj.put("NowLeve", userData.currentLevel);
			rootObj.put("MaxLeve", userData.maxLevel);//当前进行的等级，最大等级
			rootObj.put("UserLeve", userData.level);
			rootObj.put("UserExp", userData.exp);
			rootObj.put("UserName", userData.userName);
			rootObj.put("StarNumber", userData.stars);//用户等级，用户EXP，用户名，星星数量
			rootObj.put("MaxScore", userData.bestScore);
			rootObj.put("PropColorNum", userData.propColorNum);
			rootObj.put("ShuffleNumb", userData.shuffleNum);
			rootObj.put("HammerNumb", userData.hammerNum);//HammerNumb(锤子数量)
			rootObj.put("SignDayNumb", userData.signInDays);
			rootObj.put("SignDayDate", userData.lastSignInDate);
			rootObj.put("NowScore", userData.savedScore);
			rootObj.put("LastLeveNowScore", userData.lastScore);//SignDayNumb连续签到的天数,SignDayDate(签到时期),NowScore(正在进行的关卡的分数),LastLeveNowScore(上一关进行到的分数)
			rootObj.put("ChallengComplate", userData.dailyRewarded);//判断是否完成通关得奖状
			if(userData.savedStars.size() == 100) {
				JSONArray jarray = new JSONArray();
				for(Integer number : userData.savedStars) {
					jarray.put(number.intValue());
				}
				rootObj.put("ArrayStars", jarray);
			} else {
				rootObj.put("ArrayStars", null);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		
		return rootObj.toString();
	}
	
	
	//将 leveString 解析成 Map<Integer, LevelConfig>
	public static Map<Integer, LevelConfig> JsonParseToLeveConf(String tableString) {
		//创建HashMap
		Map<Integer, LevelConfig> totalLevesConf = new HashMap<Integer, LevelConfig>();

		// Expects {"LeveConfig":[{...,"Score":n},...]}. Each entry becomes a LevelConfig keyed by
		// the uID read from it, so a repeated uID keeps only the last entry. Null or empty input
		// returns an empty map. Malformed JSON, a missing LeveConfig array or a non-object entry
		// returns null.
		if (TextUtils.isEmpty(tableString) == false) {
			//创建JSONArray对象
			JSONArray jsonArray = null;
			try {
				//创建json对象
				JSONObject object = new JSONObject(tableString.toString());
				//通过json对象获得JSONArray数组
				jsonArray = object.getJSONArray("LeveConfig");
				//遍历JSONArray数组
				for(int i=0; i<jsonArray.length(); i++) {
					//创建LevelConfig以便存储数据
					LevelConfig leveConf = null;
					//通过数组下标获得
					object = jsonArray.getJSONObject(i);
					//存储数据
					int uID = object.optInt("");
					// optInt yields 0 when Score is absent or cannot be converted to a number.
					int targetScore = object.optInt("Score");
					
					//实例化
					leveConf = new LevelConfig(uID, targetScore);
					//将LevelConfig存入HashMap
					totalLevesConf.put(uID, leveConf);
					//将leveConf赋空值
					leveConf = null;
				}
				jsonArray = null;
			} 
			catch(JSONException e){
				e.printStackTrace();
				totalLevesConf = null;
			}
		}
		
		return totalLevesConf;
	}
	
		
	
	
	//将 shopString 解析成 List<ShopItem>
	public static List<ShopItem> JsonParseToShopConf(String shopString) {
		//创建ArrayList
		List<ShopItem> totalShopConf = new ArrayList<ShopItem>();

		// Entries keep their array order in the list. Null or empty input gives an empty list,
		// while malformed JSON or a missing ShopConfig array gives null.
		if (TextUtils.isEmpty(shopString) == false) {
			//创建JSONArray对象
			JSONArray jsonArray = null;
			try {
				//创建json对象
				JSONObject object = new JSONObject(shopString.toString());
				//通过json对象获得JSONArray数组
				jsonArray = object.getJSONArray("ShopConfig");
				//遍历JSONArray数组
				for(int i=0; i<jsonArray.length(); i++) {
					//创建ShopItem以便存储数据
					ShopItem shopConf = null;
					//通过数组下标获得
					object = jsonArray.getJSONObject(i);
					//存储数据
					String codeID = object.optString("PayCode");
					String name = object.optString("Name");
					// A missing Price becomes NaN, which stays NaN through the float cast below.
					double price = object.optDouble("Price");
					int stars = object.optInt("StarNumber");
					// Discount is read with optInt, so a fractional value such as 0.8 becomes 0
					// before it is stored as a float.
					double discount = object.optInt("Discount");
					int isHot = object.optInt("IsHot");//推荐
					int isSales = object.optInt("IsSales");//促销
					int isDouble = object.optInt("IsDouble");
					int isGift = object.optInt("IsGift");

					//实例化
					shopConf = new ShopItem();
					shopConf.productId = codeID;
					shopConf.name = name;
					shopConf.price = (float) price;
					shopConf.amount = stars;
					shopConf.discount = (float) discount;
					// Each flag is true only for a positive value; 0, a negative value or a
					// missing field gives false. IsSales sets hasNewBadge and IsGift sets owned.
					shopConf.hasHotBadge = (isHot>0)?true:false;
					shopConf.hasNewBadge = (isSales>0)?true:false;
					shopConf.isDouble = (isDouble>0)?true:false;
					shopConf.owned = (isGift>0)?true:false;
					shopConf.giftCount = object.optInt("Present");//免费赠送的礼品数量
					//将shopConf存入ArrayList
					totalShopConf.add(shopConf);
					//将shopConf赋空值
					shopConf = null;
				}
				jsonArray = null;
			} 
			catch(JSONException e){
				e.printStackTrace();
				totalShopConf = null;
			}
		}
		
		return totalShopConf;
	}
	
	/**
	 * Overwrites userData fields in place from JSON in the form CreatUserDataJson writes; a null
	 * userData makes the call do nothing. Once the text parses, absent keys reset their fields to
	 * 0, false or the empty string instead of leaving them unchanged. If the text does not parse,
	 * the exception is printed and userData is left untouched.
	 */
	public static void JsonParseToUserData(String dataString, PlayerData userData) {
		
		if(userData != null) {
			JSONObject rootObj = null;
			try {
				//创建json对象
				rootObj = new JSONObject(dataString.toString());
				userData.currentLevel = rootObj.optInt("NowLeve");
				userData.maxLevel = rootObj.optInt("MaxLeve");//当前进行的等级，最大等级
				userData.level = rootObj.optInt("UserLeve");
				userData.exp = rootObj.optInt("UserExp");
				userData.userName = rootObj.optString("UserName");
				userData.stars = rootObj.optInt("StarNumber");//用户等级，用户EXP，用户名，星星数量
				userData.bestScore = rootObj.optInt("MaxScore");
				userData.propColorNum = rootObj.optInt("PropColorNum");
				userData.shuffleNum = rootObj.optInt("ShuffleNumb");
				userData.hammerNum = rootObj.optInt("HammerNumb");//HammerNumb(锤子数量)
				userData.signInDays = rootObj.optInt("SignDayNumb");
				userData.lastSignInDate = rootObj.optString("SignDayDate");
				userData.savedScore = rootObj.optInt("NowScore");
				userData.lastScore = rootObj.optInt("LastLeveNowScore");//SignDayNumb连续签到的天数,SignDayDate(签到时期),NowScore(正在进行的关卡的分数),LastLeveNowScore(上一关进行到的分数)
				userData.dailyRewarded = rootObj.optBoolean("ChallengComplate");//判断是否完成通关得奖状
				JSONArray jarray = rootObj.optJSONArray("ArrayStars");
				// savedStars is emptied, or created, before refilling. It ends up filled only when
				// ArrayStars has exactly 100 entries; any other length or a missing array leaves
				// it empty.
				if(userData.savedStars == null) {
					userData.savedStars = new ArrayList<Integer>();
				} else {
					userData.savedStars.clear();
				}
				
				if(jarray != null) {
					if(jarray.length() == 100) {
						for(int i=0;i<jarray.length(); i++) {
							userData.savedStars.add(jarray.optInt(i));
						}
					}
					// Logs the array length in every case, including when a wrong length caused
					// the stars to be skipped.
					Log.w("JsonParseToUserData", "jarray.length() = " + String.valueOf(jarray.length()));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	//将 expString 解析成 Map<Integer, ExpConfig>
	public static Map<Integer, ExpConfig> JsonParseToExpConf(String expString) {
		//创建HashMap
		Map<Integer, ExpConfig> totalExpConf = new HashMap<Integer, ExpConfig>();
		
		// Follows the same pattern as the level parser. Each ExpConfig entry maps its uID to an
		// ExpConfig holding Exp and RewardStars, which are 0 when absent, and a later duplicate
		// replaces an earlier one. Empty input gives an empty map and a parse failure gives null.
		if (TextUtils.isEmpty(expString) == false) {
			//创建JSONArray对象
			JSONArray jsonArray = null;
			try {
				//创建json对象
				JSONObject object = new JSONObject(expString.toString());
				//通过json对象获得JSONArray数组
				jsonArray = object.getJSONArray("ExpConfig");
				//遍历JSONArray数组
				for(int i=0; i<jsonArray.length(); i++) {
					//创建ExpConfig以便存储数据
					ExpConfig expConf = null;
					//通过数组下标获得
					object = jsonArray.getJSONObject(i);
					//存储数据
					int uID = object.optInt("");
					int exp = object.optInt("Exp");
					int rewardStars = object.optInt("RewardStars");
					
					//实例化
					expConf = new ExpConfig(uID, exp, rewardStars);
					//将ExpConfig存入HashMap
					totalExpConf.put(uID, expConf);
					//将expConf赋空值
					expConf = null;
				}
				jsonArray = null;
			} 
			catch(JSONException e){
				e.printStackTrace();
				totalExpConf = null;
			}
		}
		
		return totalExpConf;
	}
}
