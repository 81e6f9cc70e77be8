package syvinex.supervisory.savethechildren.bangladesh.models.login;

/**
 * One programme component; ComponentId is the primary key.
 */
public class Component {
    public String ComponentId;
    public String ComponentName;

    /**
     * A no-argument constructor lets mappers create the object before assigning its fields.
     */
    public Component() {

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

    @Override
    public String toString() {
        return "Component{" +
                "ComponentId='" + ComponentId + '\'' +
                ", ComponentName='" + ComponentName + '\'' +
                '}';
    }
}
