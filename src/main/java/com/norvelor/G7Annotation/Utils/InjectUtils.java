/*
 * Reflection helpers that walk the target's class and base classes until ViewBinder.isOwnClass
 * stops. injectIntentArgs copies extras into @IntentArgs fields by key.
 * registerBroadcastResponders wraps each @BroadcastResponder method in a MethodReceiver and
 * registers it for its action. It returns the receivers so the caller can later pass that same
 * list to unregisterBroadcastResponders.
 */
package com.norvelor.G7Annotation.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.norvelor.G7Annotation.Annotation.BroadcastResponder;
import com.norvelor.G7Annotation.Annotation.IntentArgs;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * What G7Activity, G7Fragment and G7Application share: filling @IntentArgs fields from extras and
 * registering @BroadcastResponder methods with the LocalBroadcastManager.
 */
public class InjectUtils {

    /**
     * A field whose key is absent, or whose extra does not fit its type, keeps its value.
     */
    public static void injectIntentArgs(Object target, Bundle extras) {
        if (extras == null) {
            return;
        }
        for (Class<?> cls = target.getClass(); ViewBinder.isOwnClass(cls); cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                IntentArgs args = field.getAnnotation(IntentArgs.class);
                // An extra stored as null counts as absent, so it never clears a field.
                if (args == null || extras.get(args.key()) == null) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    // The boxed extra is assigned as it is: Field.set unboxes for primitive fields
                    // and throws IllegalArgumentException on a type mismatch, which is logged and
                    // leaves the field unchanged.
                    field.set(target, extras.get(args.key()));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public static List<BroadcastReceiver> registerBroadcastResponders(Context context, Object target) {
        List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
        // Each call registers new receiver objects, so calling twice without unregistering
        // delivers every broadcast to the method twice.
        for (Class<?> cls = target.getClass(); ViewBinder.isOwnClass(cls); cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                BroadcastResponder responder = method.getAnnotation(BroadcastResponder.class);
                if (responder == null) {
                    continue;
                }
                method.setAccessible(true);
                BroadcastReceiver receiver = new MethodReceiver(target, method);
                LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                        new IntentFilter(responder.action()));
                receivers.add(receiver);
            }
        }
        return receivers;
    }

    public static void unregisterBroadcastResponders(Context context, List<BroadcastReceiver> receivers) {
        for (BroadcastReceiver receiver : receivers) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
        // Clearing the list makes a second unregister call with it do nothing.
        receivers.clear();
    }

    private static class MethodReceiver extends BroadcastReceiver {
        final Object target;
        final Method method;

        MethodReceiver(Object target, Method method) {
            this.target = target;
            this.method = method;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The method must take (Context, Intent) in that order; any other signature fails
                // here at delivery, not at registration.
                method.invoke(target, context, intent);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
