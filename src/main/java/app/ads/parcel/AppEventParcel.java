/*
 * Carries a flag, a listener binder and a second binder across a Parcel: writeToParcel writes them
 * under ids 1, 2 and 3 between o_2.w and o_2.A, and AppEventParcelCreator reads those ids back and
 * calls the constructor, which wraps the listener binder.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.o_2;

import l4.a_2;

import r3.p0_2;
import r3.s0_2;

@Deprecated
public final class AppEventParcel extends a_2 {

    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();
    public final boolean flag;
    public final s0_2 listener;
    public final IBinder binder;

    public AppEventParcel(boolean flag, IBinder listener, IBinder binder) {
        this.flag = flag;
        s0_2 appEventListener;
        if (listener != null) {
            // queryLocalInterface returns the interface object itself when the binder lives in
            // this process; a result that is an s0_2 is used directly, and anything else leads to
            // the binder being wrapped in p0_2.
            IInterface localInterface = listener.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            appEventListener = localInterface instanceof s0_2 ? (s0_2) localInterface : new p0_2(listener);
        } else {
            appEventListener = null;
        }
        this.listener = appEventListener;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int size = o_2.w(dest, 20293);
        o_2.f(dest, 1, this.flag);
        IInterface listenerInterface = this.listener;
        o_2.l(dest, 2, listenerInterface == null ? null : listenerInterface.asBinder());
        o_2.l(dest, 3, this.binder);
        o_2.A(dest, size);
    }
}
