/*
 * Callback contract that receives either a failure's Throwable or a success result.
 */
package app.parcel2;

public abstract class ResultCallback {
    public abstract void onFailure(Throwable error);

    public abstract void onSuccess(d5.x_2 result);
}
