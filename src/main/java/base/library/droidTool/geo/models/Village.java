/*
 * Holds one row of the village table. The public fields are the columns. GeoManager.getVillages
 * selects rows by matching all three parent codes, and toString lists the fields in declaration
 * order, the same way as the other geo models.
 */
package base.library.droidTool.geo.models;

/**
 * One village (or para) under its district, upazila and union.
 */
public class Village {
    public String VillageCode;
    public String VillageName;
    public String VillageNameBangla;
    public String DistrictCode;
    public String UpazilaCode;
    public String UnionCode;

    public Village() {
    }

    @Override
    public String toString() {
        return "Village{" +
                "VillageCode='" + VillageCode + '\'' +
                ", VillageName='" + VillageName + '\'' +
                ", VillageNameBangla='" + VillageNameBangla + '\'' +
                ", DistrictCode='" + DistrictCode + '\'' +
                ", UpazilaCode='" + UpazilaCode + '\'' +
                ", UnionCode='" + UnionCode + '\'' +
                '}';
    }
}
