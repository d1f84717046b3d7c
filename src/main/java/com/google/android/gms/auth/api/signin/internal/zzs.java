/*
 * Binder stub base for sign-in callbacks: it passes the callback interface descriptor to the base
 * class, reads each incoming transaction's Parcelable arguments using each type's CREATOR, and
 * hands them to abstract methods declared by zzt. Subclasses implement those methods to receive
 * the account and status results.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zzc;
import com.google.android.gms.internal.auth_api.zzf;

public abstract class zzs extends zzc implements zzt {
    public zzs() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    // Unmarshals the callback arguments for transaction codes 101 to 103 and forwards them.
    @Override
    protected final boolean zzc(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 101) {
            // Arguments must be read in the order the sender wrote them, account first and then
            // status, or the parcel data would be misread.
            zzc(zzf.zzc(data, GoogleSignInAccount.CREATOR), zzf.zzc(data, Status.CREATOR));
        } else if (code == 102) {
            zze(zzf.zzc(data, Status.CREATOR));
        } else if (code != 103) {
            return false;
        } else {
            zzf(zzf.zzc(data, Status.CREATOR));
        }
        // The reply only records that no exception occurred; none of the callbacks returns data.
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void zzc(GoogleSignInAccount account, Status status) throws RemoteException;

    @Override
    public abstract void zze(Status status) throws RemoteException;

    @Override
    public abstract void zzf(Status status) throws RemoteException;
}
