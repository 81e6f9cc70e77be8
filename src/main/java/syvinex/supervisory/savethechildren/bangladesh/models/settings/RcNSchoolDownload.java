/*
 * Bundles district, upazila, union and village codes with a geo type as Serializable data. There
 * is no no-argument constructor and no getters or setters, so all five values come through the
 * constructor or through direct field writes.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.settings;

import java.io.Serializable;

public class RcNSchoolDownload implements Serializable {
    public String DistrictCode;
    public String UpazilaCode;
    public String UnionCode;
    public String VillageCode;
    public String GeoType;

    public RcNSchoolDownload(String DistrictCode, String UpazilaCode, String UnionCode, String VillageCode, String GeoType) {
        this.DistrictCode = DistrictCode;
        this.UpazilaCode = UpazilaCode;
        this.UnionCode = UnionCode;
        this.VillageCode = VillageCode;
        this.GeoType = GeoType;
    }
}
