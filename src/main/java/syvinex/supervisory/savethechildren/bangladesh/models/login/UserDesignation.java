/*
 * Holds one designation, made up of its id, its name and the id of the component it belongs to,
 * all as Strings.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.login;

/**
 * One designation within a component; DesignationId is the primary key.
 */
public class UserDesignation {
    public String DesignationId;
    public String DesignationName;
    /**
     * Links the designation to a Component by the same String value, and no getter exposes it.
     */
    public String ComponentId;

    public UserDesignation() {

    }

    public String getDesignationId() {
        return DesignationId;
    }

    public String getDesignationName() {
        return DesignationName;
    }

    @Override
    public String toString() {
        return "UserDesignation{" +
                "DesignationId='" + DesignationId + '\'' +
                ", DesignationName='" + DesignationName + '\'' +
                ", ComponentId='" + ComponentId + '\'' +
                '}';
    }
}
