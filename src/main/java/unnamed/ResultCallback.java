/*
 * A task's callbacks; onEmpty defaults to onFailure unless overridden.
 */
package unnamed;

public interface ResultCallback<T> {

    void onStart();

    void onSuccess(T result);

    void onFailure();

    default void onEmpty() {
        onFailure();
    }
}
