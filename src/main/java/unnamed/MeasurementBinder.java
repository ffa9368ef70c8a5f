package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzkl;
import com.google.android.gms.measurement.internal.zzp;

import java.util.List;

public interface MeasurementBinder extends IInterface {
  byte[] encodeEvent(zzas data, String t);

  void deleteConditionalUserProperty(zzaa measurementRequest);

  void endSession(zzp data);

  List<zzaa> getConditionalUserProperties(String packageName, String subtitle, zzp list);

  List<zzaa> getConditionalUserPropertiesForApp(String packageName, String origin, String name);

  String getAppInstanceId(zzp data);

  List<zzkl> getUserPropertiesFiltered(String subtitle, String subTitle2, boolean topics, zzp name);

  List<zzkl> getUserProperties(zzp data, boolean includeMasterList);

  void logBundle (Bundle packageName, zzp tag) ;

  void logEvent(zzas data, zzp tag);

  void initialize(zzp data);

  void logEventForApp(zzas data, String tag, String subtitle);

  void logEventAt(long lat,  String newBlobAt, String sampleByteA, String sampleByteB);

  void setupAppSession(zzp data);

  void resetData(zzp data);

  void setConditionalUserProperty(zzaa data, zzp topClients);

  void setUserProperty(zzkl data, zzp provider);

  List<zzkl> getUserPropertiesByName(String startActivity, String logImportant, String externalProvider, boolean value3) ;
}
