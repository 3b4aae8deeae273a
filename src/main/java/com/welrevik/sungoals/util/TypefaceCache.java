package com.welrevik.sungoals.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.v4.g.g_2;
import android.util.Log;

public class TypefaceCache
{
    /**
     * Holds at most 10 typefaces, keyed by asset path.
     */
    private static final g_2<String, Typeface> cache = new g_2<>(10);

    /**
     * Synchronised so that concurrent callers do not create the same typeface twice. Returns null
     * when creation fails.
     */
    public static synchronized Typeface load(AssetManager assets, String path)
    {
        Typeface typeface = null;
        try
        {
            if (cache.a(path) == null)
            {
                typeface = Typeface.createFromAsset(assets, path);
                cache.a(path, typeface);
            }
            else
            {
                typeface = cache.a(path);
            }
        }
        catch (Exception e)
        {
            // The message is passed as the log tag, and the exception serves as the message.
            Log.w(
                    "Can't create asset from " + path + ". Make sure you have passed in the correct path and file name.",
                    e);
        }

        return typeface;
    }
}
