/*
 * Labels an operation's outcome as loading, success or error for observers.
 */
package app.resource;

public class Resource<T> {

    public final Status status;

    public Resource(Status status, T data, String message) {
        this.status = status;
    }

    public enum Status {ERROR, LOADING, SUCCESS}
}
