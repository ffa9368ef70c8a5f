/*
 * Rebuilds a zzaa object from a Parcel written in the SafeParcel layout. createFromParcel reads
 * the object header to find where its data ends, then walks the field headers up to that position,
 * storing each recognized field by its id. It then builds zzaa from the collected values. newArray
 * supplies typed zzaa arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzkl;

public final class ConditionalPropertyCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Every local starts at null, zero or false, so a field absent from the parcel reaches the
        // constructor with that default.
        long thirdLong = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        zzkl property = null;
        long firstLong = 0;
        boolean flag = false;
        String thirdString = null;
        zzas firstParcel = null;
        zzas secondParcel = null;
        long secondLong = 0;
        zzas thirdParcel = null;
        // Fields may arrive in any order. Each case overwrites its slot, so a repeated id keeps
        // the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    property = SafeParcelReader.createParcelable(parcel, header, zzkl.CREATOR);
                    break;
                case 5:
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    firstParcel = SafeParcelReader.createParcelable(parcel, header, zzas.CREATOR);
                    break;
                case 9:
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    secondParcel = SafeParcelReader.createParcelable(parcel, header, zzas.CREATOR);
                    break;
                case 11:
                    thirdLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    thirdParcel = SafeParcelReader.createParcelable(parcel, header, zzas.CREATOR);
                    break;
                // Ids outside 2 to 12, including 1, are skipped by their header, so the reads that
                // follow stay aligned.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field id order 2 through 12, which is why thirdLong, declared first, is
        // passed tenth.
        return new zzaa(firstString, secondString, property, firstLong, flag, thirdString, firstParcel, secondLong, secondParcel, thirdLong, thirdParcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzaa[i];
    }
}
