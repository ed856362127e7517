package unnamed;

/**
 * The app-wide asynchronous callback: e is the failure, if any, and result the value (null on failure).
 */
public interface ResultCallback<T> {
    void onResult(Exception e, T result);
}
