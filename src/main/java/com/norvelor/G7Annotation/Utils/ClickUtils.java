/*
 * Wires click listeners by reflection in two ways: bindClickResponders reads @ClickResponder on
 * methods, and bindClickListeners reads a method name from @ViewBinding on fields. Both walk the
 * target's class and its base classes until ViewBinder.isOwnClass stops them, find views with
 * ViewBinder.findView, and pass each match to setClick, which wraps the method in a
 * MethodClickListener that calls it on the target.
 */
package com.norvelor.G7Annotation.Utils;

import android.view.View;

import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Makes clicks on views under a root call (View) methods of an object, of any visibility, also
 * those declared in its base classes.
 */
public class ClickUtils {

    /**
     * Each @ClickResponder method answers the views of all its ids and id names.
     */
    public static void bindClickResponders(View root, Object target) {
        for (Class<?> cls = target.getClass(); ViewBinder.isOwnClass(cls); cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                ClickResponder responder = method.getAnnotation(ClickResponder.class);
                if (responder == null) {
                    continue;
                }
                for (int id : responder.id()) {
                    // With an empty name, findView depends on the numeric id alone.
                    setClick(ViewBinder.findView(root, id, ""), target, method);
                }
                for (String idStr : responder.idStr()) {
                    // Id 0 makes findView resolve the name as an id resource.
                    setClick(ViewBinder.findView(root, 0, idStr), target, method);
                }
            }
        }
    }

    /**
     * Each @ViewBinding field that names a click method gets that method on its view.
     */
    public static void bindClickListeners(View root, Object target) {
        for (Class<?> cls = target.getClass(); ViewBinder.isOwnClass(cls); cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                ViewBinding binding = field.getAnnotation(ViewBinding.class);
                if (binding == null || binding.click().length() == 0) {
                    continue;
                }
                // The method is looked up from the runtime class, not from cls, so a subclass
                // method of that name wins; a missing method throws here even when the view is
                // absent.
                setClick(ViewBinder.findView(root, binding.id(), binding.idStr()), target,
                        findClickMethod(target.getClass(), binding.click()));
            }
        }
    }

    private static Method findClickMethod(Class<?> cls, String name) {
        for (; cls != null; cls = cls.getSuperclass()) {
            try {
                // Only a method taking exactly one View parameter matches.
                return cls.getDeclaredMethod(name, View.class);
            } catch (NoSuchMethodException e) {
                // look in the base class
            }
        }
        throw new IllegalArgumentException("No click method " + name + "(View)");
    }

    private static void setClick(View view, Object target, Method method) {
        if (view != null) {
            // Lets private methods be called; done only when a view was found.
            method.setAccessible(true);
            view.setOnClickListener(new MethodClickListener(target, method));
        }
    }

    private static class MethodClickListener implements View.OnClickListener {
        final Object target;
        final Method method;

        MethodClickListener(Object target, Method method) {
            this.target = target;
            this.method = method;
        }

        @Override
        public void onClick(View v) {
            // Checked reflection failures are rethrown unchecked, and an exception thrown by the
            // method itself is passed on as the cause instead of inside the
            // InvocationTargetException wrapper.
            try {
                method.invoke(target, v);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
