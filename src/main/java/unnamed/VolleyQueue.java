/*
 * Holds one shared Volley RequestQueue behind a static instance. getInstance creates a default
 * queue on first use. init replaces it with a queue built on the given HurlStack. All three add
 * methods enqueue on whichever queue is current.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public class VolleyQueue {

    public static VolleyQueue instance;
    public RequestQueue queue;

    public VolleyQueue(RequestQueue queue) {
        this.queue = queue;
    }

    public static synchronized VolleyQueue getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the queue never holds on to an Activity.
            instance = new VolleyQueue(Volley.newRequestQueue(context.getApplicationContext()));
        }
        return instance;
    }

    /** Replaces the queue with one whose connections use the given stack (a host's own CA). */
    public static synchronized void init(Context context, HurlStack stack) {
        // Replaces the instance without touching the previous queue, so requests added before init
        // stay on the old queue.
        instance = new VolleyQueue(Volley.newRequestQueue(context.getApplicationContext(), stack));
    }

    public static RequestQueue getRequestQueue(Context context) {
        return getInstance(context).queue;
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }

    public <T> Request<T> addToRequestQueue(Request<T> request) {
        return add(request);
    }

    public <T> Request<T> addRequest(Request<T> request) {
        return add(request);
    }
}
