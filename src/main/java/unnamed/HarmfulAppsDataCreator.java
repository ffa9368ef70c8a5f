package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.safetynet.HarmfulAppsData;

public final class HarmfulAppsDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.beginObject(parcel);
        String text = null;
        byte[] bytes = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readHeader(parcel);
            switch (ParcelFieldReader.getFieldId(header)) {
                case 2:
                    text = ParcelFieldReader.readString(parcel, header);
                    break;
                case 3:
                    bytes = ParcelFieldReader.readByteArray(parcel, header);
                    break;
                case 4:
                    number = ParcelFieldReader.readInt(parcel, header);
                    break;
                default:
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelFieldReader.finishObject(parcel, end);
        return new HarmfulAppsData(text, bytes, number);
    }

    @Override
    public final Object[] newArray(int size) {
        return new HarmfulAppsData[size];
    }
}
