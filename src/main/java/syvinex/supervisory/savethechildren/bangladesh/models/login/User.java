package syvinex.supervisory.savethechildren.bangladesh.models.login;

/**
 * One downloaded user: the implementer and follow-up spinners list these by component and
 * designation. UserId is an int and the primary key; ComponentId and DesignationId are Strings, as
 * in UserDesignationComponent.
 */
public class User {
    public int UserId;
    public String UserName;
    public String FullName;
    public String ComponentId;
    public String DesignationId;
    public String PhoneNumber;

    /**
     * A no-argument constructor lets mappers create the object before assigning its fields.
     */
    public User() {

    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getComponentId() {
        return ComponentId;
    }

    public void setComponentId(String componentId) {
        ComponentId = componentId;
    }

    public String getDesignationId() {
        return DesignationId;
    }

    public void setDesignationId(String designationId) {
        DesignationId = designationId;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return "User{" +
                "UserId=" + UserId +
                ", UserName='" + UserName + '\'' +
                ", FullName='" + FullName + '\'' +
                ", ComponentId='" + ComponentId + '\'' +
                ", DesignationId='" + DesignationId + '\'' +
                ", PhoneNumber='" + PhoneNumber + '\'' +
                '}';
    }
}
