/*
 * Looks up the app's icon resource id by reading the compiled manifest through the package's own
 * asset manager. It prefers the logo attribute of the application element and falls back to the
 * icon recorded in ApplicationInfo. getAppIconResId calls findResourceId, which walks the document
 * as a pull parser and keeps the resource value of the attribute it found.
 */
package com.helpshift.i;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public class ManifestResources {
    public static int getAppIconResId(Context context) {
        int resId = findResourceId(context, ANDROID_MANIFEST_XML, "application", "logo");
        // Zero means no logo attribute was found or reading failed. The declared icon is then
        // used, and it can itself be zero.
        if (resId == 0) {
            ApplicationInfo app = context.getApplicationInfo();
            resId = app.icon;
        }

        return resId;
    }

    private static int findResourceId(Context context, String fileName, String elementName, String attribute) {
        int resId = 0;
        XmlResourceParser xml = null;

        try {
            // A context for the app's own package name gives an AssetManager that can open the
            // compiled manifest by file name.
            Context packageContext = context.createPackageContext(context.getApplicationInfo().packageName, 0);
            AssetManager am = packageContext.getAssets();
            xml = am.openXmlResourceParser(fileName);

            int eventType = xml.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && elementName.equals(xml.getName())) {
                    int nCount = xml.getAttributeCount();

                    /*
                     * Search from last to first.
                     */
                    for (int i = nCount - 1; i >= 0; i--) {
                        String name = xml.getAttributeName(i);
                        if (attribute.equals(name)) {
                            // Yields 0 when the attribute is not a resource reference, so a
                            // literal value looks the same as no match.
                            resId = xml.getAttributeResourceValue(i, 0);
                            break;
                        }
                    }
                }
                // Every matching element overwrites resId, so the last match in the document wins.
                eventType = xml.nextToken();
            }
        } catch (Exception e) {
            // Any failure, such as an unknown package, an unreadable asset or a parse error, is
            // printed and leaves 0.
            e.printStackTrace();
        } finally {
            if (xml != null) {
                xml.close();
            }
        }

        return resId;
    }

    private static final String ANDROID_MANIFEST_XML = "AndroidManifest.xml";
}
