package base.library.droidTool.api;

/**
 * A server answer, or the outcome of a whole fetch or upload. Message holds one of the codes the
 * screens compare: "Success", "Saved", "Empty", "Partial", "NotSaved" or "Failure".
 */
public class ApiResponse {
    public boolean Success;
    public String Message;
    public ApiPacket ApiPacket;

    public ApiResponse() {

    }

    public ApiResponse(boolean success, String message) {
        Success = success;
        Message = message;
        ApiPacket = new ApiPacket();
    }

    public boolean isSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }

    public ApiPacket getApiPacket() {
        return ApiPacket;
    }
}
