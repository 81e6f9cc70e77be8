/*
 * Reads the user's selected geo codes back from preferences and turns the downloaded geo tables
 * into spinner option arrays, one method per level. Each list method asks Repository.getAll for
 * rows matching the parent codes passed in, ordered numerically by the level's code. It then fills
 * an array one slot longer than the row count: slot 0 is the "not selected" entry from firstEntry
 * and the rows follow in query order. The only state is dt: preferences for codes and language,
 * the context for Repository, and string resources.
 */
package base.library.droidTool.geo;

import android.text.TextUtils;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.models.District;
import base.library.droidTool.geo.models.RcNSchool;
import base.library.droidTool.geo.models.Unions;
import base.library.droidTool.geo.models.Upazila;
import base.library.droidTool.geo.models.Village;
import base.library.droidTool.model.SpinnerValue;

import java.util.HashMap;

import syvinex.supervisory.savethechildren.bangladesh.R;

/**
 * The selected geo codes, as stored in preferences by BaseActivity.saveGeoInPref, and the option
 * lists of the geo selection dialog, read from the downloaded geo tables.
 */
public class GeoManager {
    /**
     * Gives access to preferences (dt.pref), the context each Repository needs (dt.c) and string
     * resources (dt.gStr).
     */
    DroidTool dt;

    public GeoManager(DroidTool dt) {
        this.dt = dt;
    }

    public String getDistrictCode() {
        return dt.pref.getString("DistrictCode");
    }

    public String getUpazilaCode() {
        return dt.pref.getString("UpazilaCode");
    }

    public String getUnionCode() {
        return dt.pref.getString("UnionCode");
    }

    public String getVillageCode() {
        return dt.pref.getString("VillageCode");
    }

    public String getRcNSchoolCode() {
        return dt.pref.getString("RcNSchoolCode");
    }

    /**
     * The selected district, upazila, union and village codes under their column names. Levels
     * with no selection are left out, so an empty map means no geo filter.
     */
    public HashMap<String, String> getSplitGeoCode() {
        HashMap<String, String> geoCode = new HashMap<>();
        // HashMap keeps no insertion order, so callers must look the codes up by key rather than
        // rely on the order of this loop.
        for (String key : new String[]{"DistrictCode", "UpazilaCode", "UnionCode", "VillageCode"}) {
            String code = dt.pref.getString(key);
            // TextUtils.isEmpty treats null and "" alike, so a level that was never saved and one
            // cleared to "" are both left out.
            if (!TextUtils.isEmpty(code))
                geoCode.put(key, code);
        }
        return geoCode;
    }

    // Option lists below start with the "not selected" entry, value "0", like DynamicDataLoad's.

    public SpinnerValue[] getDistricts() {
        // CAST to INTEGER sorts codes as numbers, so "10" follows "9" instead of falling between
        // "1" and "2" as a text sort would.
        District[] list = (District[]) new Repository<>(dt.c, new District())
                .getAll(" ORDER BY CAST(DistrictCode as INTEGER)", District[].class);
        // A null result is treated as zero rows, which leaves an array holding only the "not
        // selected" entry.
        int size = list == null ? 0 : list.length;
        SpinnerValue[] values = firstEntry(size);
        // Row i goes into slot i + 1 because slot 0 is taken; three districts give an array of
        // length 4.
        for (int i = 0; i < size; i++)
            values[i + 1] = new SpinnerValue(name(list[i].DistrictName, list[i].DistrictNameBangla), list[i].DistrictCode);
        return values;
    }

    public SpinnerValue[] getUpazilas(String districtCode) {
        // The parent code is compared as text inside quotes, so passing "0" (the not-selected
        // value) returns only rows whose DistrictCode is literally "0".
        Upazila[] list = (Upazila[]) new Repository<>(dt.c, new Upazila())
                .getAll(" WHERE DistrictCode = '" + districtCode + "' ORDER BY CAST(UpazilaCode as INTEGER)", Upazila[].class);
        int size = list == null ? 0 : list.length;
        SpinnerValue[] values = firstEntry(size);
        for (int i = 0; i < size; i++)
            values[i + 1] = new SpinnerValue(name(list[i].UpazilaName, list[i].UpazilaNameBangla), list[i].UpazilaCode);
        return values;
    }

    public SpinnerValue[] getUnions(String districtCode, String upazilaCode) {
        // Both parent codes are matched because one union code can occur under several upazilas.
        Unions[] list = (Unions[]) new Repository<>(dt.c, new Unions())
                .getAll(" WHERE DistrictCode = '" + districtCode + "' AND UpazilaCode = '" + upazilaCode
                        + "' ORDER BY CAST(UnionCode as INTEGER)", Unions[].class);
        int size = list == null ? 0 : list.length;
        SpinnerValue[] values = firstEntry(size);
        for (int i = 0; i < size; i++)
            values[i + 1] = new SpinnerValue(name(list[i].UnionName, list[i].UnionNameBangla), list[i].UnionCode);
        return values;
    }

    public SpinnerValue[] getVillages(String districtCode, String upazilaCode, String unionCode) {
        Village[] list = (Village[]) new Repository<>(dt.c, new Village())
                .getAll(" WHERE DistrictCode = '" + districtCode + "' AND UpazilaCode = '" + upazilaCode
                        + "' AND UnionCode = '" + unionCode + "' ORDER BY CAST(VillageCode as INTEGER)", Village[].class);
        int size = list == null ? 0 : list.length;
        SpinnerValue[] values = firstEntry(size);
        for (int i = 0; i < size; i++)
            values[i + 1] = new SpinnerValue(name(list[i].VillageName, list[i].VillageNameBangla), list[i].VillageCode);
        return values;
    }

    /**
     * The centres of the given village, filtered the way DynamicDataLoad.getRcNSchoolSpinner
     * filters by the stored codes.
     */
    public SpinnerValue[] getRcNSchools(String districtCode, String upazilaCode, String unionCode, String villageCode) {
        // Matches all four parent codes, so each level above the centre must already hold a chosen
        // value.
        RcNSchool[] list = (RcNSchool[]) new Repository<>(dt.c, new RcNSchool())
                .getAll(" WHERE DistrictCode = '" + districtCode + "' AND UpazilaCode = '" + upazilaCode
                        + "' AND UnionCode = '" + unionCode + "' AND VillageCode = '" + villageCode
                        + "' ORDER BY CAST(RcNSchoolCode as INTEGER)", RcNSchool[].class);
        int size = list == null ? 0 : list.length;
        SpinnerValue[] values = firstEntry(size);
        for (int i = 0; i < size; i++)
            values[i + 1] = new SpinnerValue(name(list[i].getRcNSchoolName(), list[i].getRcNSchoolNameBangla()), list[i].getRcNSchoolCode());
        return values;
    }

    private SpinnerValue[] firstEntry(int size) {
        // With size 0 this is a one-element array, so a spinner never gets an empty list.
        SpinnerValue[] values = new SpinnerValue[1 + size];
        // "0" is the value kept in the model when nothing is chosen, and the same value passed
        // down as a parent code matches no real row.
        values[0] = new SpinnerValue(dt.gStr(R.string.not_selected), "0");
        return values;
    }

    // Bangla names only when the language is "bn", as in DynamicDataLoad.
    private String name(String english, String bangla) {
        // The constant comes first in equals, so a missing Language preference falls back to the
        // English name rather than failing.
        return "bn".equals(dt.pref.getString("Language")) ? bangla : english;
    }
}
