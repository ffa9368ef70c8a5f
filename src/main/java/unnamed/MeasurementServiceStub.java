/*
 * Binder stub for the IMeasurementService descriptor passed to StubBase. dispatchTransaction maps
 * each transaction code to one abstract method. It reads that method's arguments from the data
 * parcel, calls the method, writes the no-exception header to reply and then writes any return
 * value. Subclasses implement the methods. Returning true marks a code as handled; false lets the
 * binder treat it as unknown.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzkl;
import com.google.android.gms.measurement.internal.zzp;

import java.util.List;

public abstract class MeasurementServiceStub extends StubBase implements MeasurementBinder {
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes without a case, such as 3, 8 or anything above 20, fall to default and return
        // false without writing to reply.
        switch (code) {
            default:
                return false;
            case 20: {
                // Arguments must be read in exactly the order the caller wrote them. Here a single
                // zzp is the whole payload.
                this.initialize(ParcelUtils.readParcelable(data, zzp.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 19: {
                // The Bundle is read first and the zzp second. Swapping them would misread both.
                this.logBundle(ParcelUtils.readParcelable(data, Bundle.CREATOR), ParcelUtils.readParcelable(data, zzp.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 18: {
                this.setupAppSession(ParcelUtils.readParcelable(data, zzp.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 17: {
                // Three strings are read in order. The returned list is written with
                // writeTypedList after the exception header.
                final List conditionalUserProperties = this.getConditionalUserPropertiesForApp(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeTypedList(conditionalUserProperties);
                return true;
            }
            case 16: {
                final List conditionalUserProperties2 = this.getConditionalUserProperties(data.readString(), data.readString(), ParcelUtils.readParcelable(data, zzp.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(conditionalUserProperties2);
                return true;
            }
            case 15: {
                // Reads three strings and then a boolean through ParcelUtils. Changing the read
                // order would shift every later value.
                final List userPropertiesByName = this.getUserPropertiesByName(data.readString(), data.readString(), data.readString(), ParcelUtils.readBoolean(data));
                reply.writeNoException();
                reply.writeTypedList(userPropertiesByName);
                return true;
            }
            case 14: {
                final List userPropertiesFiltered = this.getUserPropertiesFiltered(data.readString(), data.readString(), ParcelUtils.readBoolean(data), ParcelUtils.readParcelable(data, zzp.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(userPropertiesFiltered);
                return true;
            }
            case 13: {
                this.deleteConditionalUserProperty(ParcelUtils.readParcelable(data, zzaa.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 12: {
                this.setConditionalUserProperty(ParcelUtils.readParcelable(data, zzaa.CREATOR), ParcelUtils.readParcelable(data, zzp.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 11: {
                // The string result is written after writeNoException, because the caller reads
                // the header first.
                final String appInstanceId = this.getAppInstanceId(ParcelUtils.readParcelable(data, zzp.CREATOR));
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            }
            case 10: {
                // A long comes first, followed by three strings.
                this.logEventAt(data.readLong(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            case 9: {
                // The result is a byte array, written with writeByteArray.
                final byte[] encodeEvent = this.encodeEvent(ParcelUtils.readParcelable(data, zzas.CREATOR), data.readString());
                reply.writeNoException();
                reply.writeByteArray(encodeEvent);
                return true;
            }
            case 7: {
                final List userProperties = this.getUserProperties(ParcelUtils.readParcelable(data, zzp.CREATOR), ParcelUtils.readBoolean(data));
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                return true;
            }
            case 6: {
                this.endSession(ParcelUtils.readParcelable(data, zzp.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 5: {
                this.logEventForApp(ParcelUtils.readParcelable(data, zzas.CREATOR), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            case 4: {
                this.resetData(ParcelUtils.readParcelable(data, zzp.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 2: {
                this.setUserProperty(ParcelUtils.readParcelable(data, zzkl.CREATOR), ParcelUtils.readParcelable(data, zzp.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 1: {
                // Reads a zzas and then a zzp, the same two-parcelable pattern as codes 2 and 12
                // but with different types.
                this.logEvent(ParcelUtils.readParcelable(data, zzas.CREATOR), ParcelUtils.readParcelable(data, zzp.CREATOR));
                reply.writeNoException();
                return true;
            }
        }
    }
}
