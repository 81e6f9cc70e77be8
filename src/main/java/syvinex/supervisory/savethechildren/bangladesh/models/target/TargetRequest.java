/*
 * Bundles a user id, a from and to date and a component, all set by the constructor and left as
 * public, changeable fields.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.target;

public class TargetRequest {

    /* properties */
    public int UserId;
    public String FromDate, ToDate, Component;

    public TargetRequest(int userId, String fromDate, String toDate, String component) {
        UserId = userId;
        FromDate = fromDate;
        ToDate = toDate;
        Component = component;
    }

}
