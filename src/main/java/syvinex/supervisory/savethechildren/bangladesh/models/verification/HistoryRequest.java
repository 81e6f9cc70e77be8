/*
 * Carries one user id, which is set only through the constructor or the setter, since there is no
 * no-argument constructor.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.verification;

public class HistoryRequest {
    public int UserId;

    public HistoryRequest(int UserId) {
        this.UserId = UserId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
