package base.library.droidTool.geo.models;

/**
 * One union (or ward) under its district and upazila; union codes repeat across upazilas, so
 * both parent codes are kept.
 */
public class Unions {
    public String UnionCode;
    public String UnionName;
    public String UnionNameBangla;
    /**
     * GeoManager.getUnions filters on both parent codes.
     */
    public String DistrictCode;
    public String UpazilaCode;

    public Unions() {
    }

    @Override
    public String toString() {
        return "Unions{" +
                "UnionCode='" + UnionCode + '\'' +
                ", UnionName='" + UnionName + '\'' +
                ", UnionNameBangla='" + UnionNameBangla + '\'' +
                ", DistrictCode='" + DistrictCode + '\'' +
                ", UpazilaCode='" + UpazilaCode + '\'' +
                '}';
    }
}
