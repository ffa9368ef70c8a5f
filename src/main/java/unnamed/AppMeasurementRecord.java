package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppMeasurementRecord {
    public final MeasurementHost host;
    public final String appId;
    public boolean hasChanges;
    public String gmpAppId;
    public String appInstallerPackage;
    public String firebaseId;
    public String firebaseInstanceIdValue;
    public String appName;
    public String gmpVersion;
    public String appDisplayName;
    public String appStoreId;
    public long installTime;
    public long updateTime;
    public long minTimestamp;
    public long bundleIndex;
    public long sessionCount;
    public long firstOpenTime;
    public long lastOpenTime;
    public List<String> eventNames;
    public long lastEventTime;
    public long lastDeepLinkTime;
    public long maxTimestamp;
    public String pendingUploadToken;
    public long firstInstallTime;
    public long lastSyncTime;
    public long lastTrialTime;
    public boolean measurementEnabled;
    public long creationTime;
    public long engagementTime;
    public long eventCount;
    public boolean analyticsCollection;
    public Boolean consentState;

    /**
     * Constructor.
     *
     * @param host  {@link MeasurementHost}
     * @param appId app id
     */
    public AppMeasurementRecord(MeasurementHost host, String appId) {
        Checks2.checkNotNull(host);
        Checks2.checkNotEmpty(appId);
        this.host = host;
        this.appId = appId;
        host.getScheduler().checkOnWorkerThread();
    }

    /**
     * Getter.
     *
     * @return the app id
     */
    public final String getAppId() {
        host.getScheduler().checkOnWorkerThread();
        return appId;
    }

    /**
     * Getter.
     *
     * @return the gmp app id
     */
    public final String getGmpAppId() {
        host.getScheduler().checkOnWorkerThread();
        return gmpAppId;
    }

    /**
     * Setter.
     *
     * @param value the gmp app id
     */
    public final void setGmpAppId(String value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= !MeasurementUtils.stringsEqual(gmpAppId, value);
        gmpAppId = value;
    }

    /**
     * Getter.
     *
     * @return the app installer package
     */
    public final String getAppInstallerPackage() {
        host.getScheduler().checkOnWorkerThread();
        return appInstallerPackage;
    }

    /**
     * Setter. An empty value is stored as null.
     *
     * @param value the app installer package
     */
    public final void setAppInstallerPackage(String value) {
        host.getScheduler().checkOnWorkerThread();
        if (true == TextUtils.isEmpty(value)) {
            value = null;
        }
        hasChanges |= !MeasurementUtils.stringsEqual(appInstallerPackage, value);
        appInstallerPackage = value;
    }

    /**
     * Getter.
     *
     * @return the app name
     */
    public final String getAppName() {
        host.getScheduler().checkOnWorkerThread();
        return appName;
    }

    /**
     * Setter.
     *
     * @param value the app name
     */
    public final void setAppName(String value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= !MeasurementUtils.stringsEqual(appName, value);
        appName = value;
    }

    /**
     * Getter.
     *
     * @return the app display name
     */
    public final String getAppDisplayName() {
        host.getScheduler().checkOnWorkerThread();
        return appDisplayName;
    }

    /**
     * Setter. An empty value is stored as null.
     *
     * @param value the app display name
     */
    public final void setAppDisplayName(String value) {
        host.getScheduler().checkOnWorkerThread();
        if (true == TextUtils.isEmpty(value)) {
            value = null;
        }
        hasChanges |= !MeasurementUtils.stringsEqual(appDisplayName, value);
        appDisplayName = value;
    }

    /**
     * Getter.
     *
     * @return the app store id
     */
    public final String getAppStoreId() {
        host.getScheduler().checkOnWorkerThread();
        return appStoreId;
    }

    /**
     * Setter.
     *
     * @param value the app store id
     */
    public final void setAppStoreId(String value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= !MeasurementUtils.stringsEqual(appStoreId, value);
        appStoreId = value;
    }

    /**
     * Getter.
     *
     * @return the gmp version
     */
    public final String getGmpVersion() {
        host.getScheduler().checkOnWorkerThread();
        return gmpVersion;
    }

    /**
     * Setter.
     *
     * @param value the gmp version
     */
    public final void setGmpVersion(String value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= !MeasurementUtils.stringsEqual(gmpVersion, value);
        gmpVersion = value;
    }

    /**
     * Getter.
     *
     * @return the firebase instance id.
     */
    public final String getFirebaseInstanceId() {
        host.getScheduler().checkOnWorkerThread();
        return firebaseInstanceIdValue;
    }

    /**
     * Setter.
     *
     * @param value the firebase instance id.
     */
    public final void setFirebaseInstanceId(String value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= !MeasurementUtils.stringsEqual(firebaseInstanceIdValue, value);
        firebaseInstanceIdValue = value;
    }

    /**
     * Getter.
     *
     * @return the firebase id
     */
    public final String getFirebaseId() {
        host.getScheduler().checkOnWorkerThread();
        return firebaseId;
    }

    /**
     * Setter. An empty value is stored as null.
     *
     * @param value the firebase id
     */
    public final void setFirebaseId(String value) {
        host.getScheduler().checkOnWorkerThread();
        if (true == TextUtils.isEmpty(value)) {
            value = null;
        }
        hasChanges |= !MeasurementUtils.stringsEqual(firebaseId, value);
        firebaseId = value;
    }

    /**
     * Getter.
     *
     * @return the install time.
     */
    public final long getInstallTime() {
        host.getScheduler().checkOnWorkerThread();
        return installTime;
    }

    /**
     * Setter.
     *
     * @param value the install time.
     */
    public final void setInstallTime(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= installTime != value;
        installTime = value;
    }

    /**
     * Getter.
     *
     * @return the update time.
     */
    public final long getUpdateTime() {
        host.getScheduler().checkOnWorkerThread();
        return updateTime;
    }

    /**
     * Setter.
     *
     * @param value the update time.
     */
    public final void setUpdateTime(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= updateTime != value;
        updateTime = value;
    }

    /**
     * Getter.
     *
     * @return the min timestamp
     */
    public final long getMinTimestamp() {
        host.getScheduler().checkOnWorkerThread();
        return minTimestamp;
    }

    /**
     * Setter.
     *
     * @param value the min timestamp
     */
    public final void setMinTimestamp(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= (minTimestamp != value);
        minTimestamp = value;
    }

    /**
     * Increments the bundle index, wrapping to zero past the int range.
     */
    public final void incrementBundleIndex() {
        host.getScheduler().checkOnWorkerThread();
        long bundleIndex = this.bundleIndex + 1;
        if (bundleIndex > Integer.MAX_VALUE) {
            host.getLogger().getWarningLog().log("Bundle index overflow. appId", Logger3.wrapAppId(appId));
            bundleIndex = 0;
        }
        hasChanges = true;
        this.bundleIndex = bundleIndex;
    }

    /**
     * Getter.
     *
     * @return the last deep link timestamp
     */
    public final long getLastDeepLinkTime() {
        host.getScheduler().checkOnWorkerThread();
        return lastDeepLinkTime;
    }


    /**
     * Setter.
     *
     * @param value the last deep link timestamp
     */
    public final void setLastDeepLinkTime(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= lastDeepLinkTime != value;
        lastDeepLinkTime = value;
    }

    /**
     * Getter.
     *
     * @return the session count
     */
    public final long getSessionCount() {
        host.getScheduler().checkOnWorkerThread();
        return sessionCount;
    }

    /**
     * Setter.
     *
     * @param value the session count
     */
    public final void setSessionCount(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= sessionCount != value;
        sessionCount = value;
    }

    /**
     * Getter.
     *
     * @return the last event time
     */
    public final long getLastEventTime() {
        host.getScheduler().checkOnWorkerThread();
        return lastEventTime;
    }

    /**
     * Setter.
     *
     * @param value the last event time
     */
    public final void setLastEventTime(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= lastEventTime != value;
        lastEventTime = value;
    }

    /**
     * Getter.
     *
     * @return the engagement time
     */
    public final long getEngagementTime() {
        host.getScheduler().checkOnWorkerThread();
        return engagementTime;
    }

    /**
     * Setter.
     *
     * @param value the engagement time
     */
    public final void setEngagementTime(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= engagementTime != value;
        engagementTime = value;
    }

    /**
     * Getter.
     *
     * @return the creation time
     */
    public final long getCreationTime() {
        host.getScheduler().checkOnWorkerThread();
        return creationTime;
    }

    /**
     * Setter.
     *
     * @param value the creation time
     */
    public final void setCreationTime(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= creationTime != value;
        creationTime = value;
    }

    /**
     * Getter.
     *
     * @return the bundle index
     */
    public final long getBundleIndex() {
        host.getScheduler().checkOnWorkerThread();
        return bundleIndex;
    }

    /**
     * Setter.
     *
     * @param value the bundle index, not negative
     */
    public final void setBundleIndex(long value) {
        Checks2.checkArgument(value >= 0);
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= this.bundleIndex != value;
        bundleIndex = value;
    }

    /**
     * Getter.
     *
     * @return the first open time
     */
    public final long getFirstOpenTime() {
        host.getScheduler().checkOnWorkerThread();
        return firstOpenTime;
    }

    /**
     * Setter.
     *
     * @param value the first open time
     */
    public final void setFirstOpenTime(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= firstOpenTime != value;
        firstOpenTime = value;
    }

    /**
     * Getter.
     *
     * @return the last open time
     */
    public final long getLastOpenTime() {
        host.getScheduler().checkOnWorkerThread();
        return lastOpenTime;
    }


    /**
     * Setter.
     *
     * @param value the last open time
     */
    public final void setLastOpenTime(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= lastOpenTime != value;
        lastOpenTime = value;
    }

    /**
     * Getter.
     *
     * @return the last trial time
     */
    public final long getLastTrialTime() {
        host.getScheduler().checkOnWorkerThread();
        return lastTrialTime;
    }

    /**
     * Setter.
     *
     * @param value the last trial time
     */
    public final void setLastTrialTime(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= lastTrialTime != value;
        lastTrialTime = value;
    }

    /**
     * Getter.
     *
     * @return the last sync timestamp
     */
    public final long getLastSyncTime() {
        host.getScheduler().checkOnWorkerThread();
        return lastSyncTime;
    }

    /**
     * Setter.
     *
     * @param value the last sync timestamp
     */
    public final void setLastSyncTime(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= lastSyncTime != value;
        lastSyncTime = value;
    }

    /**
     * Getter.
     *
     * @return the event count
     */
    public final long getEventCount() {
        host.getScheduler().checkOnWorkerThread();
        return eventCount;
    }

    /**
     * Setter.
     *
     * @param value the event count
     */
    public final void setEventCount(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= eventCount != value;
        eventCount = value;
    }

    /**
     * Getter.
     *
     * @return the max timestamp
     */
    public final long getMaxTimestamp() {
        host.getScheduler().checkOnWorkerThread();
        return maxTimestamp;
    }

    /**
     * Setter.
     *
     * @param value the max timestamp
     */
    public final void setMaxTimestamp(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= maxTimestamp != value;
        maxTimestamp = value;
    }

    /**
     * Getter.
     *
     * @return the first install time
     */
    public final long getFirstInstallTime() {
        host.getScheduler().checkOnWorkerThread();
        return firstInstallTime;
    }

    /**
     * Setter.
     *
     * @param value the first install time
     */
    public final void setFirstInstallTime(long value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= firstInstallTime != value;
        firstInstallTime = value;
    }

    /**
     * Getter.
     *
     * @return the measurement enabled flag.
     */
    public final boolean isMeasurementEnabled() {
        host.getScheduler().checkOnWorkerThread();
        return measurementEnabled;
    }

    /**
     * Setter.
     *
     * @param value the measurement enabled flag.
     */
    public final void setMeasurementEnabled(boolean value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= measurementEnabled != value;
        measurementEnabled = value;
    }

    /**
     * Getter.
     *
     * @return the analytics collection flag.
     */
    public final boolean isAnalyticsCollection() {
        host.getScheduler().checkOnWorkerThread();
        return analyticsCollection;
    }

    /**
     * Setter.
     *
     * @param value the analytics collection flag.
     */
    public final void setAnalyticsCollection(boolean value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= analyticsCollection != value;
        analyticsCollection = value;
    }

    /**
     * Setter.
     *
     * @param value the pending upload token
     */
    public final void setPendingUploadToken(String value) {
        host.getScheduler().checkOnWorkerThread();
        hasChanges |= !MeasurementUtils.stringsEqual(pendingUploadToken, value);
        pendingUploadToken = value;
    }

    /**
     * Getter.
     *
     * @return the pending upload token
     */
    public final String getPendingUploadToken() {
        host.getScheduler().checkOnWorkerThread();
        return pendingUploadToken;
    }

    /**
     * Getter.
     *
     * @return pending upload token and remove the token from the in-memory data model.
     */
    public final String consumePendingUploadToken() {
        host.getScheduler().checkOnWorkerThread();
        String ret = pendingUploadToken;
        setPendingUploadToken(null);
        return ret;
    }

    /**
     * Check if attribute(s) have been updated and need to be persisted.
     *
     * @return true if attribute(s) have been updated.
     */
    public final boolean isDirty() {
        host.getScheduler().checkOnWorkerThread();
        return hasChanges;
    }

    /**
     * Resets the dirty state to false.
     */
    public final void clearDirty() {
        host.getScheduler().checkOnWorkerThread();
        hasChanges = false;
    }

    /**
     * Getter.
     *
     * @return the consent state.
     */
    public final Boolean getConsentState() {
        host.getScheduler().checkOnWorkerThread();
        return consentState;
    }

    /**
     * Getter.
     *
     * @return the event names
     */
    public final List<String> getEventNames() {
        host.getScheduler().checkOnWorkerThread();
        return eventNames;
    }

    /**
     * Setter, stores a copy of the list.
     *
     * @param eventNames the event names
     */
    public final void setEventNames(List<String> eventNames) {
        host.getScheduler().checkOnWorkerThread();
        List<String> current = this.eventNames;
        if (current == null && eventNames == null || current != null && current.equals(eventNames)) {
            return;
        }
        hasChanges = true;
        this.eventNames = eventNames != null ? new ArrayList<>(eventNames) : null;
    }

    /**
     * Setter.
     *
     * @param value the consent state.
     */
    public final void setConsentState(Boolean value) {
        host.getScheduler().checkOnWorkerThread();
        Boolean current = consentState;
        hasChanges |= !(current == null ? value == null : current.equals(value));
        consentState = value;
    }
}
