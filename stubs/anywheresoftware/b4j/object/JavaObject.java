// Stand-in for the B4A runtime's JavaObject: reflection on any object or class, and event proxies.
package anywheresoftware.b4j.object;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the module's current activity. */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.getActivity());
        return this;
    }

    /** A nested class may be named with dots. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(findClass(className));
        return this;
    }

    private static Class<?> findClass(String name) throws ClassNotFoundException {
        while (true) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                int i = name.lastIndexOf('.');
                if (i < 0)
                    throw e;
                name = name.substring(0, i) + "$" + name.substring(i + 1);
            }
        }
    }

    private boolean isStatic() {
        return getObject() instanceof Class;
    }

    private Class<?> cls() {
        return isStatic() ? (Class<?>) getObject() : getObject().getClass();
    }

    /** The method is found by name and by the arguments' types, boxing allowed. */
    public Object RunMethod(String method, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        for (Method m : cls().getMethods()) {
            if (m.getName().equals(method) && fits(m.getParameterTypes(), args)) {
                m.setAccessible(true);
                return m.invoke(isStatic() ? null : getObject(), args);
            }
        }
        throw new RuntimeException("Method: " + method + " not matched.");
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0).getClass() : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
                return false;
        }
        return true;
    }

    public Object GetField(String field) throws Exception {
        for (Class<?> c = cls(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(isStatic() ? null : getObject());
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }

    public JavaObject GetFieldJO(String field) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(GetField(field));
        return jo;
    }

    /** A proxy of the interface whose calls raise (prefix)_event(methodName, args); a sub's null answer gives defaultValue. */
    public Object CreateEvent(final BA ba, String interfaceName, String eventPrefix, final Object defaultValue) throws ClassNotFoundException {
        Class<?> i = findClass(interfaceName);
        final String event = eventPrefix.toLowerCase(BA.cul) + "_event";
        return Proxy.newProxyInstance(i.getClassLoader(), new Class<?>[] {i}, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                if (m.getDeclaringClass() == Object.class) {
                    if (m.getName().equals("equals"))
                        return proxy == args[0];
                    return m.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : event;
                }
                Object r = ba.raiseEvent(proxy, event, m.getName(), args);
                return r == null ? defaultValue : r;
            }
        });
    }
}
