/*
 * Wraps a list of operation ids, which the setter stores and the getter returns as the same
 * reference.
 */
package syvinex.supervisory.savethechildren.bangladesh.models.verification;

import java.util.List;

public class OperationIds {
    public List<Integer> OperationId;

    public List<Integer> getOperationId() {
        return OperationId;
    }

    public void setOperationId(List<Integer> operationId) {
        OperationId = operationId;
    }
}
