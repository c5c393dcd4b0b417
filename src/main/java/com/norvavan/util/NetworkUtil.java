/*
 * Answers connectivity questions through Android's ConnectivityManager. It reports whether any
 * network is connected, whether mobile or Wi-Fi is, and a short label for the current connection
 * type. It can also switch Wi-Fi on or off through WifiManager. Static methods look the service up
 * from the Context passed on each call. Instance methods reuse the ConnectivityManager fetched
 * once in the constructor, and toggleWiFi uses the stored Context.
 */
package com.norvavan.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetworkUtil {

	private ConnectivityManager connectivityManager; 
	private Context context;
	
	public NetworkUtil(Context context) {
		this.context = context;
		connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	//检查网络可用性
	public static boolean CheckNet(Context context) {
		// True only when an active network exists and reports itself connected; no active network
		// gives false.
		ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conManager.getActiveNetworkInfo();

		if(info != null && info.isConnected()) {
			return true;
		} else {
			return false;
		}
	}
	
    /**
     * Checks mobile before Wi-Fi. When the mobile network is connected, the label comes from the
     * active network's subtype: NETWORK_TYPE_UMTS gives "UMTS/3G", HSDPA shares "HSPA/3G" with
     * HSPA, and unlisted subtypes fall to the default label. Otherwise a connected Wi-Fi gives
     * "WIFI" and no connection gives null. Any exception raised along the way, such as from a null
     * NetworkInfo, is printed and also returns null.
     */
    public static String getNetworkType(Context context) {
            try {
            ConnectivityManager connectivityManager = 
                    (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo mobNetInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            final NetworkInfo wifiNetInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo activeNetInfo = connectivityManager
                    .getActiveNetworkInfo();
            String netType = "";
            if (mobNetInfo != null && mobNetInfo.isConnected()) {
                    switch (activeNetInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                            netType = "";
                            break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                            netType = "EDGE/2G";
                            break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                            netType = "UMTS/3G";
                            break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                            netType = "HSPA/3G";
                            break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP: 
                            netType = "HSPAP/3G";
                            break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                            netType = "HSPA/3G";
                            break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                            netType = "HSUPA/3G";
                            break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                            netType = "";
                            break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            netType = "";
                            break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            netType = "";
                            break;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                            netType = "";
                            break;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                            netType = "IDEN/2G";
                            break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            netType = "";
                            break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                            netType = "EDGE/4G";
                            break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                            netType = "";
                            break;
                    default:
                            netType = "";
                            break;
                    }
            } else if (wifiNetInfo.isConnected()) {
                    netType = "WIFI";
            } else {
            	netType = null;
            }
            return netType;
            
            } catch(Exception e) {
            	e.printStackTrace();
            	return null;
            }
    }	
	
	//检查网络可用性
	public static boolean isNetworkConnected(Context context) {
		 // Stricter than CheckNet. It tolerates a null ConnectivityManager and returns true only
		 // when the active network is connected and its state is CONNECTED.
		 ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		 if (connectivityManager != null) {
	            NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();
	            if (netWorkInfo != null && netWorkInfo.isConnected()) {
	                if (netWorkInfo.getState() == NetworkInfo.State.CONNECTED) {
	                    return true;
	                }
	            }
	     }
		 return false;
	}

	//获取移动网络连接状态
	public boolean isMobileConnected() {
		// Asks about the mobile network specifically, whether or not it is the active one. A
		// device that reports no mobile network info yields false.
		NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);    
	    if(mobNetInfo != null){
	    	return mobNetInfo.isConnected();
	    } else {
	    	return false;
	    }
	}
	
    public boolean setNetworkEnabled(boolean enabled) {
        return true;
    }
    
	 //设置是否连接Wifi，TRUE则连接，FALSE断开
    public boolean toggleWiFi(boolean enabled) {
        // Returns WifiManager's boolean answer, which says whether the request to change the Wi-Fi
        // state was accepted.
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.setWifiEnabled(enabled);
    }
    

	//获取Wifi网络连接状态
	public boolean isWifiConnected(){
		// Same lookup as isMobileConnected, but for TYPE_WIFI.
		NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);    
	    if(wifiNetInfo != null){
	    	return wifiNetInfo.isConnected();
	    } else{
	    	return false;
	    }
	} 
}
