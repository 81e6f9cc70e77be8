/*
 * Mutable holder for the shared fields of a collected record: a location as a chain of area codes,
 * the collection date and time, the collecting user and position, a status, modification details
 * and verification details. All eighteen fields are public, and each getter and setter reads or
 * writes its field directly, so both access paths are interchangeable. The no-argument constructor
 * leaves strings null and ints zero, and toString prints every field in declaration order for
 * logging.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.utils;

public class BaseModel {

    // properties
    public String GeoType;
    /**
     * District, upazila, union and village codes run from the largest administrative area down to
     * the smallest; all are strings, so leading zeros in a code are kept.
     */
    public String DistrictCode;
    public String UpazilaCode;
    public String UnionCode;
    public String VillageCode;
    public String RcNSchoolCode;
    /**
     * Date and time are stored as separate unparsed strings, so combining or comparing them is
     * left to the caller and their format is not enforced here.
     */
    public String DataCollectionDate;
    public String DataCollectionTime;
    public int UserId;
    /**
     * Latitude and Longitude are strings, not numbers, so a value such as "12.5" must be parsed
     * before any distance or map use; an unset value stays null.
     */
    public String Latitude;
    public String Longitude;
    /**
     * Status is a bare int code with no range check; zero is also the default of a new object, so
     * an unset status cannot be told apart from a code of zero.
     */
    public int Status;
    /**
     * ModifiedBy and VerifiedBy are int user ids like UserId, each paired with its own date
     * string.
     */
    public int ModifiedBy;
    public String ModificationDate;
    /**
     * IsVerified is an int flag rather than a boolean, so any value can be stored; its setter does
     * not restrict it to zero or one.
     */
    public int IsVerified;
    public int VerifiedBy;
    public String VerificationDate;
    public String VerificationNote;

    public BaseModel() {
    }

    public String getGeoType() {
        return GeoType;
    }

    public void setGeoType(String geoType) {
        GeoType = geoType;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public String getUpazilaCode() {
        return UpazilaCode;
    }

    public void setUpazilaCode(String upazilaCode) {
        UpazilaCode = upazilaCode;
    }

    public String getUnionCode() {
        return UnionCode;
    }

    public void setUnionCode(String unionCode) {
        UnionCode = unionCode;
    }

    public String getVillageCode() {
        return VillageCode;
    }

    public void setVillageCode(String villageCode) {
        VillageCode = villageCode;
    }

    public String getRcNSchoolCode() {
        return RcNSchoolCode;
    }

    public void setRcNSchoolCode(String rcNSchoolCode) {
        RcNSchoolCode = rcNSchoolCode;
    }

    public String getDataCollectionDate() {
        return DataCollectionDate;
    }

    public void setDataCollectionDate(String dataCollectionDate) {
        DataCollectionDate = dataCollectionDate;
    }

    public String getDataCollectionTime() {
        return DataCollectionTime;
    }

    public void setDataCollectionTime(String dataCollectionTime) {
        DataCollectionTime = dataCollectionTime;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(int modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getModificationDate() {
        return ModificationDate;
    }

    public void setModificationDate(String modificationDate) {
        ModificationDate = modificationDate;
    }

    public int getIsVerified() {
        return IsVerified;
    }

    public void setIsVerified(int isVerified) {
        IsVerified = isVerified;
    }

    public int getVerifiedBy() {
        return VerifiedBy;
    }

    public void setVerifiedBy(int verifiedBy) {
        VerifiedBy = verifiedBy;
    }

    public String getVerificationDate() {
        return VerificationDate;
    }

    public void setVerificationDate(String verificationDate) {
        VerificationDate = verificationDate;
    }

    public String getVerificationNote() {
        return VerificationNote;
    }

    public void setVerificationNote(String verificationNote) {
        VerificationNote = verificationNote;
    }

    @Override
    public String toString() {
        // Strings are quoted and ints printed bare, so a null string shows as null while an empty
        // one shows as two quotes, and an unset int shows as 0.
        return "BaseModel{" +
                "GeoType='" + GeoType + '\'' +
                ", DistrictCode='" + DistrictCode + '\'' +
                ", UpazilaCode='" + UpazilaCode + '\'' +
                ", UnionCode='" + UnionCode + '\'' +
                ", VillageCode='" + VillageCode + '\'' +
                ", RcNSchoolCode='" + RcNSchoolCode + '\'' +
                ", DataCollectionDate='" + DataCollectionDate + '\'' +
                ", DataCollectionTime='" + DataCollectionTime + '\'' +
                ", UserId=" + UserId +
                ", Latitude='" + Latitude + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", Status=" + Status +
                ", ModifiedBy=" + ModifiedBy +
                ", ModificationDate='" + ModificationDate + '\'' +
                ", IsVerified=" + IsVerified +
                ", VerifiedBy=" + VerifiedBy +
                ", VerificationDate='" + VerificationDate + '\'' +
                ", VerificationNote='" + VerificationNote + '\'' +
                '}';
    }
}
