package app.parcel;

/** Its code is read before an accessor is looked up on a binder. */
public final class AccountAccessorStub {
    public static int code;

    private AccountAccessorStub() {
    }
}
