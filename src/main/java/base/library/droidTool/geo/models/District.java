package base.library.droidTool.geo.models;

/**
 * One district of the downloaded location hierarchy. The table has no primary key; the fields
 * are the columns, and toString lists them for Repository.create.
 */
public class District {
    /**
     * Codes are text. GeoManager casts them to integers only for sorting.
     */
    public String DistrictCode;
    public String DistrictName;
    public String DistrictNameBangla;

    /**
     * GeoManager passes a new instance as the table template.
     */
    public District() {
    }

    @Override
    public String toString() {
        return "District{" +
                "DistrictCode='" + DistrictCode + '\'' +
                ", DistrictName='" + DistrictName + '\'' +
                ", DistrictNameBangla='" + DistrictNameBangla + '\'' +
                '}';
    }
}
