/*
 * Keeps a single shared helper that ties a user session to a repeating alarm. getInstance creates
 * it once from the first Context. Session expiry or an incoming intent runs shutdown, which clears
 * the session, tells the listener and then tears the helper down. clear cancels the alarm and
 * drops every reference, so the next getInstance builds a fresh helper.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.norvenex.norvenexHRIS.utils.AndroidApplication;

public class AlarmHelper implements SessionListener {

    public static AlarmHelper instance;
    public Context context;
    public Listener listener;

    public AlarmHelper(Context context){
        this.context = context;
    }
    public static AlarmHelper getInstance(Context context){
        if(instance == null){
            instance = new AlarmHelper(context);
            // The new helper is also published through AndroidApplication.analyticsHelper. While
            // an instance exists, the context passed to later calls is ignored.
            AndroidApplication.analyticsHelper = instance;
        }
        return instance;
    }

    @Override
    public void onSessionExpired() {
        shutdown();
    }

    @Override
    public void reset() {
        clear();
    }

    public void shutdown(){
        if(context != null){
            UserSession.getInstance(context).clearSession();
        }
        // The session is cleared before the listener hears about it. clear() then nulls the
        // listener, so one registered listener is told at most once.
        if(listener != null){
            listener.onFinished();
        }
        clear();
    }
    public void scheduleAlarm(){
        if(context != null){
            // Request code 4096 is the same one clear() cancels, so both calls refer to the same
            // alarm.
            AppUtils.scheduleAlarm(context,3600000,4096);
        }
    }

    public void handleIntent(Intent intent){
        shutdown();
    }

    @Override
    public void rescheduleIfNeeded(){
        if(context != null){
            scheduleAlarm();
        }
    }

    public void setListener(Listener listener){
        this.listener = listener;
    }

    public void clear(){
        if(context != null){
            AppUtils.cancelAlarm(context,4096);
        }
        listener = null;
        // After this, context is null, so scheduleAlarm and rescheduleIfNeeded do nothing on this
        // object.
        instance = null;
        context = null;
    }


    public interface Listener{
        void onFinished();
    }
}
