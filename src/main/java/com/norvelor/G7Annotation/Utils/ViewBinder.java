/*
 * bindView walks the target's class and base classes, resolves each @ViewBinding field's view with
 * findView and assigns it, even to private fields. findView and isOwnClass are package-level
 * helpers that ClickUtils and InjectUtils also use for view lookup and for where a hierarchy walk
 * stops.
 */
package com.norvelor.G7Annotation.Utils;

import android.app.Activity;
import android.view.View;

import com.norvelor.G7Annotation.Annotation.ViewBinding;

import java.lang.reflect.Field;

/**
 * Sets the @ViewBinding fields of an object, its base classes' private ones included, to the views
 * found under a root. Fields whose view is not there keep their value.
 */
public class ViewBinder {

    public static void bindView(Activity activity, Object target) {
        // Searches the whole window, so the activity's content view must already be set.
        bindView(activity.getWindow().getDecorView(), target);
    }

    public static void bindView(View root, Object target) {
        for (Class<?> cls = target.getClass(); isOwnClass(cls); cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                ViewBinding binding = field.getAnnotation(ViewBinding.class);
                if (binding == null) {
                    continue;
                }
                View view = findView(root, binding.id(), binding.idStr());
                if (view != null) {
                    field.setAccessible(true);
                    try {
                        // A field whose type cannot hold the found view makes set throw
                        // IllegalArgumentException, which is not caught here.
                        field.set(target, view);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /**
     * An id of 0 means the view is named by idStr, an id resource of the app's package.
     */
    static View findView(View root, int id, String idStr) {
        if (id == 0) {
            // getIdentifier returns 0 for an unknown name, which then yields null.
            id = root.getResources().getIdentifier(idStr, "id", root.getContext().getPackageName());
        }
        return id == 0 ? null : root.findViewById(id);
    }

    /**
     * The walk up a class hierarchy stops at the platform's and support library's classes, which
     * carry none of these annotations.
     */
    static boolean isOwnClass(Class<?> cls) {
        return cls != null && cls != Object.class && !cls.getName().startsWith("android.");
    }
}
