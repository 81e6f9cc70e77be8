package base.library.droidTool.geo.models;

/**
 * One centre or school, keyed on RcNSchoolCode and placed in the geo hierarchy by its four
 * location codes. The type and location columns are also added by DatabaseHandler's upgrade
 * steps for databases made before them.
 */
public class RcNSchool {
    public String RcNSchoolCode;
    public String RcNSchoolName;
    public String RcNSchoolNameBangla;
    /**
     * This is the only numeric column. It holds 0 when no value was set.
     */
    public int RcNSchoolTypeId;
    public String RcNSchoolTypeNameBangla;
    public String RcNSchoolTypeNameEnglish;
    public String DistrictCode;
    public String UpazilaCode;
    public String UnionCode;
    public String VillageCode;

    public RcNSchool() {
    }

    /**
     * The getters are what GeoManager.getRcNSchools reads.
     */
    public String getRcNSchoolCode() {
        return RcNSchoolCode;
    }

    public String getRcNSchoolName() {
        return RcNSchoolName;
    }

    public String getRcNSchoolNameBangla() {
        return RcNSchoolNameBangla;
    }

    @Override
    public String toString() {
        return "RcNSchool{" +
                "RcNSchoolCode='" + RcNSchoolCode + '\'' +
                ", RcNSchoolName='" + RcNSchoolName + '\'' +
                ", RcNSchoolNameBangla='" + RcNSchoolNameBangla + '\'' +
                ", RcNSchoolTypeId=" + RcNSchoolTypeId +
                ", RcNSchoolTypeNameBangla='" + RcNSchoolTypeNameBangla + '\'' +
                ", RcNSchoolTypeNameEnglish='" + RcNSchoolTypeNameEnglish + '\'' +
                ", DistrictCode='" + DistrictCode + '\'' +
                ", UpazilaCode='" + UpazilaCode + '\'' +
                ", UnionCode='" + UnionCode + '\'' +
                ", VillageCode='" + VillageCode + '\'' +
                '}';
    }
}
