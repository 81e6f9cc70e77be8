/*
 * Carries a user id plus a task status, an implementer id, a follow-up user id and a code string,
 * as Serializable data. All five fields are public and also have getters and setters.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.push;

import java.io.Serializable;

/**
 * The class declares no serialVersionUID, so Java computes one from the class shape. Any change to
 * its members can then stop older serialized instances from being read.
 */
public class PushTaskPacket implements Serializable {
    public int UserID;
    public int TaskStatus;
    public int Implementer;
    public int FollowupBy;
    public String RcNSchoolCode;

    public PushTaskPacket(int userID, int taskStatus, int implementer, int followupBy, String rcNSchoolCode) {
        UserID = userID;
        TaskStatus = taskStatus;
        Implementer = implementer;
        FollowupBy = followupBy;
        RcNSchoolCode = rcNSchoolCode;
    }

    /**
     * Sets only UserID. The other ints stay 0 and RcNSchoolCode stays null, so in these fields 0
     * stands both for "not given" and for a real value of 0.
     */
    public PushTaskPacket(int userID) {
        UserID = userID;
    }

    public PushTaskPacket()
    {

    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        TaskStatus = taskStatus;
    }

    public int getImplementer() {
        return Implementer;
    }

    public void setImplementer(int implementer) {
        Implementer = implementer;
    }

    public int getFollowupBy() {
        return FollowupBy;
    }

    public void setFollowupBy(int followupBy) {
        FollowupBy = followupBy;
    }

    public String getRcNSchoolCode() {
        return RcNSchoolCode;
    }

    public void setRcNSchoolCode(String rcNSchoolCode) {
        RcNSchoolCode = rcNSchoolCode;
    }


}
