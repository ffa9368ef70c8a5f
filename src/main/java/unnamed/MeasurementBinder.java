/*
 * Declares the calls of a binder interface for measurement work: logging events and bundles,
 * reading, setting and deleting conditional and plain user properties, setting up, ending and
 * resetting sessions, and fetching an app instance id. Because it extends IInterface and every
 * method throws RemoteException, an implementation can serve these calls across an Android Binder
 * connection, where any call may fail at the process boundary. Several methods take a zzp argument
 * alongside their data, while the ForApp and ByName variants take plain strings instead.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzkl;
import com.google.android.gms.measurement.internal.zzp;

import java.util.List;

public interface MeasurementBinder extends IInterface {
  byte[] encodeEvent(zzas data, String t) throws RemoteException;

  void deleteConditionalUserProperty(zzaa measurementRequest) throws RemoteException;

  void endSession(zzp data) throws RemoteException;

  List<zzaa> getConditionalUserProperties(String packageName, String subtitle, zzp list) throws RemoteException;

  List<zzaa> getConditionalUserPropertiesForApp(String packageName, String origin, String name) throws RemoteException;

  String getAppInstanceId(zzp data) throws RemoteException;

  List<zzkl> getUserPropertiesFiltered(String subtitle, String subTitle2, boolean topics, zzp name) throws RemoteException;

  List<zzkl> getUserProperties(zzp data, boolean includeMasterList) throws RemoteException;

  void logBundle (Bundle packageName, zzp tag) throws RemoteException;

  void logEvent(zzas data, zzp tag) throws RemoteException;

  void initialize(zzp data) throws RemoteException;

  void logEventForApp(zzas data, String tag, String subtitle) throws RemoteException;

  void logEventAt(long lat,  String newBlobAt, String sampleByteA, String sampleByteB) throws RemoteException;

  void setupAppSession(zzp data) throws RemoteException;

  void resetData(zzp data) throws RemoteException;

  void setConditionalUserProperty(zzaa data, zzp topClients) throws RemoteException;

  void setUserProperty(zzkl data, zzp provider) throws RemoteException;

  List<zzkl> getUserPropertiesByName(String startActivity, String logImportant, String externalProvider, boolean value3) throws RemoteException;
}
