/*
 * Runnable that calls a named public no-argument method on a target by reflection. It does nothing
 * when the target is null or the name is empty.
 */
package com.zalberia.common.base;

import java.lang.reflect.Method;

public class MethodInvoker implements Runnable {

    private String methodName;

    private Object target;

    public MethodInvoker(String methodName, Object target) {
        this.methodName = methodName;
        this.target = target;
    }

    @Override
    public void run() {
        if (target == null || "".equals(methodName)) {
            return;
        }
        try {
            // getMethod finds only public methods, inherited ones included. Any failure, such as a
            // missing method or an exception thrown inside it, is printed and swallowed.
            Method method = target.getClass().getMethod(methodName);
            method.invoke(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
