/*
 * Pairs a user id with the user's full name, user name and phone number. It also holds one
 * component and one designation, each as an id string and a display name. Only the no-argument
 * constructor exists, so the strings start null and UserId starts 0 until set.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.push;

/**
 * Unlike the other push models, this class has no toString override. Printing an instance
 * therefore gives only the class name and hash code.
 */
public class UserDesignationComponent {
    public int UserId;
    public String FullName;
    public String UserName;
    public String ComponentId;
    public String ComponentName;
    /**
     * DesignationId and ComponentId are Strings while UserId is an int, so comparing ids across
     * these types needs a conversion.
     */
    public String DesignationId;
    public String DesignationName;
    public String PhoneNumber;

    public UserDesignationComponent() {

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

    public String getComponentName() {
        return ComponentName;
    }

    public void setComponentName(String componentName) {
        ComponentName = componentName;
    }

    public String getDesignationId() {
        return DesignationId;
    }

    public void setDesignationId(String designationId) {
        DesignationId = designationId;
    }

    public String getDesignationName() {
        return DesignationName;
    }

    public void setDesignationName(String designationName) {
        DesignationName = designationName;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }
}
