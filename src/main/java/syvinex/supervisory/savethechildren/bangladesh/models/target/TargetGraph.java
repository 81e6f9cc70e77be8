/*
 * Pairs a task tag with an achievement percentage, both public fields that the getters and setters
 * read and write directly.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.target;

public class TargetGraph {

    /* properties */
    public int AchievePercentage;
    public String TaskTag;

    public TargetGraph() {
    }

    /**
     * The percentage is an int, so any fraction is dropped before it is stored here.
     */
    public int getAchievePercentage() {
        return AchievePercentage;
    }

    public void setAchievePercentage(int achievePercentage) {
        AchievePercentage = achievePercentage;
    }

    public String getTaskTag() {
        return TaskTag;
    }

    public void setTaskTag(String taskTag) {
        TaskTag = taskTag;
    }
}
