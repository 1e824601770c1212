// Stand-in for the app's backend (no server is part of this project): an error answer of a route.
package server;

/** Thrown by a route: answered as {"code": code, "msg": message, "data": null}. */
public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
