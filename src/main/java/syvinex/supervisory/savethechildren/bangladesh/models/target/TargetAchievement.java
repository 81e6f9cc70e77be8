/*
 * Plain data holder for one task's target and achieved count in a given month and year, together
 * with its name, component, intervention, frequency and tag. Every field is public and also has a
 * getter and setter, so callers may read or write either way with the same effect. The no-argument
 * constructor leaves the numbers at zero and the strings null until they are set.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.target;

public class TargetAchievement {

    /*
     properties
     */
    public long RecordId;
    /**
     * TaskId is an int while RecordId is a long, so copying RecordId into an int field would
     * truncate large values.
     */
    public int TaskId;
    public String TaskName;
    public String Component;
    public String Intervention;
    /**
     * Month and Year are kept as strings, so any sorting or comparison on them is textual: "10"
     * sorts before "9".
     */
    public String Month;
    public String Year;
    public String Frequency;
    /**
     * Target and Achievement are plain counts with no check that Achievement stays at or below
     * Target, so a percentage built from them can exceed 100.
     */
    public int Target;
    public int Achievement;
    public String TaskTag;

    public TargetAchievement() {
    }

    public long getRecordId() {
        return RecordId;
    }

    public void setRecordId(long recordId) {
        RecordId = recordId;
    }

    public int getTaskId() {
        return TaskId;
    }

    public void setTaskId(int taskId) {
        TaskId = taskId;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public String getComponent() {
        return Component;
    }

    public void setComponent(String component) {
        Component = component;
    }

    public String getIntervention() {
        return Intervention;
    }

    public void setIntervention(String intervention) {
        Intervention = intervention;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    public int getTarget() {
        return Target;
    }

    public void setTarget(int target) {
        Target = target;
    }

    public int getAchievement() {
        return Achievement;
    }

    public void setAchievement(int achievement) {
        Achievement = achievement;
    }

    public String getTaskTag() {
        return TaskTag;
    }

    public void setTaskTag(String taskTag) {
        TaskTag = taskTag;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null one prints as null, which tells
        // unset values apart from empty strings in logs.
        return "TargetAchievement{" +
                "RecordId=" + RecordId +
                ", TaskId=" + TaskId +
                ", TaskName='" + TaskName + '\'' +
                ", Component='" + Component + '\'' +
                ", Intervention='" + Intervention + '\'' +
                ", Month='" + Month + '\'' +
                ", Year='" + Year + '\'' +
                ", Frequency='" + Frequency + '\'' +
                ", Target=" + Target +
                ", Achievement=" + Achievement +
                ", TaskTag='" + TaskTag + '\'' +
                '}';
    }
}
