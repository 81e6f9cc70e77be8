/*
 * Holds a task id paired with a count that the constructor fetches at once, so creating one runs a
 * repository lookup rather than just storing values.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.target;

import base.library.droidTool.DroidTool;

public class Achievement {

    /* properties */
    public int TaskId, Achievement;

    /**
     * The count comes from getRecordCount on the repository returned for tblSession, given the
     * condition and its argument string unchanged; the setters can later overwrite it.
     */
    public Achievement(DroidTool droidTool, int TaskId, Class tblSession, String condnWithoutWhere, String condnWhereArgs) {
        this.TaskId = TaskId;

        // Getting task count by condition
        this.Achievement = droidTool.tools.getRepo(tblSession).getRecordCount(condnWithoutWhere, condnWhereArgs);
    }

    public int getTaskId() {
        return TaskId;
    }

    public void setTaskId(int taskId) {
        TaskId = taskId;
    }

    public int getAchievement() {
        return Achievement;
    }

    public void setAchievement(int achievement) {
        Achievement = achievement;
    }
}
