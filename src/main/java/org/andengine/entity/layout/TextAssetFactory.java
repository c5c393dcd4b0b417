/*
 * Reads a text asset into a String, prefixing its path with a shared static base path. Lines are
 * joined with no separator because readLine drops line terminators. Any IOException prints a stack
 * trace and yields an empty string.
 */
package org.andengine.entity.layout;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TextAssetFactory {

    // ===========================================================
    // Fields
    // ===========================================================

    private static String assetBasePath = "";

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public static String getAssetBasePath() {
        return assetBasePath;
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        // 'fonts/' and '' are accepted; 'fonts' throws IllegalStateException and leaves the
        // previous base path in place.
        if(pAssetBasePath.endsWith("/") ||
           pAssetBasePath.length() == 0) {
            assetBasePath = pAssetBasePath;
        } else {
            throw new IllegalStateException("pAssetBasePath must end with '/' or be lenght zero.");
        }
    }
    
    public static String createTextFromPath(final Context pContext,final String pAssetPath) {
        String textBuilder = "";
        try (InputStream is = pContext.getAssets().open(assetBasePath + pAssetPath)) {
            // Decodes with the platform's default charset; try-with-resources closes the stream
            // even when reading fails.
            InputStreamReader isr = new InputStreamReader(is);

            BufferedReader reader = new BufferedReader(isr);
            String line;
            while ((line = reader.readLine()) != null) {
                textBuilder += line;
            }

            return textBuilder;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public static void onCreate() {
        // Resets the shared base path, so later reads use asset paths as given.
        TextAssetFactory.setAssetBasePath("");
    }
}
