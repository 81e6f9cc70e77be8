package syvinex.supervisory.savethechildren.bangladesh.models.login;

/**
 * One designation within a component; DesignationId is the primary key.
 */
public class UserDesignation {
    public String DesignationId;
    public String DesignationName;
    public String ComponentId;

    /**
     * A no-argument constructor lets mappers create the object before assigning its fields.
     */
    public UserDesignation() {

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

    public String getComponentId() {
        return ComponentId;
    }

    public void setComponentId(String componentId) {
        ComponentId = componentId;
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
