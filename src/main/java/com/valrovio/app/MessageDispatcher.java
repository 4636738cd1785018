/*
 * Routes messages between numbered parts of the app through one process-wide SparseArray that maps
 * an integer target id to its Handler. Callers register a Handler under an id, and send() then
 * looks it up and posts a Message carrying what, obj and the sender id in arg1.
 */
package com.valrovio.app;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

/**
 * Dispatches messages to the Handler registered for each target id.
 * A shared instance is available through getInstance().
 */
public class MessageDispatcher {
    private static SparseArray handlers;
    private static MessageDispatcher instance = null;

    private final static String TAG = "MessageDispatcher";

    /**
     * The map is created only together with the first instance, so getInstance() must run before
     * registerHandler or send touch it.
     */
    public static MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
            handlers = new SparseArray();
        }
        return instance;
    }

    public void send(int controller, int sender, int what, Object object) {
        Handler handler = (Handler) handlers.get(controller);
        if (handler == null)
            System.out.println("There is no Handler registered by target "
                    + controller);
        else {
            Message msg = handler.obtainMessage();
            msg.what = what;
            msg.obj = object;
            msg.arg1 = sender;
            // Posting is asynchronous: the target Handler processes the message later on its own
            // Looper's thread, not inside send().
            handler.sendMessage(msg);
        }
    }

    public void registerHandler(int target, Handler handler) {
        handlers.put(target, handler);
    }

    public void unregisterHandler(int target) {
        if (handlers.get(target) != null)
            handlers.delete(target);
    }

    public void clear() {
        handlers = null;
    }
}
