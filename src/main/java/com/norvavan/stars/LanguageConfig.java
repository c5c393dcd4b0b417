/*
 * Holds a single static, mutable language setting, defaulting to English.
 */
package com.norvavan.stars;

public class LanguageConfig {
	public static String language = "English";
	
}
