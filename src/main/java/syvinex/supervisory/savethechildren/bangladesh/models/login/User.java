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
    /**
     * PhoneNumber has no getter and is read through the field.
     */
    public String PhoneNumber;

    /**
     * A no-argument constructor lets mappers create the object before assigning its fields.
     */
    public User() {

    }

    public int getUserId() {
        return UserId;
    }

    public String getFullName() {
        return FullName;
    }

    /**
     * Both ids are Strings, so comparing them with Component or UserDesignation ids needs equals,
     * not ==.
     */
    public String getComponentId() {
        return ComponentId;
    }

    public String getDesignationId() {
        return DesignationId;
    }

    @Override
    public String toString() {
        // UserId prints unquoted as a number; unset String fields print as 'null'.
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
