package base.library.droidTool.geo.models;

/**
 * One upazila (or city / pourosava for the other geo types) under its district.
 */
public class Upazila {
    public String UpazilaCode;
    public String UpazilaName;
    public String UpazilaNameBangla;
    /**
     * This is the parent key; GeoManager.getUpazilas filters on it.
     */
    public String DistrictCode;

    public Upazila() {
    }

    @Override
    public String toString() {
        return "Upazila{" +
                "UpazilaCode='" + UpazilaCode + '\'' +
                ", UpazilaName='" + UpazilaName + '\'' +
                ", UpazilaNameBangla='" + UpazilaNameBangla + '\'' +
                ", DistrictCode='" + DistrictCode + '\'' +
                '}';
    }
}
