/*
 * Binder stub base for a revocation service: the constructor passes the interface descriptor to
 * the base class, and subclasses supply the two operations that incoming transactions trigger.
 * Neither operation reads arguments from the request or writes anything to the reply.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.auth_api.zzc;

public abstract class zzq extends zzc {
    public zzq() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    // Dispatches binder transaction codes 1 and 2 to the matching service call.
    @Override
    protected final boolean zzc(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            zzn();
        } else if (code != 2) {
            // Any other code returns false, marking the transaction as not handled here.
            return false;
        } else {
            zzo();
        }
        return true;
    }

    public abstract void zzo() throws RemoteException;

    public abstract void zzn() throws RemoteException;
}
