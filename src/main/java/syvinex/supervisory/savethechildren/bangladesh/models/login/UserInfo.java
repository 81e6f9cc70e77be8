package syvinex.supervisory.savethechildren.bangladesh.models.login;

/**
 * The logged-in user, stored as the single row of the UserInfo table. LoginActivity copies these
 * values into preferences and AccountActivity shows them; UserID is an int while the rest are
 * Strings.
 */
public class UserInfo {
    /**
     * Spelled UserID, unlike User.UserId; code reading either name must use the exact spelling.
     */
    public int UserID;
    public String UserName;
    public String FullName;
    public String Designation;
    public String GeoType;
    public String PhoneNumber;
    /**
     * DbTest checks that the UserInfo table has a DeviceId column on a new install.
     */
    public String DeviceId;

    /**
     * A no-argument constructor lets mappers create the object before assigning its fields.
     */
    public UserInfo() {

    }

    public int getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getFullName() {
        return FullName;
    }

    public String getDesignation() {
        return Designation;
    }

    public String getGeoType() {
        return GeoType;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    @Override
    public String toString() {
        // Prints every field, PhoneNumber and DeviceId included; unset Strings appear as 'null'.
        return "UserInfo{" +
                "UserID=" + UserID +
                ", UserName='" + UserName + '\'' +
                ", FullName='" + FullName + '\'' +
                ", Designation='" + Designation + '\'' +
                ", GeoType='" + GeoType + '\'' +
                ", PhoneNumber='" + PhoneNumber + '\'' +
                ", DeviceId='" + DeviceId + '\'' +
                '}';
    }
}
