// Stand-in for the store review service's error: the error code and the request it ended.
package errors;

public final class ServiceError extends Exception {
    public final int errorCode;
    public final int requestType;

    public ServiceError(int errorCode, int requestType) {
        super("Review service error " + errorCode + " (request " + requestType + ")");
        this.errorCode = errorCode;
        this.requestType = requestType;
    }
}
