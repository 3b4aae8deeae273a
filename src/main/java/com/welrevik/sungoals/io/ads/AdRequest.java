/*
 * Holds ad targeting parameters as a map from AdParameter to string, built from a Bundle whose
 * keys are the parameters' query keys. It turns them back into a Bundle for the ad SDK, exposes
 * the section, and forms the ad unit path from a fixed network path and that section.
 */
package com.welrevik.sungoals.io.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdRequest implements Iterable<Map.Entry<AdRequest.AdParameter, String>> {

    public static AdRequest fromBundle(Bundle bundle) {
        // A null bundle yields a null request rather than an empty one, so callers must check
        // before use.
        if (bundle == null) {
            return null;
        }

        Map<AdParameter, String> adParams = new HashMap<>();
        // Only keys named by AdParameter are read, and missing ones are skipped; for example, a
        // bundle holding just "section" set to "football" gives a one-entry map, and any other
        // keys in the bundle are ignored.
        for (AdParameter param : AdParameter.values()) {
            String value = bundle.getString(param.queryKey);
            if (value != null) {
                adParams.put(param, value);
            }
        }
        return new AdRequest(adParams);
    }

    private final Map<AdParameter, String> params;

    private AdRequest(Map<AdParameter, String> params) {
        // The map is copied, so later changes to the caller's map do not affect this request.
        this.params = new HashMap<>(params);
    }

    public String getSection() {
        // Null when the bundle had no "section" key.
        return params.get(AdParameter.SECTION);
    }

    public String getAdUnitPath() {
        // Joins the network path and the section with a slash; with no section, the string ends in
        // "/null".
        return getNetworkPath() + "/" + getSection();
    }

    public String getNetworkPath() {
        return "/0000/ad.unit.placeholder";
    }

    public Bundle toBundle() {
        // Each entry goes back under its query key, so fromBundle(toBundle()) gives an equal map.
        Bundle res = new Bundle(params.size());
        for (Map.Entry<AdParameter, String> adParam : params.entrySet()) {
            AdParameter key = adParam.getKey();
            String value = adParam.getValue();

            if (value != null) {
                res.putString(key.queryKey, value);
            }
        }
        return res;
    }

    @Override
    public String toString() {
        // Writes one line per parameter, in the HashMap's iteration order, which is unspecified.
        StringBuilder res = new StringBuilder("Ad request:");
        for (Map.Entry<AdParameter, String> adParam : params.entrySet()) {
            AdParameter key = adParam.getKey();
            res.append("\n").append(key.queryKey).append(" = ").append(adParam.getValue());
        }
        return res.toString();
    }

    @Override
    public Iterator<Map.Entry<AdParameter, String>> iterator() {
        return params.entrySet().iterator();
    }


    /**
     * Each constant's queryKey is the key used both when reading from and when writing to a
     * Bundle.
     */
    public enum AdParameter {
        SECTION("section"), PATH("path"), SEC_ID("sec_id"), POS("pos"), SLOT("slot"),
        AID("aid"), CONTENT_TYPE("cont_type"), CONTENT_URL("contentUrl"), KW("kw"), VID("vid"),
        LOG("log"), EID("eid"), DID("did"), HASH_DID("did_hash"), MID("mid"), EDITION("edition"),
        COS("cos"), COV("cov"), AV("av"), FT("ft"), TESTMODE("testmode"), PID("pid"), ST("st"),
        SP("sp"), ENV("env"), PFORM("pform"),
        TIMELINE("timeline"), TIMELINE_ID("timeline_id");

        public final String queryKey;

        AdParameter(String queryKey) {
            this.queryKey = queryKey;
        }
    }
}
