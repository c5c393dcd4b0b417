/*
 * Reads and writes typed values in one private SharedPreferences file named by prefsName, and each
 * write is committed before the method returns. Getters supply defaults for missing keys: true for
 * booleans unless stated otherwise, 0 for ints and null for strings. Strings are trimmed both when
 * written and when read. It also builds random strings by drawing characters from a source string.
 */
package com.norvavan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Random;

public class PrefsUtil {

        private static String prefsName = "SharePreferences";

        /**
         * The one-argument form defaults to true, so an unset flag reads as enabled.
         */
        public static boolean getBoolean(Context context, String key) {
                return getBoolean(context, key, true);
        }

        public static boolean getBoolean(Context context, String key,
                        boolean defaultValue) {
                
                // Returns false, not defaultValue, if opening or reading the preferences throws.
                // For example, SharedPreferences throws ClassCastException when the value stored
                // under key is not a boolean.
                boolean b = false;
                try{
                        SharedPreferences settings = context
                                        .getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                        b = settings.getBoolean(key, defaultValue);
                }catch (Exception e) {
                        e.printStackTrace();
                }
                
                return b;
        }

        public static int getInt(Context context, String key) {
                SharedPreferences settings = context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
                return settings.getInt(key, 0);
        }

        /**
         * Each of the len positions draws an independent index in [0, source length) from a new
         * Random. A len of 0 or less returns an empty string.
         */
        public static String getRandomString(int len) {
                Random random = new Random();
                StringBuffer sb = new StringBuffer();
                String source = "";
                for (int i = 0; i < len; i++) {
                        sb.append(source.charAt(random.nextInt(source.length())));
                }
                return sb.toString();
        }

        public static String getString(Context context, String key) {
                SharedPreferences settings = context
                                .getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                // Absent and empty values both come back as null, and other values are trimmed, so
                // "  x " reads as "x".
                String s = settings.getString(key, null);
                if (!TextUtils.isEmpty(s))
                        s = s.trim();
                else
                        s = null;
                return s;
        }

        public static void setBoolean(Context context, String key, boolean value) {
                SharedPreferences settings = context
                                .getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean(key, value);
                // commit returns a success flag, which is discarded here.
                editor.commit();
        }

        public static void setInt(Context context, String key, int value) {
                SharedPreferences settings = context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(key, value);
                editor.commit();
        }

        public static void setString(Context context, String key, String value) {
                // Null or empty values are ignored rather than stored, and they don't remove the
                // key, so an earlier value stays. A whitespace-only value passes this check and is
                // saved as the empty string after trimming, which getString then reads back as
                // null.
                if (!TextUtils.isEmpty(value)) {
                        value = value.trim();
                        SharedPreferences settings = context.getSharedPreferences(
                                        prefsName, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString(key, value);
                        editor.commit();
                }
        }

}
