/*
 * Loads typefaces from assets and keeps up to ten in an LRU cache keyed by asset path, so a font
 * file is decoded once for as long as it stays cached.
 */
package com.welrevik.sungoals.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;
import android.util.Log;

public class TypefaceCache
{
    private static final LruCache<String, Typeface> cache = new LruCache<>(10);

    /**
     * synchronized makes the check, create and put sequence atomic, so two threads cannot both
     * build the same entry.
     */
    public static synchronized Typeface load(AssetManager assets, String path)
    {
        Typeface typeface = null;
        try
        {
            if (cache.get(path) == null)
            {
                typeface = Typeface.createFromAsset(assets, path);
                cache.put(path, typeface);
            }
            else
            {
                typeface = cache.get(path);
            }
        }
        catch (Exception e)
        {
            // On failure null is returned and nothing is cached, so the next call with that path
            // tries again.
            Log.w(
                    "Can't create asset from " + path + ". Make sure you have passed in the correct path and file name.",
                    e);
        }

        return typeface;
    }
}
