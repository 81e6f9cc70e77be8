/*
 * Holds one component as an id and name pair, with getters for both and a toString that quotes
 * both values.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.login;

/**
 * One programme component; ComponentId is the primary key.
 */
public class Component {
    /**
     * The id is a String, the same type User and UserDesignation use for their ComponentId.
     */
    public String ComponentId;
    public String ComponentName;

    public Component() {

    }

    public String getComponentId() {
        return ComponentId;
    }

    public String getComponentName() {
        return ComponentName;
    }

    @Override
    public String toString() {
        return "Component{" +
                "ComponentId='" + ComponentId + '\'' +
                ", ComponentName='" + ComponentName + '\'' +
                '}';
    }
}
